// Stand-in for the app's backend: its state in memory. Members (by SMS login or WeChat code),
// PHPSESSID sessions, SMS codes, the device user ids linked to members, each user's favourites,
// likes and play history, gold accounts, the redis key-value store (starting with the catalog's keys),
// orders (never paid), session logs and feedback. Callers hold the lock of this object.
package backendstub;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Accounts {

    static final long SMS_VALID_MILLIS = 10 * 60 * 1000L;

    /** One member: login data and the gold account. */
    static class User {
        String memberId;
        String mobile;
        String openId;
        String nickName;
        String headImg;
        long regTime = System.currentTimeMillis();
        int gold;
        int withdrawnGold;
        String aliAccount = "";
        String aliName = "";
        String weChatOpenId = "";
        String weChatNick = "";
        int signDays;
        String lastSignDay;
        /** Finished task count per "day|task_type". */
        final Map<String, Integer> tasks = new HashMap<>();
        /** Lottery draws per day. */
        final Map<String, Integer> lotteries = new HashMap<>();
        /** Box rounds opened, as "day|slot start". */
        final Set<String> boxes = new HashSet<>();
        final List<JsonObject> goldLog = new ArrayList<>();
        final List<JsonObject> withdrawals = new ArrayList<>();
        /** Withdrawals per option type. */
        final Map<Integer, Integer> withdrawCounts = new HashMap<>();
    }

    /** One user's favourites, likes and play history (keyed by member id or device user id). */
    static class Library {
        final LinkedHashMap<String, Long> favourites = new LinkedHashMap<>();
        final Set<String> likes = new HashSet<>();
        /** Resource code → history entry (playhisId, playTime, allTime, useTime, time), last played last. */
        final LinkedHashMap<String, JsonObject> history = new LinkedHashMap<>();
    }

    private final Catalog catalog;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, String> aliases = new HashMap<>();
    private final Map<String, Library> libraries = new HashMap<>();
    private final Map<String, String[]> redis = new HashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> userLogs = new LinkedHashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    private int sequence = 1000;

    Accounts(Catalog catalog) {
        this.catalog = catalog;
        catalog.data.getAsJsonObject("redis").entrySet().forEach(key -> redisAdd(key.getKey(), key.getValue().getAsString(), 0));
    }

    synchronized String nextId(String prefix) {
        return prefix + (++sequence);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String yesterday() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86_400_000L));
    }

    String randomHex(int bytes) {
        byte[] buffer = new byte[bytes];
        random.nextBytes(buffer);
        StringBuilder hex = new StringBuilder();
        for (byte b : buffer) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- SMS codes, members, sessions

    synchronized String sendSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        BackendServer.log("SMS to " + phone + ": your login code is " + code);
        return code;
    }

    synchronized String smsCode(String phone) {
        String[] sent = smsCodes.get(phone);
        return sent == null ? null : sent[0];
    }

    /** True once for a code sent to this phone in the last 10 minutes. */
    boolean useSmsCode(String phone, String code) {
        String[] sent = phone == null ? null : smsCodes.get(phone);
        if (sent == null || code == null || !sent[0].equals(code)
                || System.currentTimeMillis() - Long.parseLong(sent[1]) > SMS_VALID_MILLIS) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    User user(String memberId) {
        return memberId == null ? null : users.get(memberId);
    }

    /** The member with this phone number, made on first login. */
    User byMobile(String phone) {
        for (User user : users.values()) {
            if (phone.equals(user.mobile)) return user;
        }
        User user = newUser();
        user.mobile = phone;
        user.nickName = "戏迷" + phone.substring(Math.max(0, phone.length() - 4));
        return user;
    }

    /** The member of this WeChat account (open id derived from the code), made on first login. */
    User byWeChatCode(String code) {
        // The open id is derived from the login code itself, with no call to WeChat's OAuth
        // service as a real backend needs. So the same code always gives the same member, and two
        // codes from one WeChat account give two different members.
        String openId = "o" + md5("wechat:" + code).substring(0, 27);
        for (User user : users.values()) {
            if (openId.equals(user.openId)) return user;
        }
        User user = newUser();
        user.openId = openId;
        user.nickName = "微信用户" + openId.substring(1, 5);
        user.headImg = catalog.data.getAsJsonArray("artists").get(0).getAsJsonObject().get("image").getAsString();
        return user;
    }

    private User newUser() {
        User user = new User();
        user.memberId = nextId("8800"); // 8 digits, never the length of a millisecond timestamp
        users.put(user.memberId, user);
        return user;
    }

    /** A new PHPSESSID for the member. */
    String openSession(User user) {
        String session = randomHex(16);
        sessions.put(session, user.memberId);
        return session;
    }

    synchronized String memberOfSession(String session) {
        return session == null ? null : sessions.get(session);
    }

    /** Device user id → member id, learnt from requests that carry both. */
    String resolve(String userId) {
        String member = aliases.get(userId);
        return member == null ? userId : member;
    }

    /**
     * A request with a session (or a known memberId) and a different userId links that device user
     * id to the member; what was kept under the device id moves to the member.
     */
    void linkIds(BackendServer.Call call) {
        String member = call.member != null ? call.member : (user(call.str("memberId")) != null ? call.str("memberId") : null);
        String userId = call.str("userId");
        if (member == null || userId == null || userId.equals(member) || member.equals(aliases.get(userId))) {
            return;
        }
        aliases.put(userId, member);
        Library device = libraries.remove(userId);
        if (device != null) {
            Library library = library(member);
            device.favourites.forEach(library.favourites::putIfAbsent);
            library.likes.addAll(device.likes);
            device.history.forEach(library.history::putIfAbsent);
        }
    }

    Library library(String key) {
        return libraries.computeIfAbsent(key, k -> new Library());
    }

    // ---- gold

    void addGold(User user, int amount, int businessType, String business) {
        user.gold += amount;
        JsonObject entry = new JsonObject();
        entry.addProperty("id", user.goldLog.size() + 1);
        entry.addProperty("create_time", now());
        entry.addProperty("incr_type", amount >= 0 ? 1 : 2);
        entry.addProperty("incr_type_desc", amount >= 0 ? "增加" : "减少");
        entry.addProperty("business_type", businessType);
        entry.addProperty("business_type_desc", business);
        entry.addProperty("amount", Math.abs(amount));
        user.goldLog.add(0, entry);
    }

    // ---- redis

    synchronized String redisGet(String key) {
        String[] entry = key == null ? null : redis.get(key);
        if (entry == null) {
            return "";
        }
        if (Long.parseLong(entry[1]) < System.currentTimeMillis()) {
            redis.remove(key);
            return "";
        }
        return entry[0];
    }

    synchronized void redisAdd(String key, String value, int days) {
        long expires = days > 0 ? System.currentTimeMillis() + days * 86_400_000L : Long.MAX_VALUE;
        redis.put(key, new String[]{value == null ? "" : value, String.valueOf(expires)});
    }
}
