/*
 * Item-type constants: 1 for an ad and 2 for a video.
 */
package com.cj.sg.opera.adapter;

class QuickMultipleEntity {
    public static final int AD = 1;
    public static final int VIDEO = 2;
}
