/*
 * Title adapter that passes its layout and listener upward with the fixed arguments 2 and 0.
 */
package com.cj.sg.opera.adapter.dr;

import callback.ClickCallback;

public class NewOnlineTitleAdapter extends BaseTitleAdapter {
    public NewOnlineTitleAdapter(int layoutId, ClickCallback listener) {
        super(layoutId, 2,0, listener);
    }
}
