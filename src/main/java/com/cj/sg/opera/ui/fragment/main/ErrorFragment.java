/*
 * Hosts the fragment_error layout and does no view setup or data loading of its own. A caller can
 * hand it an ErrorListener before it is shown.
 */
package com.cj.sg.opera.ui.fragment.main;

import com.cj.sg.opera.R;
import com.cj.sg.opera.ui.fragment.base.BaseSGFragment;

public class ErrorFragment extends BaseSGFragment {
    public static final String TAG = "ErrorFragment";
    /**
     * Holds whatever was passed to setErrorListener and stays null until then.
     */
    public ErrorListener errorListener;

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_error;
    }

    @Override
    public void initData() {

    }

    public interface ErrorListener {
    }
}
