// Stand-in for the app's own REST backend: documents, FAQ, products, banners, app releases, feedback threads, file uploads and downloads.
package stub.backend;

import static stub.backend.BackendServer.find;
import static stub.backend.BackendServer.now;
import static stub.backend.BackendServer.o;
import static stub.backend.BackendServer.page;
import static stub.backend.PetApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;
import stub.backend.BackendServer.Account;
import stub.backend.BackendServer.Body;
import stub.backend.BackendServer.Fail;
import stub.backend.BackendServer.Req;

final class HelpApi {
    private HelpApi() {}

    /** product key, name, card type on the home list (4: camera card) */
    private static final String[][] PRODUCTS = {{"a12xNw26I8x", "Mini Feeder", "1"}, {"a1wxys6VIWf", "Water Fountain", "2"},
        {"a1xZHNgb4BI", "Litter Box", "5"}, {"a1JcrFhvUUR", "M3 Camera Feeder", "4"}};
    private static final Map<String, String> PAGES = Map.of(
        "Agreement", "User Agreement|By using the app and its devices you agree to use them for caring for your pets.",
        "PrivacyPolicy", "Privacy Policy|We keep your account, pets and device data only to run the service and delete it with your account.",
        "Cancellation", "Account Deletion|Deleting your account removes your pets, devices, reminders and feedback and cannot be undone.",
        "AliGenie", "Smart Speaker|Link your speaker account, then say for example \"feed my cat\".",
        "Shop", "Shop|Food, litter and accessories for your pets.",
        "Promo", "News|New products and offers for your pets.");
    /** The operator's first banners (position, title: 1 splash, 2 home banner, 3 tab icon, 4 home popup, 11 cloud VIP, 12 food); a run adds more. */
    private static final String[][] BANNERS = {{"1", "Welcome"}, {"2", "New feeders"}, {"2", "Fresh water"}, {"3", "Shop"},
        {"4", "Offers"}, {"11", "Cloud storage"}, {"12", "Pet food"}};
    private static final Map<String, Account> ossTokens = new HashMap<>();

    static void register(BackendServer s) {
        for (String[] b : BANNERS) s.banner(Integer.parseInt(b[0]), 1, s.base + "/web/Promo", b[1]);
        s.open("GET /app/v1/help/docList", r -> {
            List<String> all = new ArrayList<>(PAGES.keySet());
            for (String[] p : PRODUCTS) all.add(p[0]);
            return o("list", (r.s("doc_code") == null ? all : List.of(r.s("doc_code").split(","))).stream().filter(all::contains)
                .map(c -> o("doc_code", c, "url", s.base + "/web/" + c)).toList());
        });
        s.open("GET /app/v2/help/upgradeInfo", r -> {
            if (s.releases.isEmpty()) return o("version", r.need("version"), "url", "", "remark", "", "version_code", 0, "upgrade_type", 0);
            JsonObject latest = s.releases.get(s.releases.size() - 1).deepCopy();
            latest.addProperty("url", s.base + "/apk/" + str(latest, "version") + ".apk");
            return latest;
        });
        s.open("GET /app/v1/help/voice", r -> o("product_key", List.of(PRODUCTS[0][0], PRODUCTS[1][0])));
        s.open("GET /app/v1/appRecd/v2/list", r -> s.content.stream().filter(b -> str(b, "position").equals(r.need("position"))).toList());
        s.open("GET /app/v1/product/guide", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (int i = 0; i < PRODUCTS.length; i++)
                list.add(o("ProductId", i + 1, "icon", s.base + "/static/" + PRODUCTS[i][0] + ".png", "name", PRODUCTS[i][1], "product_key", PRODUCTS[i][0]));
            return o("list", list);
        });
        s.open("GET /app/v1/panel/h5/upgradeInfo", r -> {
            String pk = r.need("product_key");
            if (product(pk) == null) throw new Fail(10404, "No panel for " + pk);
            return o("version", "1", "url", s.base + "/panel/" + pk + ".zip", "remark", "", "release_time", 0);
        });
        s.open("GET /app/v1/product/link", r -> o("list", List.of(PRODUCTS).stream().map(p -> o("guide_url", s.base + "/web/guide_" + p[0], "product_key", p[0])).toList()));
        s.open("GET /app/v1/help/faqList", r -> {
            JsonObject res = page(faq(r.need("product_key")), r.i("page_no", 1), r.i("page_size", 20));
            res.add("list", o("faq", res.get("list"), "video", s.faqVideos.getOrDefault(r.need("product_key"), List.of())));
            return res;
        });
        s.on("GET /app/v1/help/config", r -> o("email", "support@petmarvel.local", "workStartTime", "09:00", "workEndTime", "18:00",
            "onlineService", 0, "icon", s.base + "/static/support.png"));
        s.on("GET /app/v1/help/hotQA", r -> o("list", IntStream.rangeClosed(1, 8).mapToObj(i -> o("title", "helpCenter_commonQuestions_question" + i,
            "content", "helpCenter_commonQuestions_answer" + i, "titleKey", "", "contentKey", "")).toList()));

