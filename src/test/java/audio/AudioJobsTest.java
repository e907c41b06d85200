package audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.sg.opera.MainActivity;
import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.service.PlayService;
import com.cj.sg.opera.update.UpdateUtil;
import com.cj.sg.opera.ui.activity.AudioPlayActivity;
import com.cj.sg.opera.ui.activity.main.ArtistAudioListActivity;
import com.cj.sg.opera.ui.activity.main.ArtistListActivity;
import com.cj.sg.opera.ui.activity.main.AudioListActivity;
import com.cj.sg.opera.ui.activity.main.AudioMultiListActivity;
import com.cj.sg.opera.ui.fragment.main.ArtistAudioListFragment;
import com.cj.sg.opera.ui.fragment.main.ArtistListFragment;
import com.cj.sg.opera.ui.fragment.main.AudioClassifyFragment;
import com.cj.sg.opera.ui.fragment.main.AudioHandPickFragment;
import com.cj.sg.opera.ui.fragment.main.AudioListFragment;
import com.cj.sg.opera.ui.fragment.main.AudioMultiListFragment;
import com.cj.sg.opera.ui.widget.dialog.PlayListDialog;
import com.cj.sg.opera.utils.SgPlayerManager;
import com.cj.sg.opera.utils.TaskManager;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import account.AppState;
import app.audio2.AudioPlayerManager;
import app.common.ResVoDao;
import com.aliyun.player.IPlayer;

