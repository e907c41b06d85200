/*
 * Saves one ResVo with LitePal, marked with saveType 3 and state 3, then opens the downloads
 * screen. It checks that the video fragment's list shows that row with its name and finished
 * label. It then deletes the row through the delete view and the confirmation dialog, and checks
 * both the adapter and ResVoDao. No server rule is used here.
 */
package video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.ui.activity.download.MyDownloadActivity;
import com.cj.sg.opera.ui.fragment.download.MyDownloadVideoFragment;

import app.activity.AppContext;
import app.common.ResVoDao;
import launcher.AppStart;
import org.junit.Test;
import org.litepal.LitePal;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 14: the downloads screen lists a finished video download from the store; delete (confirmed) removes it. */
@RunWith(RobolectricTestRunner.class)
public class MyDownloadTest {

    @Test
    public void finishedDownloadIsListedAndDeleted() {
        AppContext.getInstance().init(RuntimeEnvironment.getApplication());
        // AppContext and LitePal are set up before save(), which writes the row through LitePal.
        LitePal.initialize(RuntimeEnvironment.getApplication());
        ResVo done = new ResVo();
        done.setCode("V05");
        done.setName("贵妃醉酒");
        done.setPlayUrl("http://127.0.0.1:9/files/media/v5.m3u8");
        done.setSaveType(3);
        done.setState(3);
        done.save();

        MyDownloadActivity activity = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
        MyDownloadVideoFragment fragment = (MyDownloadVideoFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("MyDownloadVideoFragment");
        // The condition is never true, so this only gives the fragment 200 ms to load its rows
        // before the list is laid out.
        AppStart.run(() -> false, 200);
        RecyclerView list = fragment.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Laying out at 1080×1920 creates the row view that getChildAt(0) reads.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("贵妃醉酒", ((TextView) list.getChildAt(0).findViewById(R.id.txtName)).getText().toString());
        assertEquals("下载完成", ((TextView) list.getChildAt(0).findViewById(R.id.txtState)).getText().toString());

        list.getChildAt(0).findViewById(R.id.text_view_del).performClick();
        AppStart.run(() -> false, 200);
        // The delete view only opens a confirmation dialog; the row goes only after txtConfirm is
        // clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtConfirm).performClick();
        AppStart.run(() -> false, 200);
        assertEquals(0, list.getAdapter().getItemCount());
        // The delete removes the stored row as well as the list item.
        assertNull(ResVoDao.getInstance().findByCode("V05"));
    }
}
