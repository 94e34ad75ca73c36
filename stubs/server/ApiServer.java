// Stands in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1
// that answers every endpoint of api.ApiService from a JSON config file and a data folder.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers are ResultBean JSON {code, data, msg} with code 200 for success, except login, which
 * answers ResultResBean {code, res, msg} with code 0 for success because that is what the app's
 * login handler tests. Failures use 400 (bad input), 401 (wrong or expired SMS code) and 404
 * (unknown package, device or path), with HTTP status 200 so the app gets to read msg; only an
 * unknown path (404), a wrong method (405) or a crash (500) change the HTTP status too.
 */
public final class ApiServer {
    public static final int OK = 200, LOGIN_OK = 0, BAD_REQUEST = 400, WRONG_CODE = 401, NOT_FOUND = 404;

    /** Path (as ApiService writes it) -> HTTP method. */
    private static final Map<String, String> ROUTES = new LinkedHashMap<>();
    static {
        ROUTES.put("api/config/getAdConfig/v2", "GET");
        ROUTES.put("api/app/info", "GET");
        ROUTES.put("api/config/getFuncConfig", "GET");
        ROUTES.put("api/login/submit", "POST");
        ROUTES.put("api/config/getFeedbackConfig", "GET");
        ROUTES.put("api/feedback/submit", "POST");
        ROUTES.put("api/app/deviceData", "POST");
        ROUTES.put("api/log/deviceInfo", "POST");
        ROUTES.put("api/login/sendCode", "POST");
        ROUTES.put("api/adEvent/submitEvent", "POST");
        ROUTES.put("api/app/deviceInfo", "GET");
    }

    /** A request the server turns down: becomes {code, data: null, msg}. */
    private static final class Reject extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;
        Reject(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final BackendState state;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);

    private ApiServer(int port, BackendState state) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    // ---- public API -----------------------------------------------------------------------

    /** Starts on 127.0.0.1:port (0 = any free port); null dataDir = a new temp dir, null config = default. */
    public static ApiServer start(int port, File dataDir, File configOrNull) throws IOException {
        if (dataDir == null) dataDir = Files.createTempDirectory("api-server").toFile();
        return new ApiServer(port, new BackendState(BackendState.loadConfig(configOrNull), dataDir));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's ApiClient would use, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public File dataDir() {
        return state.dataDir;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The code waiting for this phone (null if none was sent or it was used). */
    public String lastCode(String phone) {
        return state.lastCode(phone);
    }

    /** The content of every feedback stored, oldest first. */
    public List<String> feedback() {
        return state.feedbackContents();
    }

    public int deviceCount() {
        return state.deviceCount();
    }

    /** The device_id known for this OAID or Android id, or null. */
    public String deviceId(String oaidOrAndroidId) {
        JsonObject d = state.findDevice(oaidOrAndroidId, oaidOrAndroidId);
        return d == null ? null : BackendState.str(d, "device_id");
    }

    /** The stored record of a device as JSON (device_id, oaid, android_id, first_seen, last_seen, info), or null. */
    public String device(String deviceId) {
        JsonObject d = state.deviceById(deviceId);
        return d == null ? null : BackendState.GSON.toJson(d);
    }

    /** The user id given to this phone at its first login, or null. */
    public Integer userId(String phone) {
        return state.userId(phone);
    }

    /** Bodies of api/log/deviceInfo, as stored JSON lines (each with received_at). */
    public List<String> deviceLogs() {
        return state.deviceLogs();
    }

    /** Bodies of api/adEvent/submitEvent, as stored JSON lines (each with received_at). */
    public List<String> adEvents() {
        return state.adEvents();
    }

    /** Runs standalone: --port N (default 8765, 0 = free port), --data DIR, --config FILE. */
    public static void main(String[] args) throws IOException {
        int port = 8765;
        File data = null, config = null;
        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            if (i + 1 < args.length && a.equals("--port")) port = Integer.parseInt(args[++i]);
            else if (i + 1 < args.length && a.equals("--data")) data = new File(args[++i]);
            else if (i + 1 < args.length && a.equals("--config")) config = new File(args[++i]);
            else {
                System.err.println("usage: server.ApiServer [--port N] [--data DIR] [--config FILE]");
                System.exit(a.equals("--help") ? 0 : 2);
            }
        }
        final ApiServer server = start(port, data, config);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("[api] listening on " + server.baseUrl() + " data=" + server.dataDir().getAbsolutePath());
    }