import backendstub.ServerData;
import config.HostConfig;
import gold.GoldServer;
import launcher.AppStart;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** Jobs 17–23: the audio screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AudioJobsTest {
    /** A fresh stand-in per test, with the OkHttp clients built against it. */
    @Rule
    public GoldServer backend = new GoldServer();

    /** Job 17: from the start, the audio tab shows the hand-picked (5938) and classify (5942) tags. */
    @Test
    public void audioHomeShowsHandPickAndClassifyTags() {
        AppStart start = new AppStart().open().agree();
        Fragment home = openAudioHome(start.main.get());
        AudioHandPickFragment handPick = (AudioHandPickFragment) home.getChildFragmentManager()
                .findFragmentById(R.id.fragmentAudioHandPick);
        AudioClassifyFragment classify = (AudioClassifyFragment) home.getChildFragmentManager()
                .findFragmentById(R.id.fragmentAudioClassify);
        assertTrue(AppStart.run(() -> handPick.dataList.size() == 5 && classify.dataList.size() == 6, 5000));
        assertEquals("名家名段", handPick.dataList.get(0).getName());
    }

    /** From the start: the audio tab's hand-picked 热门唱段 opens the tabbed list; a tapped tab lists its audio and a row plays. */
    @Test
    public void handPickOpensTheTabbedListWhoseRowPlays() {
        freshPlayers();
        AppStart start = new AppStart().open().agree();
        MainActivity main = start.main.get();
        Fragment home = openAudioHome(main);
        AudioHandPickFragment handPick = (AudioHandPickFragment) home.getChildFragmentManager()
                .findFragmentById(R.id.fragmentAudioHandPick);
        assertTrue(AppStart.run(() -> AppStart.tap(handPick.getView(), "热门唱段"), 5000));
        AudioMultiListActivity list = Robolectric.buildActivity(AudioMultiListActivity.class,
                AppStart.started(main, AudioMultiListActivity.class)).setup().get();
        TabLayout tabs = list.tabLayout;
        int jingju = 0;
        while (!"京剧唱段".contentEquals(tabs.getTabAt(jingju).getText())) jingju++;
        tabs.getTabAt(jingju).view.performClick();
        assertEquals(jingju, list.viewPager.getCurrentItem());
        AudioMultiListFragment page = (AudioMultiListFragment) list.fragments.get(jingju);
        assertTrue(AppStart.run(() -> page.dataList.size() == 3, 5000));

        ActivityController<AudioPlayActivity> screen =
                Robolectric.buildActivity(AudioPlayActivity.class, tapRow(list, page.recyclerView)).setup();
        SgPlayerManager player = SgPlayerManager.getInstance();
        assertTrue(AppStart.run(() -> player.getPlayerState() == IPlayer.started, 5000));
        assertEquals(page.dataList.get(0).code, player.currentRes.code);
        assertNotNull(screen.get());
    }

    /** From the start: the home banner's audio element plays its audio on the player screen, as a list row does. */
    @Test
    public void homeBannerAudioPlaysOnThePlayerScreen() {
        AppStart start = new AppStart().open().agree();
        MainActivity main = start.main.get();
        AppStart.tapBanner(main, "A02");

        SgPlayerManager player = SgPlayerManager.getInstance();
        assertTrue(AppStart.run(() -> player.getPlayerState() == IPlayer.started, 5000));
        assertEquals("A02", player.currentRes.code);
        assertEquals("贵妃醉酒·海岛冰轮", player.currentRes.name);
        assertNotNull(AppStart.started(main, AudioPlayActivity.class));
    }

    /** Job 18: a tag list pages its audio; "play all" hands the list to the player and opens it. */
    @Test
    public void tagListPlaysAll() {
        ActivityController<AudioListActivity> list = open(AudioListActivity.class,
                new Intent().putExtra("tagId", 59421).putExtra("name", "京剧唱段"));
        AudioListFragment fragment = (AudioListFragment) list.get().getSupportFragmentManager()
                .findFragmentById(R.id.fragmentAudioList);
        assertEquals("京剧唱段", list.get().topBarBinding.txtTittle.getText().toString());
        assertTrue(AppStart.run(() -> fragment.dataList.size() == 3, 5000));

        fragment.rootView.findViewById(R.id.layoutPlayAll).performClick();
        assertEquals(codes(fragment.dataList), codes(SgPlayerManager.getInstance().playList));
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(AudioPlayActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Job 19: the artist list (audio) leads to an artist's audio list. */
    @Test
    public void artistListToArtistAudio() {
        ActivityController<ArtistListActivity> artists = open(ArtistListActivity.class,
                new Intent().putExtra("res_type", 2));
        ArtistListFragment list = (ArtistListFragment) artists.get().getSupportFragmentManager()
                .findFragmentById(R.id.fragmentArtistList);
        assertTrue(AppStart.run(() -> list.dataList.size() > 0, 5000));
        assertEquals("戏曲名家", artists.get().topBarBinding.txtTittle.getText().toString());

        ActivityController<ArtistAudioListActivity> audio = open(ArtistAudioListActivity.class,
                new Intent().putExtra("value", "ART01").putExtra("name", "梅兰芳").putExtra("res_type", 2));
        ArtistAudioListFragment songs = (ArtistAudioListFragment) audio.get().getSupportFragmentManager()
                .findFragmentById(R.id.fragmentArtistAudioList);
        assertTrue(AppStart.run(() -> songs.dataList.size() == 2, 5000));
        assertTrue(codes(songs.dataList).containsAll(java.util.Arrays.asList("A02", "A12")));
    }

    /** Job 20: a row opens the play screen, which plays it; its controller pauses and plays, moves on and back, changes the mode, shows the list and seeks. */
    @Test
    public void playScreenControllerWorks() {
        ActivityController<AudioPlayActivity> screen = openPlayScreen();
        SgPlayerManager player = SgPlayerManager.getInstance();
        assertEquals("A12", player.currentRes.code);
        View controller = screen.get().findViewById(R.id.layoutController);

        SeekBar progress = controller.findViewById(R.id.progress);
        assertEquals(3600000, progress.getMax());
        drag(progress, 0.5f);
        assertTrue(AppStart.run(() -> player.getProgress() >= 1800000, 2000)); // as the player reports it

        controller.findViewById(R.id.imageAudioPlay).performClick();
        assertEquals(4, player.getPlayerState()); // paused, as SgPlayerManager.togglePlay reads it
        controller.findViewById(R.id.imageAudioPlay).performClick();
        assertEquals(IPlayer.started, player.getPlayerState());

        controller.findViewById(R.id.imageAudioNext).performClick();
        assertEquals("A02", player.currentRes.code);
        controller.findViewById(R.id.imageAudioPre).performClick();
        assertEquals("A12", player.currentRes.code);
        controller.findViewById(R.id.imageAudioPlayStyle).performClick();
        assertEquals(1, player.playMode);

        controller.findViewById(R.id.imagePlayListDialog).performClick();
        assertTrue(AppStart.run(() -> shownPopup(PlayListDialog.class), 1000));
    }

    /** Job 22: 下载 on the play screen fetches the playing mp3 into the app's own cache dir; its record goes done. */
    @Test
    public void downloadFromPlayScreen() {
        ActivityController<AudioPlayActivity> screen = openPlayScreen();
        SgPlayerManager player = SgPlayerManager.getInstance();

        assertTrue(AppStart.showsText(screen.get(), "下载"));
        screen.get().findViewById(R.id.layoutDownLoad).performClick();
        assertEquals(2, ResVoDao.getInstance().findByCode("A12").getSaveType());
        assertTrue(AppStart.run(() -> ResVoDao.getInstance().findByCode("A12").getState() == 3, 10000));
        File mp3 = new File(player.cacheDir, UpdateUtil.getNameFromUrl(player.currentRes.getPlayUrl()) + ".mp3");
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(mp3.getPath(), mp3.getPath().startsWith(app.getCacheDir().getPath())
                || mp3.getPath().startsWith(String.valueOf(app.getExternalCacheDir())));
        assertTrue(mp3.length() > 0);
    }

    /** Job 22: played again while its 下载 is still under way, a track streams in full, not the unfinished local file. */
    @Test
    public void trackStillDownloadingPlaysFromTheStream() {
        ActivityController<AudioPlayActivity> screen = openPlayScreen();
        SgPlayerManager player = SgPlayerManager.getInstance();
        View controller = screen.get().findViewById(R.id.layoutController);

        controller.findViewById(R.id.imageAudioPlayStyle).performClick();
        controller.findViewById(R.id.imageAudioPlayStyle).performClick();
        assertEquals(2, player.playMode); // repeat one: 下一首 plays the same track again

        screen.get().findViewById(R.id.layoutDownLoad).performClick();
        assertEquals(2, ResVoDao.getInstance().findByCode("A12").getState()); // under way
        controller.findViewById(R.id.imageAudioNext).performClick();
        AppStart.run(() -> player.getPlayerState() == IPlayer.started || player.getPlayerState() == 7, 5000); // 7: error
        String seen = player.currentRes.code + " state " + player.getPlayerState()
                + " duration " + player.getPlayer().getDuration();
        assertEquals("A12 state " + IPlayer.started + " duration 3600000", seen);
    }

    /** Job 21: a logged-in member favourites the playing audio from the player; the pending flag clears on the answer. */
    @Test
    public void favouriteFromPlayer() throws InterruptedException {
        backend.login("13800000021");
        SgPlayerManager player = SgPlayerManager.getInstance();
        player.setPlayList(audio("A01"));
        ActivityController<AudioPlayActivity> screen = Robolectric.buildActivity(AudioPlayActivity.class).setup();
        player.playAt(screen.get(), 0);
        player.currentRes.flag = 0;

        screen.get().findViewById(R.id.layoutLike).performClick();
        assertEquals(1, player.currentRes.flag);
        assertTrue(AppStart.run(() -> !TaskManager.getInstance().hasShownTip, 5000));
    }

    /** Job 21: after 收藏 on the play notification, a like on the player for the next track still reaches the server. */
    @Test
    public void likeOnPlayerAfterNotificationSaveIsStored() {
        ActivityController<AudioPlayActivity> screen = openPlayScreen();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(PlayService.class, shadowOf(app).getNextStartedService()).create();
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        shown.bigContentView.apply(app, null).findViewById(R.id.imageSave).performClick();
        String user = AppState.getInstance().getUserInfo().getUserId();
        assertTrue(AppStart.run(() -> ServerData.favourites(backend.server, user).contains("A12"), 5000));
        AppStart.run(() -> false, 500);

        screen.get().findViewById(R.id.imageAudioNext).performClick();
        assertEquals("A02", SgPlayerManager.getInstance().currentRes.code);
        screen.get().findViewById(R.id.layoutLike).performClick();
        assertTrue("the player's like of A02 reaches the server",
                AppStart.run(() -> ServerData.favourites(backend.server, user).contains("A02"), 5000));
    }

    /** Job 21: a like tapped with no network is not sent, and the like button still reaches the server once it is back. */
    @Test
    public void likeTappedOfflineLeavesTheButtonWorking() {
        ActivityController<AudioPlayActivity> screen = openPlayScreen();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager network = shadowOf(connectivity);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        View like = screen.get().findViewById(R.id.layoutLike);
        String user = AppState.getInstance().getUserInfo().getUserId();
        network.setActiveNetworkInfo(null);
        like.performClick();
        AppStart.run(() -> false, 500);
        assertFalse(ServerData.favourites(backend.server, user).contains("A12"));

        network.setActiveNetworkInfo(online);
        like.performClick(); // takes back the like that was not sent
        assertTrue(AppStart.run(() -> !TaskManager.getInstance().hasRequested, 5000));
        like.performClick();
        assertTrue(AppStart.run(() -> ServerData.favourites(backend.server, user).contains("A12"), 5000));
        // The answers to the add and to its gold task report land within this test.
        assertTrue(AppStart.run(() -> !TaskManager.getInstance().hasShownTip, 5000));
        AppStart.run(() -> false, 500);
    }

    /** Job 21: with the main screen up, a tap on the play notification opens the player. */
    @Test
    public void notificationTapWithTheMainScreenUpOpensThePlayer() throws Exception {
        openPlayScreen();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(PlayService.class, shadowOf(app).getNextStartedService()).create();
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        shown.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toMain = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        shownMain.newIntent(toMain); // singleTask: the running main screen gets the notification's intent
        Intent next = shadowOf(shownMain.get()).getNextStartedActivity();
        assertNotNull("the main screen opens the player", next);
        assertEquals(AudioPlayActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Job 23: "定时" on the player → choosing 10 minutes starts TaskManager's countdown; when it is up, playback pauses. */
    @Test
    public void timingSettingStartsTimer() {
        ActivityController<AudioPlayActivity> screen = openPlayScreen();
        SgPlayerManager player = SgPlayerManager.getInstance();
        assertTrue(AppStart.showsText(screen.get(), "定时"));
        screen.get().findViewById(R.id.layoutPlayTogether).performClick();
        AppStart.run(() -> ShadowDialog.getLatestDialog() != null, 1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView options = dialog.findViewById(R.id.list_recycler);
        AppStart.run(() -> options.getChildCount() == 5, 1000);
        options.getChildAt(1).performClick();
        assertEquals("10分钟", TaskManager.getInstance().timerOption);
        assertNotNull(TaskManager.getInstance().countDownTimer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertEquals(IPlayer.started, player.getPlayerState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1).plusSeconds(1));
        assertEquals(4, player.getPlayerState()); // paused, as SgPlayerManager.togglePlay reads it
        TaskManager.getInstance().setTimerOption("关闭");
    }

    /**
     * From the start as a user goes: the audio tab, its first classify tag (京剧唱段, newest first: A12, A02, A01),
     * that list's first row; returns the play screen it opens, once it plays.
     */
    private static ActivityController<AudioPlayActivity> openPlayScreen() {
        freshPlayers();
        AppStart start = new AppStart().open().agree();
        shownMain = start.main;
        Fragment home = openAudioHome(start.main.get());
        AudioClassifyFragment classify = (AudioClassifyFragment) home.getChildFragmentManager()
                .findFragmentById(R.id.fragmentAudioClassify);
        ActivityController<AudioListActivity> list = Robolectric.buildActivity(AudioListActivity.class,
                tapRow(start.main.get(), classify.recyclerView)).setup();
        AudioListFragment rows = (AudioListFragment) list.get().getSupportFragmentManager()
                .findFragmentById(R.id.fragmentAudioList);
        ActivityController<AudioPlayActivity> screen =
                Robolectric.buildActivity(AudioPlayActivity.class, tapRow(list.get(), rows.recyclerView)).setup();
        assertTrue(AppStart.run(() -> SgPlayerManager.getInstance().getPlayerState() == IPlayer.started, 5000));
        return screen;
    }

    /** The main screen that the last openPlayScreen started from. */
    private static ActivityController<MainActivity> shownMain;

    /** Taps the bottom bar's 音频; returns the audio home once it is added. */
    private static Fragment openAudioHome(MainActivity main) {
        main.findViewById(R.id.module_audio).performClick();
        Fragment home = main.audioFragment;
        assertTrue(AppStart.run(home::isAdded, 1000));
        return home;
    }

    /** Each track is an hour long; as in a fresh process, the app's init builds the players (and their dirs) anew. */
    private static void freshPlayers() {
        for (String track : new String[] {"a1", "a2"}) {
            ShadowMediaMetadataRetriever.addMetadata(HostConfig.getRoot() + "files/media/" + track + ".mp3",
                    MediaMetadataRetriever.METADATA_KEY_DURATION, "3600000");
        }
        SgPlayerManager.instance = null;
        AudioPlayerManager.instance = null;
    }

    /** Taps the list's first row once it shows; returns the activity it started. */
    private static Intent tapRow(android.app.Activity activity, RecyclerView rows) {
        assertTrue(AppStart.run(() -> rows.findViewHolderForAdapterPosition(0) != null, 5000));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** A finger put down on the bar and lifted at this fraction of its width. */
    private static void drag(SeekBar bar, float fraction) {
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        float y = bar.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            bar.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** True if a shown dialog window holds an XPopup of this type. */
    private static boolean shownPopup(Class<?> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ViewGroup content = dialog.findViewById(android.R.id.content);
            if (dialog.isShowing() && content != null && type.isInstance(content.getChildAt(0))) return true;
        }
        return false;
    }

    private static <A extends android.app.Activity> ActivityController<A> open(Class<A> type, Intent extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type).putExtras(extras);
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        return controller;
    }

    private static List<ResVo> audio(String... codes) {
        List<ResVo> list = new ArrayList<>();
        for (String code : codes) {
            ResVo resVo = new ResVo();
            resVo.code = code;
            resVo.setResType(2);
            list.add(resVo);
        }
        return list;
    }

    private static List<String> codes(List<ResVo> list) {
        List<String> out = new ArrayList<>();
        for (ResVo resVo : list) out.add(resVo.code);
        return out;
    }
}