        s.on("GET /app/v1/feedback/list", r -> page(r.user.threads.stream().map(t -> o("feedback_id", t.get("feedback_id"), "content", str(t, "content"),
            "type", t.get("type"), "status", t.get("status"), "feedback_time", t.get("feedback_time"))).toList(), r.i("page_no", 1), r.i("page_size", 20)));
        s.on("GET /app/v1/feedback/redDot", r -> o("isRead", r.user.threads.stream().flatMap(t -> msgs(t).stream())
            .anyMatch(m -> m.get("app_is_read").getAsInt() == 0)));
        s.on("POST /app/v1/feedback/submit", r -> {
            String content = r.need("content"), contact = r.need("contact"), pk = r.s("product_key");
            int id = s.id(), type = Integer.parseInt(r.need("type"));
            JsonObject t = o("feedback_id", id, "content", content, "type", type, "status", 0, "feedback_time", now(), "msgs", new JsonArray());
            r.user.threads.add(0, t);
            t.getAsJsonArray("msgs").add(o("feedback_msg_id", s.id(), "content", content, "path", paths(r), "user_type", 1, "app_is_read", 1, "web_is_read", 0,
                "msg_time", now(), "htime", r.i("htime", (int) now()), "contact", contact, "product_key", pk, "product_name", productName(pk), "type", type));
            return null;
        });
        s.on("POST /app/v1/feedback/sendMsg", r -> {
            JsonObject t = thread(r.user, r.i("feedback_id", 0)), first = msgs(t).get(0).deepCopy();
            if (t.get("status").getAsInt() == 2) throw new Fail(10009, "This feedback is already solved");
            first.addProperty("feedback_msg_id", s.id());
            first.addProperty("content", r.need("content"));
            first.add("path", BackendServer.GSON.toJsonTree(paths(r)));
            first.addProperty("msg_time", now());
            first.addProperty("htime", now());
            t.getAsJsonArray("msgs").add(first);
            t.addProperty("status", 0);
            return null;
        });
        s.on("GET /app/v1/feedback/msgList", r -> {
            List<JsonObject> list = msgs(thread(r.user, r.i("feedback_id", 0)));
            JsonObject res = page(list.stream().map(m -> {
                JsonObject v = m.deepCopy();
                v.add("path", BackendServer.GSON.toJsonTree(m.getAsJsonArray("path").asList().stream().map(p -> url(s, p.getAsString())).toList()));
                return v;
            }).toList(), r.i("page_no", 1), r.i("page_size", 20));
            list.forEach(m -> m.addProperty("app_is_read", 1));
            return res;
        });
        s.on("PUT /app/v1/feedback/solve", r -> { thread(r.user, r.i("feedback_id", 0)).addProperty("status", 2); return null; });
        s.on("DELETE /app/v1/feedback/delFeedback", r -> {
            int id = r.i("feedback_msg_id", 0);
            for (JsonObject t : r.user.threads) {
                List<JsonObject> list = msgs(t);
                if (find(list, "feedback_msg_id", id) == null) continue;
                if (t.get("status").getAsInt() != 0) throw new Fail(10009, "This feedback can no longer be withdrawn");
                if (list.get(0).get("feedback_msg_id").getAsInt() == id) r.user.threads.remove(t);
                else t.getAsJsonArray("msgs").remove(list.indexOf(find(list, "feedback_msg_id", id)));
                return null;
            }
            throw new Fail(10005, "Feedback not found");
        });

