/*
 * JUnit rule that starts a BackendServer on a free port before each test and points the app's host
 * property at it. It also initialises the app context and storage, clears the user and resets the
 * Retrofit host, so every test starts logged out on the same host. Callbacks are posted to
 * Robolectric's main looper, which only runs when told to, so await and idleFor run it in 10 ms
 * steps. login chains two HTTP calls to obtain a session the way the app does.
 */
package presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cj.commlib.utils.MmkvStore;
import com.cj.sg.opera.okhttp.base.SgCallback;
import com.cj.sg.opera.protocal.bean.gold.GoldLoginResponse;
import com.lib.api.RetrofitManagement;

import java.util.concurrent.atomic.AtomicReference;

import account.AppState;
import app.activity.AppContext;
import backendstub.BackendServer;
import config.HostConfig;
import db.HttpClientHolder;
import okhttp3.Call;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/** The backend stand-in on 127.0.0.1, set as backend.url for the app's clients; waits on the main looper. */
public class PresenterServerRule extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() {
        // Port 0 lets the system choose a free port, which baseUrl then reflects.
        server = BackendServer.start(0);
        // HostConfig reads the base URL from this property, so it must be set before any client
        // request is made.
        System.setProperty(HostConfig.PROPERTY, server.baseUrl());
        AppContext.getInstance().init(RuntimeEnvironment.getApplication());
        MmkvStore.create(RuntimeEnvironment.getApplication());
        // Clearing the user keeps a session from an earlier test from carrying into this one.
        AppState.getInstance().getUserInfo().clear();
        RetrofitManagement.getInstance().switchHost(RetrofitManagement.HOST_ROP);
    }

    @Override
    protected void after() {
        server.stop();
        // Clearing the property keeps later tests from reaching a stopped server.
        System.clearProperty(HostConfig.PROPERTY);
    }

    /** Runs the main looper until the reference is set (bounded). */
    public static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        // At most 1000 rounds of idle plus a 10 ms sleep, about ten seconds; the loop exits as
        // soon as the reference is non-null, so a null answer counts as no answer.
        for (int i = 0; i < 1000 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer in time", ref.get());
        return ref.get();
    }

    /** Runs the main looper for a while, for answers that must not come. */
    public static void idleFor(long millis) throws InterruptedException {
        // Runs for a fixed wall-clock time and never exits early, which is what a check for a
        // callback that must not come needs.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Logs a member in through the gold login (SMS code), which stores the session as PHPSESSID; keeps the memberId as the login screen does. */
    public void login(String phone) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        // The phone is concatenated into the JSON body; this call only makes the server issue a
        // code, and its answer is awaited but not checked.
        HttpClientHolder.postString().url(HostConfig.getRoot() + "API_UBP/send/login/code")
                .content("{\"phoneNumber\":\"" + phone + "\"}").build().execute(callback(answer));
        await(answer);
        // Reset so the next await waits for the login answer instead of returning the first one at
        // once.
        answer.set(null);
        // The code is read straight from the server and sent with the phone as form parameters.
        HttpClientHolder.post().url(HostConfig.getRoot() + "glodenapi/open/login")
                .addParams("phone", phone).addParams("code", server.smsCode(phone))
                .build().execute(callback(answer));
        // If the call failed, the slot holds an Exception and this cast fails the test.
        GoldLoginResponse response = (GoldLoginResponse) await(answer);
        assertEquals(0, response.getCode());
        // Stores memberId on the user info, as the login screen does.
        AppState.getInstance().getUserInfo().setMemberId(response.data.memberId);
    }

    /**
     * Both outcomes go to one slot: the parsed response on success, the exception on error.
     */
    private static SgCallback<GoldLoginResponse> callback(AtomicReference<Object> answer) {
        return new SgCallback<GoldLoginResponse>(GoldLoginResponse.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                answer.set(e);
            }

            @Override
            public void onResponse(GoldLoginResponse response, int id) {
                answer.set(response);
            }
        };
    }
}
