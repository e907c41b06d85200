package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.cj.sg.opera.app.OperaApplication;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.ui.activity.search.SearchActivity;
import com.cj.sg.opera.ui.fragment.search.SearchVideoFragment;

import java.util.ArrayList;
import java.util.List;

import account.SmsLogin;
import app.common.SearchHistory;
import backendstub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 24: a search from the keyboard lists the server's video matches and is kept in the local history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = OperaApplication.class)
public class SearchActivityTest {
    private BackendServer server;
    private SearchActivity activity;

    @Before
    public void setUp() {
        server = SmsLogin.startApp();
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SmsLogin.run(() -> false, 300);
    }

    @After
    public void tearDown() {
        SmsLogin.reset();
    }

    @Test
    public void searchListsTheServersMatchesAndStoresTheKeyword() {
        activity.inputEdit.setText("借东风");
        activity.inputEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        SearchVideoFragment videos = activity.getVideoFragment();
        assertTrue(SmsLogin.run(() -> videos.dataList.size() == 3, 5000));
        List<String> codes = new ArrayList<>();
        for (ResVo res : videos.dataList) codes.add(res.getCode());
        assertEquals("the catalog's three videos of 借东风", List.of("V04", "V05", "V06"), codes);
        assertEquals(View.VISIBLE, activity.resultLayout.getVisibility());
        assertEquals(List.of("借东风"), SearchHistory.getHistory(activity, "searchPath"));
        assertEquals(1, activity.historyFlowLayout.getChildCount());
    }

    @Test
    public void emptyKeywordSearchesNothing() {
        activity.inputEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        SmsLogin.run(() -> false, 500);
        assertTrue(SearchHistory.getHistory(activity, "searchPath").isEmpty());
        assertEquals(View.VISIBLE, activity.historyLayout.getVisibility());
        assertEquals(View.GONE, activity.resultLayout.getVisibility());
        assertTrue(activity.getVideoFragment().dataList.isEmpty());
    }
}
