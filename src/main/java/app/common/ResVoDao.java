/*
 * Queries and cleans up ResVo rows stored with LitePal through a lazily created singleton. Rows
 * are grouped by saveType: 2 for findFavorites, 3 for findDownloads, and anything other than 1 for
 * countSaved and deleteUnsaved. playListTag 2 marks play-list membership.
 */
package app.common;

import android.text.TextUtils;

import com.cj.sg.opera.app.OperaApplication;
import com.cj.sg.opera.protocal.bean.model.ResVo;

import java.util.List;

import org.litepal.LitePal;

public class ResVoDao {
    public static ResVoDao instance;

    public static ResVoDao getInstance() {
        if (instance == null) {
            synchronized (ResVoDao.class) {
                if (instance == null) {
                    instance = new ResVoDao();
                }
            }
        }
        // Runs on every call, not only on first creation, so every caller gets an initialized
        // database.
        LitePal.initialize(OperaApplication.getInstance());
        return instance;
    }

    /**
     * Rows with saveType 2 stay stored with tag -1, so findPlayList no longer returns them. All
     * other play-list rows, including saveType 3, are deleted.
     */
    public void clearPlayList() {
        List<ResVo> list = findPlayList();
        if (list != null) {
            for (ResVo bean : list) {
                // items saved with type 2 stay, only leaving the play list
                if (bean.saveType == 2) {
                    bean.playListTag = -1;
                    bean.save();
                } else {
                    bean.delete();
                }
            }
        }
    }

    public ResVo findByCode(String code) {
        if (TextUtils.isEmpty(code)) return null;
        try {
            // The true flag loads associations eagerly. Only the first match is returned, and an
            // empty code, no match or a query exception all give null.
            List<ResVo> list = LitePal.where("code=?", code).find(ResVo.class, true);
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public ResVo findByPlayUrl(String url) {
        if (TextUtils.isEmpty(url)) return null;
        try {
            List<ResVo> list = LitePal.where("playurl=?", url).find(ResVo.class, true);
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public int countSaved() {
        // Loads rows without associations just to count them, using the same condition
        // deleteUnsaved removes.
        List<ResVo> all = LitePal.where("saveType!=1").find(ResVo.class, false);
        if (all == null) return 0;
        return all.size();
    }

    public void deleteUnsaved() {
        LitePal.deleteAll(ResVo.class, "saveType!=1");
    }

    public List<ResVo> findFavorites() {
        return LitePal.where("saveType=2").find(ResVo.class, true);
    }

    public List<ResVo> findDownloads() {
        return LitePal.where("saveType=3").find(ResVo.class, true);
    }

    public List<ResVo> findPlayList() {
        return LitePal.where("playListTag=2").find(ResVo.class, true);
    }
    public List<ResVo> findByUrlQuery(String playUrl){
        // Returns every match, with no empty check or catch, unlike findByPlayUrl.
        return LitePal.where("playurl=?", playUrl).find(ResVo.class, true);
    }
    public ResVo findByResVo(ResVo resVo) {
        if (resVo == null) return null;
        return findByCode(resVo.getCode());
    }

}
