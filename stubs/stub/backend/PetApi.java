// Stand-in for the app's own REST backend: pets, breeds, health plans, reminders, pet data statistics, food calculator.
package stub.backend;

import static stub.backend.BackendServer.find;
import static stub.backend.BackendServer.now;
import static stub.backend.BackendServer.o;
import static stub.backend.BackendServer.page;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import stub.backend.BackendServer.Account;
import stub.backend.BackendServer.Fail;
import stub.backend.BackendServer.Req;

final class PetApi {
    private PetApi() {}

    /** id, pet type, English, simplified and traditional Chinese name. */
    private static final String[][] BREEDS = {
        {"101", "1", "British Shorthair", "英国短毛猫", "英國短毛貓"}, {"102", "1", "Ragdoll", "布偶猫", "布偶貓"},
        {"103", "1", "Siamese", "暹罗猫", "暹羅貓"}, {"104", "1", "Persian", "波斯猫", "波斯貓"}, {"105", "1", "Maine Coon", "缅因猫", "緬因貓"},
        {"201", "2", "Corgi", "柯基犬", "柯基犬"}, {"202", "2", "Golden Retriever", "金毛寻回犬", "金毛尋回犬"},
        {"203", "2", "Poodle", "贵宾犬", "貴賓犬"}, {"204", "2", "Shiba Inu", "柴犬", "柴犬"}, {"205", "2", "Labrador", "拉布拉多犬", "拉布拉多犬"}};

