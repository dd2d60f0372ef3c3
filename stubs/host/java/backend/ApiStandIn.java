package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;
import network.HttpClient;

/**
 * Stand-in for the app's backend: the hosts api.example, api.service.example and api.game.example
 * that the code names. One in-process HTTP server on 127.0.0.1 that answers every endpoint the app
 * calls from the request and the state in {@link #store}, in the envelope {"code":..,"msg":..,"data":..}:
 * 200 success, 401 expired login, 403 an error the user must act on, 500 a refusal. Tests and the
 * run command start it with {@link #start()}, which points HttpClient's API hosts at it.
 */
public final class ApiStandIn {
    public final Store store = new Store();
    private final HttpServer server;
    private final Map<String, Map<String, String>> last = new HashMap<>();
    private final Map<String, Integer> counts = new HashMap<>();
    private int orders;

    private ApiStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** Binds a free port on 127.0.0.1 and sets the system property api.base.url to it. */
    public static ApiStandIn start() {
        try {
            ApiStandIn api = new ApiStandIn();
            api.server.start();
            System.setProperty(HttpClient.API_BASE_URL, api.baseUrl());
            return api;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
        System.clearProperty(HttpClient.API_BASE_URL);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The parameters of the last request to path (e.g. "/user/separation"), or null. */
    public synchronized Map<String, String> last(String path) {
        Map<String, String> p = last.get(path);
        return p == null ? null : new LinkedHashMap<>(p);
    }

    public synchronized int count(String path) {
        return counts.getOrDefault(path, 0);
    }

    /** A refused request: its code and message go back in the envelope. */
    private static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // the agreement links read http://api.example//setup/..: a leading "//" would parse as a host
            String path = URI.create(ex.getRequestURI().toString().replaceFirst("^/+", "/")).getPath().replaceAll("/{2,}", "/");
            Map<String, String> p = params(ex);
            synchronized (this) {
                last.put(path, p);
                counts.merge(path, 1, Integer::sum);
            }
            if (path.startsWith("/setup/") && path.endsWith(".html")) {
                String title = path.substring(7, path.length() - 5);
                send(ex, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                        + title + "</title></head><body><h1>" + title + "</h1><p>使用本应用前，请仔细阅读《" + title
                        + "》。</p></body></html>");
                return;
            }
            JSONObject reply;
            try {
                synchronized (store) {
                    reply = answer(path, p);
                }
            } catch (Refusal r) {
                reply = new JSONObject().set("code", r.code).set("msg", r.getMessage());
            }
            send(ex, reply == null ? 404 : 200, "application/json; charset=utf-8",
                    reply == null ? "{\"code\":404,\"msg\":\"接口不存在\"}" : reply.toString());
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", e.toString());
        }
    }

