/*
 * Opens the search screen from the home screen's search icon, as a user would, and drives it
 * against the local backend. A keyboard search for a keyword must fill the video tab with three
 * results, show the result layout, save the keyword in local history and add one history entry to
 * the flow layout. Switching tabs then shows the audio result and swaps which container is
 * visible. An empty keyword must leave history, layouts and results unchanged.
 */
package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.cj.sg.opera.MainActivity;
import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.ui.activity.search.SearchActivity;
import com.cj.sg.opera.ui.fragment.search.SearchAudioFragment;
import com.cj.sg.opera.ui.fragment.search.SearchVideoFragment;

import java.util.ArrayList;
import java.util.List;

import app.common.SearchHistory;
import launcher.AppStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import presenter.PresenterServerRule;

/** Job 24: from the home's search icon, a search from the keyboard lists the server's video and audio matches and is kept in the local history. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public PresenterServerRule backend = new PresenterServerRule();

    @Test
    public void searchListsTheServersMatchesOnBothTabsAndStoresTheKeyword() {
        SearchActivity activity = openSearch();
        activity.inputEdit.setText("借东风");
        // The editor action with IME_ACTION_SEARCH takes the same path as pressing search on the
        // keyboard.
        activity.inputEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        SearchVideoFragment videos = activity.getVideoFragment();
        // Results arrive asynchronously, so the size is polled for up to five seconds before the
        // codes are compared in order.
        assertTrue(AppStart.run(() -> videos.dataList.size() == 3, 5000));
        assertEquals("the catalog's three videos of 借东风", List.of("V04", "V05", "V06"), codes(videos.dataList));
        assertEquals(View.VISIBLE, activity.resultLayout.getVisibility());
        // SearchHistory keeps the list under "searchPath"; one search leaves exactly this keyword.
        assertEquals(List.of("借东风"), SearchHistory.getHistory(activity, "searchPath"));
        assertEquals(1, activity.historyFlowLayout.getChildCount());

        activity.findViewById(R.id.module_audio).performClick();
        SearchAudioFragment audio = activity.getAudioFragment();
        // The fragment is read once after the click; the null check inside the condition keeps the
        // poll from throwing if the getter returned null.
        assertTrue(AppStart.run(() -> audio != null && codes(audio.dataList).equals(List.of("A01")), 5000));
        assertEquals(View.VISIBLE, activity.audioContainer.getVisibility());
        assertEquals(View.GONE, activity.videoContainer.getVisibility());

        activity.findViewById(R.id.module_video).performClick();
        assertEquals(View.VISIBLE, activity.videoContainer.getVisibility());
        assertEquals(View.GONE, activity.audioContainer.getVisibility());
    }

    @Test
    public void emptyKeywordSearchesNothing() {
        SearchActivity activity = openSearch();
        activity.inputEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // Half a second of looper time lets anything an empty search might start finish before the
        // checks that nothing changed.
        AppStart.run(() -> false, 500);
        assertTrue(SearchHistory.getHistory(activity, "searchPath").isEmpty());
        assertEquals(View.VISIBLE, activity.historyLayout.getVisibility());
        assertEquals(View.GONE, activity.resultLayout.getVisibility());
        assertTrue(activity.getVideoFragment().dataList.isEmpty());
    }

    /** From the start, taps the video home's search icon and opens the screen it started. */
    private static SearchActivity openSearch() {
        // Opens the app and accepts the agreement to reach MainActivity.
        MainActivity main = new AppStart().open().agree().main.get();
        main.findViewById(R.id.imageSearch).performClick();
        // Robolectric does not launch the started intent, so the search screen is built from it;
        // the 300 ms run then lets its first loads settle.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        AppStart.run(() -> false, 300);
        return activity;
    }

    /**
     * Maps results to their codes so that lists compare by value and in order.
     */
    private static List<String> codes(List<ResVo> list) {
        List<String> codes = new ArrayList<>();
        for (ResVo res : list) codes.add(res.getCode());
        return codes;
    }
}
