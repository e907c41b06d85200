// Stand-in for the app's backend: the content and user endpoints (ROP / UBP / Retrofit hosts 3 and 4):
// tags, tag and artist lists, search, albums, play lists, resource info, play URLs, similar lists,
// pages and popups, favourites, likes, play history and progress, session logs, login init (no one
// is a member: billing stays unpaid), products, sales and orders (never paid), APK versions, redis,
// the SMS code and the area lookup. JSON shapes follow the app's request/response classes.
package backendstub;

import backendstub.Accounts.Library;
import backendstub.BackendServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backendstub.Catalog.str;

class ContentApi {

    private final Catalog catalog;
    private final Accounts accounts;

    ContentApi(BackendServer server, Catalog catalog, Accounts accounts) {
        this.catalog = catalog;
        this.accounts = accounts;
        server.on("tag/type/list", false, this::tagTypeList);
        server.on("tag/res/list", false, this::tagResList);
        server.on("search/reslist", false, this::searchResList);
        server.on("search/artist/list", false, this::artistList);
        server.on("recommand/artist/list", false, this::artistList);
        server.on("recommand/local/sect", false, call -> call.ok("data", Call.array(catalog.sects)));
        server.on("res/get/lately", false, this::lately);
        server.on("rec/sect/album", false, this::sectAlbums);
        server.on("res/artist/info", false, this::artistInfo);
        server.on("res/artist/reslist", false, this::artistResList);
        server.on("res/get/album/info", false, this::resAlbum);
        server.on("album/res/list", false, this::albumResList);
        server.on("list/detail", false, this::listDetail);
        server.on("res/get/info", false, this::resInfo);
        server.on("play/get/playurl", false, this::playUrl);
        server.on("play/get/playres", false, this::playUrl);
        server.on("similar/res", false, this::similar);
        server.on("page/get", false, this::page);
        server.on("page/popup/get", false, this::popups);
        server.on("user/store/add/res", false, this::storeAdd);
        server.on("user/store/del/res", false, this::storeDel);
        server.on("user/store/get/reslist", false, this::storeList);
        server.on("user/liked/add/res", false, call -> like(call, true));
        server.on("user/liked/del/res", false, call -> like(call, false));
        server.on("user/play/add/res", false, this::playAdd);
        server.on("user/play/process/update", false, this::playProcess);
        server.on("user/play/get/reslist", false, this::playList);
        server.on("userLog/add", false, this::userLogAdd);
        server.on("userLog/edit", false, this::userLogEdit);
        server.on("user/login/init", false, this::loginInit);
        server.on("product/list/get", false, call -> call.ok("productList", catalog.data.get("products").deepCopy()));
        server.on("product/sales/info/get", false, this::sales);
        server.on("pay/unifiedorder", false, this::order);
        server.on("apkversion/get", false, this::apkVersion);
        server.on("redis/get", false, call -> {
            JsonObject body = call.ok();
            body.addProperty("value", accounts.redisGet(call.str("key")));
            return body;
        });
        server.on("redis/add", false, this::redisAdd);
        server.on("send/login/code", false, this::sendCode);
        server.on("getArea", false, this::area);
    }

    private JsonObject resPage(Call call, List<JsonObject> items) {
        List<JsonObject> marked = new ArrayList<>();
        for (JsonObject res : items) marked.add(forUser(call, res));
        return Catalog.page(marked, call.integer("cur", 1), call.integer("pageSize", 10));
    }

    /** A copy of the resource with the caller's favourite (flag) and like (liked) marks. */
    private JsonObject forUser(Call call, JsonObject res) {
        JsonObject copy = res.deepCopy();
        String key = call.userKey();
        Library library = key == null ? null : accounts.library(key);
        copy.addProperty("flag", library != null && library.favourites.containsKey(str(res, "code")) ? 1 : 0);
        copy.addProperty("liked", library != null && library.likes.contains(str(res, "code")) ? 1 : 0);
        return copy;
    }

    private JsonObject tagTypeList(Call call) {
        JsonObject body = call.ok("tags", Call.array(catalog.tagsOfType(call.integer("typeId", 0))));
        body.addProperty("typeId", call.integer("typeId", 0));
        return body;
    }

