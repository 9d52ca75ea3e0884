/*
 * Stand-in for the app's server (http://appserver.example/MobiSoft/...), because the real one
 * can't be had. It serves the records in records.json and the images in upload/ on 127.0.0.1.
 * The app reaches it through http.proxyHost/http.proxyPort, so requests may come in absolute
 * form; only the path and the raw query are looked at, whatever the host.
 */
package appserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public final class AppServer {

    private static final String UPLOAD = "/MobiSoftManage/upload/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final JsonObject records;
    private final Path uploadDir;

    private AppServer(HttpServer server, JsonObject records, Path uploadDir) {
        this.server = server;
        this.records = records;
        this.uploadDir = uploadDir;
    }

    /** Loads dir/records.json and serves it on 127.0.0.1:port (0 = any free port). */
    public static AppServer start(File dir, int port) throws IOException {
        JsonObject records;
        try (Reader in = new InputStreamReader(
                new FileInputStream(new File(dir, "records.json")), StandardCharsets.UTF_8)) {
            records = new JsonParser().parse(in).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        AppServer app = new AppServer(server, records, new File(dir, "upload").toPath());
        server.createContext("/", app::handle);
        server.start();
        return app;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        AppServer app = start(new File("stubs/appserver"), port);
        System.out.println("app server stand-in on 127.0.0.1:" + app.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(UPLOAD)) {
                sendUpload(ex, path.substring(UPLOAD.length()));
                return;
            }
            switch (path) {
                case "/MobiSoft/News_List":
                    list(ex, "news", false);
                    break;
                case "/MobiSoft/News_Json":
                    detail(ex, "news", "iid");
                    break;
                case "/MobiSoft/Needs_List":
                    list(ex, "needs", true);
                    break;
                case "/MobiSoft/Needs_Json":
                    detail(ex, "needs", "id");
                    break;
                case "/MobiSoft/Blog_Json":
                    detail(ex, "blog", "id");
                    break;
                case "/MobiSoft/Show_List":
                    list(ex, "show", false);
                    break;
                case "/MobiSoft/Show_Json":
                    detail(ex, "show", "id");
                    break;
                default:
                    sendError(ex, 404, "not found");
            }
        } catch (BadRequest e) {
            sendError(ex, 400, e.getMessage());
        } catch (RuntimeException e) {
            sendError(ex, 500, "server error");
        } finally {
            ex.close();
        }
    }

    /** Records of the table with "cid" == id (and "type" == type), paged by size and page. */
    private void list(HttpExchange ex, String table, boolean byType)
            throws IOException, BadRequest {
        Map<String, String> q = query(ex);
        int id = intParam(q, "id", null);
        int type = byType ? intParam(q, "type", null) : 0;
        int size = intParam(q, "size", 15);
        int page = intParam(q, "page", 1);
        if (size < 1) {
            throw new BadRequest("bad size");
        }
        if (page < 1) {
            throw new BadRequest("bad page");
        }
        long skip = (long) (page - 1) * size;
        JsonArray out = new JsonArray();
        for (JsonElement e : table(table)) {
            JsonObject r = e.getAsJsonObject();
            if (!has(r, "cid", id) || (byType && !has(r, "type", type))) {
                continue;
            }
            if (skip > 0) {
                skip--;
            } else if (out.size() < size) {
                out.add(r);
            } else {
                break;
            }
        }
        sendJson(ex, 200, out);
    }

    /** The record of the table whose key field == id, or 404. */
    private void detail(HttpExchange ex, String table, String key)
            throws IOException, BadRequest {
        int id = intParam(query(ex), "id", null);
        for (JsonElement e : table(table)) {
            if (has(e.getAsJsonObject(), key, id)) {
                sendJson(ex, 200, e);
                return;
            }
        }
        sendError(ex, 404, "not found");
    }

    /** A file directly in upload/, or 404. */
    private void sendUpload(HttpExchange ex, String name) throws IOException {
        Path file = uploadDir.resolve(name);
        if (name.contains("/") || !Files.isRegularFile(file)) {
            sendError(ex, 404, "not found");
            return;
        }
        send(ex, 200, name.endsWith(".png") ? "image/png" : "application/octet-stream",
                Files.readAllBytes(file));
    }

    private JsonArray table(String name) {
        return records.getAsJsonArray(name);
    }

    private static boolean has(JsonObject r, String key, long value) {
        JsonElement e = r.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()
                && e.getAsLong() == value;
    }

    private static Map<String, String> query(HttpExchange ex) throws BadRequest {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) {
            return q;
        }
        try {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                q.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8),
                        URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        } catch (IllegalArgumentException e) {
            throw new BadRequest("bad query");
        }
        return q;
    }

    /** A numeric parameter; when it is absent, def is used, or it is a 400 if def is null. */
    private static int intParam(Map<String, String> q, String name, Integer def)
            throws BadRequest {
        String v = q.get(name);
        if (v == null || v.isEmpty()) {
            if (def == null) {
                throw new BadRequest("missing " + name);
            }
            return def;
        }
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new BadRequest("bad " + name);
        }
    }

    private static void sendError(HttpExchange ex, int code, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        sendJson(ex, code, body);
    }

    private static void sendJson(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, "application/json; charset=utf-8",
                GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body)
            throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static final class BadRequest extends Exception {
        private static final long serialVersionUID = 1L;

        BadRequest(String message) {
            super(message);
        }
    }
}