    private JSONObject answer(String path, Map<String, String> p) {
        Store.User u = store.user;
        long now = System.currentTimeMillis();
        switch (path) {
            case "/config/info": {
                JSONObject config = new JSONObject(store.config);
                if (u.loggedOut) {
                    config.set("logoutTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(u.logoutTime)));
                }
                return data(config);
            }
            case "/app/log":
                store.logs.add(p);
                return message("上传成功");
            case "/pro/good":
                return data(good(good(need(p, "id"))));
            case "/ad/record":
                // a paid impression: one more video watched for the unfinished tasks
                store.adRecords.add(p);
                for (Store.Task t : store.tasks) {
                    t.done = Math.min(t.total, t.done + 1);
                }
                return message("记录成功");
            case "/user/account_login": {
                refuseFlagged(u);
                String account = need(p, "account"), password = need(p, "password");
                if (account.equals(u.account) && !password.equals(u.password)) {
                    throw new Refusal(500, "账号或密码错误");
                }
                u.account = account;
                u.password = password;
                u.type = "3";
                return login(u, p, now);
            }
            case "/user/registerOrLogin":
            case "/user/registerOrLogin2.0":
                refuseFlagged(u);
                need(p, "wxCode");
                u.type = "1";
                return login(u, p, now);
            default:
                break;
        }
        if (isEmpty(p.get("token")) || u.loggedOut) {
            throw new Refusal(401, "登录已过期");
        }
        refuseFlagged(u);
        long today = startOf(LocalDate.now()), month = startOf(LocalDate.now().withDayOfMonth(1));
        switch (path) {
            case "/app_info/code":
                u.authCode = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                return data(u.authCode);
            case "/user/logout":
                u.loggedOut = true;
                u.logoutTime = now;
                return message("注销申请已提交");
            case "/user/separation":
                u.separation = need(p, "info");
                return message("上报成功");
            case "/user/user_feedback":
                need(p, "content");
                store.feedback.add(p);
                return message("提交成功");
            case "/user/update_nickname":
                u.ksNickname = need(p, "nickname");
                return message("修改成功");
            case "/user/reset_pwd": {
                String password = need(p, "name");
                if (password.length() < 6) {
                    throw new Refusal(500, "密码最少6位");
                }
                u.password = password;
                return message("密码修改成功");
            }
            case "/user/statistics_today":
                return data(user(u, now, today));
            case "/user_reward/open_vip":
                if (u.vipTime > now) {
                    throw new Refusal(500, "今日已开通会员");
                }
                u.vipTime = today + Store.DAY;
                return message("开通成功");
            case "/user_reward/sign_in": {
                if (String.valueOf(today).equals(u.lastSignInDay)) {
                    throw new Refusal(500, "今日已签到");
                }
                String[] days = {"one", "two", "three", "four", "five", "six", "seven", "eight"};
                long reward = Long.parseLong(store.config.get("sign_in_" + days[u.signIdDayNumber % 8]));
                u.moneyRedPacket += reward;
                u.signInNumber++;
                u.signIdDayNumber = (u.signIdDayNumber + 1) % 8;
                u.lastSignInDay = String.valueOf(today);
                store.rewards.add(new Store.Reward("1", u.id, reward, now));
                return data(user(u, now, today));
            }
            case "/user_reward/record": {
                List<JSONObject> rows = new ArrayList<>();
                for (Store.Reward r : store.rewards) {
                    if (isEmpty(p.get("queryValue")) || p.get("queryValue").equals(r.sourceType)) {
                        rows.add(0, new JSONObject().set("rrSourceType", r.sourceType).set("rrMoney", "" + r.money)
                                .set("usId", r.usId).set("createTime", "" + r.createTime));
                    }
                }
                return data(page(rows, p));
            }
            case "/user_reward/statistics":
                return data(new JSONObject().set("redEnvelope", "" + u.moneyRedPacket)
                        .set("coldCoin", "" + sum(today, "2", "5")).set("countSum", "" + sum(today, "1", "2", "3", "5"))
                        .set("todayMoney", "" + sum(today, "3")));
            case "/user/user_friend": {
                List<JSONObject> rows = new ArrayList<>();
                for (Store.Friend f : store.friends) {
                    if (isEmpty(p.get("status")) || "0".equals(p.get("status")) || p.get("status").equals(f.status)) {
                        rows.add(new JSONObject().set("id", f.id).set("createTime", "" + f.createTime));
                    }
                }
                return data(page(rows, p));
            }
            case "/user/count_friend":
                return data(new JSONObject().set("count", "" + store.friends.size())
                        .set("yesCount", "" + friends("1", 0)).set("noCount", "" + friends("2", 0)));
            case "/user/rank":
                return data(new JSONObject().set("lv1", store.lv1).set("lv2", store.lv2).set("lv3", store.lv3)
                        .set("numberPeople", "" + friends("1", 0))
                        .set("amountMoney", BigDecimal.valueOf(sum(0, "3"), 4).stripTrailingZeros().toPlainString()));
            case "/user/data_center":
                return data(new JSONObject().set("apprenticeCount", "" + store.friends.size())
                        .set("apprenticeCountInsert", "" + friends(null, today))
                        .set("apprenticeCountActive", "" + friends("1", 0))
                        .set("income", "" + sum(0, "3")).set("incomeMonth", "" + sum(month, "3"))
                        .set("incomeToday", "" + sum(today, "3")).set("incomeToDay", "" + sum(today, "3"))
                        .set("incomeList", new JSONArray(ranking(0)).toString())
                        .set("monthList", new JSONArray(ranking(month)).toString())
                        .set("todayList", new JSONArray(ranking(today)).toString()));
            case "/user/the_charts": {
                String status = need(p, "status");
                if (!"1".equals(status) && !"2".equals(status) && !"3".equals(status)) {
                    throw new Refusal(500, "参数status错误");
                }
                return data(page(ranking("1".equals(status) ? 0 : "2".equals(status) ? month : today), p));
            }
            case "/xcx/task": {
                List<JSONObject> rows = new ArrayList<>();
                for (Store.Task t : store.tasks) {
                    rows.add(new JSONObject().set("id", t.id).set("axgName", t.name).set("axgShareUrl", t.shareUrl)
                            .set("axgCount", "" + t.total).set("count", "" + t.done).set("axgMoney", "" + t.money)
                            .set("state", t.claimed ? "1" : "0"));
                }
                return data(page(rows, p));
            }
            case "/xcx/task_over": {
                String id = need(p, "id");
                Store.Task task = null;
                for (Store.Task t : store.tasks) {
                    task = t.id.equals(id) ? t : task;
                }
                if (task == null) {
                    throw new Refusal(500, "任务不存在");
                }
                if (task.claimed) {
                    throw new Refusal(500, "奖励已领取");
                }
                if (task.done < task.total) {
                    throw new Refusal(500, "任务未完成");
                }
                task.claimed = true;
                u.moneyGoldCoin += task.money;
                store.rewards.add(new Store.Reward("5", u.id, task.money, now));
                return message("领取成功");
            }
            case "/pro_user/goods": {
                List<JSONObject> rows = new ArrayList<>();
                for (Store.Good g : store.goods) {
                    if (g.collectors.contains(u.id)) {
                        rows.add(good(g));
                    }
                }
                return data(rows);
            }
            case "/pro_user/collect":
                return toggle(good(need(p, "pgId")).collectors, u.id, "收藏成功", "已取消收藏");
            case "/pro_user/like":
                return toggle(good(need(p, "pgId")).likers, u.id, "点赞成功", "已取消点赞");
            case "/pro_user/order": {
                Store.Good g = good(need(p, "pgId"));
                if (isEmpty(g.wx)) {
                    throw new Refusal(500, "该商品没有联系方式");
                }
                if (g.orderers.contains(u.id)) {
                    throw new Refusal(500, "已兑换过该商品");
                }
                if (u.moneyGoldCoin < g.money) {
                    throw new Refusal(500, "金币不足");
                }
                u.moneyGoldCoin -= g.money;
                g.orderers.add(u.id);
                store.rewards.add(new Store.Reward("4", u.id, g.money, now));
                return message("兑换成功");
            }
            case "/user_reward/withdrawal_config": {
                List<JSONObject> rows = new ArrayList<>();
                store.withdrawalConfig.forEach((id, yuan) -> rows.add(new JSONObject().set("id", id).set("wcMoney", yuan)));
                return data(rows);
            }
            case "/user_reward/withdrawal": {
                int type = (int) number(need(p, "type"), 0);
                BigDecimal yuan;
                try {
                    yuan = new BigDecimal(need(p, "wcMoney"));
                } catch (NumberFormatException e) {
                    throw new Refusal(500, "提现金额错误");
                }
                if (type < 1 || type > 5 || yuan.signum() <= 0) {
                    throw new Refusal(500, type < 1 || type > 5 ? "提现类型错误" : "提现金额错误");
                }
                // coins (types 1 and 3) at the configured coins per yuan; red packets in 1/10000 yuan
                BigDecimal rate = new BigDecimal(type == 1 || type == 3 ? store.config.get("allocation_money_gold_coin") : "10000");
                long cost = yuan.multiply(rate).setScale(0, RoundingMode.CEILING).longValueExact();
                if (store.balance(type) < cost) {
                    throw new Refusal(500, "余额不足");
                }
                store.setBalance(type, store.balance(type) - cost);
                Store.Withdrawal w = new Store.Withdrawal();
                w.orderId = "W" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + String.format("%04d", ++orders);
                w.type = String.valueOf(type);
                w.money = yuan.multiply(BigDecimal.valueOf(10000)).setScale(0, RoundingMode.HALF_UP).longValueExact();
                w.createTime = now;
                store.withdrawals.add(w);
                return data(String.valueOf(store.balance(type)));
            }
            case "/user_reward/balance": {
                int type = (int) number(need(p, "type"), 0);
                if (type < 1 || type > 5) {
                    throw new Refusal(500, "提现类型错误");
                }
                return data(String.valueOf(store.balance(type)));
            }
            case "/user_reward/withdrawal_record": {
                List<JSONObject> rows = new ArrayList<>();
                for (Store.Withdrawal w : store.withdrawals) {
                    if (isEmpty(p.get("status")) || p.get("status").equals(w.type)) {
                        rows.add(0, new JSONObject().set("wrOrderId", w.orderId).set("wrStatus", w.status)
                                .set("wrMark", w.mark).set("wrMoney", "" + w.money).set("createTime", "" + w.createTime));
                    }
                }
                return data(page(rows, p));
            }
            default:
                return null;
        }
    }

    private static void refuseFlagged(Store.User u) {
        if (u.violation) {
            throw new Refusal(403, "账号异常，请联系客服");
        }
    }

    private JSONObject login(Store.User u, Map<String, String> p, long now) {
        String inviter = p.get("code");
        if (isEmpty(u.usParentId) && !isEmpty(inviter) && !inviter.equals(u.code)) {
            u.usParentId = inviter;
        }
        u.deviceId = p.getOrDefault("deviceId", u.deviceId);
        u.brand = p.getOrDefault("udaBrand", u.brand);
        u.loginTime = now;
        u.loggedOut = false;
        return data(user(u, now, startOf(LocalDate.now())));
    }

    /** The user as the User model reads it, with today's figures. */
    private JSONObject user(Store.User u, long now, long today) {
        JSONObject o = new JSONObject().set("id", u.id).set("openid", u.openid).set("nickname", u.nickname)
                .set("ksNickname", u.ksNickname).set("picture", u.picture).set("lv", u.lv).set("type", u.type)
                .set("deviceId", u.deviceId).set("code", u.code).set("usParentId", u.usParentId)
                .set("afbName", u.afbName).set("afbPhone", u.afbPhone).set("loginTime", "" + u.loginTime)
                .set("moneyGoldCoin", "" + u.moneyGoldCoin).set("moneyRedPacket", "" + u.moneyRedPacket)
                .set("signInNumber", "" + u.signInNumber).set("signIdDayNumber", "" + u.signIdDayNumber)
                .set("vipTime", "" + u.vipTime).set("todayVipStatus", u.vipTime > now ? "0" : "1")
                .set("termLoginTime", "" + Math.max(0, store.loginTermDays - (now - u.createTime) / Store.DAY))
                .set("todayCoins", "" + sum(today, "2", "5")).set("todayPromotion", "" + sum(today, "3"))
                .set("todaySum", "" + sum(today, "1", "2", "3", "5"));
        for (String key : new String[]{"risk_advertising_coins", "risk_advertising_coins_than_equal",
                "risk_advertising_coins_than_equal_two", "risk_white_list"}) {
            o.set(key, store.config.get(key));
        }
        return o;
    }

    private Store.Good good(String id) {
        for (Store.Good g : store.goods) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        throw new Refusal(500, "商品不存在");
    }

    private static JSONObject good(Store.Good g) {
        return new JSONObject().set("id", g.id).set("pgTitle", g.title).set("pgContent", g.content).set("pgUrl", g.url)
                .set("pgWx", g.wx).set("pgMoney", "" + g.money).set("pgCount", "" + g.collectors.size())
                .set("pgCountLike", "" + g.likers.size()).set("userIds", String.join(",", g.collectors))
                .set("userIdLikes", String.join(",", g.likers)).set("userIdOrders", String.join(",", g.orderers));
    }

    private static JSONObject toggle(Set<String> users, String id, String on, String off) {
        return data(users.add(id) ? on : users.remove(id) ? off : off);
    }

    /** Commission per apprentice since a time, highest first, as RankingList rows. */
    private List<JSONObject> ranking(long since) {
        Map<String, Long> sums = new LinkedHashMap<>();
        for (Store.Reward r : store.rewards) {
            if ("3".equals(r.sourceType) && r.createTime >= since) {
                sums.merge(r.usId, r.money, Long::sum);
            }
        }
        List<Map.Entry<String, Long>> sorted = new ArrayList<>(sums.entrySet());
        sorted.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, Long> e : sorted) {
            rows.add(new JSONObject().set("index", "" + (rows.size() + 1)).set("id", e.getKey()).set("money", "" + e.getValue()));
        }
        return rows;
    }

