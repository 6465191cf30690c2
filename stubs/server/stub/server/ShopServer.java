package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the shop's server (not available here): a small HTTP server on this machine that
 * holds its data in memory, seeded from stubs/server/data.json, and answers the app's form POSTs
 * with {"code":..,"msg":..,"data":..}. Start it with `main` (port 8089 unless given).
 */
public final class ShopServer {
    /** A path's work: the request's fields in, the answer out. */
    public interface Handler {
        Reply handle(Map<String, String> params);
    }

    private static final Gson GSON = new Gson();
    private static HttpServer server;

    private ShopServer() {
    }

    public static void main(String[] args) {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("shop stand-in server on http://127.0.0.1:" + port + "/");
    }

    /**
     * Starts the server once per class loader; later calls return its port. When the port is
     * taken, a server started earlier (by another loader of this class) is answering there.
     */
    public static synchronized int start(int port) {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (IOException e) {
                System.err.println("port " + port + " is taken: using the server there");
                return port;
            }
            JsonObject seed = seed();
            ConfigApi.register(seed);
            OrderApi.register(seed);
            FansApi.register(seed);
            TemplateApi.register(seed);
            server.start();
        }
        return server.getAddress().getPort();
    }

    public static void route(String path, final Handler handler) {
        server.createContext(path, exchange -> {
            Reply reply;
            try {
                reply = handler.handle(params(exchange));
            } catch (RuntimeException e) {
                reply = Reply.error(500, "服务器异常");
            }
            Map<String, Object> body = new HashMap<>();
            body.put("code", reply.code);
            body.put("msg", reply.msg);
            body.put("data", reply.data);
            byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    /** The seed data, stubs/server/data.json (paths are relative to the project root). */
    private static JsonObject seed() {
        try {
            byte[] json = Files.readAllBytes(Paths.get("stubs/server/data.json"));
            return GSON.fromJson(new String(json, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("run from the project root: stubs/server/data.json not found", e);
        }
    }

    /** Query string and form body fields of a request. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        return params;
    }

    private static void parse(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }
}
