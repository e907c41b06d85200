/*
 * Robolectric tests that run the member's history, favourites and messages screens, and the Mine
 * rows, against a backend server started fresh for each test. A test logs a phone in with
 * SmsLogin, seeds data straight on the server through rop, ServerData or GoldServer.call, then
 * opens the screen via ActivityOpener or the main activity and checks the rows shown and, where it
 * matters, what the server stores. Login has to come before any seeding, because the member and
 * user ids sent come from AppState after the login. Checks on async loads poll with run and a
 * timeout rather than asserting at once.
 */
package mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cj.sg.opera.MainActivity;
import com.cj.sg.opera.R;
import com.cj.sg.opera.databinding.FragmentMineBinding;
import com.cj.sg.opera.app.OperaApplication;
import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.ui.activity.login.LoginActivity;
import com.cj.sg.opera.ui.activity.main.MsgListActivity;
import com.cj.sg.opera.ui.activity.main.RecentPlayActivity;
import com.cj.sg.opera.ui.activity.main.UserStoreActivity;
import com.cj.sg.opera.ui.activity.setting.AboutUsActivity;
import com.cj.sg.opera.ui.activity.setting.ContactServiceActivity;
import com.cj.sg.opera.ui.activity.setting.PrivacyActivity;
import com.cj.sg.opera.ui.fragment.main.MsgListFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import account.AppState;
import account.SmsLogin;
import app.common.ActivityOpener;
import backendstub.BackendServer;
import backendstub.ServerData;
import gold.GoldServer;
import launcher.AppStart;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Jobs 25, 26, 32, 31: the member's play history, favourites, messages (withdrawal records); the Mine rows 关于我们, 联系客服 and 隐私政策. */
@RunWith(RobolectricTestRunner.class)
@Config(application = OperaApplication.class)
public class MyListsTest {
    /**
     * Set by setUp on every test; rop and ServerData reach this server through its baseUrl.
     */
    private BackendServer server;
    private Application app;

    /**
     * Each test starts the app and server anew, and tearDown resets SmsLogin so that a login does
     * not carry into the next test.
     */
    @Before
    public void setUp() {
        server = SmsLogin.startApp();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        SmsLogin.reset();
    }

    @Test
    public void recentPlayListsTheMembersHistoryAfterALogin() throws IOException {
        // Called before any login, the opener starts LoginActivity rather than the history screen,
        // which the next assert checks.
        new ActivityOpener(app).openRecentPlay(2);
        assertEquals("logged out: the login screen", LoginActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The history is stored by memberId, so the member must be logged in before the two adds.
        SmsLogin.login(server, "13800000025");
        String member = AppState.getInstance().getUserInfo().getMemberId();
        // A03 is added before A05, so a newest-first list shows A05, A03.
        rop("user/play/add/res", "{\"memberId\":\"" + member + "\",\"resCode\":\"A03\"}");
        rop("user/play/add/res", "{\"memberId\":\"" + member + "\",\"resCode\":\"A05\"}");
        // Opened with 1, the screen starts on the video container, as asserted just below.
        new ActivityOpener(app).openRecentPlay(1);
        Intent intent = shadowOf(app).getNextStartedActivity();
        RecentPlayActivity activity = Robolectric.buildActivity(RecentPlayActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.videoContainer.getVisibility());

        // the 音频 tab switches to the audio history
        activity.findViewById(R.id.module_audio).performClick();
        // The wait covers both the audio fragment not yet existing after the tab tap and its list
        // still loading.
        assertTrue(SmsLogin.run(() -> activity.audioFragment != null && activity.audioFragment.dataList.size() == 2, 5000));
        assertEquals("last played first", List.of("A05", "A03"), codes(activity.audioFragment.dataList));
        assertEquals(View.VISIBLE, activity.audioContainer.getVisibility());
        assertEquals(View.GONE, activity.videoContainer.getVisibility());
    }

    @Test
    public void unFavouritingAnAudioRowRemovesItOnTheServer() throws IOException {
        SmsLogin.login(server, "13800000026");
        // favourites are kept under the device user id, as the app's own favourite calls send it
        String user = AppState.getInstance().getUserInfo().getUserId();
        // A02 is stored before A07, so the list reads A07, A02.
        rop("user/store/add/res", "{\"userId\":\"" + user + "\",\"resCode\":\"A02\"}");
        rop("user/store/add/res", "{\"userId\":\"" + user + "\",\"resCode\":\"A07\"}");
        new ActivityOpener(app).openUserStore(2);
        Intent intent = shadowOf(app).getNextStartedActivity();
        UserStoreActivity activity = Robolectric.buildActivity(UserStoreActivity.class, intent).setup().get();
        List<ResVo> rows = activity.audioFragment.dataList;
        assertTrue(SmsLogin.run(() -> rows.size() == 2, 5000));
        assertEquals(List.of("A07", "A02"), codes(rows));

        // Row 0 is A07; its save icon takes the favourite back.
        activity.audioFragment.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.imageSave).performClick();

        // The row leaves the local list at once, but the server's copy is updated asynchronously,
        // hence the polling check that follows.
        assertEquals(List.of("A02"), codes(rows));
        assertTrue(SmsLogin.run(() -> storedCodes(user).equals(List.of("A02")), 5000));
    }

