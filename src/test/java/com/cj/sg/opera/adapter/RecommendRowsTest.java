/*
 * Tests the home recommend list three ways. The first starts the whole app with AppStart and reads
 * the recommend fragment's DelegateAdapter, pairing title and item adapters by row index. The
 * other two build a RecyclerView with VirtualLayoutManager and DelegateAdapter by hand in a bare
 * activity, feed ResVo lists and lay the list out at a fixed size with layOut. They then click the
 * resulting views and check exactly what the callbacks receive. setUp opens MMKV before each test.
 */
package com.cj.sg.opera.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cj.commlib.utils.MmkvStore;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.dr.BaseTitleAdapter;
import com.cj.sg.opera.adapter.dr.ItemResVoAdapter;
import com.cj.sg.opera.adapter.dr.ListResVoAdapter;
import com.cj.sg.opera.bean.ResTypeBean;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.ui.fragment.main.MainRecommendFragment;

import launcher.AppStart;
import presenter.PresenterServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 5 (home recommend page): a tag section is a title row and a grid of resources in one vlayout
 * list; tapping a resource hands that resource to the page's click callback, which opens the video.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendRowsTest {
    /**
     * As a JUnit rule, its before and after steps run around every test in this class.
     */
    @Rule
    public PresenterServerRule server = new PresenterServerRule();

    @Before
    public void setUp() {
        // Play counts are kept in MMKV, which the application opens at start.
        MmkvStore.create(RuntimeEnvironment.getApplication());
    }

    /** From the start: the three preset rows (TagManager's tags 76303, 58449, 58538), each under its own title. */
    @Test
    public void presetRowsShowEachTagUnderItsTitle() {
        // Starts the app and accepts the consent, then waits up to 5 s for the recommend fragment
        // to be attached under the tag the next line looks it up by.
        AppStart start = new AppStart().open().agree();
        assertTrue(AppStart.run(() -> start.main.get().videoFragment.getChildFragmentManager()
                .findFragmentByTag("MainRecommendFragment") != null, 5000));
        MainRecommendFragment home = (MainRecommendFragment) start.main.get().videoFragment
                .getChildFragmentManager().findFragmentByTag("MainRecommendFragment");
        String[] titles = {"经典必看", "全本戏赏析", "选段赏析"};
        // Codes are compared as the List.toString of the shown order, so both membership and order
        // must match, e.g. "[V01, V04, V10, V13]".
        String[] codes = {"[V01, V04, V10, V13]", "[V07, V16, V19, V22]", "[V02, V05, V08, V11]"};
        for (int row = 0; row < 3; row++) {
            // The same row index is passed to both lookups, so each title is checked against the
            // items fetched with that index.
            BaseTitleAdapter title = home.adapter.findAdapterByIndex(BaseTitleAdapter.class, row);
            ItemResVoAdapter items = home.adapter.findAdapterByIndex(ItemResVoAdapter.class, row);
            // Items arrive after the page loads, so each row waits up to 5 s for a non-empty list
            // before its title and codes are read.
            assertTrue(AppStart.run(() -> items.items != null && !items.items.isEmpty(), 5000));
            assertEquals(titles[row], title.title);
            List<String> shown = new ArrayList<>();
            for (ResVo vo : items.items) shown.add(vo.getCode());
            assertEquals(codes[row], shown.toString());
        }
    }

    @Test
    public void tappedResourceReachesTheClickCallback() {
        // A bare activity holds only the two adapters under test, so nothing else of the home page
        // takes part.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);

        List<ResTypeBean> moreClicks = new ArrayList<>();
        // The "more" callback receives its bean as an Object; it is cast so name and value can be
        // read at the end.
        BaseTitleAdapter title = new BaseTitleAdapter(R.layout.layout_main_item_tag_title,
                (source, bean, position) -> moreClicks.add((ResTypeBean) bean));
        List<ResVo> opened = new ArrayList<>();
        List<Integer> openedAt = new ArrayList<>();
        // The callback records the position as well as the resource, to show that positions count
        // within this section and not within the combined list.
        ItemResVoAdapter items = new ItemResVoAdapter(R.layout.layout_main_item_tag_list_99, 2,
                (source, res, position) -> {
                    opened.add(res);
                    openedAt.add(position);
                });
        List<DelegateAdapter.Adapter> sections = new ArrayList<>();
        sections.add(title);
        sections.add(items);
        // Section order fixes adapter positions: the title is position 0, and the grid tiles
        // follow from 1.
        delegateAdapter.setAdapters(sections);
        recyclerView.setAdapter(delegateAdapter);
        // The RecyclerView must be in the activity's content before layOut can give it children.
        activity.setContentView(recyclerView);

        // The name and tag id set here are what the "more" click hands back in a ResTypeBean.
        title.setTitle("经典必看", "76303");
        List<ResVo> resources = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ResVo vo = new ResVo();
            vo.setCode("res-" + i);
            vo.setName("京剧 选段" + i);
            vo.setAllTime(90);
            resources.add(vo);
        }
        items.setData(resources);
        layOut(recyclerView);

        // Two per grid line: the fifth resource waits for a partner, so one title and four tiles.
        assertEquals(5, delegateAdapter.getItemCount());
        // The child count equals the item count, so every item was bound within the 720×4000 pass.
        assertEquals(5, recyclerView.getChildCount());
        TextView titleText = recyclerView.getChildAt(0).findViewById(R.id.text_view_title);
        assertEquals("经典必看", titleText.getText().toString());
        // Child 0 is the title and children 1–4 are resources 0–3, so child 3 shows
        // resources.get(2).
        View third = recyclerView.getChildAt(3);
        // In this grid tile the name shows without the space that setName put in; the history tile
        // below keeps it.
        assertEquals("京剧选段2", ((TextView) third.findViewById(R.id.text_view_name)).getText().toString());

        third.performClick();
        assertEquals(1, opened.size());
        // The very object from the list is handed over. Its position is 2, its index in the items
        // adapter, not 3 as counted in the RecyclerView.
        assertSame(resources.get(2), opened.get(0));
        assertEquals(Integer.valueOf(2), openedAt.get(0));

        // "More" on the title reports the section's name and tag id.
        recyclerView.getChildAt(0).findViewById(R.id.image_view_more).performClick();
        assertEquals(1, moreClicks.size());
        assertNotNull(moreClicks.get(0));
        assertEquals("经典必看", moreClicks.get(0).getName());
        assertEquals("76303", moreClicks.get(0).getValue());
    }

    @Test
    public void historyRowShowsAppendedResourcesAndOpensTheTappedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        List<ResVo> opened = new ArrayList<>();
        // Unlike the grid, this section puts all its resources into one item that holds its own
        // list.
        ListResVoAdapter history = new ListResVoAdapter(R.layout.layout_main_item_tag_123_70_history, 1,
                (source, res, position) -> opened.add(res));
        List<DelegateAdapter.Adapter> sections = new ArrayList<>();
        sections.add(history);
        delegateAdapter.setAdapters(sections);
        recyclerView.setAdapter(delegateAdapter);
        activity.setContentView(recyclerView);

        List<ResVo> firstPage = resources(0, 2);
        // setData gives two resources and addData appends a third, so the inner list must end with
        // 3 tiles (2 + 1).
        history.setData(firstPage);
        layOut(recyclerView);
        List<ResVo> secondPage = resources(2, 1);
        history.addData(secondPage);
        layOut(recyclerView);

        // The whole row is one item of the page list; its tiles live in a horizontal list.
        assertEquals(1, delegateAdapter.getItemCount());
        // The inner horizontal list is only a child view, so it needs its own layOut before its
        // adapter and holders can be read.
        RecyclerView row = recyclerView.getChildAt(0).findViewById(R.id.recycler_view);
        layOut(row);
        assertEquals(3, row.getAdapter().getItemCount());
        // Scrolling to 2 and laying out again makes sure the third tile has a bound holder even if
        // it lies past the visible width.
        row.scrollToPosition(2);
        layOut(row);
        View tile = row.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("京剧 选段2", ((TextView) tile.findViewById(R.id.text_view_name)).getText().toString());
        tile.performClick();
        assertEquals(1, opened.size());
        // The tile for the appended resource passes the same object that addData received.
        assertSame(secondPage.get(0), opened.get(0));
    }

    /**
     * Codes and names are numbered from `from`, so resources(2, 1) yields a single "res-2" / "京剧
     * 选段2".
     */
    private static List<ResVo> resources(int from, int count) {
        List<ResVo> list = new ArrayList<>();
        for (int i = from; i < from + count; i++) {
            ResVo vo = new ResVo();
            vo.setCode("res-" + i);
            vo.setName("京剧 选段" + i);
            list.add(vo);
        }
        return list;
    }

    /**
     * Measures and lays out at a fixed 720×4000 px so child views exist for the finds and clicks.
     * The idle before runs main-looper work posted by data changes, and the idle after runs work
     * posted by the layout pass.
     */
    private static void layOut(RecyclerView recyclerView) {
        shadowOf(Looper.getMainLooper()).idle();
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 720, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
