package stub.server;

import com.google.gson.JsonObject;

/** The default config the app fetches on start (seed key "config"). */
final class ConfigApi {

    private ConfigApi() {
    }

    static void register(JsonObject seed) {
        final JsonObject config = seed.getAsJsonObject("config");
        ShopServer.route("/api/config/default", p -> Reply.ok("获取配置接口", config));
    }
}
