/*
 * Takes the application Robolectric created from the manifest, calls init() directly as the app
 * does after consent, and checks its effects. Those are the channel fields in LoginConstants, a
 * ResVo saved and read back through ResVoDao, and a string round trip through MmkvStore.
 */
package com.cj.sg.opera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.cj.commlib.utils.MmkvStore;
import com.cj.sg.opera.common.LoginConstants;
import com.cj.sg.opera.protocal.bean.model.ResVo;

import app.common.ResVoDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application the manifest names, and its init() as run after the privacy consent. */
@RunWith(RobolectricTestRunner.class)
public class OperaApplicationTest {

    @Test
    public void initAfterConsentSetsChannelAndOpensTheStores() {
        // The cast only works because Robolectric builds the manifest's application class, and
        // getInstance must return that very object.
        OperaApplication app = (OperaApplication) RuntimeEnvironment.getApplication();
        assertSame(app, OperaApplication.getInstance());

        // The stores are used only after this explicit init() call, which opens them.
        app.init();

        // ITEM_CHANNEL "o3" in the manifest is the OPPO channel
        assertEquals("o3", LoginConstants.getInstance().item);
        // The item code read from the manifest is mapped to a channel name stored next to it.
        assertEquals("OPPO", LoginConstants.getInstance().channel);

        ResVo vo = new ResVo();
        vo.code = "v-100";
        vo.name = "锁麟囊";
        vo.save();
        // Looking up by code after save() must return a record carrying the saved name.
        assertEquals("锁麟囊", ResVoDao.getInstance().findByCode("v-100").name);

        MmkvStore.putString("PHPSESSID", "abc");
        assertEquals("abc", MmkvStore.getStringWithDefault("PHPSESSID", ""));
    }
}
