// Stand-in for the app's backend server (the API under api.base.url and the statistics endpoint), in memory.
package com.jalrivo.movement.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's backend on 127.0.0.1 at a free port. Every call is a POST of a JSON request bean to
 * url() plus the call's path; the reply is {code, msg, data}: code 0 with the result, or code 1
 * with the reason in msg (SESSION_ENDED for a user who is not logged in, but for the login calls).
 * Users, coins, records and the rest live in memory; each reply is computed from the request and
 * that state. POST url()common?src=... (statistics) is kept in
 * stats.
 */
public final class BackendServer {

    public static final int NEW_USER_REWARD = 5000;
    public static final int COINS_PER_CENT = 100;
    public static final int WITHDRAWALS_PER_DAY = 3;
    public static final int[] WITHDRAW_TIERS = {30, 100, 500, 1000, 2000};
    public static final int[] SIGN_COINS = {100, 200, 300, 400, 500, 600, 1000};
    public static final int[] TURNTABLE_PRIZES = {88, 0, 188, 58, 0, 288, 18, 0};
    public static final int[] CHEST_SPINS = {5, 10, 20};
    public static final int TURNTABLE_SPINS_PER_DAY = 20;
    public static final int[] CARD_PRIZES = {100, 200, 300, 500, 1000};
    public static final String CARD_REFRESH = "10,12,14,16,18,20,22,24";
    public static final int BUBBLE_STEPS = 1000;
    public static final int BUBBLE_COINS = 20;
    public static final int IDIOMS_PER_DAY = 20;
    public static final int IDIOM_COINS = 30;
    /** The code of a call for a user whose session a login on another device ended (not logged in). */
    public static final int SESSION_ENDED = 2;
    public static final int PACKET_COINS = 100;
    public static final int PACKETS_PER_DAY = 6;
    public static final long PACKET_INTERVAL_MS = 10 * 60 * 1000L;
    public static final List<String> IDIOMS = Arrays.asList("一心一意", "三心二意", "四面八方", "五湖四海",
            "六神无主", "七上八下", "九牛一毛", "十全十美", "百发百中", "千军万马", "万紫千红", "风和日丽");

    /** A user with everything the server keeps about them. */
    public static final class User {
        public String uuid;
        public String deviceCode;
        public String openid;
        public String name;
        public String phone;
        public String invitationCode;
        public String createTime = LocalDate.now().toString();
        /** 2: a device (tourist) account, 1: a WeChat account. */
        public int roleId = 2;
        public int targetStep = 3000;
        public boolean loggedIn = true;
        public int coins;
        /** Every coin ever received (spending does not lower it). */
        public int earned;
        /** Coin changes, oldest first: reason and amount. */
        public final List<Object[]> coinRecords = new ArrayList<>();
        /** Withdrawals, oldest first: amount (cents) and time. */
        public final List<Object[]> withdrawals = new ArrayList<>();
        public final List<LocalDate> signDays = new ArrayList<>();
        public boolean newUserRewardTaken;
        public boolean permissionRewardTaken;
        public final Set<Integer> newUserRedBags = new HashSet<>();
        public final Map<String, Set<Integer>> usedCards = new LinkedHashMap<>();
        public final Map<String, Integer> daily = new LinkedHashMap<>();
        public int turntablePending;
        public int chestsOpened;
        public int steps;
        public final Set<String> bubblesTaken = new HashSet<>();
        public int debris;
        public int idiomId;
        public boolean idiomRight;
        public boolean idiomPaid = true;
        public long packetTakenAt;
        public final Map<Integer, Integer> appTasks = new LinkedHashMap<>();

        int today(String counter) {
            Integer n = daily.get(LocalDate.now() + counter);
            return n == null ? 0 : n;
        }

        void countToday(String counter) {
            daily.put(LocalDate.now() + counter, today(counter) + 1);
        }
    }

    static final class Refusal extends Exception {
        final int code;

