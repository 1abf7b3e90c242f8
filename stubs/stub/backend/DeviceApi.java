// Stand-in for the app's own REST backend: bound and shared devices, names, regions and locks, do-not-disturb, device logs.
package stub.backend;

import static stub.backend.BackendServer.find;
import static stub.backend.BackendServer.now;
import static stub.backend.BackendServer.o;
import static stub.backend.PetApi.str;

import com.aliyun.iot.aep.sdk.apiclient.IoTCloud;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.stream.Collectors;
import stub.backend.BackendServer.Account;
import stub.backend.BackendServer.Fail;
import stub.backend.BackendServer.Req;

final class DeviceApi {
    private DeviceApi() {}

    static void register(BackendServer s) {
        s.on("POST /app/v1/device/bind", r -> {
            // the app's bind requests carry the IoT id: the device's name (which keys its region) is the IoT cloud's
            String iotid = r.need("iotid"), pk = r.s("product_key") != null ? r.s("product_key") : r.need("productKey"),
                dn = r.s("device_name") != null ? r.s("device_name") : IoTCloud.deviceName(iotid);
            for (Account a : s.accounts) // a device shared with another account is not bound to it
                if (a != r.user && find(a.devices, "iotid", iotid) != null && find(a.devices, "iotid", iotid).get("is_share").getAsInt() == 0)
                    throw new Fail(10008, "This device is bound to another account");
            if (dn != null) s.regions.putIfAbsent(dn, String.valueOf(r.user.area));
            r.user.devices.removeIf(d -> iotid.equals(str(d, "iotid")));
            String product = HelpApi.productName(pk), name = r.s("name") != null && !r.s("name").isEmpty() ? r.s("name") : product;
            JsonObject d = record(s, r.user, iotid, pk, dn, name, 0);
            d.addProperty("lat", r.s("lat"));
            d.addProperty("lon", r.s("lon"));
            r.user.devices.add(d);
            s.notice(r.user, 0, name, name + " was added to your account", iotid, pk);
            return null;
        });
        s.on("GET /app/v1/device/list", r -> {
            // a device the IoT cloud has unbound from the account leaves its list, as the cloud's unbind message tells the server
            r.user.devices.removeIf(d -> Boolean.FALSE.equals(IoTCloud.bound(str(d, "iotid"), r.user.identityid)));
            // and one the IoT cloud has bound to it through an accepted share joins it, marked shared, named as its owner named it
            for (String[] x : IoTCloud.sharedWith(r.user.identityid)) {
                if (find(r.user.devices, "iotid", x[0]) != null) continue;
                JsonObject owner = s.accounts.stream().map(a -> find(a.devices, "iotid", x[0])).filter(Objects::nonNull).findFirst().orElse(null);
                r.user.devices.add(record(s, r.user, x[0], x[1], x[2], owner != null ? str(owner, "name") : HelpApi.productName(x[1]), 1));
            }
            return r.user.devices.stream().map(d -> {
                JsonObject v = d.deepCopy();
                v.addProperty("is_lock", locked(s, r, str(d, "device_name")) ? 1 : 0);
                v.addProperty("device_online", Boolean.TRUE.equals(IoTCloud.online(str(d, "iotid"))) ? 1 : 0);
                // the card's preview: a camera (type 4, 10) is idle (0) and has fed today's food, a feeder (1) leads with it
                String out = String.valueOf(r.user.events.stream().filter(e -> Objects.equals(str(e, "iotid"), str(d, "iotid")) && "out".equals(str(e, "kind"))
                    && e.get("time").getAsLong() >= now() / 86400 * 86400).mapToInt(e -> e.get("value").getAsInt()).sum());
                int type = d.get("device_type").getAsInt();
                boolean cam = type == 4 || type == 10;
                v.add("new_data_preview", o("string_1", cam ? "0" : type == 1 ? out : "", "string_2", cam ? out : "", "string_3", "", "string_4", ""));
                return v;
            }).toList();
        });
        s.on("PUT /app/v1/device/updateNickname", r -> { device(r, r.need("iotid")).addProperty("name", r.need("nickname")); return null; });
        s.on("DELETE /app/v1/device/forceUnbind", r -> {
            String iotid = r.s("iotid"), dn = r.s("device_name");
            if (iotid == null && dn == null) throw new Fail(10001, "device_name is required");
            for (Account a : s.accounts) a.devices.removeIf(d -> Objects.equals(iotid, str(d, "iotid")) || dn != null && dn.equals(str(d, "device_name")));
            return null;
        });
        s.on("POST /app/v1/device/region/distribute", r -> { s.regions.put(r.need("device_name"), String.valueOf(r.user.area)); return null; });
        s.on("GET /app/v1/device/district", r -> !locked(s, r, r.need("dn")));
        s.on("GET /app/v1/device/checkLock", r -> locked(s, r, r.s("dn") != null ? r.need("dn") : str(device(r, r.need("iotid")), "device_name")));
        s.on("PUT /app/v1/device/disturb", r -> {
            disturb(r, "not_disturb_ioitd", 1);
            disturb(r, "disturb_ioitd", 0);
            return null;
        });
        s.on("GET /app/v1/lvCloud/deviceList", r -> r.user.devices.stream().map(d -> o("device_id", d.get("id"), "iotid", str(d, "iotid"),
            "name", str(d, "name"), "device_name", str(d, "device_name"), "product_key", str(d, "product_key"), "is_active", false)).toList());
        s.on("GET /app/v1/lvCloud/getpetname", r -> {
            JsonElement id = device(r, r.need("iotid")).get("id");
            return r.user.pets.stream().filter(p -> p.has("devices") && p.get("devices").isJsonArray() && p.getAsJsonArray("devices").contains(id))
                .map(p -> o("lv_pet_id", str(p, "pet_id"), "name", str(p, "nickname"))).toList();
        });
        s.on("DELETE /app/v1/device/data/delData", r -> { String id = r.need("iotid"); r.user.events.removeIf(e -> id.equals(str(e, "iotid"))); return null; });
        s.on("GET /app/v1/device/data/m3plog", r -> {
            JsonObject d = device(r, r.need("iotid"));
            List<JsonObject> log = events(r, d).stream().filter(e -> e.get("time").getAsLong() >= r.i("start", 0) && e.get("time").getAsLong() <= r.i("end", 0))
                .map(e -> o("alarm_type", e.get("type"), "alarm_pic_id", "", "value", e.get("value"), "time", e.get("time"), "endTime", e.get("end"),
                    "event_type", 0, "alarm_data", "", "count", 0, "alarm_pic_id_net", null)).toList();
            Map<String, Long> n = log.stream().collect(Collectors.groupingBy(e -> group(e.get("alarm_type").getAsInt()), Collectors.counting()));
            return o("overview", o("total", log.size(), "eat", n.getOrDefault("eat", 0L), "out", n.getOrDefault("out", 0L), "appear", n.getOrDefault("appear", 0L),
                "other", n.getOrDefault("other", 0L)), "detail", log);
        });
        s.on("GET /app/v1/device/data/checkDailyLog", r -> {
            Map<Long, List<JsonObject>> byDay = events(r, device(r, r.need("iotid"))).stream()
                .collect(Collectors.groupingBy(e -> e.get("time").getAsLong() / 86400 * 86400, TreeMap::new, Collectors.toList()));
            return byDay.entrySet().stream().map(e -> o("timestamp", e.getKey(), "count", e.getValue().size())).toList();
        });
    }

