package audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.update.UpdateUtil;
import com.cj.sg.opera.utils.SgPlayerManager;

import java.io.File;

import app.common.ResVoDao;
import config.HostConfig;
import launcher.AppStart;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import presenter.PresenterServerRule;

/** Job 22: an audio download fetches the mp3 from the server into the audio dir; its record goes state 2, then 3. */
@RunWith(RobolectricTestRunner.class)
public class AudioDownloadTest {
    @Rule
    public PresenterServerRule server = new PresenterServerRule();

    @Test
    public void mp3IsFetchedAndMarkedDone() {
        new AppStart().open().agree();
        String url = HostConfig.getRoot() + "files/media/a1.mp3";
        ResVo res = new ResVo();
        res.setCode("A01");
        res.setName("借东风");
        res.setPlayUrl(url);

        SgPlayerManager.getInstance().download(RuntimeEnvironment.getApplication(), res);
        ResVo saved = ResVoDao.getInstance().findByCode("A01");
        assertEquals(2, saved.getSaveType());
        assertTrue(saved.getState() == 2 || saved.getState() == 3);

        assertTrue(AppStart.run(() -> ResVoDao.getInstance().findByCode("A01").getState() == 3, 10000));
        File mp3 = new File(SgPlayerManager.getInstance().cacheDir, UpdateUtil.getNameFromUrl(url) + ".mp3");
        assertTrue(mp3.getPath(), mp3.length() > 0);
    }
}
