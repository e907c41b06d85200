// Stand-in for lib_screen's obfuscated com.yanbo.lib_screen.manager.a_2 (the DLNA cast module's own
// class, name kept as the cast screen calls it): the cast session's items. e() is the instance, f() the
// local content item (none in the stand-in: it serves no local content), h() the remote item chosen
// for casting (ScreenManager's).
package com.yanbo.lib_screen.manager;

import com.yanbo.lib_screen.entity.RemoteItem;

import org.fourthline.cling.support.model.item.Item;

public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 e() {
        return instance;
    }

    public Item f() {
        return null;
    }

    public <T extends RemoteItem> T h() {
        return ScreenManager.getInstance().getRemoteItem();
    }
}
