// Stand-in for the app's backend: the gold endpoints (glodenapi/, form POST or GET query, code 0 on
// success, 10001 without a valid PHPSESSID) and the Retrofit host-5 gold calls: SMS and WeChat login
// issuing PHPSESSID, gold balance and detail, tasks, sign-in, lottery, treasure boxes, withdrawal
// options, withdrawals and records, Alipay/WeChat account binding, and feedback.
package backendstub;

import backendstub.Accounts.User;
import backendstub.BackendServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.function.BiFunction;

class GoldApi {

    private final Catalog catalog;
    private final Accounts accounts;
    private final SecureRandom random = new SecureRandom();

    GoldApi(BackendServer server, Catalog catalog, Accounts accounts) {
        this.catalog = catalog;
        this.accounts = accounts;
        server.on("open/login", true, this::login);
        server.on("open/wechat-login", true, this::weChatLogin);
        server.on("gold/task-list", true, this::taskList);
        server.on("user/withdraw-config", true, call -> call.ok("list", catalog.gold().get("withdraw").deepCopy()));
        member(server, "user/info", this::userInfo);
        member(server, "gold/detail", this::detail);
        member(server, "gold/finish-task", this::finishTask);
        member(server, "signin/list", this::signList);
        member(server, "signin/sign", this::sign);
        member(server, "gold/lottery", this::lottery);
        member(server, "gold/lottery-config", this::lotteryConfig);
        member(server, "gold/box-lottery-time-list", this::boxRounds);
        member(server, "gold/box-lottery", this::openBox);
        member(server, "user/withdraw", this::withdraw);
        member(server, "user/withdraw-list", this::withdrawList);
        member(server, "user/bind-alipay-info", this::bindAlipay);
        member(server, "user/alipay-info", (call, user) -> call.ok("data", data("account", user.aliAccount, "truename", user.aliName)));
        member(server, "user/bind-wechat-info", this::bindWeChat);
        member(server, "user/wechat-info", (call, user) -> call.ok("data", data("open_id", user.weChatOpenId, "nickname", user.weChatNick)));
        member(server, "user/feedback", this::feedback);
    }

    /** A gold endpoint for a logged-in member: code 10001 without a valid PHPSESSID cookie. */
    private void member(BackendServer server, String path, BiFunction<Call, User, JsonObject> handler) {
        server.on(path, true, call -> {
            User user = accounts.user(call.member);
            return user == null ? call.notLoggedIn() : handler.apply(call, user);
        });
    }