        Refusal(String message) {
            this(1, message);
        }

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    /** Phone codes issued and not used yet, by user uuid: phone and code. */
    public final Map<String, String[]> codes = new LinkedHashMap<>();
    /** Statistics received: the src parameter and the body (safe to read from any thread). */
    public final List<String[]> stats = new CopyOnWriteArrayList<>();

    final HttpServer http;
    final Gson gson = new Gson();
    final Random random = new Random();

    BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start() throws IOException {
        return new BackendServer();
    }

    /** Starts the server and prints its address (for the start command). */
    public static void main(String[] args) throws IOException {
        System.out.println(start().url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized User user(String uuid) {
        return users.get(uuid);
    }

    /** The code last issued to the phone and not used yet, or null. */
    public synchronized String codeSentTo(String phone) {
        for (String[] code : codes.values()) {
            if (code[0].equals(phone)) {
                return code[1];
            }
        }
        return null;
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        JsonObject body;
        try (InputStreamReader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement json = new JsonParser().parse(in);
            body = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            body = new JsonObject();
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        int status = 200;
        synchronized (this) {
            try {
                Object data = "common".equals(path) ? keepStat(exchange.getRequestURI().getQuery(), body) : serve(path, body);
                if (data == null) {
                    status = 404;
                }
                reply.put("code", 0);
                reply.put("msg", "");
                reply.put("data", data);
            } catch (Refusal refusal) {
                reply.put("code", refusal.code);
                reply.put("msg", refusal.getMessage());
            }
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    Object keepStat(String query, JsonObject body) {
        String src = query == null ? "" : query.replaceFirst("^.*src=([^&]*).*$", "$1");
        stats.add(new String[]{src, body.toString()});
        return "ok";
    }

    static String str(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject body, String name) throws Refusal {
        JsonElement e = body.get(name);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (NumberFormatException notANumber) {
            throw new Refusal("参数" + name + "不是数字");
        }
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    User newUser() {
        User user = new User();
        user.uuid = java.util.UUID.randomUUID().toString();
        user.invitationCode = String.valueOf(100000 + users.size());
        user.name = "用户" + user.invitationCode;
        users.put(user.uuid, user);
        return user;
    }

    User userOf(JsonObject body) throws Refusal {
        User user = users.get(str(body, "userUuid"));
        if (user == null) {
            throw new Refusal("用户不存在");
        }
        return user;
    }

    static void addCoins(User user, int coins, String reason) {
        user.coins += coins;
        if (coins > 0) {
            user.earned += coins;
        }
        user.coinRecords.add(new Object[]{reason, coins});
    }

    static Map<String, Object> userInfo(User u) {
        return map("userUuid", u.uuid, "name", u.name, "phone", u.phone, "weixinOpenid", u.openid,
                "createTime", u.createTime, "goldcoinNumber", u.coins, "targetStepNumber", u.targetStep,
                "roleId", u.roleId, "invatitionCode", u.invitationCode);
    }

    static Map<String, Object> coins(User u, int obtained) {
        return map("currentCoin", u.coins, "obtainCoin", obtained);
    }

    static Map<String, Object> layout(boolean video) {
        return map("displayIncentiveVideo", video, "multiple", 2, "activeCoin", 0, "activeCoinPage", 0);
    }

    /** The result of the call at path, or null when there is no such call. */
    Object serve(String path, JsonObject body) throws Refusal {
        User caller = users.get(str(body, "userUuid"));
        if (caller != null && !caller.loggedIn && !path.startsWith("user/log")) {
            throw new Refusal(SESSION_ENDED, "账号已在其他设备登录");
        }
        switch (path) {
            case "user/loginDevice": return loginDevice(str(body, "deviceCode"));
            case "user/loginUser": return loginUser(userOf(body));
            case "user/loginWx": return loginWx(str(body, "code"), str(body, "deviceCode"));
            case "user/logout": userOf(body).loggedIn = false; return "ok";
            case "user/update": return update(userOf(body), body);
            case "user/sendCode": return sendCode(userOf(body), str(body, "phone"));
            case "user/boundPhone": return bindPhone(userOf(body), body);
            case "config/query": return map("idiomDisplayAdPercent", 30, "stepRewardCfg", map(),
                    "targetStepCfg", map("cfgList", targetSteps()), "userLevelConfig", levels());
            case "config/queryV2": return map("idiomDisplayAdPercent", 30, "debrisCfg", map("cfgList", debrisConfig()));
            case "coin/record": return map("accumulatedGoldcoinNumber", userOf(body).earned);
            case "coin/newUserReward": return newUserReward(userOf(body));
            case "coin/doubleCoin": return doubleCoin(userOf(body), num(body, "multiple"), str(body, "reason"));
            case "sign/userSign": return sign(userOf(body));
            case "withdraw/list": return withdrawList(userOf(body));
            case "withdraw/pay": return withdraw(userOf(body), num(body, "amount"));
            case "withdraw/records": return withdrawRecords(userOf(body));
            case "goldPay/accountList": return accounts(userOf(body));
            case "goldPay/pay": return withdraw(userOf(body), tierByGrade(num(body, "grade")));
            case "task/appTask": return appTask(userOf(body), body.getAsJsonArray("taskList"));
            case "task/list": return taskList(userOf(body));
            case "task/permissionToCoin": return permissionToCoin(userOf(body));
            case "card/queryScrapingCardCfgByVCode7": return cards(userOf(body));
            case "card/scrapingCardGameByVCode7": return scratch(userOf(body), num(body, "id"));
            case "redBag/coin": return redBagCoin(userOf(body), body.getAsJsonArray("units"));
            case "redBag/newUser": return newUserRedBag(userOf(body), num(body, "type"));
            case "turntable/turntableGameCfg": return turntableCfg();
            case "turntable/turntableGame": return spin(userOf(body));
            case "turntable/turntableRedEnvelopeCoin": return openChest(userOf(body));
            case "turntable/turntableToCoin": return turntableToCoin(userOf(body), num(body, "id"));
            case "debris/luck": return luck(userOf(body), num(body, "isPrerogative"));
            case "debris/findFragment": return findFragment(userOf(body));
            case "step/getStepBubble": return bubbles(steps(userOf(body), body), 0);
            case "step/collectStepBubble": steps(userOf(body), body); return "ok";
            case "step/getBubbleCoin": return bubbleCoin(userOf(body), num(body, "bubbleId"), num(body, "multiple"));
            case "step/getNewReward":
            case "step/getStepInfo": return map("stepNum", userOf(body).steps);
            case "idiom/queryIdiomDetail": return idiom(userOf(body));
            case "idiom/idiomGame": return idiomAnswer(userOf(body), str(body, "result"));
            case "idiom/idiomToCoin": return idiomToCoin(userOf(body), num(body, "id"));
            case "mine/packetDetail": return packetDetail(userOf(body));
            case "mine/packetReward": return packetReward(userOf(body));
            default: return null;
        }
    }

    Object loginDevice(String deviceCode) throws Refusal {
        if (deviceCode == null || deviceCode.isEmpty()) {
            throw new Refusal("设备码不能为空");
        }
        for (User u : users.values()) {
            if (deviceCode.equals(u.deviceCode) && u.openid == null) {
                u.loggedIn = true;
                return userInfo(u);
            }
        }
        User user = newUser();
        user.deviceCode = deviceCode;
        return userInfo(user);
    }

    Object loginUser(User user) {
        user.loggedIn = true;
        return userInfo(user);
    }

    /** The WeChat code stands for the WeChat account (its openid is derived from it). */
    Object loginWx(String code, String deviceCode) throws Refusal {
        if (code == null || code.isEmpty()) {
            throw new Refusal("微信授权失败");
        }
        String openid = "openid-" + code;
        for (User u : users.values()) {
            if (openid.equals(u.openid)) {
                u.loggedIn = true;
                return userInfo(u);
            }
        }
        User user = newUser();
        user.openid = openid;
        user.deviceCode = deviceCode;
        user.roleId = 1;
        return userInfo(user);
    }

    Object update(User user, JsonObject body) throws Refusal {
        if (str(body, "name") != null) {
            user.name = str(body, "name");
        }
        if (body.has("targetStepNumber") && !body.get("targetStepNumber").isJsonNull()) {
            user.targetStep = num(body, "targetStepNumber");
        }
        return userInfo(user);
    }

    Object sendCode(User user, String phone) throws Refusal {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Refusal("手机号格式不正确");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(user.uuid, new String[]{phone, code});
        return "ok";
    }

    Object bindPhone(User user, JsonObject body) throws Refusal {
        String[] issued = codes.get(user.uuid);
        if (issued == null) {
            throw new Refusal("请先获取验证码");
        }
        if (!issued[1].equals(str(body, "code"))) {
            throw new Refusal("验证码错误");
        }
        codes.remove(user.uuid);
        user.phone = issued[0];
        return "ok";
    }

    static List<Object> targetSteps() {
        List<Object> list = new ArrayList<>();
        int[][] cfg = {{3000, 0, 100}, {5000, 0, 200}, {8000, 100, 400}, {10000, 200, 600}};
        for (int[] c : cfg) {
            list.add(map("stepNum", c[0], "charge", c[1], "maxCoin", c[2]));
        }
        return list;
    }

    static List<Object> levels() {
        return Arrays.asList(map("installDay", 1, "allCoinMin", 0, "userLevel", 1),
                map("installDay", 3, "allCoinMin", 20000, "userLevel", 2),
                map("installDay", 7, "allCoinMin", 100000, "userLevel", 3));
    }

    static List<Object> debrisConfig() {
        return Arrays.asList(map("item_id", 1001, "maxCont", 5, "playCount", 1),
                map("item_id", 1002, "maxCont", 3, "playCount", 3),
                map("item_id", 1003, "maxCont", 3, "playCount", 5),
                map("item_id", 1004, "maxCont", 3, "playCount", 5));
    }

    Object newUserReward(User user) throws Refusal {
        if (user.newUserRewardTaken) {
            throw new Refusal("新人奖励已领取");
        }
        user.newUserRewardTaken = true;
        addCoins(user, NEW_USER_REWARD, "新人奖励");
        return map("obtainCoin", NEW_USER_REWARD, "currentCoinNum", user.coins);
    }

    /** Multiplies the last reward: it is paid (multiple - 1) times more. */
    Object doubleCoin(User user, int multiple, String reason) throws Refusal {
        int last = 0;
        for (int i = user.coinRecords.size() - 1; i >= 0 && last == 0; i--) {
            last = Math.max(0, (Integer) user.coinRecords.get(i)[1]);
        }
        if (multiple < 2 || last == 0) {
            throw new Refusal("没有可翻倍的金币");
        }
        int obtained = last * (multiple - 1);
        addCoins(user, obtained, reason == null ? "翻倍奖励" : reason);
        return coins(user, obtained);
    }

    /** Signs today in; days in a row count up to 7, then start again. */
    Object sign(User user) {
        LocalDate today = LocalDate.now();
        int obtained = 0;
        if (!user.signDays.contains(today)) {
            LocalDate last = user.signDays.isEmpty() ? null : user.signDays.get(user.signDays.size() - 1);
            if (last == null || !last.equals(today.minusDays(1)) || signCount(user) == SIGN_COINS.length) {
                user.signDays.clear();
            }
            user.signDays.add(today);
            obtained = SIGN_COINS[signCount(user) - 1];
            addCoins(user, obtained, "签到");
        }
        List<Object> info = new ArrayList<>();
        for (int i = 0; i < SIGN_COINS.length; i++) {
            info.add(map("days", i + 1, "rewardDouble", i == SIGN_COINS.length - 1));
        }
        return map("signStartDate", user.signDays.get(0).toString(), "nextSignDate", today.plusDays(1).toString(),
                "maxCount", SIGN_COINS.length, "userUuid", user.uuid, "signCount", signCount(user),
                "currentCoin", user.coins, "obtainCoin", obtained, "signCoinsInfo", info, "coinLayoutParam", layout(obtained > 0));
    }

    static int signCount(User user) {
        return user.signDays.size();
    }

    Object withdrawList(User user) {
        List<Object> tiers = new ArrayList<>();
        for (int i = 0; i < WITHDRAW_TIERS.length; i++) {
            boolean first = i == 0;
            tiers.add(map("id", i + 1, "amount", WITHDRAW_TIERS[i], "price", WITHDRAW_TIERS[i] * COINS_PER_CENT,
                    "status", first && !user.withdrawals.isEmpty() ? 0 : 1, "isNew", first ? 1 : 0));
        }
        return map("havaApplyWithDraw", user.today("withdraw"), "withdrawLists", tiers);
    }

    /** Withdraws amount cents for amount * COINS_PER_CENT coins; gives the coins left. */
    Object withdraw(User user, int amount) throws Refusal {
        if (Arrays.stream(WITHDRAW_TIERS).noneMatch(t -> t == amount)) {
            throw new Refusal("提现金额不存在");
        }
        if (amount == WITHDRAW_TIERS[0] && !user.withdrawals.isEmpty()) {
            throw new Refusal("新人专享，明日再来");
        }
        if (user.today("withdraw") >= WITHDRAWALS_PER_DAY) {
            throw new Refusal("今日次数达到限制");
        }
        int price = amount * COINS_PER_CENT;
        if (user.coins < price) {
            throw new Refusal("金币不足");
        }
        addCoins(user, -price, "提现");
        user.countToday("withdraw");
        user.withdrawals.add(new Object[]{amount, LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))});
        return user.coins;
    }

    Object withdrawRecords(User user) {
        List<Object> list = new ArrayList<>();
        for (Object[] w : user.withdrawals) {
            list.add(map("amount", w[0], "paymentTime", w[1]));
        }
        Collections.reverse(list);
        return list;
    }

    Object accounts(User user) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < WITHDRAW_TIERS.length; i++) {
            list.add(map("withdrawAmount", String.valueOf(WITHDRAW_TIERS[i]), "grade", String.valueOf(i + 1)));
        }
        return list;
    }

    static int tierByGrade(int grade) throws Refusal {
        if (grade < 1 || grade > WITHDRAW_TIERS.length) {
            throw new Refusal("提现金额不存在");
        }
        return WITHDRAW_TIERS[grade - 1];
    }

    /** 90001 to 90003: apps installed (multiple = how many); 90004, 90005: a video watched; 90006: none. */
    Object appTask(User user, JsonArray tasks) throws Refusal {
        int obtained = 0;
        for (JsonElement e : tasks == null ? new JsonArray() : tasks) {
            int id = num(e.getAsJsonObject(), "taskId");
            int times = num(e.getAsJsonObject(), "multiple");
            int each = id >= 90001 && id <= 90003 ? 100 : id == 90004 || id == 90005 ? 50 : 0;
            obtained += each * times;
            user.appTasks.merge(id, times, Integer::sum);
        }
        if (obtained > 0) {
            addCoins(user, obtained, "任务奖励");
        }
        return map("obtainCoin", obtained);
    }

    Object taskList(User user) {
        List<Object> list = new ArrayList<>();
        for (int id = 90001; id <= 90005; id++) {
            list.add(map("taskId", id, "coin", id <= 90003 ? 100 : 50, "finished", user.appTasks.containsKey(id)));
        }
        return list;
    }

    Object permissionToCoin(User user) throws Refusal {
        if (user.permissionRewardTaken) {
            throw new Refusal("奖励已领取");
        }
        user.permissionRewardTaken = true;
        addCoins(user, 200, "权限奖励");
        return coins(user, 200);
    }

    Set<Integer> usedCards(User user) {
        return user.usedCards.computeIfAbsent(LocalDate.now().toString(), d -> new HashSet<>());
    }

    Object cards(User user) {
        List<Object> list = new ArrayList<>();
        for (int id = 1; id <= CARD_PRIZES.length; id++) {
            list.add(map("id", id, "refreshTime", CARD_REFRESH, "alreadyUsed", usedCards(user).contains(id)));
        }
        return map("scratchNumThreshold", 3, "currentCoin", user.coins, "cardList", list);
    }

    Object scratch(User user, int id) throws Refusal {
        if (id < 1 || id > CARD_PRIZES.length) {
            throw new Refusal("卡片不存在");
        }
        if (!usedCards(user).add(id)) {
            throw new Refusal("卡片已刮过");
        }
        addCoins(user, CARD_PRIZES[id - 1], "刮刮卡");
        Map<String, Object> reply = coins(user, CARD_PRIZES[id - 1]);
        reply.put("displayVideo", true);
        reply.put("coinLayoutParam", layout(true));
        return reply;
    }

    /** The red bag pays 50 coins plus the play time units sent. */
    Object redBagCoin(User user, JsonArray units) {
        double sum = 0;
        for (JsonElement e : units == null ? new JsonArray() : units) {
            sum += e.getAsJsonObject().get("value").getAsDouble();
        }
        int coins = 50 + (int) Math.round(sum);
        addCoins(user, coins, "红包");
        return map("no", coins);
    }

    Object newUserRedBag(User user, int type) throws Refusal {
        if (!user.newUserRedBags.add(type)) {
            throw new Refusal("红包已领取");
        }
        int coins = 1000 * (type + 1);
        addCoins(user, coins, "新人红包");
        return map("obtainCoin", coins);
    }

    static Object turntableCfg() {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < CHEST_SPINS.length; i++) {
            list.add(map("count", CHEST_SPINS[i], "withDraw", i == CHEST_SPINS.length - 1));
        }
        return map("rewards", list);
    }

    /** A spin wins the next prize of the wheel; won coins wait until turntableToCoin. */
    Object spin(User user) throws Refusal {
        int spins = user.today("spin");
        if (spins >= TURNTABLE_SPINS_PER_DAY) {
            throw new Refusal("今日次数已用完");
        }
        user.countToday("spin");
        int prize = TURNTABLE_PRIZES[spins % TURNTABLE_PRIZES.length];
        user.turntablePending += prize;
        return map("obtainCoin", prize, "watchAd", prize == 0);
    }

    Object openChest(User user) throws Refusal {
        if (user.chestsOpened >= CHEST_SPINS.length || user.today("spin") < CHEST_SPINS[user.chestsOpened]) {
            throw new Refusal("还未达到开启条件");
        }
        user.chestsOpened++;
        addCoins(user, 300, "转盘宝箱");
        return coins(user, 300);
    }

    Object turntableToCoin(User user, int coin) throws Refusal {
        if (coin <= 0 || coin > user.turntablePending) {
            throw new Refusal("金币不足");
        }
        user.turntablePending -= coin;
        addCoins(user, coin, "转盘");
        return map("obtainCoin", coin);
    }

    /** Every third draw, or a privileged one, wins a piece; the others 50 coins. */
    Object luck(User user, int privileged) {
        user.countToday("luck");
        if (privileged == 1 || user.today("luck") % 3 == 0) {
            user.debris++;
            return map("obtainCoin", 0, "currentCoin", user.coins, "debrisCount", user.debris);
        }
        addCoins(user, 50, "碎片抽奖");
        return map("obtainCoin", 50, "currentCoin", user.coins, "debrisCount", user.debris);
    }

    Object findFragment(User user) throws Refusal {
        if (user.today("find") >= 5) {
            throw new Refusal("今日次数已用完");
        }
        user.countToday("find");
        user.debris++;
        return map("debrisCount", user.debris);
    }

    static User steps(User user, JsonObject body) throws Refusal {
        user.steps = Math.max(user.steps, num(body, "stepNum"));
        return user;
    }

    /** One bubble per BUBBLE_STEPS steps walked today, four at most, less those taken. */
    Object bubbles(User user, int obtained) {
        List<Object> list = new ArrayList<>();
        for (int id = 1; id <= Math.min(4, user.steps / BUBBLE_STEPS); id++) {
            if (!user.bubblesTaken.contains(LocalDate.now() + "#" + id)) {
                list.add(map("bubbleId", id, "bubbleTypeId", 1, "position", id - 1));
            }
        }
        return map("bubbleList", list, "obtainCoin", obtained, "currentCoin", user.coins);
    }

    Object bubbleCoin(User user, int bubbleId, int multiple) throws Refusal {
        if (bubbleId < 1 || bubbleId > Math.min(4, user.steps / BUBBLE_STEPS)
                || !user.bubblesTaken.add(LocalDate.now() + "#" + bubbleId)) {
            throw new Refusal("气泡不存在");
        }
        int coins = BUBBLE_COINS * Math.max(1, multiple);
        addCoins(user, coins, "步数气泡");
        return bubbles(user, coins);
    }

    /** Question n: idioms n to n+3 of the bank, the blank in idiom n+1; a new one once the last was paid. */
    Object idiom(User user) throws Refusal {
        if (user.idiomPaid) {
            if (user.today("idiom") >= IDIOMS_PER_DAY) {
                throw new Refusal("今日答题次数已用完");
            }
            user.idiomId++;
            user.idiomRight = false;
            user.idiomPaid = false;
            user.countToday("idiom");
        }
        List<String> chars = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            for (char c : IDIOMS.get((user.idiomId + i) % IDIOMS.size()).toCharArray()) {
                chars.add(String.valueOf(c));
            }
        }
        int blank = 4 + user.idiomId % 4;
        List<String> words = new ArrayList<>();
        words.add(chars.get(blank));
        for (int i = 0; words.size() < 8; i++) {
            String w = String.valueOf(IDIOMS.get((user.idiomId + 5 + i) % IDIOMS.size()).charAt(i % 4));
            if (!words.contains(w)) {
                words.add(w);
            }
        }
        Collections.sort(words);
        return map("id", user.idiomId, "characters", chars, "blankIndex", blank, "words", words, "leftTimes", IDIOMS_PER_DAY - user.today("idiom"));
    }

