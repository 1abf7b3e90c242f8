// Stand-in for the app's own REST backend: sign-in by code or password, accounts, notices, cloud storage (unpaid).
package stub.backend;

import static stub.backend.BackendServer.o;
import static stub.backend.BackendServer.page;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.Period;
import java.util.List;
import stub.backend.BackendServer.Account;
import stub.backend.BackendServer.Fail;
import stub.backend.BackendServer.Req;

final class UserApi {
    private UserApi() {}

    static void register(BackendServer s) {
        s.open("POST /app/v1/auth/sendVerifyCode", r -> {
            String acct = r.s("phone") != null ? r.need("phone") : r.need("email");
            if (r.i("scene", 2) == 0 && s.account(acct) == null) throw new Fail(10003, "Account not registered");
            String code = BackendServer.code();
            s.codes.put(acct, code);
            // The code is only written to the server log, under a "mail" or "SMS" label, and never
            // delivered to the phone or mailbox as a real verification-code service would do.
            BackendServer.log((acct.contains("@") ? "mail" : "SMS") + " to " + acct + ": your verification code is " + code);
            return null;
        });
        s.open("POST /app/v1/auth/checkVerifyCode", r -> {
            s.checkCode(r.s("phone") != null ? r.need("phone") : r.need("email"), r.need("code"), false);
            return null;
        });
        s.open("POST /app/v1/auth/verifyCodeLogin", r -> {
            String acct = r.need("account");
            s.checkCode(acct, r.need("code"), true);
            Account a = s.account(acct);
            if (a == null) {
                a = new Account(s.id());
                if (acct.contains("@")) a.email = acct; else a.phone = acct;
                a.identityid = "uid" + a.id;
                s.accounts.add(a);
                s.notice(a, 2, "Welcome", "Your account is ready.", "", "", 3, "/page/main"); // opens the app's home
            }
            return loginRes(s, a, r);
        });
        s.open("POST /app/v1/auth/login", r -> {
            Account a = s.account(r.need("account"));
            String pwd = r.need("password");
            if (a == null) throw new Fail(10003, "Account not registered");
            if (!pwd.equals(a.password)) throw new Fail(10004, "Wrong password");
            return loginRes(s, a, r);
        });
        s.open("POST /app/v1/auth/resetPwdLogin", r -> {
            String acct = r.need("account"), pwd = r.need("password");
            Account a = s.account(acct);
            if (a == null) throw new Fail(10003, "Account not registered");
            s.checkCode(acct, r.need("code"), true);
            a.password = pwd;
            return loginRes(s, a, r);
        });
        s.on("PUT /app/v1/auth/setPwd", r -> { r.user.password = r.need("password"); return null; });
        s.on("GET /app/v1/user/info", r -> {
            Account a = r.user;
            Integer age = a.birthday == null ? null : Period.between(LocalDate.ofEpochDay(a.birthday / 86400), LocalDate.now(ZoneId.of("UTC"))).getYears();
            return o("openid", a.identityid, "phone", a.phone, "email", a.email, "nickname", a.nickname, "avatar", HelpApi.url(s, a.avatar),
                "gender", a.gender, "birthday", a.birthday, "age", age, "country", a.area, "province", null, "city", null, "address", null,
                "deviceNum", a.devices.size(), "petNum", a.pets.size());
        });
        s.on("PUT /app/v1/user/updateInfo", r -> {
            Account a = r.user;
            if (r.s("nickname") != null) a.nickname = r.need("nickname");
            if (r.s("head_url") != null) a.avatar = r.s("head_url");
            if (r.s("gender") != null) a.gender = r.i("gender", 0);
            if (r.s("birthday") != null) a.birthday = (long) r.i("birthday", 0);
            return null;
        });
        s.on("GET /app/v1/user/stat", r -> null);
        s.on("GET /app/v1/user/logout", r -> { s.tokens.remove(r.ex.getRequestHeaders().getFirst("authorization")); return null; });
        s.on("DELETE /app/v1/user/delete", r -> {
            s.accounts.remove(r.user);
            s.tokens.values().removeIf(a -> a == r.user);
            return null;
        });
        s.on("GET /app/v1/user/getIdentityid", r -> {
            Account a = s.account(r.need("phone"));
            if (a == null) throw new Fail(10007, "Account not registered");
            if (a == r.user) throw new Fail(2106, "You cannot share to yourself");
            return o("identityid", a.identityid);
        });
        s.on("PUT /app/v1/user/syncIdentityid", r -> { r.user.identityid = r.need("identityid"); return null; });
        s.on("PUT /app/v1/user/updateLang", r -> { r.user.lang = r.need("iso"); return null; });
        s.on("GET /app/v1/user/area", r -> o("area", r.user.area, "shopLink", s.base + "/web/Shop"));
        s.on("GET /app/v1/user/pageStyle", r -> o("pageStyleId", r.user.pageStyle));
        s.on("PUT /app/v1/user/pageStyle", r -> { r.user.pageStyle = r.i("pageStyleId", 1); return null; });
        s.open("GET /app/v1/device/data/translate", r -> o("version", "1", "language", "1".equals(r.s("version")) ? null : "{}"));

        s.on("GET /app/v1/notification/list", r -> {
            int type = r.i("push_type", 0);
            JsonObject res = page(r.user.notices.stream().filter(n -> n.get("push_type").getAsInt() == type).toList(), r.i("page_no", 1), r.i("page_size", 20));
            res.getAsJsonArray("list").forEach(n -> r.user.notices.stream().filter(x -> x.get("id").equals(n.getAsJsonObject().get("id"))).forEach(x -> x.addProperty("read", true)));
            return res;
        });
        s.on("GET /app/v1/notification/unread", r -> {
            int[] n = new int[3];
            r.user.notices.stream().filter(x -> !x.has("read")).forEach(x -> n[x.get("push_type").getAsInt()]++);
            return o("device", n[0], "member", n[1], "notice", n[2]);
        });
        s.on("DELETE /app/v1/notification/delete", r -> { r.user.notices.clear(); return null; });
        s.on("GET /app/v1/notification/permission", r -> r.user.permission);
        s.on("PUT /app/v1/notification/permission", r -> { r.user.permission = r.i("permission", 7) & 7; return null; });
        s.on("GET /app/v1/user/pushRecord", r -> {
            JsonElement res = page(r.user.pushes, r.i("page_no", 1), r.i("page_size", 20));
            r.user.pushes.forEach(p -> p.addProperty("read", true));
            return res;
        });
        s.on("GET /app/v1/user/pushRecord/unread", r -> o("unread", r.user.pushes.stream().anyMatch(p -> !p.has("read"))));
        s.on("DELETE /app/v1/user/pushRecord/delete", r -> {
            List<JsonElement> ids = r.body.has("record_ids") && r.body.get("record_ids").isJsonArray() ? r.body.getAsJsonArray("record_ids").asList() : null;
            r.user.pushes.removeIf(p -> ids == null || ids.isEmpty() || ids.contains(p.get("record_id")));
            return null;
        });

        // Cloud storage as for an account that has bought nothing and was granted no trial.
        s.on("GET /app/v1/lvCloud/cloudstoragelist", r -> List.of(
            o("commodityName", "Cloud storage 7 days", "commodityCode", "lv_cloud_7", "specification", "30", "recordType", 1, "price", "9.90", "lifecycle", 7, "months", 1),
            o("commodityName", "Cloud storage 30 days", "commodityCode", "lv_cloud_30", "specification", "30", "recordType", 1, "price", "29.90", "lifecycle", 30, "months", 1)));
        s.on("GET /app/v1/lvCloud/lvorderdetailget", r -> JsonNull.INSTANCE); // no order exists: no data (not an empty object), as the app expects
        s.on("GET /app/v1/lvCloud/freecloudstorage", r -> o("type", 0, "lifecycle", 0, "months", 0, "consumed", 0, "startTime", "", "endTime", "",
            "expired", 0, "startTimeUTC", "", "endTimeUTC", "", "remainQuota", 0));
        s.on("GET /app/v1/lvCloud/checkfreecloudstoragequota", r -> { throw new Fail(10504, "No free cloud storage left"); });
        s.on("POST /app/v1/lvCloud/getandactivefreecloudstorage", r -> { throw new Fail(10504, "No free cloud storage left"); });
    }

    private static Object loginRes(BackendServer s, Account a, Req r) {
        if (r.s("area") != null) a.area = r.s("area");
        return o("token", s.token(a), "identityid", a.identityid, "phone", a.phone, "ebo_uid", String.valueOf(a.id),
            "is_register", a.password == null ? "1" : null);
    }
}
