// Stands in for the app's backend, which can't be had here: the config and the data (devices,
// users, SMS codes, feedback, logs) behind the stand-in HTTP server in ApiServer.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Config plus persistent state. Every method that touches state is synchronized. */
final class BackendState {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Gson PRETTY = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final JsonObject config;
    final File dataDir;
    private final SecureRandom random = new SecureRandom();
    private final List<JsonObject> devices = new ArrayList<>();           // devices.json
    private final Map<String, JsonObject> users = new LinkedHashMap<>();  // users.json, by phone
    private final Map<String, String> codes = new HashMap<>();            // phone -> latest code
    private final Map<String, Long> codeTimes = new HashMap<>();          // phone -> issue time
    private final List<String> feedback = new ArrayList<>();              // feedback.jsonl
    private final List<String> deviceLogs = new ArrayList<>();            // device_logs.jsonl
    private final List<String> adEvents = new ArrayList<>();              // ad_events.jsonl

    BackendState(JsonObject config, File dataDir) throws IOException {
        this.config = config;
        this.dataDir = dataDir;
        if (!dataDir.isDirectory() && !dataDir.mkdirs()) throw new IOException("cannot create " + dataDir);
        for (JsonElement e : readJson("devices.json", new JsonArray()).getAsJsonArray()) {
            devices.add(e.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : readJson("users.json", new JsonObject()).getAsJsonObject().entrySet()) {
            users.put(e.getKey(), e.getValue().getAsJsonObject());
        }
        feedback.addAll(readLines("feedback.jsonl"));
        deviceLogs.addAll(readLines("device_logs.jsonl"));
        adEvents.addAll(readLines("ad_events.jsonl"));
    }

    // ---- config ---------------------------------------------------------------------------

    /** Loads the given file, or the default config.json (classpath, then ./stubs/server/). */
    static JsonObject loadConfig(File file) throws IOException {
        String text;
        if (file != null) {
            text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } else {
            InputStream in = BackendState.class.getResourceAsStream("/server/config.json");
            File local = new File("stubs/server/config.json");
            if (in != null) {
                text = readAll(in);
            } else if (local.isFile()) {
                text = new String(Files.readAllBytes(local.toPath()), StandardCharsets.UTF_8);
            } else {
                throw new IOException("no default config (server/config.json on the classpath or "
                        + local.getAbsolutePath() + "); pass one (--config FILE)");
            }
        }
        JsonObject c = JsonParser.parseString(text).getAsJsonObject();
        for (String key : new String[]{"app_info", "ad_config", "func_config", "feedback_config", "login"}) {
            if (!c.has(key) || !c.get(key).isJsonObject()) throw new IOException("config: missing object " + key);
        }
        String csj = str(c.getAsJsonObject("app_info"), "csj_app_id");
        if (csj == null || !csj.matches("\\d{1,9}")) {
            throw new IOException("config: app_info.csj_app_id must be digits (the app reads it as an Int)");
        }
        return c;
    }

    JsonObject section(String name) {
        return config.getAsJsonObject(name);
    }

    // ---- devices --------------------------------------------------------------------------

    /** An identifier worth keying on: not empty, not the text "null", not all zeros. */
    static String ident(String s) {
        if (s == null) return null;
        s = s.trim();
        return s.isEmpty() || s.equalsIgnoreCase("null") || s.matches("[0-]+") ? null : s;
    }

    /** The device known by this OAID (checked first) or Android id, or null. */
    synchronized JsonObject findDevice(String oaid, String androidId) {
        oaid = ident(oaid);
        androidId = ident(androidId);
        for (JsonObject d : devices) if (oaid != null && oaid.equals(str(d, "oaid"))) return d;
        for (JsonObject d : devices) if (androidId != null && androidId.equals(str(d, "android_id"))) return d;
        return null;
    }

    /** Registers or refreshes the device a DeviceInfoData body describes; null if it has no id. */
    synchronized String registerDevice(JsonObject body) throws IOException {
        String oaid = ident(str(body, "oaid"));
        String androidId = ident(str(body, "android_id"));
        if (oaid == null && androidId == null) return null;
        JsonObject d = findDevice(oaid, androidId);
        if (d == null) {
            d = new JsonObject();
            d.addProperty("device_id", newDeviceId());
            d.addProperty("first_seen", now());
            devices.add(d);
        }
        if (oaid != null) d.addProperty("oaid", oaid);
        if (androidId != null) d.addProperty("android_id", androidId);
        refresh(d, body);
        return str(d, "device_id");
    }

    private String newDeviceId() {
        while (true) {
            String id = String.format("%016X", random.nextLong());
            boolean taken = false;
            for (JsonObject d : devices) taken |= id.equals(str(d, "device_id"));
            if (!taken) return id;
        }
    }

    synchronized int deviceCount() {
        return devices.size();
    }

    synchronized JsonObject deviceById(String deviceId) {
        for (JsonObject d : devices) if (deviceId != null && deviceId.equals(str(d, "device_id"))) return d.deepCopy();
        return null;
    }

    // ---- SMS codes and users --------------------------------------------------------------

    synchronized String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        codeTimes.put(phone, System.currentTimeMillis());
        return code;
    }

    synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Null when the code is this phone's latest, unexpired one (it is then used up); else why not. */
    synchronized String useCode(String phone, String code) {
        String want = codes.get(phone);
        if (want == null) return "no code was sent to this phone";
        long ttl = intOr(section("login"), "code_ttl_seconds", 300) * 1000L;
        if (System.currentTimeMillis() - codeTimes.get(phone) > ttl) {
            codes.remove(phone);
            return "code expired, request a new one";
        }
        if (!want.equals(code)) return "wrong verification code";
        codes.remove(phone);
        return null;
    }

    /** Finds or creates the user for this phone and answers LoginData. */
    synchronized JsonObject login(String phone) throws IOException {
        JsonObject login = section("login");
        JsonObject u = users.get(phone);
        if (u == null) {
            int id = intOr(login, "first_user_id", 100001);
            for (JsonObject other : users.values()) id = Math.max(id, other.get("user_id").getAsInt() + 1);
            u = new JsonObject();
            u.addProperty("user_id", id);
            LocalDate today = LocalDate.now();
            u.addProperty("registered", today.toString());
            int days = intOr(login, "trial_vip_days", 0);
            if (days > 0) {
                u.addProperty("start_date", today.toString());
                u.addProperty("expire_date", today.plusDays(days).toString());
            }
            users.put(phone, u);
        }
        u.addProperty("last_login", now());
        writeJson("users.json", GSON.toJsonTree(users));
        String expire = str(u, "expire_date");
        JsonObject res = new JsonObject();
        res.addProperty("is_verify", true);
        res.addProperty("user_id", u.get("user_id").getAsInt());
        res.addProperty("is_vip", expire != null && !LocalDate.now().isAfter(LocalDate.parse(expire)));
        res.addProperty("start_date", str(u, "start_date"));
        res.addProperty("expire_date", expire);
        return res;
    }

    synchronized Integer userId(String phone) {
        JsonObject u = users.get(phone);
        return u == null ? null : u.get("user_id").getAsInt();
    }

    // ---- append-only records --------------------------------------------------------------

    synchronized void addFeedback(JsonObject body) throws IOException {
        append("feedback.jsonl", body, feedback);
    }

    synchronized void addDeviceLog(JsonObject body) throws IOException {
        append("device_logs.jsonl", body, deviceLogs);
        JsonObject d = findDevice(str(body, "oaid"), str(body, "android_id"));
        if (d != null) refresh(d, body);  // a known device: refresh what we know of it
    }

    /** Overlays the body's fields on the device's info (absent ones keep their last value) and saves. */
    private void refresh(JsonObject device, JsonObject body) throws IOException {
        JsonObject info = device.has("info") ? device.getAsJsonObject("info") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) info.add(e.getKey(), e.getValue().deepCopy());
        device.add("info", info);
        device.addProperty("last_seen", now());
        writeJson("devices.json", GSON.toJsonTree(devices));
    }

    synchronized void addAdEvent(JsonObject body) throws IOException {
        append("ad_events.jsonl", body, adEvents);
    }

    synchronized List<String> feedbackContents() {
        List<String> out = new ArrayList<>();
        for (String line : feedback) out.add(str(JsonParser.parseString(line).getAsJsonObject(), "content"));
        return out;
    }

    synchronized List<String> deviceLogs() {
        return new ArrayList<>(deviceLogs);
    }

    synchronized List<String> adEvents() {
        return new ArrayList<>(adEvents);
    }

    private void append(String name, JsonObject body, List<String> memory) throws IOException {
        JsonObject record = body.deepCopy();
        record.addProperty("received_at", now());
        String line = GSON.toJson(record);
        try (Writer w = new OutputStreamWriter(new FileOutputStream(new File(dataDir, name), true), StandardCharsets.UTF_8)) {
            w.write(line);
            w.write('\n');
        }
        memory.add(line);
    }

    // ---- helpers --------------------------------------------------------------------------

    /** The value as text: null when absent or JSON null, raw JSON when not a primitive. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int intOr(JsonObject o, String key, int fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    static String readAll(InputStream in) throws IOException {
        try (InputStream src = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = src.read(buf)) != -1; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private JsonElement readJson(String name, JsonElement empty) throws IOException {
        File f = new File(dataDir, name);
        if (!f.isFile()) return empty;
        return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
    }

    private void writeJson(String name, JsonElement value) throws IOException {
        File tmp = new File(dataDir, name + ".tmp");
        Files.write(tmp.toPath(), PRETTY.toJson(value).getBytes(StandardCharsets.UTF_8));
        Files.move(tmp.toPath(), new File(dataDir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private List<String> readLines(String name) throws IOException {
        List<String> out = new ArrayList<>();
        File f = new File(dataDir, name);
        if (!f.isFile()) return out;
        for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty()) out.add(line);
        }
        return out;
    }
}
