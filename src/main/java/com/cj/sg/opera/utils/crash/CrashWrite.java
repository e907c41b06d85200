/*
 * BaseSaver subclass that only passes the context up; everything else it does is inherited.
 */
package com.cj.sg.opera.utils.crash;

import android.content.Context;

import com.wenming.library.save.BaseSaver;

/**
 * The LogReport saver: every uncaught crash is written to a file in LogReport's log dir.
 */
public class CrashWrite extends BaseSaver {

    public CrashWrite(Context context) {
        super(context);
    }
}