    private long sum(long since, String... types) {
        long sum = 0;
        for (Store.Reward r : store.rewards) {
            for (String type : types) {
                sum += r.createTime >= since && type.equals(r.sourceType) ? r.money : 0;
            }
        }
        return sum;
    }

    /** Apprentices of a status (null: any) that joined since a time. */
    private int friends(String status, long since) {
        int n = 0;
        for (Store.Friend f : store.friends) {
            n += (status == null || status.equals(f.status)) && f.createTime >= since ? 1 : 0;
        }
        return n;
    }

    /** The page current (from 1) of size rows. */
    private static List<JSONObject> page(List<JSONObject> rows, Map<String, String> p) {
        long size = Math.max(1, number(p.get("size"), 10)), current = Math.max(1, number(p.get("current"), 1));
        int from = (int) Math.min(rows.size(), (current - 1) * size);
        return rows.subList(from, (int) Math.min(rows.size(), from + size));
    }

    private static JSONObject data(Object data) {
        JSONObject reply = new JSONObject().set("code", 200).set("msg", "操作成功");
        return reply.set("data", data instanceof Collection ? new JSONArray(data) : data);
    }

    /** Success without data: the app reads the message. */
    private static JSONObject message(String msg) {
        return new JSONObject().set("code", 200).set("msg", msg);
    }

    private static String need(Map<String, String> p, String name) {
        if (isEmpty(p.get(name))) {
            throw new Refusal(500, "缺少参数" + name);
        }
        return p.get(name);
    }

    private static long startOf(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static long number(String s, long otherwise) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** The query string and the body (JSON or form), flattened to strings. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(bytes);
        }
        String body = bytes.toString(StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            JSONUtil.parseObj(body).forEach((k, v) -> {
                if (!JSONUtil.isNull(v)) {
                    p.put(k, String.valueOf(v));
                }
            });
        } else {
            form(body, p);
        }
        return p;
    }

    private static void form(String text, Map<String, String> p) {
        if (text == null) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