    static void register(BackendServer s) {
        s.on("GET /app/v1/pet/categoryList", r -> {
            TreeMap<String, List<JsonObject>> byLetter = new TreeMap<>();
            for (String[] b : breeds(r)) byLetter.computeIfAbsent(b[2].substring(0, 1), k -> new ArrayList<>()).add(breed(s, b));
            return byLetter;
        });
        s.on("GET /app/v1/pet/topCategory", r -> breeds(r).stream().sorted(Comparator.comparingLong(b -> -s.accounts.stream()
            .flatMap(a -> a.pets.stream()).filter(p -> b[0].equals(str(p, "breed"))).count())).limit(6).map(b -> Integer.valueOf(b[0])).toList());
        s.on("GET /app/v1/pet/fuzzySearch", r -> {
            String k = r.need("keywords").toLowerCase();
            return breeds(r).stream().filter(b -> Arrays.stream(b, 2, 5).anyMatch(n -> n.toLowerCase().contains(k))).map(b -> Integer.valueOf(b[0])).toList();
        });
        s.on("GET /app/v1/pet/list", r -> o("list", r.user.pets.stream().map(p -> view(s, p, r)).toList()));
        s.on("GET /app/v1/pet/info", r -> view(s, pet(r, r.i("pet_id", 0)), r));
        s.on("POST /app/v1/pet/create", r -> {
            for (String k : new String[] {"nickname", "pet_type", r.body.has("breed") ? "breed" : "variety", "date", "gender", "sterilization"}) r.need(k);
            JsonObject p = o("pet_id", s.id());
            copy(r.body, p);
            r.user.pets.add(p);
            return null;
        });
        s.on("PUT /app/v1/pet/update", r -> { copy(r.body, pet(r, r.i("pet_id", 0))); return null; });
        s.on("DELETE /app/v1/pet/delete", r -> {
            List<JsonElement> ids = r.body.getAsJsonArray("pet_id").asList();
            r.user.pets.removeIf(p -> ids.contains(p.get("pet_id")));
            r.user.matters.removeIf(m -> ids.contains(m.get("pet_id")));
            return null;
        });

        s.on("GET /app/v1/pet/remind/matter", r -> page(r.user.matters.stream().filter(m -> m.get("pet_id").getAsInt() == r.i("pet_id", 0)
            && m.get("remind_type").getAsInt() == r.i("remind_type", 0)).map(PetApi::plan).toList(), r.i("page_no", 1), r.i("page_size", 20)));
        s.on("GET /app/v1/pet/remind/allMatter", r -> {
            List<JsonObject> all = r.user.matters.stream().filter(m -> m.get("pet_id").getAsInt() == r.i("pet_id", 0)).map(PetApi::plan).toList();
            return o("deworming", all.stream().filter(m -> m.get("remind_type").getAsInt() == 2).toList(),
                "vaccines", all.stream().filter(m -> m.get("remind_type").getAsInt() == 1).toList(), "page", page(all, 1, all.size()).get("page"));
        });
        s.on("POST /app/v1/pet/remind/matter", r -> {
            pet(r, Integer.parseInt(r.need("pet_id")));
            r.user.matters.add(o("matter_id", s.id(), "pet_id", r.i("pet_id", 0), "remind_type", Integer.valueOf(r.need("remind_type")),
                "category", r.need("category"), "rtime", day(r.need("rtime")).toString(), "status", 2));
            return null;
        });
        s.on("PUT /app/v1/pet/remind/matter", r -> {
            JsonObject m = matter(r, r.i("matter_id", 0));
            if (r.s("category") != null) m.addProperty("category", r.need("category"));
            if (r.s("rtime") != null) m.addProperty("rtime", day(r.need("rtime")).toString());
            if (r.s("is_enable") != null) m.addProperty("status", r.i("is_enable", 0) == 1 ? 3 : m.get("status").getAsInt() == 3 ? 2 : m.get("status").getAsInt());
            return null;
        });
        s.on("DELETE /app/v1/pet/remind/matter", r -> {
            List<JsonElement> ids = r.body.getAsJsonArray("matter_id").asList();
            r.user.matters.removeIf(m -> ids.contains(m.get("matter_id")));
            return null;
        });
        s.on("GET /app/v1/pet/remind/remind", r -> {
            String today = LocalDate.now().toString();
            List<JsonObject> due = new ArrayList<>();
            for (JsonObject m : r.user.matters) {
                JsonObject p = find(r.user.pets, "pet_id", m.get("pet_id"));
                if (p != null && m.get("status").getAsInt() == 2 && str(m, "rtime").compareTo(today) <= 0 && !today.equals(str(m, "asked")))
                    due.add(o("matter_id", m.get("matter_id"), "status", 0, "words", r.zh()
                        ? str(p, "nickname") + "的" + str(m, "category") + "（" + str(m, "rtime") + "）完成了吗？"
                        : "Has " + str(p, "nickname") + " had " + str(m, "category") + " (due " + str(m, "rtime") + ")?"));
            }
            return o("list", due);
        });
        s.on("PUT /app/v1/pet/remind/expire", r -> {
            JsonObject m = matter(r, r.i("matter_id", 0));
            m.addProperty("asked", LocalDate.now().toString());
            if (r.i("status", 0) == 1) m.addProperty("status", 0);
            return null;
        });

        s.on("GET /app/v1/remind/type", r -> r.user.types);
        s.on("POST /app/v1/remind/type", r -> {
            String name = r.need("name");
            if (find(r.user.types, "name", name) != null) throw new Fail(10006, "This type already exists");
            r.user.types.add(o("name", name, "tid", s.id()));
            return null;
        });
        s.on("PUT /app/v1/remind/type", r -> { type(r).addProperty("name", r.need("name")); return null; });
        s.on("DELETE /app/v1/remind/type", r -> {
            JsonElement tid = type(r).get("tid");
            r.user.types.removeIf(t -> t.get("tid").equals(tid));
            r.user.reminders.removeIf(t -> t.get("tid").equals(tid));
            return null;
        });
        s.on("GET /app/v1/remind/detail", r -> r.user.reminders.stream().map(m -> {
            JsonObject v = m.deepCopy();
            v.addProperty("relate_pet_avatar", Arrays.stream(String.valueOf(str(m, "relate_pet")).split(",")).map(id -> find(r.user.pets, "pet_id", id))
                .filter(p -> p != null && str(p, "avatar") != null).map(p -> HelpApi.url(s, str(p, "avatar"))).collect(Collectors.joining(",")));
            return v;
        }).toList());
        s.on("POST /app/v1/remind/detail", r -> {
            r.need("remind_name");
            r.need("next_remind_time");
            JsonObject m = o("id", s.id(), "tid", r.i("tid", 0), "ctime", now());
            copy(r.body, m);
            r.user.reminders.add(m);
            return null;
        });
        s.on("PUT /app/v1/remind/detail", r -> { copy(r.body, reminder(r, r.user.reminders)); return null; });
        s.on("DELETE /app/v1/remind/detail", r -> { r.user.reminders.remove(reminder(r, r.user.reminders)); return null; });
        s.on("PUT /app/v1/remind/complete", r -> {
            JsonObject m = reminder(r, r.user.reminders);
            JsonObject h = m.deepCopy();
            h.addProperty("id", s.id());
            h.addProperty("user_id", r.user.id);
            h.addProperty("mtime", now());
            r.user.history.add(0, h);
            long every = m.has("remind_interval") && !m.get("remind_interval").isJsonNull() ? m.get("remind_interval").getAsLong() : 0, next;
            if (every <= 0) r.user.reminders.remove(m);
            else if (r.i("reset_start", 0) == 1) m.addProperty("next_remind_time", now() + every);
            else {
                for (next = m.get("next_remind_time").getAsLong() + every; next <= now(); next += every) ;
                m.addProperty("next_remind_time", next);
            }
            return null;
        });
        s.on("GET /app/v1/remind/history", r -> r.user.history);
        s.on("DELETE /app/v1/remind/history", r -> { r.user.history.remove(reminder(r, r.user.history)); return null; });
        s.on("GET /app/v1/remind/redDot", r -> (int) r.user.reminders.stream().filter(m -> m.get("next_remind_time").getAsLong() <= now()).count());
        s.on("GET /app/v1/remind/bindPks", r -> r.user.devices.stream().map(d -> str(d, "product_key")).distinct()
            .map(pk -> o("name", str(find(r.user.devices, "product_key", pk), "product_name"), "pk", pk)).toList());

        s.on("GET /app/v1/device/data/summary", r -> {
            boolean count = r.i("eat_type", 0) == 1;
            return o("eat", sum(r, "eat", count), "out", sum(r, "out", count), "toilet", sum(r, "toilet", true));
        });
        s.on("GET /app/v1/pet/data/eatStat", r -> stat(r, sum(r, "eat", r.i("searchType", 1) == 2)));
        s.on("GET /app/v1/pet/data/outStat", r -> stat(r, sum(r, "out", false)));
        s.on("GET /app/v1/pet/data/toiletStat", r -> {
            int days = days(r), time = sum(r, "toilet", false), num = sum(r, "toilet", true);
            return o("duration", time, "durationAvg", time / days, "num", num, "numAvg", num / days, "days", days,
                "durationDivByNum", num == 0 ? null : time / num);
        });
        s.on("GET /app/v1/pet/data/eatTrend", r -> {
            List<JsonObject> days = new ArrayList<>();
            for (long d = r.i("startTime", 0); d <= r.i("endTime", 0); d += 86400) {
                long from = d;
                days.add(o("date", d, "num", sum(r.user, "eat", r.i("searchType", 1) == 2, e -> in(e, from, from + 86399))));
            }
            return o("days", days);
        });
        s.on("POST /app/v1/pet/calc", PetApi::calc);
    }