    // ---- HTTP -----------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject reply;
        String path = ex.getRequestURI().getPath();
        try {
            String route = route(path);
            String body = BackendState.readAll(ex.getRequestBody());
            if (route == null) {
                status = 404;
                reply = result(NOT_FOUND, null, "no such endpoint: " + path);
            } else if (!ROUTES.get(route).equals(ex.getRequestMethod())) {
                status = 405;
                reply = result(405, null, route + " takes " + ROUTES.get(route));
            } else {
                reply = answer(route, query(ex.getRequestURI().getRawQuery()), body);
            }
        } catch (Exception e) {
            status = 500;
            reply = result(500, null, "server error: " + e);
        }
        System.out.println("[api] " + ex.getRequestMethod() + " " + path + " -> " + reply.get("code"));
        byte[] bytes = BackendState.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The route a path names, also under a prefix (a base URL with a path) or with a trailing slash. */
    private static String route(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        for (String r : ROUTES.keySet()) if (p.equals(r) || p.endsWith("/" + r)) return r;
        return null;
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return q;
    }

    private static JsonObject result(int code, JsonElement data, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.add("data", data);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        return result(OK, data, "success");
    }

    private static JsonObject ok(String data) {
        return ok(new com.google.gson.JsonPrimitive(data));
    }

    // ---- endpoints ------------------------------------------------------------------------

    private JsonObject answer(String route, Map<String, String> q, String body) throws IOException {
        if (route.equals("api/login/submit")) return login(body);
        try {
            switch (route) {
                case "api/config/getAdConfig/v2": checkPkg(q.get("pkg_name")); return ok(adConfig());
                case "api/app/info": checkPkg(q.get("pkg_name")); return ok(appInfo());
                case "api/config/getFuncConfig": checkPkg(q.get("pkg_name")); return ok(funcConfig());
                case "api/config/getFeedbackConfig": return ok(feedbackConfig());
                case "api/app/deviceData": return ok(deviceData(object(body)));
                case "api/log/deviceInfo": state.addDeviceLog(object(body)); return ok("ok");
                case "api/adEvent/submitEvent": state.addAdEvent(object(body)); return ok("ok");
                case "api/login/sendCode": return ok(sendCode(object(body)));
                case "api/feedback/submit": return ok(feedback(object(body)));
                case "api/app/deviceInfo": checkPkg(q.get("pkg_name")); return ok(deviceInfo(q));
                default: throw new IllegalStateException(route);
            }
        } catch (Reject r) {
            return result(r.code, null, r.getMessage());
        }
    }

    private static JsonObject object(String body) throws Reject {
        try {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // falls through to the rejection
        }
        throw new Reject(BAD_REQUEST, "body must be a JSON object");
    }

    /** A pkg_name not in the config's pkg_names is refused; an empty list or no pkg_name passes. */
    private void checkPkg(String pkg) throws Reject {
        JsonElement known = state.config.get("pkg_names");
        if (known == null || !known.isJsonArray() || known.getAsJsonArray().size() == 0) return;
        if (pkg == null || pkg.isEmpty()) return;
        for (JsonElement e : known.getAsJsonArray()) if (pkg.equals(e.getAsString())) return;
        throw new Reject(NOT_FOUND, "unknown package: " + pkg);
    }

