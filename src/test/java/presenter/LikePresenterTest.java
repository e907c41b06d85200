/*
 * Runs the like, unlike, store and delete presenters against the local backend and reads the
 * resource back after each action to confirm the server's state changed. Each test shares one
 * GeneralDataSource across its presenters and one AtomicReference as the answer slot. The slot is
 * reset to null before every new call so that await waits for that call's answer. Views store the
 * response on success or the message string on failure, so a failure surfaces as a
 * ClassCastException at the Response cast rather than as a timeout.
 */
package presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static presenter.PresenterServerRule.await;

import com.cj.sg.opera.mvp.iview.IResInfoView;
import com.cj.sg.opera.mvp.iview.IUserLikedAddView;
import com.cj.sg.opera.mvp.iview.IUserLikedDelView;
import com.cj.sg.opera.mvp.iview.IUserStoreAddView;
import com.cj.sg.opera.mvp.iview.IUserStoreDelView;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.res.res.ResInfoResponse;
import com.dr.iptv.msg.res.user.store.StoreAddResponse;
import com.dr.iptv.msg.res.user.store.StoreDelResponse;

import java.util.concurrent.atomic.AtomicReference;

import datasource.GeneralDataSource;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** User actions: like/unlike and store add/delete change the server's state for this user; CancelLike hits the delete endpoint. */
@RunWith(RobolectricTestRunner.class)
public class LikePresenterTest {
    @Rule
    public PresenterServerRule backend = new PresenterServerRule();

    private final GeneralDataSource dataSource = new GeneralDataSource();

    /** The resource as the server shows it to this user (flag = stored, liked). */
    private ResVo serverRes() throws InterruptedException {
        // Loads V01 with type 1 through ResInfoPresenter and waits, so each check reads the state
        // as the server reports it at that moment.
        AtomicReference<ResInfoResponse> outcome = new AtomicReference<>();
        ResInfoPresenter info = new ResInfoPresenter(dataSource);
        info.attachView(new IResInfoView() {
            @Override
            public void onSuccess(ResInfoResponse response) {
                outcome.set(response);
            }

            @Override
            public void onFailed(String s) {
            }
        });
        // onFailed is empty here, so a failed lookup leaves the slot null and await fails after
        // its bound.
        info.loadResInfo("V01", 1, null);
        return await(outcome).getRes();
    }

    @Test
    public void likeThenCancelLike() throws InterruptedException {
        AtomicReference<Object> outcome = new AtomicReference<>();
        AddLikePresenter like = new AddLikePresenter(dataSource);
        like.attachView(new IUserLikedAddView() {
            @Override
            public void onSuccess(Response response) {
                outcome.set(response);
            }

            @Override
            public void onFailed(String s) {
                outcome.set(s);
            }
        });
        // Likes V01 with type 1; the server must then report it as liked.
        like.addLike("V01", 1);
        assertTrue(((Response) await(outcome)).isSuccess());
        assertTrue(serverRes().isLiked());

        outcome.set(null);
        CancelLikePresenter unlike = new CancelLikePresenter(dataSource);
        unlike.attachView(new IUserLikedDelView() {
            @Override
            public void onSuccess(Response response) {
                outcome.set(response);
            }

            @Override
            public void onFailed(String s) {
                outcome.set(s);
            }
        });
        unlike.cancelLike("V01", 1);
        assertTrue(((Response) await(outcome)).isSuccess());
        // After cancelLike the raw liked value must read 0, where the like step checked isLiked.
        assertEquals(0, serverRes().getLiked());

        outcome.set(null);
        // Unliking an unknown resource still reaches onSuccess and carries code 20000002 inside
        // the Response instead of a failure string.
        unlike.cancelLike("NO-SUCH-RES", 1);
        assertEquals(20000002, ((Response) await(outcome)).getCode());
    }

    @Test
    public void storeThenDelete() throws InterruptedException {
        AtomicReference<Object> outcome = new AtomicReference<>();
        AddStorePresenter store = new AddStorePresenter(dataSource);
        store.attachView(new IUserStoreAddView() {
            @Override
            public void onSuccess(StoreAddResponse response) {
                outcome.set(response);
            }

            @Override
            public void onFailed(String s) {
                outcome.set(s);
            }
        });
        // Stores V01 with third argument 0; afterwards the resource's flag field reads 1.
        store.addStore("V01", 1, 0);
        assertTrue(((StoreAddResponse) await(outcome)).isSuccess());
        assertEquals(1, serverRes().flag);

        outcome.set(null);
        DeleteStorePresenter delete = new DeleteStorePresenter(dataSource);
        delete.attachView(new IUserStoreDelView() {
            @Override
            public void onSuccess(StoreDelResponse response) {
                outcome.set(response);
            }

            @Override
            public void onFailed(String s) {
                outcome.set(s);
            }
        });
        // deleteStore takes an array of codes, so one call can remove several; here only V01,
        // after which flag is back to 0.
        delete.deleteStore(new String[]{"V01"}, 1);
        assertTrue(((StoreDelResponse) await(outcome)).isSuccess());
        assertEquals(0, serverRes().flag);
    }
}