    String idiomAnswer(User user) {
        String idiom = IDIOMS.get((user.idiomId + 1) % IDIOMS.size());
        return String.valueOf(idiom.charAt(user.idiomId % 4));
    }

    Object idiomAnswer(User user, String result) throws Refusal {
        if (user.idiomId == 0 || user.idiomPaid) {
            throw new Refusal("请先获取题目");
        }
        user.idiomRight = idiomAnswer(user).equals(result);
        return user.idiomRight;
    }

    Object idiomToCoin(User user, int id) throws Refusal {
        if (id != user.idiomId || !user.idiomRight || user.idiomPaid) {
            throw new Refusal("未答对");
        }
        user.idiomPaid = true;
        addCoins(user, IDIOM_COINS, "成语答题");
        return coins(user, IDIOM_COINS);
    }

    /** The limited-time video packet: PACKET_COINS every PACKET_INTERVAL_MS, PACKETS_PER_DAY a day. */
    Object packetDetail(User user) {
        long left = Math.max(0L, user.packetTakenAt + PACKET_INTERVAL_MS - System.currentTimeMillis());
        return map("display", user.today("packet") < PACKETS_PER_DAY, "countdownTime", left,
                "todayCoin", user.today("packet") * PACKET_COINS, "rewardCoin", PACKET_COINS);
    }

    Object packetReward(User user) throws Refusal {
        if (user.today("packet") >= PACKETS_PER_DAY) {
            throw new Refusal("今日红包已领完");
        }
        if (System.currentTimeMillis() < user.packetTakenAt + PACKET_INTERVAL_MS) {
            throw new Refusal("红包还未到领取时间");
        }
        user.packetTakenAt = System.currentTimeMillis();
        user.countToday("packet");
        addCoins(user, PACKET_COINS, "限时红包");
        return coins(user, PACKET_COINS);
    }
}