        s.on("GET /app/v1/oss/stsToken", r -> {
            String token = UUID.randomUUID().toString();
            ossTokens.put(token, r.user);
            return o("type", 0, "accessKeyId", "key" + r.user.id, "accessKeySecret", UUID.randomUUID().toString(), "securityToken", token,
                "bucktName", "files", "endPoint", s.base, "dir", "u" + r.user.id + "/", "expire", now() + 3600);
        });
        s.on("POST /app/v1/oss/uploadImage", r -> o("file_url", url(s, store(s, r, "image"))));
        s.on("POST /app/v1/oss/uploadLog", r -> o("file_url", url(s, store(s, r, "log"))));
        s.on("GET /app/v1/device/file/downloadUrl", r -> o("url", s.files.containsKey(r.need("fileId")) ? url(s, r.need("fileId")) : ""));
        s.on("POST /app/v1/device/file/downloadUrls", r -> {
            Map<String, String> urls = new LinkedHashMap<>();
            for (String id : r.need("fileIds").split(",")) urls.put(id, s.files.containsKey(id) ? url(s, id) : "");
            return urls;
        });
    }

    /** Files (OSS-style PUT and GET under /files/), generated pictures under /static/ and web pages under /web/. */
    static Body content(BackendServer s, HttpExchange ex, byte[] in) throws IOException {
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
        if (path.startsWith("/files/")) {
            String key = BackendServer.dec(path.substring(7));
            if (method.equals("PUT")) {
                // Only the security token is checked here, and a token stays valid for the whole
                // run. Real OSS behaves differently: it also verifies the request's Authorization
                // signature against the STS credentials and rejects a mismatch, and it stops
                // accepting those credentials once they expire.
                if (!ossTokens.containsKey(ex.getRequestHeaders().getFirst("x-oss-security-token"))) return null;
                s.files.put(key, in);
                ex.getResponseHeaders().add("ETag", "\"" + BackendServer.md5(new String(in, StandardCharsets.ISO_8859_1)) + "\"");
                return new Body("text/plain", new byte[0]);
            }
            return s.files.containsKey(key) ? new Body(key.endsWith(".png") ? "image/png" : key.endsWith(".mp4") ? "video/mp4" : "image/jpeg", s.files.get(key)) : null;
        }
        if (path.startsWith("/static/") && path.endsWith(".png")) {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Color c = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
            for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) img.setRGB(x, y, c.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return new Body("image/png", out.toByteArray());
        }
        if (path.startsWith("/panel/") && path.endsWith(".zip")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("index.html"));
                String name = productName(path.substring(7, path.length() - 4));
                zip.write(("<html><head><title>" + name + "</title></head><body><h1>" + name + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            }
            return new Body("application/zip", out.toByteArray());
        }
        JsonObject release = path.startsWith("/apk/") && path.endsWith(".apk") ? find(s.releases, "version", path.substring(5, path.length() - 4)) : null;
        if (release != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("release.txt"));
                zip.write(str(release, "remark").getBytes(StandardCharsets.UTF_8));
            }
            return new Body("application/vnd.android.package-archive", out.toByteArray());
        }
        if (path.startsWith("/web/")) {
            String code = path.substring(5), page = PAGES.get(code);
            if (code.startsWith("guide_")) page = "Reset " + productName(code.substring(6)) + "|Hold the reset button for 5 seconds until the light blinks, then add the device in the app.";
            if (product(code) != null) page = productName(code) + " manual|" + faq(code).stream().map(q -> str(q, "title") + " " + str(q, "content")).collect(Collectors.joining(" "));
            if (page == null) return null;
            String[] t = page.split("\\|");
            return new Body("text/html; charset=utf-8", ("<html><head><title>" + t[0] + "</title></head><body><h1>" + t[0] + "</h1><p>" + t[1]
                + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        }
        return null;
    }

    /** A support agent answers: the thread shows as answered and the user gets an unread reply. */
    static void reply(BackendServer s, int feedbackId, String content) {
        for (Account a : s.accounts) {
            JsonObject t = find(a.threads, "feedback_id", feedbackId);
            if (t == null) continue;
            JsonObject m = msgs(t).get(0).deepCopy();
            m.addProperty("feedback_msg_id", s.id());
            m.addProperty("content", content);
            m.add("path", new JsonArray());
            m.addProperty("user_type", 2);
            m.addProperty("app_is_read", 0);
            m.addProperty("msg_time", now());
            t.getAsJsonArray("msgs").add(m);
            t.addProperty("status", 1);
            s.notice(a, 2, "Feedback reply", content, "", "", 3, "/page/feedback/mine"); // opens the user's feedback threads
        }
    }

    static String productName(String pk) { return product(pk) == null ? "Smart device" : product(pk)[1]; }

    static int deviceType(String pk) { return product(pk) == null ? -1 : Integer.parseInt(product(pk)[2]); }

    private static String[] product(String pk) {
        for (String[] p : PRODUCTS) if (p[0].equals(pk)) return p;
        return null;
    }

    /** Stored keys are answered as links to this server. */
    static String url(BackendServer s, String key) { return key == null || key.isEmpty() || key.startsWith("http") ? key : s.base + "/files/" + key; }

    private static List<JsonObject> faq(String pk) {
        String n = productName(pk);
        return List.of(o("title", "How do I reset the " + n + "?", "content", "Hold the reset button for 5 seconds until the light blinks."),
            o("title", "Why is the " + n + " offline?", "content", "Make sure your router uses 2.4 GHz Wi-Fi and the " + n + " is in range."));
    }

    private static JsonObject thread(Account a, int id) {
        JsonObject t = find(a.threads, "feedback_id", id);
        if (t == null) throw new Fail(10005, "Feedback not found");
        return t;
    }

    private static List<JsonObject> msgs(JsonObject t) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : t.getAsJsonArray("msgs")) list.add(e.getAsJsonObject());
        return list;
    }

    private static List<String> paths(Req r) {
        List<String> list = new ArrayList<>();
        if (r.body.has("upload_path") && r.body.get("upload_path").isJsonArray()) r.body.getAsJsonArray("upload_path").forEach(p -> list.add(p.getAsString()));
        return list;
    }

    /** Keeps the file part named field of a multipart upload; returns its key. */
    private static String store(BackendServer s, Req r, String field) {
        String type = String.valueOf(r.ex.getRequestHeaders().getFirst("Content-Type")), body = new String(r.raw, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        for (String part : body.split(boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"" + field + "\"")) continue;
            String name = part.substring(0, head).replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            String key = "u" + r.user.id + "/" + System.currentTimeMillis() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "");
            s.files.put(key, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            return key;
        }
        throw new Fail(10001, field + " is required");
    }
}
