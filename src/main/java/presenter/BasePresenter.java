/*
 * Shared base for presenters. It holds the data source given at construction and the current view;
 * callbacks must null-check the view because detachView clears it.
 */
package presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.cj.sg.opera.R;
import com.cj.sg.opera.app.OperaApplication;

import datasource.BaseDataSource;

public abstract class BasePresenter<DataSource extends BaseDataSource, View> implements MvpPresenter<View> {

    public final DataSource dataSource;

    public View view;

    public BasePresenter(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void cancelRequest() {
        if (dataSource != null) {
            dataSource.cancelRequest();
        }
    }

    public void release() {
        if (dataSource != null) {
            dataSource.release();
        }
    }

    /**
     * The view is cleared before cancelling, so any response that still arrives finds no view and
     * is dropped by the null checks in subclasses.
     */
    public void detachView() {
        view = null;
        cancelRequest();
    }

    /**
     * Shows the network_error_restart string as a short toast only when the message contains the
     * connect-failure text; other messages, and null or empty ones, show nothing.
     */
    public void showNetworkError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (msg.contains("Failed to connect to")) {
                ToastUtils.showShort(OperaApplication.getInstance().getString(R.string.network_error_restart));
            }
        }
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

}
