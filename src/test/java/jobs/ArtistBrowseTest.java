/*
 * Opens one genre's artist list and checks the first artist the server returns. It then taps that
 * artist's row and follows the recorded intent into the artist detail screen, which must load the
 * same artist and a non-empty video list. Robolectric only records started activities, so each
 * next screen is built by hand from the captured intent.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.dr.ItemResVoAdapter;
import com.cj.sg.opera.ui.activity.main.ArtistDetailsActivity;
import com.cj.sg.opera.ui.activity.main.ArtistVideoListActivity;
import com.cj.sg.opera.ui.fragment.main.ArtistListVideoFragment;
import launcher.AppStart;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import presenter.PresenterServerRule;

/** Job 8: a genre's famous artists (as openArtistList opens them); an artist opens the detail with its videos. */
@RunWith(RobolectricTestRunner.class)
public class ArtistBrowseTest {
    @Rule
    public PresenterServerRule backend = new PresenterServerRule();

    @Test
    public void artistListOpensDetailWithTheArtistsVideos() {
        // The extras carry the genre value, a res_type of 1 and the display name, as opening a
        // genre's artist list passes them.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ArtistVideoListActivity.class)
                .putExtra("value", "jingju").putExtra("res_type", 1).putExtra("name", "京剧");
        ArtistVideoListActivity list = Robolectric.buildActivity(ArtistVideoListActivity.class, open).setup().get();
        ArtistListVideoFragment fragment = (ArtistListVideoFragment) list.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentArtistVideoList);
        // Waits up to 5 s for the fragment's asynchronous load to fill dataList.
        assertTrue(AppStart.run(() -> !fragment.dataList.isEmpty(), 5000));
        assertEquals("梅兰芳", fragment.dataList.get(0).getName());

        // Without a measure and layout the RecyclerView has no child views to click. 1080×1920
        // gives the first row room.
        fragment.recyclerView.measure(0, 0);
        fragment.recyclerView.layout(0, 0, 1080, 1920);
        fragment.recyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ArtistDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen is keyed by the artist's id, passed in the value extra.
        assertEquals("ART01", next.getStringExtra("value"));

        ArtistDetailsActivity details = Robolectric.buildActivity(ArtistDetailsActivity.class, next).setup().get();
        ItemResVoAdapter videos = details.adapter.findAdapter(ItemResVoAdapter.class, 0);
        // The artist and its video section load asynchronously, so the wait covers both before the
        // name is compared.
        assertTrue(AppStart.run(() -> details.artist != null && videos.items != null && !videos.items.isEmpty(), 5000));
        assertEquals("梅兰芳", details.artist.getName());
    }
}
