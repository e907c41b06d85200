package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.event.StringHolder;
import androidx.recyclerview.widget.RecyclerView;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.delegate.MainGenreAdapter;
import com.cj.sg.opera.adapter.dr.FamousAdapter;
import com.cj.sg.opera.adapter.dr.ItemResVoAdapter;
import com.cj.sg.opera.adapter.dr.ListResVoAdapter;
import com.cj.sg.opera.ui.activity.GenreClassActivity;
import com.cj.sg.opera.ui.fragment.main.MainGenreFragment;
import com.cj.sg.opera.ui.fragment.main.MainVideoFragment;
import com.dr.iptv.msg.vo.TagVo;
import java.util.ArrayList;
import java.util.List;
import launcher.AppStart;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import presenter.PresenterServerRule;

/** Job 6: from the start, a genre tab loads its artists, classics and hot videos; the genre picker posts the pick. */
@RunWith(RobolectricTestRunner.class)
public class GenreBrowseTest {
    @Rule
    public PresenterServerRule backend = new PresenterServerRule();

    public final List<String> picks = new ArrayList<>();

    @Subscribe
    public void onPick(StringHolder holder) {
        picks.add(holder.getText());
    }

    @After
    public void closeAd() {
        Settle.closeAds();
    }

    @Test
    public void genreTabLoadsListsAndPickerPostsTheSect() {
        AppStart start = new AppStart().open().agree();
        MainVideoFragment video = start.main.get().videoFragment;
        assertTrue(AppStart.run(() -> video.tagList != null && video.tagList.size() > 1, 5000));
        int jingju = -1;
        for (int i = 0; i < video.tagList.size(); i++) if ("京剧".equals(video.tagList.get(i).getName())) jingju = i;
        video.binding.tabLayoutTop.getTabAt(jingju).select();
        AppStart.run(() -> false, 200);
        MainGenreFragment genre = shownGenre(video);
        assertEquals("jingju", genre.genreValue);
        MainGenreAdapter adapter = genre.genreAdapter;
        assertTrue(AppStart.run(() -> adapter.findAdapter(FamousAdapter.class, 0).dataList.size() > 0
                && adapter.findAdapter(ListResVoAdapter.class, 3).dataList.size() > 0
                && adapter.findAdapter(ItemResVoAdapter.class, 0).items.size() > 0, 5000));

        // the all-genres picker: tapping 越剧 posts its sect code, and the video tab follows it
        EventBus.getDefault().register(this);
        try {
            GenreClassActivity picker = Robolectric.buildActivity(GenreClassActivity.class).setup().get();
            RecyclerView list = picker.findViewById(R.id.recycler_view);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            List<TagVo> tags = picker.genreAdapter.getDatas();
            int yueju = 0;
            while (!"越剧".equals(tags.get(yueju).getName())) yueju++;
            list.getChildAt(yueju).performClick();
            assertEquals(List.of("yueju"), picks);
            assertTrue(picker.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
        AppStart.run(() -> false, 200);
        assertEquals("yueju", shownGenre(video).genreValue);
    }

    private static MainGenreFragment shownGenre(MainVideoFragment video) {
        return (MainGenreFragment) video.getChildFragmentManager().findFragmentByTag("MainGenreFragment");
    }
}
