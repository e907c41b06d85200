/*
 * Two Robolectric tests that use the server from PresenterServerRule. The first opens a tag's
 * resource list, waits for it to fill, lays out the RecyclerView by hand, taps the first row and
 * checks that the next started activity is VideoActivity. The second only checks that the
 * downloads screen opens without finishing.
 */
package video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cj.sg.opera.bean.ResTypeBean;
import com.cj.sg.opera.ui.activity.download.MyDownloadActivity;
import com.cj.sg.opera.ui.activity.list.ResListActivity;
import com.cj.sg.opera.ui.activity.video.VideoActivity;

import launcher.AppStart;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import presenter.PresenterServerRule;

/** Jobs 7 and 14: a tag list opens the video page for a tapped item; the downloads screen opens. */
@RunWith(RobolectricTestRunner.class)
public class BrowseListsTest {
    @Rule
    public PresenterServerRule server = new PresenterServerRule();

    @Test
    public void tagListItemOpensTheVideoPage() {
        ResTypeBean bean = new ResTypeBean();
        bean.setType("tag");
        bean.setValue("59541");
        bean.setName("京剧");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResListActivity.class);
        intent.putExtra("resTypeBean", bean);
        ResListActivity activity = Robolectric.buildActivity(ResListActivity.class, intent).setup().get();
        // Waits up to 10000 ms for more than one item to arrive from the server.
        assertTrue(AppStart.run(() -> activity.binding.recyclerView.getAdapter().getItemCount() > 1, 10000));
        activity.binding.recyclerView.measure(0, 0);
        // Measuring and laying out at 1080×1920 creates the row views; without that, getChildAt(0)
        // would return null.
        activity.binding.recyclerView.layout(0, 0, 1080, 1920);
        activity.binding.recyclerView.getChildAt(0).performClick();
        // Robolectric records the intent instead of launching it, so the test reads the target
        // class from the recorded intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void downloadsScreenOpens() {
        MyDownloadActivity activity = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
        assertTrue(!activity.isFinishing());
    }
}