    private static JsonObject data(Object... pairs) {
        JsonObject data = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            if (value instanceof Number) data.addProperty((String) pairs[i], (Number) value);
            else if (value instanceof Boolean) data.addProperty((String) pairs[i], (Boolean) value);
            else data.addProperty((String) pairs[i], value == null ? "" : value.toString());
        }
        return data;
    }

    private JsonObject loggedIn(Call call, User user) {
        call.setCookie = accounts.openSession(user);
        call.member = user.memberId;
        return call.ok();
    }

    private JsonObject login(Call call) {
        String phone = call.str("phone");
        if (!accounts.useSmsCode(phone, call.str("code"))) return call.fail(BackendServer.CODE_FAILED, "验证码错误或已过期");
        User user = accounts.byMobile(phone);
        JsonObject body = loggedIn(call, user);
        JsonObject member = data("memberId", user.memberId, "mobile", user.mobile, "name", user.nickName,
                "grade", 0, "accType", 1, "lastTime", System.currentTimeMillis(), "regDate", user.regTime,
                "ip", call.remoteIp, "source", "sms", "itemCode", call.str("item"), "nodeCode", "001000",
                "province", area("province"), "cityCode", area("cityCode"));
        body.add("data", member);
        return body;
    }

    private JsonObject weChatLogin(Call call) {
        String code = call.str("code");
        if (code == null) return call.fail(BackendServer.CODE_FAILED, "微信授权失败");
        User user = accounts.byWeChatCode(code);
        JsonObject body = loggedIn(call, user);
        body.add("data", data("memberId", user.memberId, "openId", user.openId, "nickName", user.nickName,
                "headImg", user.headImg, "status", 0, "endTime", "", "continueType", 0, "dayLeft", 0,
                "cityCode", area("cityCode"), "province", area("province"), "appId", "", "ip", call.remoteIp,
                "wxContractCount", 0));
        return body;
    }

    private String area(String name) {
        return catalog.data.getAsJsonObject("area").get(name).getAsString();
    }

    private JsonObject userInfo(Call call, User user) {
        String account = user.mobile != null ? user.mobile : user.nickName;
        return call.ok("data", data("reg_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(user.regTime)),
                "account", account, "gold_num", user.gold, "withdraw_gold_num", user.withdrawnGold));
    }

    private JsonObject detail(Call call, User user) {
        return call.ok("data", pageOf(user.goldLog, call));
    }

    private static JsonObject pageOf(List<JsonObject> items, Call call) {
        int perPage = Math.max(1, call.integer("per_page", 10));
        int page = Math.max(1, call.integer("page", 1));
        int from = Math.min(items.size(), (page - 1) * perPage);
        JsonObject data = new JsonObject();
        data.addProperty("count", items.size());
        data.add("list", Call.array(items.subList(from, Math.min(items.size(), from + perPage))));
        return data;
    }

    // ---- tasks and sign-in

    private JsonObject taskList(Call call) {
        User user = accounts.user(call.member);
        JsonArray list = new JsonArray();
        for (JsonElement item : catalog.gold().getAsJsonArray("tasks")) {
            JsonObject task = item.getAsJsonObject().deepCopy();
            int done = user == null ? 0 : user.tasks.getOrDefault(Accounts.today() + "|" + task.get("task_type").getAsInt(), 0);
            task.addProperty("finish_time", done);
            task.addProperty("left_time", Math.max(0, task.get("max_time").getAsInt() - done));
            list.add(task);
        }
        JsonObject data = new JsonObject();
        data.addProperty("version", catalog.gold().get("version").getAsString());
        data.add("list", list);
        return call.ok("data", data);
    }

    /** Adds the task's gold while today's count is below its max_time. */
    private JsonObject finishTask(Call call, User user) {
        int type = call.integer("task_type", -1);
        for (JsonElement item : catalog.gold().getAsJsonArray("tasks")) {
            JsonObject task = item.getAsJsonObject();
            if (task.get("task_type").getAsInt() != type) continue;
            String key = Accounts.today() + "|" + type;
            int done = user.tasks.getOrDefault(key, 0);
            if (done >= task.get("max_time").getAsInt()) return call.fail(BackendServer.CODE_FAILED, "今日任务已完成");
            user.tasks.put(key, done + 1);
            int gold = task.get("gold_num").getAsInt();
            accounts.addGold(user, gold, type, task.get("name").getAsString());
            return call.ok("data", data("gold_num", gold));
        }
        return call.fail(BackendServer.CODE_FAILED, "任务不存在");
    }

    private int continueDays(User user) {
        boolean current = Accounts.today().equals(user.lastSignDay) || Accounts.yesterday().equals(user.lastSignDay);
        return current ? user.signDays : 0;
    }

    private JsonObject signList(Call call, User user) {
        return call.ok("data", data("continue_days", continueDays(user),
                "today_sign_status", Accounts.today().equals(user.lastSignDay) ? 1 : 0));
    }

    private JsonObject sign(Call call, User user) {
        if (Accounts.today().equals(user.lastSignDay)) return call.fail(BackendServer.CODE_FAILED, "今日已签到");
        user.signDays = continueDays(user) + 1;
        user.lastSignDay = Accounts.today();
        JsonArray rewards = catalog.gold().getAsJsonArray("signRewards");
        int gold = rewards.get((user.signDays - 1) % rewards.size()).getAsInt();
        accounts.addGold(user, gold, 1023, "每日签到");
        return call.ok("data", data("inc_gold", gold, "continue_days", user.signDays));
    }

    // ---- lottery and boxes

    private JsonObject lotteryConfig(Call call, User user) {
        JsonObject lottery = catalog.gold().getAsJsonObject("lottery");
        int max = lottery.get("perDay").getAsInt();
        return call.ok("data", data("max_time", max, "left_time", Math.max(0, max - user.lotteries.getOrDefault(Accounts.today(), 0)),
                "need_cost", lottery.get("cost").getAsInt()));
    }

    /** Draws one prize (18, 188, 1888 or 18888 gold, by weight) and adds it. */
    private JsonObject lottery(Call call, User user) {
        JsonObject lottery = catalog.gold().getAsJsonObject("lottery");
        int drawn = user.lotteries.getOrDefault(Accounts.today(), 0);
        if (drawn >= lottery.get("perDay").getAsInt()) return call.fail(BackendServer.CODE_FAILED, "今日抽奖次数已用完");
        int cost = lottery.get("cost").getAsInt();
        if (user.gold < cost) return call.fail(BackendServer.CODE_FAILED, "金币不足");
        JsonArray prizes = lottery.getAsJsonArray("prizes");
        int total = 0;
        for (JsonElement prize : prizes) total += prize.getAsJsonObject().get("weight").getAsInt();
        int pick = random.nextInt(total);
        int gold = 0;
        for (JsonElement prize : prizes) {
            pick -= prize.getAsJsonObject().get("weight").getAsInt();
            if (pick < 0) {
                gold = prize.getAsJsonObject().get("gold").getAsInt();
                break;
            }
        }
        user.lotteries.put(Accounts.today(), drawn + 1);
        if (cost > 0) accounts.addGold(user, -cost, 1024, "金币抽奖");
        accounts.addGold(user, gold, 1024, "金币抽奖");
        return call.ok("data", data("gold_num", gold, "prize_name", gold + "金币"));
    }

    /** Today's box round slots, and whether the caller opened the box of the slot open now. */
    private JsonObject boxRounds(Call call, User user) {
        JsonArray list = new JsonArray();
        for (JsonElement slot : catalog.gold().getAsJsonObject("box").getAsJsonArray("slots")) {
            list.add(data("start_time", Accounts.today() + " " + slot.getAsJsonArray().get(0).getAsString(),
                    "end_time", Accounts.today() + " " + slot.getAsJsonArray().get(1).getAsString()));
        }
        String open = openSlot();
        JsonObject data = new JsonObject();
        data.addProperty("is_lottery", open != null && user.boxes.contains(Accounts.today() + "|" + open));
        data.add("list", list);
        return call.ok("data", data);
    }

    private String openSlot() {
        String now = new SimpleDateFormat("HH:mm").format(new Date());
        for (JsonElement slot : catalog.gold().getAsJsonObject("box").getAsJsonArray("slots")) {
            String start = slot.getAsJsonArray().get(0).getAsString();
            if (now.compareTo(start) >= 0 && now.compareTo(slot.getAsJsonArray().get(1).getAsString()) < 0) return start;
        }
        return null;
    }

    private JsonObject openBox(Call call, User user) {
        String open = openSlot();
        if (open == null) return call.fail(BackendServer.CODE_FAILED, "宝箱还未开启");
        if (!user.boxes.add(Accounts.today() + "|" + open)) return call.fail(BackendServer.CODE_FAILED, "本轮宝箱已开启");
        JsonArray prizes = catalog.gold().getAsJsonObject("box").getAsJsonArray("prizes");
        int gold = prizes.get(random.nextInt(prizes.size())).getAsInt();
        accounts.addGold(user, gold, 1025, "整点开宝箱");
        return call.ok("data", data("gold_num", gold, "prize_name", gold + "金币"));
    }

    // ---- withdrawals and bound accounts

    private JsonObject withdraw(Call call, User user) {
        JsonObject option = null;
        for (JsonElement item : catalog.gold().getAsJsonArray("withdraw")) {
            if (item.getAsJsonObject().get("type").getAsInt() == call.integer("type", -1)) option = item.getAsJsonObject();
        }
        if (option == null) return call.fail(BackendServer.CODE_FAILED, "提现金额不存在");
        int payType = call.integer("pay_type", 2);
        if (payType == 1 ? user.aliAccount.isEmpty() : user.weChatOpenId.isEmpty()) {
            return call.fail(BackendServer.CODE_FAILED, payType == 1 ? "请先绑定支付宝" : "请先绑定微信");
        }
        int type = option.get("type").getAsInt();
        int limit = option.get("limit").getAsInt();
        if (limit > 0 && user.withdrawCounts.getOrDefault(type, 0) >= limit) return call.fail(BackendServer.CODE_FAILED, "该档位提现次数已用完");
        int gold = option.get("gold_num").getAsInt();
        if (user.gold < gold) return call.fail(BackendServer.CODE_FAILED, "金币不足");
        accounts.addGold(user, -gold, 2000, "金币提现");
        user.withdrawnGold += gold;
        user.withdrawCounts.merge(type, 1, Integer::sum);
        user.withdrawals.add(0, data("create_time", Accounts.now(), "amount", String.format("%.2f", option.get("amount").getAsDouble()),
                "gold_amount", gold, "status", 0, "status_desc", "审核中", "pay_type", payType));
        JsonObject body = call.ok();
        body.addProperty("msg", "提现申请已提交，请等待审核");
        return body;
    }

    private JsonObject withdrawList(Call call, User user) {
        JsonObject data = pageOf(user.withdrawals, call);
        data.addProperty("count", String.valueOf(user.withdrawals.size()));
        return call.ok("data", data);
    }

    private JsonObject bindAlipay(Call call, User user) {
        String account = call.str("account");
        String name = call.str("truename");
        if (account == null || name == null) return call.fail(BackendServer.CODE_FAILED, "请填写支付宝账号和姓名");
        user.aliAccount = account;
        user.aliName = name;
        return call.ok();
    }

    private JsonObject bindWeChat(Call call, User user) {
        String code = call.str("code");
        if (code == null) return call.fail(BackendServer.CODE_FAILED, "微信授权失败");
        user.weChatOpenId = "o" + Accounts.md5("wechat:" + code).substring(0, 27);
        user.weChatNick = "微信用户" + user.weChatOpenId.substring(1, 5);
        return call.ok();
    }

    private JsonObject feedback(Call call, User user) {
        String advice = call.str("advice");
        if (advice == null) return call.fail(BackendServer.CODE_FAILED, "请填写反馈内容");
        accounts.feedback.add(data("memberId", user.memberId, "advice", advice, "contact", call.str("contact"), "time", Accounts.now()));
        BackendServer.log("feedback from " + user.memberId + ": " + advice);
        return call.ok();
    }
}