    @Test
    public void messagesListTheMembersWithdrawalRecords() throws Exception {
        // One withdrawal of type 1 from 3000 gold; the single record should show the amount text
        // and status checked below.
        MsgListFragment messages = messagesAfterWithdrawals("13800000032", 3000, 1, 1);

        assertTrue(SmsLogin.run(() -> messages.dataList.size() == 1, 5000));
        // The short pause lets the RecyclerView bind row 0 before its view holder is looked up.
        SmsLogin.run(() -> false, 100);
        TextView row = messages.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtName);
        assertEquals("已到账： 0.30元", row.getText().toString());
        assertEquals("审核中", messages.dataList.get(0).status_desc);
    }

    /** The first page holds pageSize (20) records, and the second goes on from it: 21 records list whole. */
    @Test
    public void messagesPageOnWithoutSkippingRecords() throws Exception {
        // 21 withdrawals of type 2, one more than a page holds, backed by 21 × 10000 gold.
        MsgListFragment messages = messagesAfterWithdrawals("13800000033", 21 * 10000, 2, 21);
        assertTrue(SmsLogin.run(() -> !messages.dataList.isEmpty(), 5000));
        assertEquals(20, messages.dataList.size());
        // autoLoadMore fetches page 2, which must add exactly the one missing record and repeat
        // none of the first 20.
        messages.refreshLayout.autoLoadMore();
        assertTrue(SmsLogin.run(() -> messages.dataList.size() == 21, 5000));
    }

    /**
     * Logs this phone in with this much gold and an Alipay binding, makes `count` withdrawals of this type
     * (each accepted), then opens the messages screen; returns its list.
     */
    private MsgListFragment messagesAfterWithdrawals(String phone, int gold, int type, int count) throws Exception {
        SmsLogin.login(server, phone);
        // Gold goes onto the member's account on the server, and the binding is made before the
        // loop, since every withdrawal in it must answer code 0.
        ServerData.addGold(server, AppState.getInstance().getUserInfo().getMemberId(), gold);
        GoldServer.call(true, "user/bind-alipay-info", "{\"account\":\"pay@example.com\",\"truename\":\"张三\"}",
                SgGoldBaseResponse.class);
        for (int i = 0; i < count; i++) {
            assertEquals(0, GoldServer.call(false, "user/withdraw", "{\"type\":" + type + ",\"pay_type\":1}",
                    SgGoldBaseResponse.class).getCode());
        }
        // Built with no intent extras; the list is the fragment in msg_list_fragment.
        MsgListActivity activity = Robolectric.buildActivity(MsgListActivity.class).setup().get();
        return (MsgListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.msg_list_fragment);
    }

    @Test
    public void mineRowsOpenAboutUsContactAndThePrivacyPage() throws IOException {
        MainActivity main = new AppStart().open().follow().main.get();
        main.findViewById(R.id.module_self).performClick();
        // The Mine binding exists only once the tab's fragment has built its view.
        assertTrue(AppStart.run(() -> main.mineFragment.binding != null, 1000));
        FragmentMineBinding mine = main.mineFragment.binding;

        // Each row tap queues one started activity, and open takes the next one, so each tap must
        // be followed by its own open.
        mine.layoutAboutUs.performClick();
        assertTrue(AppStart.showsText(open(main, AboutUsActivity.class), "关于我们"));
        mine.layoutContactService.performClick();
        assertTrue(AppStart.showsText(open(main, ContactServiceActivity.class), "联系客服"));
        mine.layoutYS.performClick();
        // The privacy row is checked by the HTML its page loads, not by text on the screen.
        assertTrue(AppStart.loadedPage(open(main, PrivacyActivity.class)).contains("<h1>隐私政策</h1>"));
    }

    /** Builds the activity the main screen started last, which must be of this class. */
    private static Activity open(MainActivity main, Class<? extends Activity> type) {
        // getNextStartedActivity removes the intent from the queue, so a second call returns the
        // activity started after it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static List<String> codes(List<ResVo> list) {
        List<String> codes = new ArrayList<>();
        for (ResVo res : list) codes.add(res.getCode());
        return codes;
    }

    /** The user's favourites as the server lists them. */
    private List<String> storedCodes(String user) {
        try {
            // Only page 1 with 10 entries is read, which is enough for the two favourites these
            // tests store.
            JsonObject body = rop("user/store/get/reslist", "{\"userId\":\"" + user + "\",\"cur\":1,\"pageSize\":10}");
            List<String> codes = new ArrayList<>();
            // The answer lists the resources under pb.dataList, each with a code.
            body.getAsJsonObject("pb").getAsJsonArray("dataList").forEach(res -> codes.add(res.getAsJsonObject().get("code").getAsString()));
            return codes;
        } catch (IOException e) {
            // The IOException is rethrown unchecked so that this method can be called inside the
            // polling lambda.
            throw new AssertionError(e);
        }
    }

    /** A ROP call straight to the stand-in (test set-up and checks), its JSON answer. */
    private JsonObject rop(String path, String json) throws IOException {
        // The URL is the server root plus API_ROP/ plus the path, sent as a JSON POST.
        Request request = new Request.Builder().url(server.baseUrl() + "API_ROP/" + path)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        // A new client per call; try-with-resources closes the response after the body has been
        // read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // Any answer code other than 10000000 fails the test, with the path as its message.
            assertEquals(path, 10000000, body.get("code").getAsInt());
            return body;
        }
    }
}