    /** AdData: app_info (csj_app_id as a number), ad_list, ad_all_status, version, is_black. */
    private JsonObject adConfig() {
        JsonObject ads = state.section("ad_config"), app = state.section("app_info");
        JsonObject info = new JsonObject();
        info.addProperty("csj_app_id", Integer.parseInt(BackendState.str(app, "csj_app_id")));
        info.addProperty("app_icp_num", BackendState.str(app, "app_icp_num"));
        info.addProperty("app_name", BackendState.str(app, "app_name"));
        JsonArray list = new JsonArray();
        for (JsonElement e : ads.getAsJsonArray("ad_list")) {
            JsonObject in = e.getAsJsonObject(), item = new JsonObject();
            item.addProperty("ad_type", BackendState.intOr(in, "ad_type", 0));
            item.addProperty("status", in.has("status") && in.get("status").getAsBoolean());
            item.addProperty("scene_alias", BackendState.str(in, "scene_alias"));
            item.addProperty("scene_name", BackendState.str(in, "scene_name"));
            item.addProperty("ad_code_id", BackendState.str(in, "ad_code_id"));
            item.addProperty("ad_space_name", BackendState.str(in, "ad_space_name"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("app_info", info);
        data.add("ad_list", list);
        data.addProperty("ad_all_status", ads.has("ad_all_status") && ads.get("ad_all_status").getAsBoolean());
        data.addProperty("version", BackendState.str(ads, "version"));
        data.addProperty("is_black", BackendState.intOr(ads, "is_black", 0));
        return data;
    }

    /** AppInfoBean: app_icp_num, app_name, csj_app_id (as text), product_id, app_status. */
    private JsonObject appInfo() {
        JsonObject app = state.section("app_info"), data = new JsonObject();
        for (String k : new String[]{"app_icp_num", "app_name", "csj_app_id", "product_id"}) {
            String v = BackendState.str(app, k);
            data.addProperty(k, v == null ? "" : v);
        }
        data.addProperty("app_status", BackendState.intOr(app, "app_status", 0));
        return data;
    }

    /** FuncData: list of {scene_alias, scene_name, scene_uuid, status}, version. */
    private JsonObject funcConfig() {
        JsonObject func = state.section("func_config"), data = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement e : func.getAsJsonArray("list")) {
            JsonObject in = e.getAsJsonObject(), item = new JsonObject();
            item.addProperty("scene_alias", BackendState.str(in, "scene_alias"));
            item.addProperty("scene_name", BackendState.str(in, "scene_name"));
            item.addProperty("scene_uuid", BackendState.str(in, "scene_uuid"));
            item.addProperty("status", BackendState.intOr(in, "status", 0));
            list.add(item);
        }
        data.add("list", list);
        data.addProperty("version", BackendState.str(func, "version"));
        return data;
    }

    /** FeedbackConfigBean: service_phone. */
    private JsonObject feedbackConfig() {
        String phone = BackendState.str(state.section("feedback_config"), "service_phone");
        JsonObject data = new JsonObject();
        data.addProperty("service_phone", phone == null ? "" : phone);
        return data;
    }

    /** AppDevices: device_id, the same for the same OAID or Android id. */
    private JsonObject deviceData(JsonObject body) throws Reject, IOException {
        String id = state.registerDevice(body);
        if (id == null) throw new Reject(BAD_REQUEST, "oaid or android_id required");
        JsonObject data = new JsonObject();
        data.addProperty("device_id", id);
        return data;
    }

    private String sendCode(JsonObject body) throws Reject {
        String phone = BackendState.str(body, "phone");
        phone = phone == null ? "" : phone.trim();
        if (!phone.matches("\\d{11}")) throw new Reject(BAD_REQUEST, "phone must be 11 digits");
        String code = state.issueCode(phone);
        System.out.println("[sms] code for " + phone + ": " + code);
        return "sent";
    }

    /** ResultResBean of LoginData: code 0 on success, as the app's login handler tests. */
    private JsonObject login(String body) throws IOException {
        JsonObject o = new JsonObject();
        try {
            JsonObject in = object(body);
            String phone = BackendState.str(in, "phone"), code = BackendState.str(in, "code");
            phone = phone == null ? "" : phone.trim();
            code = code == null ? "" : code.trim();
            if (!phone.matches("\\d{11}")) throw new Reject(BAD_REQUEST, "phone must be 11 digits");
            if (!code.matches("\\d{6}")) throw new Reject(BAD_REQUEST, "code must be 6 digits");
            String why = state.useCode(phone, code);
            if (why != null) throw new Reject(WRONG_CODE, why);
            o.addProperty("code", LOGIN_OK);
            o.add("res", state.login(phone));
            o.addProperty("msg", "success");
        } catch (Reject r) {
            o.addProperty("code", r.code);
            o.add("res", null);
            o.addProperty("msg", r.getMessage());
        }
        return o;
    }

    private String feedback(JsonObject body) throws Reject, IOException {
        String content = BackendState.str(body, "content");
        if (content == null || content.trim().isEmpty()) throw new Reject(BAD_REQUEST, "content must not be empty");
        state.addFeedback(body);
        return "ok";
    }

    /** ResultBean<String>: the device's stored record, as a JSON text (the app reads data as a String). */
    private String deviceInfo(Map<String, String> q) throws Reject {
        if (BackendState.ident(q.get("oaid")) == null && BackendState.ident(q.get("an_id")) == null) {
            throw new Reject(BAD_REQUEST, "oaid or an_id required");
        }
        JsonObject d = state.findDevice(q.get("oaid"), q.get("an_id"));
        if (d == null) throw new Reject(NOT_FOUND, "unknown device");
        synchronized (state) {
            return BackendState.GSON.toJson(d);
        }
    }
}
