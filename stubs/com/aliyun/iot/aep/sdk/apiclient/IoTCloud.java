// Stand-in for the IoT platform's cloud behind IoTAPIClient: keeps in memory the products, the devices and the
// accounts bound to them, shares, properties, firmware upgrades, device messages and camera recordings. It
// answers requests by path and API version and pushes topic messages over MobileChannel. No real device exists:
// a run adds a product (addProduct, addVirtualProduct), puts a device of it on the network (putOnNetwork) or takes it
// off (takeOffNetwork), and may release firmware (releaseFirmware) or record a camera event (recordEvent).
package com.aliyun.iot.aep.sdk.apiclient;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class IoTCloud {
    public static final String API_VERSION = "1.0.0";
    /** Time one firmware upgrade step takes; an upgrade has five steps. */
    public static long otaStepMillis = 1000;

    private static final class Product {
        String productKey, productId, name, categoryKey, image;
        JSONObject virtualDevice;
        final Map<String, String> firmware = new HashMap<>();
    }

    private static final class Binding {
        String alias;
        boolean owned;
        long time;
    }

    private static final class Device {
        String iotId, productKey, deviceName, mac, token, address;
        boolean activated, present;
        final Map<String, Binding> bindings = new LinkedHashMap<>();
        final Map<String, String> noticeMode = new HashMap<>();
        final JSONObject properties = new JSONObject();
        final Map<String, String> versions = new HashMap<>();
        final Map<String, JSONObject> otaJobs = new HashMap<>();
        JSONObject plan;
        final List<JSONObject> events = new ArrayList<>();
    }

    private static final Map<String, Product> products = new LinkedHashMap<>();
    private static final Map<String, Device> devices = new LinkedHashMap<>();
    private static final List<JSONObject> shares = new ArrayList<>();
    private static final List<JSONObject> messages = new ArrayList<>();
    private static final Map<String, JSONObject> plans = new HashMap<>();
    private static final Map<String, JSONObject> thirdParty = new HashMap<>();
    private static final AtomicLong ids = new AtomicLong(1);
    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "iot-cloud");
        t.setDaemon(true);
        return t;
    });

    private static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // ---- for a run: products, devices on the network, firmware and camera events ----

    public static synchronized void addProduct(String productKey, String productId, String name, String categoryKey, String image) {
        Product p = new Product();
        p.productKey = productKey;
        p.productId = productId;
        p.name = name;
        p.categoryKey = categoryKey;
        p.image = image;
        products.put(productKey, p);
    }

    /** A product the app shows as a virtual card (its tab, e.g. "virtual-M3P", and the id of the banner it opens). */
    public static synchronized void addVirtualProduct(String productKey, String productId, String name, String categoryKey, String image, String tab, int bannerId) {
        addProduct(productKey, productId, name, categoryKey, image);
        products.get(productKey).virtualDevice = new JSONObject().fluentPut("pk", productKey).fluentPut("tab", tab).fluentPut("id", bannerId);
    }

    /** A device of a known product, reset and waiting for Wi-Fi, appears on the local network. */
    public static void putOnNetwork(String productKey, String deviceName, String mac) {
        putOnNetwork(productKey, deviceName, mac, null);
    }

    /** As above, at the address the router leased it (kept when none is given). */
    public static void putOnNetwork(String productKey, String deviceName, String mac, String address) {
        synchronized (IoTCloud.class) {
            Product p = product(productKey);
            Device d = device(productKey, deviceName);
            if (d == null) {
                d = new Device();
                d.iotId = UUID.randomUUID().toString().replace("-", "");
                d.productKey = productKey;
                d.deviceName = deviceName;
                d.versions.putAll(p.firmware);
                if (d.versions.isEmpty()) d.versions.put("default", "1.0.0");
                devices.put(d.iotId, d);
            }
            d.mac = mac;
            d.activated = false;
            d.present = true;
            if (address != null) d.address = address;
        }
        LocalDeviceMgr.getInstance().report(onNetwork());
    }

    /** The device leaves the network (unplugged, out of Wi-Fi range): it goes offline for the accounts bound to it. */
    public static void takeOffNetwork(String productKey, String deviceName) {
        List<String> owners = new ArrayList<>();
        JSONObject msg;
        synchronized (IoTCloud.class) {
            Device d = device(productKey, deviceName);
            d.present = false;
            d.activated = false;
            d.address = null;
            owners.addAll(d.bindings.keySet());
            msg = new JSONObject().fluentPut("iotId", d.iotId).fluentPut("status", new JSONObject().fluentPut("value", 3).fluentPut("time", System.currentTimeMillis()));
        }
        for (String o : owners) MobileChannel.getInstance().publish(o, "/thing/status", msg.toJSONString());
    }

    /** Whether the device is on the network and connected to this cloud; null for a device this cloud does not know. */
    public static synchronized Boolean online(String iotId) {
        Device d = devices.get(iotId);
        return d == null ? null : d.present && d.activated;
    }

    /** The device's name in this cloud; null for a device it does not know. */
    public static synchronized String deviceName(String iotId) {
        Device d = devices.get(iotId);
        return d == null ? null : d.deviceName;
    }

    /** Whether the account is bound to the device; null for a device this cloud does not know. */
    public static synchronized Boolean bound(String iotId, String identityId) {
        Device d = devices.get(iotId);
        return d == null ? null : d.bindings.containsKey(identityId);
    }

    /** The devices bound to the account through an accepted share: each its IoT id, product key and name. */
    public static synchronized List<String[]> sharedWith(String identityId) {
        List<String[]> list = new ArrayList<>();
        for (Device d : devices.values()) {
            Binding b = d.bindings.get(identityId);
            if (b != null && !b.owned) list.add(new String[]{d.iotId, d.productKey, d.deviceName});
        }
        return list;
    }

    /** Devices on the network that wait for provisioning. */
    public static synchronized List<DeviceInfo> onNetwork() {
        List<DeviceInfo> list = new ArrayList<>();
        for (Device d : devices.values()) if (d.present && !d.activated) list.add(info(d));
        return list;
    }

    /** The device got its Wi-Fi and connects to the cloud: it gets a new bind token, returned in the info. */
    public static DeviceInfo activate(String productKey, String deviceName) {
        DeviceInfo info;
        List<String> owners = new ArrayList<>();
        JSONObject msg;
        synchronized (IoTCloud.class) {
            Device d = device(productKey, deviceName);
            if (d == null || !d.present) return null;
            d.activated = true;
            d.token = UUID.randomUUID().toString().replace("-", "");
            info = info(d);
            owners.addAll(d.bindings.keySet());
            msg = new JSONObject();
            msg.put("iotId", d.iotId);
            msg.put("status", new JSONObject().fluentPut("value", 1).fluentPut("time", System.currentTimeMillis()));
        }
        for (String o : owners) MobileChannel.getInstance().publish(o, "/thing/status", msg.toJSONString());
        return info;
    }

    public static synchronized void releaseFirmware(String productKey, String moduleName, String version) {
        product(productKey).firmware.put(moduleName, version);
    }

    /** The camera reports an event; it is kept when a recording plan bound to the device covers its type. */
    public static synchronized String recordEvent(String iotId, int eventType, String pictureUrl, String videoUrl) {
        Device d = devices.get(iotId);
        if (d == null || d.plan == null || !d.plan.getJSONArray("eventTypeList").contains(eventType)) return null;
        long now = System.currentTimeMillis();
        String id = String.valueOf(ids.getAndIncrement());
        JSONObject e = new JSONObject();
        e.put("eventId", id);
        e.put("eventType", eventType);
        e.put("time", now);
        e.put("eventTime", local(now));
        e.put("eventTimeUTC", utc(now));
        e.put("eventPicId", "pic" + id);
        e.put("eventPicUrl", pictureUrl);
        e.put("eventPicThumbUrl", pictureUrl);
        e.put("fileName", "rec" + id);
        e.put("vodUrl", videoUrl);
        e.put("endTime", now + d.plan.getIntValue("recordDuration") * 1000L);
        d.events.add(e);
        return id;
    }

    // ---- requests ----

    static IoTResponse handle(String path, String version, JSONObject p) {
        List<Object[]> out = new ArrayList<>();
        Object data;
        try {
            synchronized (IoTCloud.class) {
                data = answer(path + "@" + version, p == null ? new JSONObject() : p, out);
            }
        } catch (Refused r) {
            return new IoTResponse(r.code, r.getMessage(), null);
        }
        for (Object[] m : out) MobileChannel.getInstance().publish((String) m[0], (String) m[1], m[2].toString());
        return new IoTResponse(200, "success", data);
    }

    private static Object answer(String api, JSONObject p, List<Object[]> out) {
        switch (api) {
            case "/thing/product/list@" + API_VERSION: {
                JSONArray list = new JSONArray();
                for (Product x : products.values()) list.add(productJson(x));
                return new org.json.JSONArray(list); // the SDK hands a list as org.json, which the app casts it to
            }
            case "/thing/product/byProductId@" + API_VERSION:
                for (Product x : products.values()) if (x.productId.equals(p.getString("productId"))) return x.productKey;
                throw new Refused(404, "no such product");
            case "/thing/product/byProductKey@" + API_VERSION:
                return product(p.getString("productkey")).productId;
        }
        String me = LoginBusiness.getIdentityId();
        if (me == null) throw new Refused(401, "identity session invalid");
        switch (api) {
            case "/uc/bind@" + API_VERSION:
            case "/uc/bindByToken@" + API_VERSION: {
                Device d = device(p.getString("productKey"), p.getString("deviceName"));
                if (d == null || !d.activated) throw new Refused(404, "device not online");
                if (api.startsWith("/uc/bindByToken") && !p.getString("token").equals(d.token)) throw new Refused(403, "bind token invalid");
                String owner = owner(d);
                if (owner != null && !owner.equals(me)) throw new Refused(403, "device is bound by another account");
                bind(d, me, LoginBusiness.getAlias(), true, out);
                message(d, "Device added", d.deviceName + " was added to your account");
                Product x = product(d.productKey);
                return new JSONObject().fluentPut("iotId", d.iotId).fluentPut("categoryKey", x.categoryKey).fluentPut("pageRouterUrl", "");
            }
            case "/thing/info/get@" + API_VERSION: {
                Device d = mine(p, me);
                return new JSONObject().fluentPut("iotId", d.iotId).fluentPut("productKey", d.productKey)
                        .fluentPut("name", d.deviceName).fluentPut("mac", d.mac).fluentPut("thingType", "DEVICE")
                        .fluentPut("firmwareVersion", d.versions.get("default")).fluentPut("netAddress", d.activated ? d.address : null);
            }
            case "/thing/properties/get@" + API_VERSION:
                return mine(p, me).properties;
            case "/thing/properties/set@" + API_VERSION: {
                Device d = mine(p, me);
                JSONObject items = new JSONObject();
                for (Map.Entry<String, Object> e : p.getJSONObject("items").entrySet()) {
                    JSONObject v = new JSONObject().fluentPut("value", e.getValue()).fluentPut("time", System.currentTimeMillis());
                    d.properties.put(e.getKey(), v);
                    items.put(e.getKey(), v);
                }
                JSONObject msg = new JSONObject().fluentPut("iotId", d.iotId).fluentPut("productKey", d.productKey)
                        .fluentPut("deviceName", d.deviceName).fluentPut("items", items);
                for (String a : d.bindings.keySet()) out.add(new Object[]{a, "/thing/properties", msg});
                return null;
            }
            case "/uc/shareDevicesAndScenes@" + API_VERSION: {
                String target = p.getString("targetIdentityId");
                if (target == null || target.equals(me)) throw new Refused(400, "invalid share target");
                String batch = String.valueOf(ids.getAndIncrement());
                for (Object iotId : p.getJSONArray("iotIdList")) {
                    Device d = owned(String.valueOf(iotId), me);
                    Product x = product(d.productKey);
                    JSONObject s = new JSONObject();
                    s.put("recordId", String.valueOf(ids.getAndIncrement()));
                    s.put("batchId", batch);
                    s.put("targetId", d.iotId);
                    s.put("targetType", "DEVICE");
                    s.put("deviceName", d.deviceName);
                    s.put("productName", x.name);
                    s.put("productImage", x.image);
                    s.put("categoryImage", x.image);
                    s.put("initiator", me);
                    s.put("initiatorAlias", LoginBusiness.getAlias());
                    s.put("receiver", target);
                    s.put("receiverAlias", p.getString("accountAttr"));
                    s.put("status", -1);
                    s.put("gmtCreate", System.currentTimeMillis());
                    s.put("gmtModified", System.currentTimeMillis());
                    shares.add(s);
                }
                return null;
            }
            case "/uc/share/notice/list@" + API_VERSION: {
                JSONArray mine = new JSONArray();
                for (JSONObject s : shares) {
                    boolean receiver = me.equals(s.getString("receiver"));
                    if (!receiver && !me.equals(s.getString("initiator"))) continue;
                    JSONObject v = (JSONObject) s.clone();
                    v.put("isReceiver", receiver ? 1 : 0);
                    v.put("description", s.getIntValue("status") == 0 ? "Accepted" : s.getIntValue("status") == 1 ? "Declined" : "");
                    mine.add(0, v);
                }
                return page(mine, p.getIntValue("pageNo"), p.getIntValue("pageSize"), "data")
                        .fluentPut("pageNo", p.getIntValue("pageNo")).fluentPut("pageSize", p.getIntValue("pageSize"));
            }
            case "/uc/share/notice/clear@" + API_VERSION:
                shares.removeIf(s -> s.getIntValue("status") != -1 && (me.equals(s.getString("receiver")) || me.equals(s.getString("initiator"))));
                return null;
            case "/uc/share/confirm@" + API_VERSION: {
                JSONArray recordIds = p.getJSONArray("recordIdList");
                int agree = p.getIntValue("agree");
                for (JSONObject s : shares) {
                    if (!recordIds.contains(s.getString("recordId")) || !me.equals(s.getString("receiver")) || s.getIntValue("status") != -1) continue;
                    s.put("status", agree == 1 ? 0 : 1);
                    s.put("gmtModified", System.currentTimeMillis());
                    Device d = devices.get(s.getString("targetId"));
                    if (agree == 1 && d != null && !d.bindings.containsKey(me)) bind(d, me, s.getString("receiverAlias"), false, out);
                }
                return null;
            }
            case "/uc/listBindingByDev@" + API_VERSION: {
                Device d = owned(p.getString("iotId"), me);
                JSONArray list = new JSONArray();
                boolean owned = p.getIntValue("owned") == 1;
                for (Map.Entry<String, Binding> e : d.bindings.entrySet()) {
                    if (e.getValue().owned != owned) continue;
                    list.add(new JSONObject().fluentPut("iotId", d.iotId).fluentPut("identityId", e.getKey())
                            .fluentPut("identityAlias", e.getValue().alias).fluentPut("description", local(e.getValue().time)));
                }
                return page(list, p.getIntValue("pageNo"), p.getIntValue("pageSize"), "data");
            }
            case "/uc/unbindByManager@" + API_VERSION: {
                String target = p.getString("targetIdentityId");
                for (Object iotId : p.getJSONArray("iotIdList")) {
                    Device d = devices.get(String.valueOf(iotId));
                    if (d == null) continue;
                    String owner = owner(d);
                    // The owner removes a sharee; an owner removing itself drops everyone.
                    if (me.equals(owner) && !me.equals(target)) unbind(d, target, out);
                    else if (me.equals(owner)) unbindAll(d, out);
                }
                return null;
            }
            case "/uc/unbindAccountAndDev@" + API_VERSION: {
                Device d = mine(p, me);
                if (d.bindings.get(me).owned) unbindAll(d, out);
                else unbind(d, me, out);
                return null;
            }
            case "/thing/ota/hasUpgrade@" + API_VERSION: {
                Device d = mine(p, me);
                JSONArray modules = new JSONArray();
                for (String m : d.versions.keySet()) if (upgradable(d, m)) modules.add(m);
                return modules.isEmpty() ? null : modules;
            }
            case "/thing/ota/info@" + API_VERSION: {
                Device d = mine(p, me);
                String m = p.getString("moduleName");
                String target = product(d.productKey).firmware.get(m);
                boolean up = upgradable(d, m);
                return new JSONObject().fluentPut("moduleName", m).fluentPut("currentVersion", d.versions.get(m))
                        .fluentPut("firmwareVersion", target).fluentPut("otaType", "CONFIRM")
                        .fluentPut("status", up ? "TO_BE_UPGRADED" : "UPGRADED")
                        .fluentPut("url", up ? "ota/" + d.productKey + "/" + m + "/" + target : null);
            }
            case "/thing/ota/confirm@" + API_VERSION: {
                int started = 0;
                for (Object iotId : p.getJSONArray("iotIds")) {
                    Device d = owned(String.valueOf(iotId), me);
                    for (String m : d.versions.keySet()) {
                        JSONObject job = d.otaJobs.get(m);
                        if (!upgradable(d, m) || (job != null && job.getIntValue("upgradeStatus") == 1)) continue;
                        job = new JSONObject().fluentPut("iotId", d.iotId).fluentPut("moduleName", m).fluentPut("step", 0)
                                .fluentPut("upgradeStatus", 1).fluentPut("srcVersion", d.versions.get(m))
                                .fluentPut("destVersion", product(d.productKey).firmware.get(m)).fluentPut("desc", "");
                        d.otaJobs.put(m, job);
                        upgradeStep(d, job);
                        started++;
                    }
                }
                if (started == 0) throw new Refused(400, "no firmware to upgrade");
                return null;
            }
            case "/thing/ota/progress@" + API_VERSION:
            case "/thing/ota/module/progress@" + API_VERSION: {
                JSONObject job = job(mine(p, me), p.getString("moduleName"), p.getString("version"));
                return new JSONObject().fluentPut("step", job.getIntValue("step")).fluentPut("upgradeStatus", job.getIntValue("upgradeStatus"));
            }
            case "/thing/ota/cancel@" + API_VERSION: {
                Device d = owned(p.getString("iotId"), me);
                JSONObject job = job(d, null, p.getString("firmwareVersion"));
                if (job.getIntValue("upgradeStatus") != 1) throw new Refused(400, "upgrade already ended");
                d.otaJobs.remove(job.getString("moduleName"));
                return null;
            }
            case "/message/center/record/query@" + API_VERSION: {
                JSONObject dto = p.getJSONObject("requestDTO");
                JSONArray list = new JSONArray();
                for (JSONObject m : messages)
                    if (me.equals(m.getString("identityId")) && dto.getString("type").equals(m.getString("type"))) list.add(0, m);
                return page(list, dto.getIntValue("nextToken"), dto.getIntValue("maxResults"), "data");
            }
            case "/message/center/record/delete@" + API_VERSION: {
                JSONArray idList = p.getJSONObject("requestDTO").getJSONArray("ids");
                messages.removeIf(m -> me.equals(m.getString("identityId")) && idList.contains(m.getLongValue("id")));
                return null;
            }
            case "/message/center/record/readAll@" + API_VERSION:
                for (JSONObject m : messages) if (me.equals(m.getString("identityId"))) m.put("read", 1);
                return null;
            case "/message/center/record/modify@" + API_VERSION: {
                JSONObject dto = p.getJSONObject("requestDTO");
                for (JSONObject m : messages)
                    if (me.equals(m.getString("identityId")) && dto.getJSONArray("keyIds").contains(m.getString("keyId"))) m.put("read", dto.getIntValue("isRead"));
                return null;
            }
            case "/message/center/record/count@" + API_VERSION: {
                String type = p.getJSONObject("requestDTO").getString("type");
                int count = 0;
                for (JSONObject m : messages) if (me.equals(m.getString("identityId")) && type.equals(m.getString("type")) && m.getIntValue("read") == 0) count++;
                return new JSONObject().fluentPut("count", count);
            }
            case "/message/center/notice/set@" + API_VERSION:
                mine(p, me).noticeMode.put(me, p.getString("noticeMode"));
                return null;
            case "/message/center/notice/get@" + API_VERSION:
                return new JSONObject().fluentPut("noticeMode", mine(p, me).noticeMode.getOrDefault(me, "MESSAGE_AND_NOTICE"));
            case "/account/thirdparty/bind@" + API_VERSION: {
                String code = p.getString("authCode");
                if (code == null || code.isEmpty()) throw new Refused(400, "auth code missing");
                thirdParty.put(me, new JSONObject().fluentPut("accountId", code).fluentPut("accountType", "TAOBAO").fluentPut("linkIndentityId", me));
                return null;
            }
            case "/account/thirdparty/unbind@" + API_VERSION:
                if (thirdParty.remove(me) == null) throw new Refused(404, "no bound account");
                return null;
            case "/account/thirdparty/get@" + API_VERSION:
                return thirdParty.get(me);
            case "/vision/plan/set@" + API_VERSION: {
                JSONObject plan = (JSONObject) p.clone();
                plan.put("planId", String.valueOf(ids.getAndIncrement()));
                plan.put("owner", me);
                plans.put(plan.getString("planId"), plan);
                return new JSONObject().fluentPut("planId", plan.getString("planId"));
            }
            case "/vision/plan/bindDevice@" + API_VERSION: {
                Device d = owned(p.getString("iotId"), me);
                JSONObject plan = plans.get(p.getString("planId"));
                if (plan == null || !me.equals(plan.getString("owner"))) throw new Refused(404, "no such plan");
                d.plan = plan;
                return plan.getString("planId");
            }
            case "/vision/plan/byIotId@" + API_VERSION: {
                Device d = mine(p, me);
                return d.plan != null ? d.plan : new JSONObject().fluentPut("eventTypeList", new JSONArray());
            }
            case "/vision/event/query@" + API_VERSION:
            case "/vision/event/queryByType@" + API_VERSION: {
                Device d = mine(p, me);
                long begin = p.getLongValue("beginTime"), end = p.getLongValue("endTime");
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject e : d.events)
                    if (e.getIntValue("eventType") == p.getIntValue("eventType") && e.getLongValue("time") >= begin && e.getLongValue("time") <= end) found.add(e);
                found.sort(Comparator.comparingLong(e -> e.getLongValue("time")));
                int size = p.getIntValue("pageSize"), from = p.getIntValue("pageStart") * size;
                JSONArray list = new JSONArray();
                for (int i = from; i < Math.min(found.size(), from + size); i++) list.add(found.get(i));
                boolean more = found.size() > from + size;
                return new JSONObject().fluentPut("eventList", list).fluentPut("nextValid", more)
                        .fluentPut("nextBeginTime", more ? found.get(from + size).getLongValue("time") : 0);
            }
            case "/vision/picture/queryByIds@" + API_VERSION: {
                Device d = mine(p, me);
                JSONArray ids = p.getJSONArray("pictureIdList"), list = new JSONArray();
                for (JSONObject e : d.events)
                    if (ids.contains(e.getString("eventPicId")))
                        list.add(new JSONObject().fluentPut("iotId", d.iotId).fluentPut("pictureId", e.getString("eventPicId"))
                                .fluentPut("pictureTime", e.getString("eventTime")).fluentPut("pictureTimeUTC", e.getString("eventTimeUTC"))
                                .fluentPut("pictureUrl", e.getString("eventPicUrl")).fluentPut("thumbUrl", e.getString("eventPicThumbUrl")));
                return new JSONObject().fluentPut("pictureList", list);
            }
            case "/vision/vod/byEventId@" + API_VERSION: {
                JSONObject e = event(mine(p, me), "eventId", p.getString("eventId"));
                long begin = e.getLongValue("time"), end = e.getLongValue("endTime");
                JSONObject vod = new JSONObject().fluentPut("fileName", e.getString("fileName")).fluentPut("vodUrl", e.getString("vodUrl"))
                        .fluentPut("beginTime", local(begin)).fluentPut("endTime", local(end))
                        .fluentPut("beginTimeUTC", utc(begin)).fluentPut("endTimeUTC", utc(end));
                return new JSONObject().fluentPut("vodList", new JSONArray().fluentAdd(vod));
            }
            case "/vision/file/download@" + API_VERSION: {
                JSONObject e = event(mine(p, me), "fileName", p.getString("fileName"));
                return new JSONObject().fluentPut("url", e.getString("vodUrl")).fluentPut("status", 0).fluentPut("progress", 100);
            }
            default:
                throw new Refused(404, "unsupported api " + api);
        }
    }

    // ---- helpers ----

    private static Product product(String productKey) {
        Product p = products.get(productKey);
        if (p == null) throw new Refused(404, "no such product " + productKey);
        return p;
    }

    private static Device device(String productKey, String deviceName) {
        for (Device d : devices.values()) if (d.productKey.equals(productKey) && d.deviceName.equals(deviceName)) return d;
        return null;
    }

    private static Device mine(JSONObject p, String me) {
        Device d = devices.get(p.getString("iotId"));
        if (d == null || !d.bindings.containsKey(me)) throw new Refused(403, "device not bound to this account");
        return d;
    }

    private static Device owned(String iotId, String me) {
        Device d = devices.get(iotId);
        if (d == null || !me.equals(owner(d))) throw new Refused(403, "only the owner may do this");
        return d;
    }

    private static String owner(Device d) {
        for (Map.Entry<String, Binding> e : d.bindings.entrySet()) if (e.getValue().owned) return e.getKey();
        return null;
    }

    private static DeviceInfo info(Device d) {
        DeviceInfo i = new DeviceInfo();
        i.productKey = d.productKey;
        i.productId = products.get(d.productKey).productId;
        i.deviceName = d.deviceName;
        i.mac = d.mac;
        i.token = d.token;
        return i;
    }

    private static JSONObject productJson(Product x) {
        return new JSONObject().fluentPut("productKey", x.productKey).fluentPut("productId", x.productId).fluentPut("name", x.name)
                .fluentPut("categoryKey", x.categoryKey).fluentPut("categoryName", x.categoryKey).fluentPut("image", x.image)
                .fluentPut("virtualDevice", x.virtualDevice);
    }

    private static void bind(Device d, String identityId, String alias, boolean owned, List<Object[]> out) {
        Binding b = new Binding();
        b.alias = alias;
        b.owned = owned;
        b.time = System.currentTimeMillis();
        d.bindings.put(identityId, b);
        out.add(new Object[]{identityId, "/_thing/event/notify", bindNotice(d, "Bind")});
    }

    private static void unbind(Device d, String identityId, List<Object[]> out) {
        if (d.bindings.remove(identityId) != null) out.add(new Object[]{identityId, "/_thing/event/notify", bindNotice(d, "Unbind")});
    }

    /** The owner leaves: every account loses the device, which is reset and waits for provisioning again. */
    private static void unbindAll(Device d, List<Object[]> out) {
        for (String a : new ArrayList<>(d.bindings.keySet())) unbind(d, a, out);
        shares.removeIf(s -> d.iotId.equals(s.getString("targetId")) && s.getIntValue("status") == -1);
        d.activated = false;
        d.token = null;
        d.plan = null;
        d.properties.clear();
    }

    private static JSONObject bindNotice(Device d, String operation) {
        return new JSONObject().fluentPut("value", new JSONObject().fluentPut("operation", operation).fluentPut("iotId", d.iotId)
                .fluentPut("productKey", d.productKey).fluentPut("deviceName", d.deviceName));
    }

    private static void message(Device d, String title, String body) {
        for (String a : d.bindings.keySet()) {
            if ("NONE".equals(d.noticeMode.get(a))) continue;
            long id = ids.getAndIncrement();
            messages.add(new JSONObject().fluentPut("id", id).fluentPut("keyId", "k" + id).fluentPut("identityId", a)
                    .fluentPut("type", "MESSAGE").fluentPut("iotId", d.iotId).fluentPut("title", title).fluentPut("body", body)
                    .fluentPut("gmtCreate", System.currentTimeMillis()).fluentPut("read", 0)
                    .fluentPut("extData", new JSONObject().fluentPut("device", new JSONObject().fluentPut("icon", product(d.productKey).image))));
        }
    }

    private static boolean upgradable(Device d, String module) {
        String target = product(d.productKey).firmware.get(module);
        return target != null && !target.equals(d.versions.get(module));
    }

    private static JSONObject job(Device d, String module, String version) {
        for (JSONObject j : d.otaJobs.values())
            if (module == null ? version == null || version.equals(j.getString("destVersion")) : module.equals(j.getString("moduleName"))) return j;
        throw new Refused(404, "no upgrade of this device");
    }

    private static JSONObject event(Device d, String key, String value) {
        for (JSONObject e : d.events) if (value != null && value.equals(e.getString(key))) return e;
        throw new Refused(404, "no such record");
    }

    /** Runs one step of an upgrade on the device and reports it to the bound accounts; the fifth step ends it. */
    private static void upgradeStep(Device d, JSONObject job) {
        // Upgrade progress here comes from a timer, a fixed five steps of otaStepMillis each,
        // where the real cloud relays the progress the device itself reports.
        timer.schedule(() -> {
            List<String> to;
            JSONObject msg;
            synchronized (IoTCloud.class) {
                if (d.otaJobs.get(job.getString("moduleName")) != job) return;
                job.put("step", job.getIntValue("step") + 1);
                if (job.getIntValue("step") == 5) {
                    job.put("upgradeStatus", 4);
                    d.versions.put(job.getString("moduleName"), job.getString("destVersion"));
                    message(d, "Firmware updated", d.deviceName + " now runs " + job.getString("destVersion"));
                } else upgradeStep(d, job);
                to = new ArrayList<>(d.bindings.keySet());
                msg = (JSONObject) job.clone();
            }
            for (String a : to) MobileChannel.getInstance().publish(a, "/ota/device/forward", msg.toJSONString());
        }, otaStepMillis, TimeUnit.MILLISECONDS);
    }

    /** Page pageNo (from 1) of size pageSize, with the total. */
    private static JSONObject page(JSONArray all, int pageNo, int pageSize, String key) {
        JSONArray list = new JSONArray();
        int from = (Math.max(pageNo, 1) - 1) * pageSize;
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) list.add(all.get(i));
        return new JSONObject().fluentPut(key, list).fluentPut("total", all.size());
    }

    private static String local(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }

    private static String utc(long time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(time));
    }
}
