/*
 * A JUnit rule on top of PresenterServerRule for the gold tests. before() resets singletons so
 * each test builds ApiRequestHelper against this rule's server and starts TaskManager and
 * LoginDayManager anew; after() clears the member id. loginMember, balance and call let a test
 * drive the gold API with the current session and wait for the answer. A login must come before
 * balance or call.
 */
package gold;

import android.os.SystemClock;

import com.cj.sg.opera.okhttp.base.SgCallback;
import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldUseInfoResponse;
import com.cj.sg.opera.utils.TaskManager;

import java.util.concurrent.atomic.AtomicReference;

import account.AppState;
import backendstub.ServerData;

import login.LoginDayManager;
import net.jalvovia.ApiRequestHelper;
import okhttp3.Call;
import presenter.PresenterServerRule;

/** The backend stand-in for the gold screens: fresh gold clients and state, and direct gold calls. */
public class GoldServer extends PresenterServerRule {

    @Override
    protected void before() {
        // The parent's setup runs first so the server exists before the helper below is built
        // against it.
        super.before();
        // The framework's clock (DateUtils.isToday) starts near 1970 under Robolectric: set it to
        // the day the app's System.currentTimeMillis() reads.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // The OkHttp bases are fixed when the helper is built: build it against this server.
        ApiRequestHelper.instance = null;
        // The helper is built right after clearing, while this server is in place, so later
        // getInstance calls reuse it.
        ApiRequestHelper.getInstance();
        // Cleared so no task or login-day state from an earlier test carries into this one.
        TaskManager.instance = null;
        LoginDayManager.instance = null;
    }

    @Override
    protected void after() {
        // The member id is cleared before the parent's teardown, so the next test starts logged
        // out even if it only calls login.
        AppState.getInstance().getUserInfo().setMemberId(null);
        super.after();
    }

    /** Logs in and keeps the member id as LoginActivity.saveMemberInfo does: the app then sees a logged-in user. */
    public void loginMember(String phone) throws InterruptedException {
        login(phone);
        // The member id is read from this rule's server data for the same phone that just logged
        // in.
        AppState.getInstance().getUserInfo().setMemberId(ServerData.memberId(server, phone));
    }

    /** The logged-in member's gold balance as GOLD user/info answers it. */
    public static int balance() throws InterruptedException {
        // A GET of user/info with an empty body; only gold_num of the answer is used.
        return call(false, "user/info", "", GoldUseInfoResponse.class).data.gold_num;
    }

    /** A gold call with the stored session, answered on the main looper. */
    public static <T extends SgGoldBaseResponse> T call(boolean post, String path, String json, Class<T> type)
            throws InterruptedException {
        // The callback stores its answer here, and await(answer) hands back what onResponse
        // stored.
        AtomicReference<T> answer = new AtomicReference<>();
        SgCallback<T> callback = new SgCallback<T>(type) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed call becomes an assertion error that names the path.
                throw new AssertionError(path + ": " + e);
            }

            @Override
            public void onResponse(T response, int id) {
                answer.set(response);
            }
        };
        // post chooses a POST carrying json; otherwise the same json goes to the GET call.
        if (post) {
            ApiRequestHelper.getInstance().doGoldPostRequest(path, json, callback);
        } else {
            ApiRequestHelper.getInstance().doGoldGetRequest(path, json, callback);
        }
        return await(answer);
    }
}
