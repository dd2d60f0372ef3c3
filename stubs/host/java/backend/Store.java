package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's backend (api.example, api.service.example, api.game.example): the state
 * ApiStandIn answers from. One user, a small seeded catalogue, and what the user did. Tests may seed
 * and read it. Red packets and commissions are counted in 1/10000 yuan (the app divides them by
 * 10000), gold coins in coins.
 */
public final class Store {
    public static final long DAY = 24L * 60 * 60 * 1000;

    /** config/info's data, keyed as ConfigInfo reads it. */
    public final Map<String, String> config = new LinkedHashMap<>();
    /** user/rank's level rules: lv1 a percentage; lv2, lv3 "percentage,people,money in yuan". */
    public String lv1 = "5", lv2 = "10,5,100", lv3 = "15,20,500";
    /** Days an account login stays valid (MyFragment shows the days left). */
    public int loginTermDays = 30;
    public final User user = new User();
    public final List<Good> goods = new ArrayList<>();
    public final List<Task> tasks = new ArrayList<>();
    /** The user's apprentices (invited users). */
    public final List<Friend> friends = new ArrayList<>();
    /** Reward records, oldest first. */
    public final List<Reward> rewards = new ArrayList<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    /** Withdrawal choices: id to amount in yuan. */
    public final Map<String, String> withdrawalConfig = new LinkedHashMap<>();
    public final List<Map<String, String>> logs = new ArrayList<>();
    public final List<Map<String, String>> feedback = new ArrayList<>();
    public final List<Map<String, String>> adRecords = new ArrayList<>();

    public static final class User {
        public String id = "10001", openid = "o10001", code = "10001", usParentId = "", nickname = "玩家10001",
                ksNickname, picture = "", lv = "1", type = "1", account, password, deviceId, brand,
                afbName = "", afbPhone = "", separation, authCode, lastSignInDay;
        public long moneyGoldCoin = 3600, moneyRedPacket = 12000, commissionGoldCoin = 5300,
                commissionRedPacket = 0, extensionRedPacket = 0;
        public int signInNumber, signIdDayNumber;
        public long createTime = System.currentTimeMillis(), loginTime, vipTime, logoutTime;
        /** Logged out (account deletion asked): token requests get 401. */
        public boolean loggedOut;
        /** Flagged as violating the rules: requests get 403. */
        public boolean violation;
    }

    public static final class Good {
        public String id, title, content, url, wx;
        public long money;
        public final Set<String> collectors = new LinkedHashSet<>(), likers = new LinkedHashSet<>(),
                orderers = new LinkedHashSet<>();

