/*
 * Exercises the app's network clients against a BackendServer started for each test, with its URL
 * set in HostConfig.PROPERTY. The Retrofit side goes through ApiClient, RetrofitManagement and
 * GoldPresenter; the OkHttp side goes through HttpClientHolder. Answers are delivered through the
 * main looper, so each call stores its outcome in an AtomicReference and await idles the looper
 * until it is set. login asks the server for a code and then logs in with the code the server
 * issued, which leaves a PHPSESSID value in MmkvStore for the gold calls that follow.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cj.commlib.utils.MmkvStore;
import com.cj.sg.opera.okhttp.base.SgCallback;
import com.cj.sg.opera.protocal.bean.GetRedisValueResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldDetailListRequest;
import com.cj.sg.opera.protocal.bean.gold.GoldDetailListResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldLoginResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldUseInfoResponse;
import com.dr.iptv.msg.req.page.PageRequest;
import com.dr.iptv.msg.res.page.PageResponse;
import com.lib.api.RetrofitManagement;

import java.util.concurrent.atomic.AtomicReference;

import api.ApiClient;
import app.activity.AppContext;
import backendstub.BackendServer;
import callback.ResultCallback;
import config.HostConfig;
import db.HttpClientHolder;
import gold.GoldPresenter;
import okhttp3.Call;
import okhttp3.MediaType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's Retrofit and OkHttp clients against the in-process backend stand-in, set by backend.url. */
@RunWith(RobolectricTestRunner.class)
public class BackendClientsTest {
    private static final String PHONE = "13800000001";
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start(0);
        System.setProperty(HostConfig.PROPERTY, server.baseUrl());
        // The app context and MmkvStore are set up before any client is used, since the session is
        // kept in MmkvStore.
        AppContext.getInstance().init(RuntimeEnvironment.getApplication());
        MmkvStore.create(RuntimeEnvironment.getApplication());
        // Removes a session left by an earlier test, so each test starts without a cookie.
        MmkvStore.remove("PHPSESSID");
        // drops a Retrofit built for an earlier server's port
        RetrofitManagement.getInstance().switchHost(RetrofitManagement.HOST_ROP);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(HostConfig.PROPERTY);
    }

    /** Runs the main looper until the reference is set (bounded). */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        // Gives up after at most 1000 rounds of idle plus a 10 ms sleep, about ten seconds, and
        // then the assertion fails.
        for (int i = 0; i < 1000 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer in time", ref.get());
        return ref.get();
    }

    private static <T> SgCallback<T> callback(Class<T> type, AtomicReference<T> result, AtomicReference<Exception> error) {
        return new SgCallback<T>(type) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors go to their own reference, so awaiting only the result reference turns an
                // error into a timeout; okHttpErrorBranch awaits the error reference instead.
                error.set(e);
            }

            @Override
            public void onResponse(T response, int id) {
                result.set(response);
            }
        };
    }

    private static <T> ResultCallback<T> resultCallback(AtomicReference<Object> outcome) {
        return new ResultCallback<T>() {
            @Override
            public void onSuccess(T data) {
                outcome.set(data);
            }

            @Override
            public void onFailed(String message) {
                // Failure is stored as a string prefixed "failed: " in the same reference as
                // success data; tests tell the two apart by type or by that prefix.
                outcome.set("failed: " + message);
            }
        };
    }

    /**
     * Errors go to a throwaway reference, so a failing call shows up only as await's timeout.
     */
    private <T> T postJson(String url, String json, Class<T> type) throws InterruptedException {
        AtomicReference<T> result = new AtomicReference<>();
        HttpClientHolder.postString().url(url).content(json)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build().execute(callback(type, result, new AtomicReference<>()));
        return await(result);
    }

    private void login() throws InterruptedException {
        // The answer is awaited but not checked. What matters is that the server now holds a code
        // for PHONE, which smsCode reads back.
        postJson(HostConfig.getRoot() + "API_UBP/send/login/code", "{\"phoneNumber\":\"" + PHONE + "\"}", GetRedisValueResponse.class);
        AtomicReference<GoldLoginResponse> login = new AtomicReference<>();
        HttpClientHolder.post().url(HostConfig.getRoot() + "glodenapi/open/login")
                .addParams("phone", PHONE).addParams("code", server.smsCode(PHONE))
                .build().execute(callback(GoldLoginResponse.class, login, new AtomicReference<>()));
        // Code 0 is the successful login; the session cookie is expected in MmkvStore after it.
        assertEquals(0, await(login).getCode());
    }

    @Test
    public void retrofitPageGet() throws InterruptedException {
        PageRequest request = new PageRequest();
        request.setCode("xqlykx_tj");
        AtomicReference<Object> outcome = new AtomicReference<>();
        ApiClient.getInstance().fetchPage(request, RetrofitManagement.HOST_ROP)
                .subscribe(outcome::set, outcome::set);
        PageResponse response = (PageResponse) await(outcome);
        assertTrue(response.isSuccess());
        assertNotNull(response.getPage());

        request.setCode("no-such-page");
        // Cleared before reuse, so await waits for the new answer instead of returning the old
        // one.
        outcome.set(null);
        ApiClient.getInstance().fetchPage(request, RetrofitManagement.HOST_ROP).subscribe(outcome::set, outcome::set);
        // An unknown page code still comes back as a PageResponse, with code 20000002 instead of
        // an error.
        assertEquals(20000002, ((PageResponse) await(outcome)).getCode());
    }

    @Test
    public void retrofitGoldSendsStoredSession() throws InterruptedException {
        AtomicReference<Object> outcome = new AtomicReference<>();
        GoldPresenter.create().loadDetailList(new GoldDetailListRequest(), resultCallback(outcome));
        // Without a stored session the server answers code 10001.
        assertEquals("no session", 10001, ((GoldDetailListResponse) await(outcome)).getCode());

        login();
        // The stored value holds the whole "PHPSESSID=…" pair, ready to be used as a Cookie header
        // as in okHttpGoldGetWithCookie.
        assertTrue(MmkvStore.getString("PHPSESSID").startsWith("PHPSESSID="));
        outcome.set(null);
        GoldPresenter.create().loadDetailList(new GoldDetailListRequest(), resultCallback(outcome));
        GoldDetailListResponse response = (GoldDetailListResponse) await(outcome);
        assertTrue(response.isSuccess());
        assertNotNull(response.data);

        // With the server stopped the call cannot connect, and the presenter reports this through
        // onFailed, hence the "failed: " prefix.
        server.stop();
        outcome.set(null);
        GoldPresenter.create().loadDetailList(new GoldDetailListRequest(), resultCallback(outcome));
        assertTrue(String.valueOf(await(outcome)).startsWith("failed: "));
    }

    @Test
    public void okHttpRedisAddThenGet() throws InterruptedException {
        String key = "u1dev1_loginDay";
        // The value is itself JSON and so is escaped twice, once for the Java literal and once
        // inside the request body; get returns it as {"day":3}.
        postJson(HostConfig.getRoot() + "API_UBP/redis/add", "{\"key\":\"" + key + "\",\"value\":\"{\\\"day\\\":3}\",\"day\":3650}", GetRedisValueResponse.class);
        GetRedisValueResponse response = postJson(HostConfig.getRoot() + "API_UBP/redis/get", "{\"key\":\"" + key + "\"}", GetRedisValueResponse.class);
        assertTrue(response.isSuccess());
        assertEquals("{\"day\":3}", response.getValue());
    }

    @Test
    public void okHttpGoldGetWithCookie() throws InterruptedException {
        AtomicReference<GoldUseInfoResponse> info = new AtomicReference<>();
        HttpClientHolder.get().url(HostConfig.getRoot() + "glodenapi/user/info").build()
                .execute(callback(GoldUseInfoResponse.class, info, new AtomicReference<>()));
        // The first call sends no Cookie header and gets 10001. After login the stored cookie is
        // added by hand, and the answer's account must be the phone that logged in.
        assertEquals("no session", 10001, await(info).getCode());

        login();
        info.set(null);
        HttpClientHolder.get().url(HostConfig.getRoot() + "glodenapi/user/info")
                .addHeader("Cookie", MmkvStore.getString("PHPSESSID")).build()
                .execute(callback(GoldUseInfoResponse.class, info, new AtomicReference<>()));
        assertEquals(0, await(info).getCode());
        assertEquals(PHONE, info.get().data.account);
    }

    @Test
    public void okHttpErrorBranch() throws InterruptedException {
        AtomicReference<GetRedisValueResponse> result = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        HttpClientHolder.postString().url(HostConfig.getRoot() + "API_ROP/no/such/path").content("{}")
                .build().execute(callback(GetRedisValueResponse.class, result, error));
        // An unknown ROP path gives HTTP 404, which reaches onError with 404 in its message, while
        // onResponse is never called.
        assertTrue(await(error).getMessage().contains("404"));
        assertNull(result.get());
    }
}
