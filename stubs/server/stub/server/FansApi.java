package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * "fans": the fans of each user (form field "uid"), with the fans page's settings; "privacy": the
 * privacy switches. A fan's join time is seeded as days before the server start, and the periods
 * are counted from it against the time of the request.
 */
final class FansApi {
    private static final Gson GSON = new Gson();

    private static final class User {
        /** the inviter; absent for a user nobody invited */
        JsonObject parent;
        List<Fan> fans;
    }

    private static final class Fan {
        /** exclusive, ordinary or potential */
        String kind;
        int days_ago;
        transient LocalDateTime joined;
    }

    private static final class Switch {
        String key;
        String title;
        /** "1" on, "0" off */
        String value;
    }

    static void register(JsonObject seed) {
        JsonObject fans = seed.getAsJsonObject("fans");
        final JsonObject settings = fans.getAsJsonObject("settings");
        final Map<String, User> users = GSON.fromJson(fans.get("users"), new TypeToken<Map<String, User>>() {
        }.getType());
        LocalDateTime start = LocalDateTime.now();
        for (User user : users.values()) {
            for (Fan fan : user.fans) {
                fan.joined = start.minusDays(fan.days_ago);
            }
        }
        final List<Switch> switches = GSON.fromJson(seed.get("privacy"), new TypeToken<List<Switch>>() {
        }.getType());

        // The page's settings, the user's inviter and the count of each kind.
        ShopServer.route("/api/fans/info", p -> {
            Reply error = checkUser(p, users);
            if (error != null) {
                return error;
            }
            User user = users.get(p.get("uid"));
            JsonObject data = settings.deepCopy();
            if (user.parent != null) {
                data.add("parent", user.parent);
            }
            data.addProperty("all_num", user.fans.size());
            addCounts(data, user.fans);
            return Reply.ok("ok", data);
        });

        // The new fans of each kind in a period: index 1 today, 2 yesterday, 3 last 7 days, 4 last 30 days.
        ShopServer.route("/api/fans/analysis", p -> {
            Reply error = checkUser(p, users);
            if (error != null) {
                return error;
            }
            // the period as days before today: from..to
            int from;
            int to;
            switch (String.valueOf(p.get("index"))) {
                case "1":
                    from = 0;
                    to = 0;
                    break;
                case "2":
                    from = 1;
                    to = 1;
                    break;
                case "3":
                    from = 0;
                    to = 6;
                    break;
                case "4":
                    from = 0;
                    to = 29;
                    break;
                default:
                    return Reply.error(0, "统计周期错误");
            }
            List<Fan> joined = new ArrayList<>();
            LocalDate today = LocalDate.now();
            for (Fan fan : users.get(p.get("uid")).fans) {
                long days = ChronoUnit.DAYS.between(fan.joined.toLocalDate(), today);
                if (days >= from && days <= to) {
                    joined.add(fan);
                }
            }
            JsonObject data = new JsonObject();
            addCounts(data, joined);
            return Reply.ok("ok", data);
        });

        ShopServer.route("/api/privacy/info", p -> {
            synchronized (switches) {
                // a copy: the reply is written after the lock is left
                return Reply.ok("ok", GSON.toJsonTree(switches));
            }
        });

        ShopServer.route("/api/privacy/set", p -> {
            synchronized (switches) {
                for (Switch item : switches) {
                    if (item.key.equals(p.get("key"))) {
                        item.value = "1".equals(p.get("value")) ? "1" : "0";
                        return Reply.ok(("1".equals(item.value) ? "已开启：" : "已关闭：") + item.title, null);
                    }
                }
            }
            return Reply.error(0, "该设置项不存在");
        });
    }

    /** null for a known user; 705 when no user is logged in. */
    private static Reply checkUser(Map<String, String> p, Map<String, User> users) {
        String uid = p.get("uid");
        if (uid == null || uid.isEmpty()) {
            return Reply.error(705, "登录已失效，请重新登录");
        }
        return users.containsKey(uid) ? null : Reply.error(0, "用户不存在");
    }

    private static void addCounts(JsonObject data, List<Fan> fans) {
        int exclusive = 0;
        int ordinary = 0;
        int potential = 0;
        for (Fan fan : fans) {
            if ("exclusive".equals(fan.kind)) {
                exclusive++;
            } else if ("ordinary".equals(fan.kind)) {
                ordinary++;
            } else if ("potential".equals(fan.kind)) {
                potential++;
            }
        }
        data.addProperty("exclusive_num", exclusive);
        data.addProperty("ordinary_num", ordinary);
        data.addProperty("potential_num", potential);
    }
}