    /** The server's record of a device bound to the account (share 0) or shared with it (share 1). */
    private static JsonObject record(BackendServer s, Account a, String iotid, String pk, String dn, String name, int share) {
        return o("id", s.id(), "device_name", dn, "iotid", iotid, "product_id", 0, "product_name", HelpApi.productName(pk), "product_key", pk,
            "product_variety", 0, "device_type", HelpApi.deviceType(pk), "platform", 0, "icon", s.base + "/static/" + pk + ".png", "user_id", a.id, "name", name,
            "active_time", now(), "is_disturb", 0, "is_share", share);
    }

    /** A device whose region (set when first bound or moved) is not the caller's area stays locked. */
    private static boolean locked(BackendServer s, Req r, String dn) {
        String region = dn == null ? null : s.regions.get(dn);
        return region != null && !region.equals(String.valueOf(r.user.area));
    }

    /** An alarm type's group, as the app files them: pet ate, pet came by, device status, else food dispensed. */
    private static String group(int t) {
        return List.of(5, 10, 19, 24).contains(t) ? "eat" : List.of(4, 9, 18, 23).contains(t) ? "appear" : t >= 11 && t <= 14 ? "other" : "out";
    }

    private static List<JsonObject> events(Req r, JsonObject d) {
        return r.user.events.stream().filter(e -> Objects.equals(str(e, "iotid"), str(d, "iotid")) && e.get("type").getAsInt() > 0).toList();
    }

    private static void disturb(Req r, String key, int value) {
        if (r.body.has(key) && r.body.get(key).isJsonArray()) for (JsonElement id : r.body.getAsJsonArray(key)) device(r, id.getAsString()).addProperty("is_disturb", value);
    }

    static JsonObject device(Req r, String id) {
        JsonObject d = find(r.user.devices, "iotid", id);
        if (d == null) d = find(r.user.devices, "device_name", id);
        if (d == null) throw new Fail(10005, "Device not found");
        return d;
    }
}