    /** Daily energy need (type 0, kcal) or daily food amount for the given analysis (type 1, grams). */
    private static Object calc(Req r) {
        JsonObject p = r.body.has("pet_id") && !r.body.get("pet_id").isJsonNull() ? pet(r, r.i("pet_id", 0)) : r.body.getAsJsonObject("petInfo");
        if (p == null || !p.has("weight") || p.get("weight").isJsonNull()) throw new Fail(10001, "weight is required");
        double kg = p.get("weight").getAsDouble() / 1000, months = age(p).toTotalMonths();
        boolean cat = num(p, "pet_type") == 1, fixed = num(p, "sterilization") == 1;
        double factor = num(p, "body_type") == 3 ? (cat ? 0.8 : 1.0) : months < 12 ? (cat ? 2.5 : months < 4 ? 3.0 : 2.0)
            : num(p, "is_active") == 1 ? (cat ? 1.6 : 2.0) : fixed ? (cat ? 1.2 : 1.6) : (cat ? 1.4 : 1.8);
        double der = 70 * Math.pow(kg, 0.75) * factor;
        if (r.i("type", 0) == 0) return (int) Math.round(der);
        int protein = r.i("cdb", 0), fat = r.i("czf", 0), carbs = Math.max(0, 100 - protein - fat - r.i("cxw", 0) - r.i("chf", 0) - r.i("sf", 0));
        double kcalPerGram = (3.5 * protein + 8.5 * fat + 3.5 * carbs) / 100;
        if (kcalPerGram <= 0) throw new Fail(10001, "Please enter the food analysis");
        return (int) Math.round(der / kcalPerGram);
    }

