package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Page templates (stubs/server/data.json "templates", by template id). */
final class TemplateApi {
    private TemplateApi() {
    }

    static void register(JsonObject seed) {
        final JsonObject templates = seed.getAsJsonObject("templates");
        ShopServer.route("/api/template/info", p -> {
            JsonElement template = templates.get(String.valueOf(p.get("template_id")));
            return template == null ? Reply.error(0, "模板不存在") : Reply.ok("ok", template);
        });
    }
}
