package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders (stubs/server/data.json "orders"): the list by status and page, cancel, confirm,
 * delete, remind, tracking, goods, pay parameters, and the cart that "buy again" fills.
 */
final class OrderApi {
    private static final Gson GSON = new Gson();
    private static final List<JsonObject> orders = new ArrayList<>();
    private static final List<JsonObject> cart = new ArrayList<>();
    private static JsonObject seed;

    private OrderApi() {
    }

    static void register(JsonObject all) {
        seed = all.getAsJsonObject("orders");
        for (JsonElement order : seed.getAsJsonArray("list")) {
            orders.add(order.getAsJsonObject().deepCopy());
        }
        ShopServer.route("/api/order/list", OrderApi::list);
        ShopServer.route("/api/order/cancel_reasons", p -> order(p) == null ? unknown() : Reply.ok("ok", seed.get("cancel_reasons")));
        ShopServer.route("/api/order/cancel", p -> setStatus(p, 6, "订单已取消"));
        ShopServer.route("/api/order/confirm", p -> setStatus(p, 5, "已确认收货"));
        ShopServer.route("/api/order/delete", OrderApi::delete);
        ShopServer.route("/api/order/remind", p -> order(p) == null ? unknown() : Reply.ok("已提醒商家尽快发货", null));
        ShopServer.route("/api/order/tracking", OrderApi::tracking);
        ShopServer.route("/api/order/goods", p -> {
            JsonObject order = order(p);
            return order == null ? unknown() : Reply.ok("ok", order.get("goods"));
        });
        ShopServer.route("/api/order/pay_params", OrderApi::payParams);
        ShopServer.route("/api/order/batch_add_cart", OrderApi::addToCart);
    }

    /** order_status 0 = all, 1-6 one status; page from 1. */
    private static synchronized Reply list(Map<String, String> p) {
        int status = Integer.parseInt(p.getOrDefault("order_status", "0"));
        if (status < 0 || status > 6) {
            return Reply.error(0, "订单状态不存在");
        }
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        int size = Integer.parseInt(p.getOrDefault("page_size", "10"));
        JsonArray found = new JsonArray();
        for (JsonObject order : orders) {
            if (status == 0 || order.get("order_status").getAsInt() == status) {
                found.add(order);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, found.size()); i++) {
            list.add(found.get(i).deepCopy());
        }
        Map<String, Object> data = new HashMap<>();
        data.put("list", list);
        data.put("page", page);
        data.put("total", found.size());
        return Reply.ok("ok", data);
    }

    private static synchronized JsonObject order(Map<String, String> p) {
        for (JsonObject order : orders) {
            if (order.get("order_no").getAsString().equals(p.get("order_no"))) {
                return order;
            }
        }
        return null;
    }

    private static Reply unknown() {
        return Reply.error(0, "订单不存在");
    }

    private static synchronized Reply setStatus(Map<String, String> p, int status, String msg) {
        JsonObject order = order(p);
        if (order == null) {
            return unknown();
        }
        order.addProperty("order_status", status);
        return Reply.ok(msg, null);
    }

    private static synchronized Reply delete(Map<String, String> p) {
        return orders.remove(order(p)) ? Reply.ok("订单已删除", null) : unknown();
    }

    private static synchronized Reply tracking(Map<String, String> p) {
        if (order(p) == null) {
            return unknown();
        }
        JsonElement lines = seed.getAsJsonObject("tracking").get(p.get("order_no"));
        return Reply.ok("ok", lines == null ? new JsonArray() : lines);
    }

    /** WeChat pay parameters for the order with this id and trade id. */
    private static synchronized Reply payParams(Map<String, String> p) {
        for (JsonObject order : orders) {
            if (order.get("id").getAsString().equals(p.get("order_id"))
                    && order.get("trade_id").getAsString().equals(p.get("trade_id"))) {
                Map<String, String> data = new HashMap<>();
                data.put("partnerid", "1900000109");
                data.put("prepayid", "wx" + p.get("trade_id"));
                data.put("noncestr", Long.toHexString(System.nanoTime()));
                data.put("timestamp", "" + System.currentTimeMillis() / 1000);
                data.put("package", "Sign=WXPay");
                // Only the trade id's String hash in upper-case hex, not a WeChat Pay signature,
                // which is computed over the parameters with the merchant's key.
                data.put("sign", Integer.toHexString(p.get("trade_id").hashCode()).toUpperCase());
                return Reply.ok("ok", data);
            }
        }
        return unknown();
    }

    /** goods: [{number, spid, sku_id}]; a line already in the cart gets the number added. */
    private static synchronized Reply addToCart(Map<String, String> p) {
        JsonArray goods = GSON.fromJson(p.get("goods"), JsonArray.class);
        for (JsonElement element : goods) {
            JsonObject line = element.getAsJsonObject();
            JsonObject same = null;
            for (JsonObject item : cart) {
                if (item.get("spid").equals(line.get("spid")) && item.get("sku_id").equals(line.get("sku_id"))) {
                    same = item;
                }
            }
            if (same == null) {
                cart.add(line);
            } else {
                same.addProperty("number", same.get("number").getAsInt() + line.get("number").getAsInt());
            }
        }
        return Reply.ok("已加入购物车", cart.size());
    }
}