    private static List<String[]> breeds(Req r) { return Arrays.stream(BREEDS).filter(b -> b[1].equals(r.need("petType"))).toList(); }

    private static JsonObject breed(BackendServer s, String[] b) {
        return o("id", Integer.valueOf(b[0]), "en_name", b[2], "cn_name", b[3], "tc_name", b[4], "avatar", s.base + "/static/breed" + b[0] + ".png");
    }

    private static JsonObject view(BackendServer s, JsonObject p, Req r) {
        JsonObject v = p.deepCopy();
        v.addProperty("avatar", HelpApi.url(s, str(p, "avatar")));
        Period a = age(p);
        v.addProperty("age", r.zh() ? (a.getYears() > 0 ? a.getYears() + "岁" : "") + a.getMonths() + "个月"
            : (a.getYears() > 0 ? a.getYears() + (a.getYears() > 1 ? " years " : " year ") : "") + a.getMonths() + (a.getMonths() == 1 ? " month" : " months"));
        return v;
    }

    private static Period age(JsonObject p) {
        LocalDate born = LocalDate.ofEpochDay(p.get("date").getAsLong() / 86400);
        return Period.between(born, LocalDate.now(ZoneId.of("UTC")));
    }

    private static JsonObject plan(JsonObject m) {
        JsonObject v = m.deepCopy();
        v.addProperty("day", Math.abs(ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(str(m, "rtime")))));
        return v;
    }

    private static LocalDate day(String v) {
        try {
            return LocalDate.parse(v.length() > 10 ? v.substring(0, 10) : v);
        } catch (RuntimeException e) {
            throw new Fail(10001, "rtime is invalid");
        }
    }

    private static void copy(JsonObject from, JsonObject to) {
        for (var e : from.entrySet()) if (!e.getValue().isJsonNull() && !e.getKey().equals("pet_id")) to.add(e.getKey(), e.getValue());
    }

    private static JsonObject pet(Req r, int id) {
        JsonObject p = find(r.user.pets, "pet_id", id);
        if (p == null) throw new Fail(10005, "Pet not found");
        return p;
    }

    private static JsonObject matter(Req r, int id) {
        JsonObject m = find(r.user.matters, "matter_id", id);
        if (m == null) throw new Fail(10005, "Plan not found");
        return m;
    }

    private static JsonObject type(Req r) {
        JsonObject t = find(r.user.types, "tid", r.need("id"));
        if (t == null) throw new Fail(10005, "Type not found");
        return t;
    }

    private static JsonObject reminder(Req r, List<JsonObject> list) {
        JsonObject m = find(list, "id", r.need("id"));
        if (m == null) throw new Fail(10005, "Reminder not found");
        return m;
    }

    private static int days(Req r) { return (int) Math.max(1, (r.i("endTime", 0) - (long) r.i("startTime", 0) + 86399) / 86400); }

    private static JsonObject stat(Req r, int total) { return o("total", total, "avg", total / days(r), "days", days(r)); }

    private static int sum(Req r, String kind, boolean count) { return sum(r.user, kind, count, e -> in(e, r.i("startTime", 0), r.i("endTime", 0))); }

    private static int sum(Account a, String kind, boolean count, Predicate<JsonObject> when) {
        return a.events.stream().filter(e -> kind.equals(str(e, "kind")) && when.test(e)).mapToInt(e -> count ? 1 : e.get("value").getAsInt()).sum();
    }

    private static boolean in(JsonObject e, long from, long to) { long t = e.get("time").getAsLong(); return t >= from && t <= to; }

    private static int num(JsonObject j, String k) { return j.has(k) && !j.get(k).isJsonNull() ? j.get(k).getAsInt() : 0; }

    static String str(JsonObject j, String k) { return j != null && j.has(k) && !j.get(k).isJsonNull() ? j.get(k).getAsString() : null; }
}
