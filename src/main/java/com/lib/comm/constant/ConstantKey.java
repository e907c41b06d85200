/*
 * Shared string keys and integer codes: type_* strings name content or page kinds, key_* and the
 * other strings name extras or fields, and int groups enumerate payment, menu, media and resource
 * kinds. ConstantUtil compares against type_res, type_clist, type_plist and the resProductType
 * values.
 */
package com.lib.comm.constant;

public interface ConstantKey {
    String type_app = "app";
    String type_clist = "clist";
    String type_plist = "plist";
    String type_link = "link";
    String type_page = "page";
    String type_vlist = "vlist";
    String type_album = "album";
    String type_recommend = "recommend";
    String type_download = "download";
    /**
     * Holds the same string as type_album, so an equality check on "album" cannot tell the two
     * apart.
     */
    String type_wall = "album";
    String type_res = "res";
    String type_list = "list";
    String type_search = "search";
    String type_history = "playbackrecord";
    String type_collect = "collection";
    String type_new_online = "new_online";
    String type_art = "art";
    String type_android = "android";
    String type_act = "act";
    String type_tag = "tag";
    String type_pagerec = "pagerec";

    /**
     * Payment codes are arbitrary, non-consecutive values and must be compared exactly.
     */
    int type_pay_zfb = 2;
    int type_pay_wx = 18;

    int MENU_TYPE_BD = 1;//不带月选择或者周选择的
    int MENU_TYPE_LM = 2;//包月，
    int MENU_TYPE_ZJ = 3;//包周，
    int MENU_TYPE_KC = 4;//每节录制课程
    int MENU_TYPE_XL = 5;//每集视频课程

    /**
     * These three constants are consecutive indices starting at 0.
     */
    int ARG_0_3 = 0;
    int ARG_4_6 = 1;
    int ARG_7 = 2;
    String key_loopModel = "loopModel";

    int SEX_BOY = 1;
    int SEX_GIRL = 2;
    /**
     * PAINT_TYPE_VIDEO and paint_type_audio reuse 1 and 2, the same values as mediaType_video and
     * mediaType_audio.
     */
    int PAINT_TYPE_VIDEO = 1;
    int paint_type_audio = 2;

    String key_source_type = "source_type";
    String key_extra = "extra";
    String key_name = "name";
    String key_type = "type";
    String key_res_type = "res_type";
    String key_position = "position";

    /**
     * mediaType_* and res_type_* share 1 to 3, so the value alone does not say which group it came
     * from.
     */
    int mediaType_video = 1;
    int mediaType_audio = 2;
    int mediaType_paint = 3;
    int res_type_video = 1;
    int res_type_radio = 2;
    int res_type_paint = 3;
    int res_type_program = 4;
    int res_type_album = 5;
    /**
     * Read by ConstantUtil.isStory and isSong.
     */
    int resProductType_story = 2;
    int resProductType_song = 3;

    String key_value="value";
    String mediaType="mediaType";
    String currentDataTime="currentDataTime";
    String playProgressPosition="playProgressPosition";
    String playCirculation="playCirculation";
    String key_progress="progress";
    String fromPage="fromPage";
    String search_or_point="search_or_point";
    String key_resTypeBean="resTypeBean";

    String provinceId="provinceId";
    String userId="userId";

}
