/*
 * Walks the video home screen from a fresh app start. It checks the fixed recommend tab, opens a
 * genre tab and waits for that genre's artist, list and video sections to fill from the backend.
 * It then uses the all-genres picker to switch to another genre. Helper methods locate tab views
 * by index or by tag name, and find the genre fragment the video tab is showing. Child fragments
 * are found by their tags in MainVideoFragment's child fragment manager.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.cj.sg.opera.MainActivity;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.delegate.MainGenreAdapter;
import com.cj.sg.opera.adapter.dr.FamousAdapter;
import com.cj.sg.opera.adapter.dr.ItemResVoAdapter;
import com.cj.sg.opera.adapter.dr.ListResVoAdapter;
import com.cj.sg.opera.ui.activity.GenreClassActivity;
import com.cj.sg.opera.ui.activity.main.MoreTagActivity;
import com.cj.sg.opera.ui.fragment.main.MainGenreFragment;
import com.cj.sg.opera.ui.fragment.main.MainVideoFragment;
import com.dr.iptv.msg.vo.TagVo;
import java.util.List;
import launcher.AppStart;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import presenter.PresenterServerRule;

/** Job 6: from the start, tab 0 is 推荐, a genre tab loads its artists, classics and hot videos; the genre and more-tags pickers open from their icons. */
@RunWith(RobolectricTestRunner.class)
public class GenreBrowseTest {
    @Rule
    public PresenterServerRule backend = new PresenterServerRule();

    @After
    public void closeAd() {
        // Main-screen tests leave delayed posts and an interstitial behind, so Settle clears them
        // before the next test.
        Settle.closeAds();
    }

    @Test
    public void genreTabLoadsListsAndPickerOpensTheGenre() {
        AppStart start = new AppStart().open().agree();
        MainActivity main = start.main.get();
        MainVideoFragment video = main.videoFragment;
        // Tab 0 is fixed in the app, so more than one tag means the server's genres have arrived.
        assertTrue(AppStart.run(() -> video.tagList != null && video.tagList.size() > 1, 5000));
        assertEquals("推荐", ((TextView) tab(video, 0)).getText().toString());
        // The recommend page is a child fragment found by its tag.
        assertTrue(video.getChildFragmentManager().findFragmentByTag("MainRecommendFragment").isVisible());

        tab(video, "京剧").performClick();
        // 200 ms lets the fragment switch complete before the genre fragment is looked up.
        AppStart.run(() -> false, 200);
        MainGenreFragment genre = shownGenre(video);
        assertEquals("jingju", genre.genreValue);
        MainGenreAdapter adapter = genre.genreAdapter;
        // Each section fills from its own request, so the wait needs all three non-empty.
        assertTrue(AppStart.run(() -> adapter.findAdapter(FamousAdapter.class, 0).dataList.size() > 0
                && adapter.findAdapter(ListResVoAdapter.class, 3).dataList.size() > 0
                && adapter.findAdapter(ItemResVoAdapter.class, 0).items.size() > 0, 5000));

        // the all-genres picker: tapping 豫剧 closes it, and the video tab opens 豫剧's genre page
        main.findViewById(R.id.image_view_list).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        GenreClassActivity picker = Robolectric.buildActivity(GenreClassActivity.class, pick).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        // The list is measured and laid out so its rows exist as clickable child views.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<TagVo> tags = picker.genreAdapter.getDatas();
        // A linear scan for 豫剧's index in the picker data, which throws if the name is absent. The
        // row at that index is clicked, so it must fall within the 1920 px layout.
        int yuju = 0;
        while (!"豫剧".equals(tags.get(yuju).getName())) yuju++;
        list.getChildAt(yuju).performClick();
        // The picker finishes itself on a pick, and the chosen genre reaches the video tab
        // afterwards.
        assertTrue(picker.isFinishing());
        AppStart.run(() -> false, 200);
        assertEquals("yuju", shownGenre(video).genreValue);
    }

    @Test
    public void moreIconOpensTheMoreTagsScreen() {
        MainActivity main = new AppStart().open().agree().main.get();
        main.findViewById(R.id.imageMore).performClick();
        // Only the launch intent is checked; the more-tags screen itself is not built.
        assertEquals(MoreTagActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The tab view of the video home's top row at this index, or with this name. */
    private static View tab(MainVideoFragment video, int index) {
        // The tab layout's first child is the strip holding one view per tab, in the same order as
        // tagList.
        return ((ViewGroup) video.binding.tabLayoutTop.getChildAt(0)).getChildAt(index);
    }

    private static View tab(MainVideoFragment video, String name) {
        // Looks up the tag's index in tagList and relies on the tabs sharing that order. It throws
        // if the name is absent.
        int i = 0;
        while (!name.equals(video.tagList.get(i).getName())) i++;
        return tab(video, i);
    }

    private static MainGenreFragment shownGenre(MainVideoFragment video) {
        // Returns null if no genre fragment has been added yet.
        return (MainGenreFragment) video.getChildFragmentManager().findFragmentByTag("MainGenreFragment");
    }
}