        public Good(String id, String title, String content, String url, String wx, long money) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.url = url;
            this.wx = wx;
            this.money = money;
        }
    }

    /** A mini-program task: watch total videos (done so far), then claim money coins once. */
    public static final class Task {
        public String id, name, shareUrl;
        public int total, done;
        public long money;
        public boolean claimed;

        public Task(String id, String name, String shareUrl, int total, int done, long money, boolean claimed) {
            this.id = id;
            this.name = name;
            this.shareUrl = shareUrl;
            this.total = total;
            this.done = done;
            this.money = money;
            this.claimed = claimed;
        }
    }

    /** An apprentice; status "1" normal, "2" violation (UserEffectiveStatusEnum). */
    public static final class Friend {
        public String id, status;
        public long createTime;

        public Friend(String id, String status, long createTime) {
            this.id = id;
            this.status = status;
            this.createTime = createTime;
        }
    }

    /**
     * A reward record. sourceType: "1" sign-in (red packet), "2" video coins, "3" commission from the
     * apprentice usId, "4" spent (an order), "5" task coins.
     */
    public static final class Reward {
        public String sourceType, usId;
        public long money, createTime;

        public Reward(String sourceType, String usId, long money, long createTime) {
            this.sourceType = sourceType;
            this.usId = usId;
            this.money = money;
            this.createTime = createTime;
        }
    }

    /** A withdrawal: status "0" under review, "1" approved, "2" refused; money in 1/10000 yuan. */
    public static final class Withdrawal {
        public String orderId, type, status = "0", mark = "";
        public long money, createTime;
    }

    public Store() {
        long now = System.currentTimeMillis();
        String[][] settings = {
                {"isOpen", "0"}, {"app_id", "a0000000000001"}, {"app_key", "k0000000000001"},
                {"allocation_money_gold_coin", "10000"}, {"banner", "b0000000000001"},
                {"ad_information_flow", "n0000000000001"}, {"ad_insert_half_screen", "0"},
                {"incentive_video_callback", "1"}, {"spread_its_tail", "0"}, {"daily_task_frequency", "10"},
                {"daily_task_frequency_two", "20"}, {"time_interval", "30"}, {"time_interval_answer", "10"},
                {"sign_in_one", "1000"}, {"sign_in_two", "2000"}, {"sign_in_three", "3000"},
                {"sign_in_four", "4000"}, {"sign_in_five", "5000"}, {"sign_in_six", "6000"},
                {"sign_in_seven", "8000"}, {"sign_in_eight", "10000"}, {"withdrawal_number_sign", "1"},
                {"playlet_free_set", "3"}, {"app_qq_communication_group", "123456789"},
                {"app_qq_customer_service", "987654321"}, {"gm_video", "0"}, {"gm_short_play", "0"},
                {"wx_login_app_id", "wx0000000000000001"}, {"wx_login_app_secret", "s0000000000000001"},
                {"proxy_push_reward", "1000"}, {"app_notice", "每日签到领红包，完成任务得金币"},
                {"risk_double_open_app", "0"}, {"risk_simulator_app", "0"}, {"risk_developer_mode_app", "0"},
                {"risk_debug_mode_app", "0"}, {"risk_root_app", "0"}, {"risk_accessibility_app", "0"},
                {"risk_id_proxy_app", "0"}, {"risk_advertising_coins", "20"},
                {"risk_advertising_coins_than_equal", "30"}, {"risk_advertising_coins_than_equal_two", "0"},
                {"risk_white_list", "0"}};
        for (String[] s : settings) {
            config.put(s[0], s[1]);
        }
        Good good = new Good("1", "象棋残局合集", "<p>经典残局 <b>120</b> 关，附解法。</p>",
                "https://cdn.example/goods/1.png", "xq-10086", 100);
        good.collectors.add("20001");
        good.likers.add("20001");
        good.likers.add("20002");
        goods.add(good);
        good = new Good("2", "消除游戏攻略", "<p>三消关卡通关技巧。</p>", "https://cdn.example/goods/2.png", "xc-10010", 200);
        good.collectors.add(user.id);
        goods.add(good);
        goods.add(new Good("3", "每日一题", "<p>每天一道益智题。</p>", "https://cdn.example/goods/3.png", "", 0));
        tasks.add(new Task("1", "观看视频领金币", "https://cdn.example/xcx/1", 5, 5, 50, false));
        tasks.add(new Task("2", "试玩小程序", "https://cdn.example/xcx/2", 3, 1, 30, false));
        tasks.add(new Task("3", "新人任务", "https://cdn.example/xcx/3", 1, 1, 20, true));
        friends.add(new Friend("20001", "1", now - 10 * DAY));
        friends.add(new Friend("20002", "1", now));
        friends.add(new Friend("20003", "2", now - 3 * DAY));
        rewards.add(new Reward("3", "20003", 2000, now - 40 * DAY));
        rewards.add(new Reward("3", "20001", 3000, now - 5 * DAY));
        rewards.add(new Reward("2", user.id, 300, now - DAY));
        rewards.add(new Reward("3", "20001", 1500, now));
        rewards.add(new Reward("3", "20002", 800, now));
        withdrawalConfig.put("1", "0.3");
        withdrawalConfig.put("2", "1");
        withdrawalConfig.put("3", "5");
        withdrawalConfig.put("4", "10");
    }

    /** The user's balance of a MoneyTypeEnum type (1 gold coins ... 5 extension red packet). */
    public long balance(int type) {
        switch (type) {
            case 1: return user.moneyGoldCoin;
            case 2: return user.moneyRedPacket;
            case 3: return user.commissionGoldCoin;
            case 4: return user.commissionRedPacket;
            default: return user.extensionRedPacket;
        }
    }

    public void setBalance(int type, long value) {
        switch (type) {
            case 1: user.moneyGoldCoin = value; break;
            case 2: user.moneyRedPacket = value; break;
            case 3: user.commissionGoldCoin = value; break;
            case 4: user.commissionRedPacket = value; break;
            default: user.extensionRedPacket = value; break;
        }
    }
}