    private JsonObject tagResList(Call call) {
        String tagId = call.str("tagId");
        List<JsonObject> found = catalog.resources(call.integer("resType", 0), res -> Catalog.hasTag(res, tagId));
        JsonObject body = call.ok("pb", resPage(call, Catalog.order(found, call.str("orderBy", "orderby"))));
        JsonObject tag = tagId == null ? null : catalog.tag(tagId);
        if (tag != null) body.add("tagVo", tag);
        return body;
    }

    private JsonObject searchResList(Call call) {
        String keyword = call.str("letter", "keyword");
        return call.ok("pb", resPage(call, catalog.search(keyword, call.integer("resType", 0))));
    }

    private JsonObject artistList(Call call) {
        List<String> sects = call.list("sect");
        List<JsonObject> found = catalog.artists(sects, call.integer("resType", 0), call.str("keyword", "letter"));
        return call.ok("pb", Catalog.page(found, call.integer("cur", 1), call.integer("pageSize", 10)));
    }

    private JsonObject lately(Call call) {
        List<JsonObject> found = catalog.resources(call.integer("resType", 0), res -> true);
        return call.ok("pb", resPage(call, Catalog.order(found, "time")));
    }

    private JsonObject sectAlbums(Call call) {
        List<String> sects = call.list("sect");
        String exclude = call.str("albumCode");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject album : catalog.albums.values()) {
            if (catalog.inSects(str(album, "sect"), sects) && !str(album, "code").equals(exclude)) found.add(album);
        }
        int count = call.integer("count", 25);
        JsonObject body = call.ok("data", Call.array(found.subList(0, Math.min(found.size(), Math.max(0, count)))));
        body.addProperty("total", found.size());
        return body;
    }

    private JsonObject artistInfo(Call call) {
        JsonObject artist = catalog.artists.get(call.str("artistCode", "code"));
        return artist == null ? call.fail(BackendServer.CODE_NO_RESOURCE, "名家不存在") : call.ok("artist", artist);
    }

    private JsonObject artistResList(Call call) {
        String artist = call.str("artistCode");
        List<JsonObject> found = catalog.resources(call.integer("resType", 0), res -> str(res, "artistCode").equals(artist));
        return call.ok("pb", resPage(call, found));
    }

    private JsonObject resAlbum(Call call) {
        JsonObject res = catalog.resources.get(call.str("resCode"));
        if (res == null) return call.fail(BackendServer.CODE_NO_RESOURCE, "资源不存在");
        JsonObject body = call.ok();
        body.addProperty("albumCode", str(res, "albumCode"));
        return body;
    }

    private JsonObject albumResList(Call call) {
        JsonObject album = catalog.albums.get(call.str("albumCode", "code"));
        if (album == null) return call.fail(BackendServer.CODE_NO_RESOURCE, "专辑不存在");
        List<JsonObject> found = catalog.resources(0, res -> str(res, "albumCode").equals(str(album, "code")));
        found.sort(Comparator.comparingInt(res -> res.get("sort").getAsInt()));
        JsonObject body = call.ok("album", album);
        body.add("pb", resPage(call, found));
        return body;
    }

    private JsonObject listDetail(Call call) {
        JsonObject list = catalog.lists.get(call.str("code"));
        if (list == null) return call.fail(BackendServer.CODE_NO_RESOURCE, "歌单不存在");
        List<JsonObject> found = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        for (JsonElement code : list.getAsJsonArray("codes")) {
            JsonObject res = catalog.resources.get(code.getAsString());
            if (res != null && codes.add(code.getAsString())) found.add(res);
        }
        JsonObject vo = list.deepCopy();
        vo.remove("codes");
        vo.addProperty("totalNum", found.size());
        vo.addProperty("codes", String.join(",", codes));
        JsonObject body = call.ok("list", vo);
        body.add("pb", resPage(call, found));
        return body;
    }

    private JsonObject resInfo(Call call) {
        JsonObject res = catalog.resources.get(call.str("resCode", "code"));
        return res == null ? call.fail(BackendServer.CODE_NO_RESOURCE, "资源不存在") : call.ok("res", forUser(call, res));
    }

    private JsonObject playUrl(Call call) {
        JsonObject res = catalog.resources.get(call.str("resCode"));
        if (res == null) return call.fail(BackendServer.CODE_NO_RESOURCE, "资源不存在");
        String url = str(res, "media");
        JsonObject play = new JsonObject();
        play.addProperty("code", str(res, "code"));
        play.addProperty("fileCode", str(res, "code"));
        play.addProperty("playurl", url);
        play.addProperty("downFlag", res.get("downFlag").getAsInt());
        play.addProperty("freeFlag", res.get("freeFlag").getAsInt());
        play.addProperty("allTime", res.get("allTime").getAsInt());
        play.addProperty("mediaType", url.endsWith(".mp3") ? 2 : 1);
        play.addProperty("songType", str(res, "type"));
        JsonObject urls = new JsonObject();
        urls.addProperty("hd", url);
        urls.addProperty("sd", url);
        urls.addProperty("sk", url);
        JsonObject body = call.ok("playres", play);
        body.add("playUrls", urls);
        body.addProperty("playAuth", "");
        body.addProperty("videoId", str(res, "code"));
        body.addProperty("dayTimes", 0);
        res.addProperty("playCount", res.get("playCount").getAsLong() + 1);
        return body;
    }

    private JsonObject similar(Call call) {
        JsonObject res = catalog.resources.get(call.str("resCode"));
        if (res == null) return call.fail(BackendServer.CODE_NO_RESOURCE, "资源不存在");
        return call.ok("pb", resPage(call, catalog.similar(res)));
    }

    private JsonObject page(Call call) {
        JsonElement page = catalog.data.getAsJsonObject("pages").get(String.valueOf(call.str("code")));
        return page == null ? call.fail(BackendServer.CODE_NO_RESOURCE, "页面不存在") : call.ok("page", page);
    }

    private JsonObject popups(Call call) {
        JsonElement popups = catalog.data.getAsJsonObject("popups").get(String.valueOf(call.integer("position", 0)));
        return call.ok("popups", popups == null ? new JsonArray() : popups);
    }

    // ---- favourites, likes, history

    private JsonObject storeAdd(Call call) {
        String key = call.userKey();
        if (key == null) return call.notLoggedIn();
        String code = call.str("resCode");
        if (code == null || !catalog.resources.containsKey(code)) {
            return call.fail(BackendServer.CODE_NO_RESOURCE, "资源不存在");
        }
        Library library = accounts.library(key);
        if (library.favourites.containsKey(code)) return call.fail(BackendServer.CODE_READDED, "已收藏");
        int limit = call.integer("limitNum", 0);
        if (limit > 0 && library.favourites.size() >= limit) return call.fail(BackendServer.CODE_STORE_FULL, "收藏已满");
        library.favourites.put(code, System.currentTimeMillis());
        return call.ok();
    }

    private JsonObject storeDel(Call call) {
        String key = call.userKey();
        if (key == null) return call.notLoggedIn();
        Library library = accounts.library(key);
        List<String> codes = call.list("codes");
        if (codes.isEmpty() && call.str("resCode") != null) codes.add(call.str("resCode"));
        int resType = call.integer("resType", 0);
        if (codes.isEmpty() && call.integer("range", 0) == 1) {
            library.favourites.keySet().removeIf(code -> resType <= 0 || catalog.resources.get(code).get("resType").getAsInt() == resType);
        }
        library.favourites.keySet().removeAll(codes);
        return call.ok();
    }

    private JsonObject storeList(Call call) {
        String key = call.userKey();
        List<JsonObject> found = new ArrayList<>();
        if (key != null) {
            List<String> codes = new ArrayList<>(accounts.library(key).favourites.keySet());
            for (int i = codes.size() - 1; i >= 0; i--) found.add(catalog.resources.get(codes.get(i)));
        }
        int resType = call.integer("resType", 0);
        found.removeIf(res -> resType > 0 && res.get("resType").getAsInt() != resType);
        return call.ok("pb", resPage(call, found));
    }

    private JsonObject like(Call call, boolean add) {
        String key = call.userKey();
        if (key == null) return call.notLoggedIn();
        String code = call.str("resCode");
        JsonObject res = code == null ? null : catalog.resources.get(code);
        if (res == null) return call.fail(BackendServer.CODE_NO_RESOURCE, "资源不存在");
        Library library = accounts.library(key);
        boolean changed = add ? library.likes.add(code) : library.likes.remove(code);
        if (changed) res.addProperty("likes", res.get("likes").getAsLong() + (add ? 1 : -1));
        return call.ok();
    }

    private JsonObject playAdd(Call call) {
        String key = call.userKey();
        String code = call.str("resCode");
        if (code == null || !catalog.resources.containsKey(code)) {
            return call.fail(BackendServer.CODE_NO_RESOURCE, "资源不存在");
        }
        JsonObject body = call.ok();
        body.addProperty("playlogId", accounts.nextId("PL"));
        if (key == null) {
            return body;
        }
        Library library = accounts.library(key);
        JsonObject entry = library.history.remove(code);
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("playhisId", accounts.nextId("PH"));
            entry.addProperty("playTime", 0);
            entry.addProperty("useTime", 0);
        }
        entry.addProperty("allTime", call.integer("allTime", catalog.resources.get(code).get("allTime").getAsInt()));
        entry.addProperty("time", Accounts.now());
        library.history.put(code, entry);
        body.addProperty("playhisId", entry.get("playhisId").getAsString());
        return body;
    }

    private JsonObject playProcess(Call call) {
        String key = call.userKey();
        if (key == null) return call.notLoggedIn();
        String hisId = call.str("playhisId");
        for (Map.Entry<String, JsonObject> item : accounts.library(key).history.entrySet()) {
            JsonObject entry = item.getValue();
            if (item.getKey().equals(call.str("resCode")) || entry.get("playhisId").getAsString().equals(hisId)) {
                entry.addProperty("playTime", call.integer("playTime", entry.get("playTime").getAsInt()));
                entry.addProperty("allTime", call.integer("allTime", entry.get("allTime").getAsInt()));
                entry.addProperty("useTime", Math.max(entry.get("useTime").getAsInt(), call.integer("useTime", 0)));
                entry.addProperty("time", Accounts.now());
                return call.ok();
            }
        }
        return call.fail(BackendServer.CODE_NO_RESOURCE, "播放记录不存在");
    }

    private JsonObject playList(Call call) {
        String key = call.userKey();
        List<JsonObject> found = new ArrayList<>();
        if (key != null) {
            List<Map.Entry<String, JsonObject>> entries = new ArrayList<>(accounts.library(key).history.entrySet());
            int resType = call.integer("resType", 0);
            for (int i = entries.size() - 1; i >= 0; i--) {
                JsonObject res = catalog.resources.get(entries.get(i).getKey());
                if (resType > 0 && res.get("resType").getAsInt() != resType) continue;
                JsonObject entry = entries.get(i).getValue();
                JsonObject copy = res.deepCopy();
                int playTime = entry.get("playTime").getAsInt();
                int allTime = entry.get("allTime").getAsInt();
                copy.addProperty("playTime", String.valueOf(playTime));
                copy.addProperty("process", allTime > 0 ? Math.min(100, playTime * 100 / allTime) : 0);
                copy.addProperty("lastTime", entry.get("time").getAsString());
                found.add(copy);
            }
        }
        return call.ok("pb", resPage(call, found));
    }

    // ---- session logs, login init, products and orders

    private JsonObject userLogAdd(Call call) {
        String id = accounts.nextId("UL");
        JsonObject log = call.params.deepCopy();
        log.addProperty("loginTime", Accounts.now());
        accounts.userLogs.put(id, log);
        JsonObject body = call.ok();
        body.addProperty("userLogId", id);
        return body;
    }

    private JsonObject userLogEdit(Call call) {
        JsonObject log = accounts.userLogs.get(String.valueOf(call.str("userLogId")));
        if (log == null) return call.fail(BackendServer.CODE_NO_RESOURCE, "登录记录不存在");
        log.addProperty("logoutTime", Accounts.now());
        return call.ok();
    }

    /** Product status per app code: only a paid order would put one here, and no order is ever paid. */
    private JsonObject loginInit(Call call) {
        JsonObject body = call.ok("statusMap", new JsonObject());
        String key = call.userKey();
        if (key != null) {
            body.addProperty("memberId", accounts.user(key) != null ? key : "");
            body.addProperty("userId", key);
        }
        return body;
    }

    private JsonObject sales(Call call) {
        String product = call.str("productCode");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject sale : catalog.objects("sales")) {
            if (product == null || product.equals(str(sale, "productCode"))) found.add(sale);
        }
        return call.ok("saleInfos", Call.array(found));
    }

    /** Makes an unpaid order (price in yuan, times the chosen sale's ratio) with WeChat Pay request fields; nothing here ever marks it paid. */
    private JsonObject order(Call call) {
        String key = call.userKey();
        if (key == null) return call.notLoggedIn();
        JsonObject product = null;
        for (JsonObject item : catalog.objects("products")) {
            if (str(item, "productCode").equals(call.str("productCode"))) product = item;
        }
        if (product == null) return call.fail(BackendServer.CODE_NO_PRODUCT, "产品不存在");
        double price = product.get("price").getAsDouble();
        String salesId = null;
        for (JsonObject sale : catalog.objects("sales")) {
            if (str(sale, "salesId").equals(call.str("salesId")) && str(sale, "productCode").equals(str(product, "productCode"))) {
                price = Math.round(price * sale.get("sales").getAsDouble() * 100) / 100.0;
                salesId = str(sale, "salesId");
            }
        }
        String orderId = accounts.nextId("DR" + System.currentTimeMillis() / 1000);
        JsonObject order = new JsonObject();
        order.addProperty("drOrderId", orderId);
        order.addProperty("memberId", key);
        order.addProperty("productCode", str(product, "productCode"));
        order.addProperty("salesId", salesId);
        order.addProperty("price", price);
        order.addProperty("payType", call.integer("payType", 0));
        order.addProperty("contract", call.integer("contract", 0));
        order.addProperty("status", "unpaid");
        order.addProperty("createTime", Accounts.now());
        accounts.orders.put(orderId, order);

        JsonObject body = call.ok();
        body.addProperty("drOrderId", orderId);
        body.addProperty("partnerId", "1900000109");
        body.addProperty("prepayId", "wx" + accounts.randomHex(14));
        body.addProperty("packageStr", "Sign=WXPay");
        body.addProperty("nonceStr", accounts.randomHex(16));
        body.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        body.addProperty("preEntrustwebId", call.integer("contract", 0) != 0 ? "ENT" + orderId : "");
        body.addProperty("sign", Accounts.md5(body.get("partnerId").getAsString() + body.get("prepayId").getAsString()
                + body.get("nonceStr").getAsString() + body.get("timeStamp").getAsString()).toUpperCase());
        return body;
    }

    private JsonObject apkVersion(Call call) {
        List<JsonObject> apks = catalog.objects("apks");
        apks.sort(Comparator.comparingInt((JsonObject apk) -> apk.get("versionCode").getAsInt()).reversed());
        return call.ok("listApkversion", Call.array(apks));
    }

    private JsonObject redisAdd(Call call) {
        if (call.str("key") == null) return call.fail(BackendServer.CODE_FAILED, "key 为空");
        accounts.redisAdd(call.str("key"), call.str("value"), call.integer("day", 0));
        JsonObject body = call.ok();
        body.addProperty("value", accounts.redisGet(call.str("key")));
        return body;
    }

    private JsonObject sendCode(Call call) {
        String phone = call.str("phoneNumber", "phone");
        if (phone == null || !phone.matches("1\\d{10}")) return call.fail(10000001, "手机号格式不正确");
        accounts.sendSmsCode(phone);
        return call.ok();
    }

    private JsonObject area(Call call) {
        JsonObject body = call.ok();
        for (Map.Entry<String, JsonElement> entry : catalog.data.getAsJsonObject("area").entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        body.addProperty("ip", call.remoteIp);
        return body;
    }
}
