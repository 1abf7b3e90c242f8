// Stand-in for the app's own REST backend (/app/v1, /app/v2): an in-memory HTTP server on 127.0.0.1.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final SecureRandom RANDOM = new SecureRandom();
    private static BackendServer instance;

    final Map<String, Handler> routes = new HashMap<>();
    final Set<String> open = new HashSet<>();
    final List<Account> accounts = new ArrayList<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Account> tokens = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> regions = new HashMap<>();
    final List<JsonObject> content = new ArrayList<>();
    final List<JsonObject> releases = new ArrayList<>();
    final Map<String, List<JsonObject>> faqVideos = new HashMap<>();
    String base;
    private int nextId = 1;

    interface Handler { Object handle(Req r); }

    record Body(String type, byte[] bytes) {}

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    static final class Account {
        final int id;
        String phone, email, password, identityid, area, lang, nickname, avatar;
        Integer gender;
        Long birthday;
        int permission = 7, pageStyle = 1;
        final List<JsonObject> pets = new ArrayList<>(), devices = new ArrayList<>(), reminders = new ArrayList<>(),
            types = new ArrayList<>(), history = new ArrayList<>(), matters = new ArrayList<>(), threads = new ArrayList<>(),
            notices = new ArrayList<>(), pushes = new ArrayList<>(), events = new ArrayList<>();
        Account(int id) { this.id = id; }
    }

    static final class Req {
        final JsonObject body;
        final Map<String, String> query = new HashMap<>();
        final byte[] raw;
        final HttpExchange ex;
        Account user;

        Req(HttpExchange ex, byte[] raw) {
            this.ex = ex;
            this.raw = raw;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                String[] p = kv.split("=", 2);
                query.merge(dec(p[0]), p.length > 1 ? dec(p[1]) : "", (a, b) -> a + "," + b);
            }
            JsonElement e = null;
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (raw.length > 0 && (type == null || type.contains("json"))) e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            body = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        String s(String k) {
            JsonElement e = body.get(k);
            return e != null && !e.isJsonNull() ? e.getAsString() : query.get(k);
        }

        int i(String k, int def) {
            String v = s(k);
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        }

        String need(String k) {
            String v = s(k);
            if (v == null || v.trim().isEmpty()) throw new Fail(10001, k + " is required");
            return v.trim();
        }

        boolean zh() {
            String l = ex.getRequestHeaders().getFirst("accept-language");
            return l != null && l.startsWith("zh");
        }
    }

    /** Starts the server once per class loader and points the app at it; returns the base URL. */
    public static synchronized String start() {
        if (instance == null) {
            try {
                BackendServer s = new BackendServer();
                HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                http.createContext("/", s::serve);
                http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
                Thread starter = new Thread(http::start); // the dispatcher thread inherits daemon status
                starter.setDaemon(true);
                starter.start();
                starter.join();
                s.base = "http://127.0.0.1:" + http.getAddress().getPort();
                UserApi.register(s);
                PetApi.register(s);
                DeviceApi.register(s);
                HelpApi.register(s);
                instance = s;
                log("listening on " + s.base);
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("petmarvel.api.url", instance.base);
        return instance.base;
    }

    /** The last verification code the SMS / mail gateway delivered to this phone or e-mail. */
    public static String lastCode(String account) { synchronized (instance) { return instance.codes.get(account); } }

    /** A support agent answers a feedback thread. */
    public static void staffReply(int feedbackId, String content) { synchronized (instance) { HelpApi.reply(instance, feedbackId, content); } }

    /** A bound device reports pet data now: kind "eat" (grams), "out" (grams dispensed) or "toilet" (seconds); a pet eating is camera event 5. */
    public static void deviceEvent(String iotid, String kind, int value) { deviceEvent(iotid, kind, value, now(), "eat".equals(kind) ? 5 : 0); }

    /** As above at a time (epoch seconds), with the camera's own event type (M3 log alarm type; 0: none); a toilet visit ends its seconds later, other reports when made. */
    public static void deviceEvent(String iotid, String kind, int value, long time, int type) { deviceEvent(iotid, kind, value, time, type, "toilet".equals(kind) ? time + value : time); }

    /** As above, the event lasting until end (epoch seconds): the camera's clip of it runs from time to end. */
    public static void deviceEvent(String iotid, String kind, int value, long time, int type, long end) {
        synchronized (instance) {
            for (Account a : instance.accounts)
                if (find(a.devices, "iotid", iotid) != null) a.events.add(o("iotid", iotid, "kind", kind, "value", value, "time", time, "end", end, "type", type));
        }
    }

    /**
     * The operator publishes a banner or ad at a position (1 splash, 2 home banner, 3 tab icon, 4 home popup, 11 cloud VIP,
     * 12 food) that opens url by action (1 web page, 2 shop, 3 app route, 4 browser); gives its id.
     */
    public static int addBanner(int position, int action, String url, String title) { synchronized (instance) { return instance.banner(position, action, url, title); } }

    int banner(int position, int action, String url, String title) {
        int id = id();
        String pic = base + "/static/banner" + id + ".png";
        content.add(o("position", position, "id", id, "idx", content.size() + 1, "ios_version", "", "android_version", "_≥", "action", action,
            "click_url", url, "pic_url", pic, "repeated", 1, "show_time", 3, "android_url", o("pic1", pic, "pic2", pic, "pic3", pic).toString(), "content", title));
        return id;
    }

    /** The operator sends every account a member notice (type 1) or an announcement (type 2) that opens url by action. */
    public static void announce(int type, String title, String content, int action, String url) {
        synchronized (instance) { for (Account a : instance.accounts) instance.notice(a, type, title, content, "", "", action, url); }
    }

    /** The operator publishes a how-to video in a product's FAQ; its clip is served here. */
    public static void addFaqVideo(String productKey, String title, byte[] clip) {
        synchronized (instance) {
            String key = "faq_video" + instance.id() + ".mp4";
            instance.files.put(key, clip);
            instance.faqVideos.computeIfAbsent(productKey, k -> new ArrayList<>()).add(o("title", title, "url", instance.base + "/files/" + key));
        }
    }

    /** The maker releases a new app version, forced (upgrade type 1) or not: the upgrade check answers it and its APK is served here. */
    public static void releaseApp(String version, String remark, boolean forced) {
        synchronized (instance) { instance.releases.add(o("version", version, "remark", remark, "version_code", instance.releases.size() + 2, "upgrade_type", forced ? 1 : 0)); }
    }

    static void log(String s) { System.out.println("[backend] " + s); }

    void on(String key, Handler h) { routes.put(key, h); }

    void open(String key, Handler h) { routes.put(key, h); open.add(key); }

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), key = ex.getRequestMethod() + " " + path;
        byte[] in = ex.getRequestBody().readAllBytes();
        Body out;
        try {
            if (!path.startsWith("/app/")) {
                out = HelpApi.content(this, ex, in);
                if (out == null) { ex.sendResponseHeaders(404, -1); ex.close(); return; }
            } else {
                JsonObject env = new JsonObject();
                try {
                    Handler h = routes.get(key);
                    if (h == null) throw new Fail(10404, "Not found: " + key);
                    var hd = ex.getRequestHeaders();
                    if (!md5(hd.getFirst("appid") + path + hd.getFirst("ts")).equals(hd.getFirst("sign"))) throw new Fail(10400, "Bad signature");
                    Req r = new Req(ex, in);
                    if (!open.contains(key)) {
                        r.user = tokens.get(String.valueOf(hd.getFirst("authorization")));
                        if (r.user == null) throw new Fail(10403, "Please log in again");
                    }
                    Object data = h.handle(r);
                    env.addProperty("code", 0);
                    env.addProperty("message", "success");
                    env.add("data", data == null ? new JsonObject() : GSON.toJsonTree(data));
                } catch (Fail f) {
                    env.addProperty("code", f.code);
                    env.addProperty("message", f.getMessage());
                    env.add("data", null);
                }
                out = new Body("application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            log(key + " failed: " + e);
            ex.sendResponseHeaders(500, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().add("Content-Type", out.type());
        ex.sendResponseHeaders(200, out.bytes().length);
        ex.getResponseBody().write(out.bytes());
        ex.close();
    }

    synchronized int id() { return nextId++; }

    String token(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a);
        return token;
    }

    Account account(String acct) {
        for (Account a : accounts) if (acct.equals(a.phone) || acct.equalsIgnoreCase(String.valueOf(a.email))) return a;
        return null;
    }

    /** Checks the code last sent to acct; a login or reset uses it up. */
    void checkCode(String acct, String code, boolean use) {
        if (code == null || !code.equals(codes.get(acct))) throw new Fail(10002, "Wrong verification code");
        if (use) codes.remove(acct);
    }

    /** A notice for the message centre (type 0 device, 1 member, 2 announcement), pushed when allowed. */
    void notice(Account a, int type, String title, String content, String iotid, String pk) { notice(a, type, title, content, iotid, pk, 0, ""); }

    void notice(Account a, int type, String title, String content, String iotid, String pk, int action, String url) {
        int id = id();
        a.notices.add(0, o("id", id, "title", title, "content", content, "pic_url", null, "click_url", url, "guide_btn", "",
            "ctime", now(), "pk", pk, "notice_type", 0, "push_type", type, "action", action, "iotid", iotid));
        JsonObject dev = iotid.isEmpty() ? null : find(a.devices, "iotid", iotid);
        if ((a.permission & (4 >> type)) != 0 && (dev == null || dev.get("is_disturb").getAsInt() == 0))
            a.pushes.add(0, o("record_id", id, "title", title, "summary", content, "url", url, "push_time", now()));
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return j;
    }

    static JsonObject find(List<JsonObject> list, String k, Object v) {
        for (JsonObject j : list) if (j.has(k) && !j.get(k).isJsonNull() && j.get(k).getAsString().equals(String.valueOf(v))) return j;
        return null;
    }

    static JsonObject page(List<?> all, int no, int size) {
        int from = Math.min(all.size(), Math.max(0, (no - 1) * size));
        return o("list", all.subList(from, Math.min(all.size(), from + size)), "page", o("page_no", no, "page_size", size, "total", all.size()));
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    static String code() { return String.format("%06d", RANDOM.nextInt(1_000_000)); }

    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
