/*
 * Stand-in for the shop's backend, which can't be had: a small working replacement for the
 * car-service shop's web API that the customer app calls. It listens on 127.0.0.1 only, keeps its
 * data in memory (loaded at start from seed.json beside this class) and routes every call on the
 * last two path segments "Controller/Action", whatever host or prefix the app named, plus
 * ".../android.php" (warning lights) and ".../maps/api/directions/json" (Google Directions shape).
 * Parameters from the query string, a form body and a JSON body are merged into one view.
 * The endpoint handlers live in Accounts, Bookings, Garage and Tools.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class ShopServer {

    /** One endpoint: returns a JsonElement (sent as JSON) or a Bytes (sent as is). */
    interface Handler {
        Object handle(Req q) throws Exception;
    }

    /** A non-JSON reply (images, video, pages). */
    static final class Bytes {
        final byte[] data;
        final String type;

        Bytes(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }
    }

    /** The merged parameters of one request: query string, form fields and JSON body. */
    static final class Req {
        final String method;
        final String path;
        final JsonObject p;

        Req(String method, String path, JsonObject p) {
            this.method = method;
            this.path = path;
            this.p = p;
        }

        JsonElement get(String k) {
            JsonElement e = p.get(k);
            if (e == null) {
                for (Map.Entry<String, JsonElement> en : p.entrySet()) {
                    if (en.getKey().equalsIgnoreCase(k)) return en.getValue();
                }
            }
            return e;
        }

        /** The value as text, null when absent, JSON null or the text "null". */
        String s(String k) {
            return text(get(k));
        }

        String s(String k, String def) {
            String v = s(k);
            return v == null || v.trim().isEmpty() ? def : v.trim();
        }

        /** The value as a whole number, -1 when absent or not a number. */
        long n(String k) {
            return num(s(k));
        }

        JsonObject o(String k) {
            JsonElement e = get(k);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        JsonArray a(String k) {
            JsonElement e = get(k);
            if (e != null && e.isJsonArray()) return e.getAsJsonArray();
            JsonArray one = new JsonArray();
            if (e != null && !e.isJsonNull()) one.add(e);
            return one;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    static final String UTC_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, Handler> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private ShopServer(int port) throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("/shopserver/seed.json")) {
            if (in == null) throw new IOException("seed data /shopserver/seed.json is not on the class path");
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        Accounts.register(this);
        Bookings.register(this);
        Garage.register(this);
        Tools.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", ex -> {
            try {
                serve(ex);
            } finally {
                ex.close();
            }
        });
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shopserver");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:<port>" */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ShopServer listening on " + s.url());
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            s.stop();
        }
    }

    /** The last OTP issued to that mobile number (as the SMS would bring it), or null. Digits only
     *  count, and a leading country code may be given or left out. */
    public String lastOtp(String mobileNo) {
        synchronized (data) {
            String m = digits(mobileNo);
            JsonObject last = null;
            for (JsonObject o : rows("otps")) {
                String x = digits(text(o.get("MobileNo")));
                if (m.equals(x) || (m.length() >= 7 && x.length() >= 7 && (m.endsWith(x) || x.endsWith(m)))) last = o;
            }
            return last == null ? null : text(last.get("OTP"));
        }
    }

    /** The live in-memory store (tables by name). Lock on it while reading from another thread. */
    public JsonObject data() {
        return data;
    }

    // ------------------------------------------------------------------------------------------
    // HTTP

    void route(String controllerAction, Handler h) {
        routes.put(controllerAction.toLowerCase(Locale.ROOT), h);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        while (path.endsWith("/") && path.length() > 1) path = path.substring(0, path.length() - 1);
        String[] seg = path.split("/");
        String key;
        if (path.toLowerCase(Locale.ROOT).endsWith("/android.php")) key = "android.php";
        else key = seg.length >= 2 ? seg[seg.length - 2] + "/" + seg[seg.length - 1] : path;
        key = URLDecoder.decode(key, "UTF-8").toLowerCase(Locale.ROOT);

        Handler h = routes.get(key);
        Object out;
        int code = 200;
        try {
            JsonObject params = new JsonObject();
            addPairs(params, ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String text = new String(body, StandardCharsets.UTF_8).trim();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
            if (type.contains("x-www-form-urlencoded")) {
                addPairs(params, text);
            } else if (text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                    params.add(e.getKey(), e.getValue());
                }
            }
            if (h == null) {
                code = 404;
                out = reply("NOT_FOUND", "msg_not_found");
            } else {
                synchronized (data) {
                    out = h.handle(new Req(ex.getRequestMethod(), path, params));
                }
            }
        } catch (Exception e) {
            code = h == null || e instanceof com.google.gson.JsonParseException ? 400 : 500;
            out = reply("EXCEPTION", "sptg");
            ((JsonObject) out).addProperty("ExMsg", String.valueOf(e));
            if (code == 500) e.printStackTrace();
        }
        byte[] bytes;
        String type;
        if (out instanceof Bytes) {
            bytes = ((Bytes) out).data;
            type = ((Bytes) out).type;
        } else {
            bytes = GSON.toJson((JsonElement) out).replace("{server}", url()).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private static void addPairs(JsonObject into, String raw) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            into.addProperty(k, v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int r; (r = in.read(buf)) > 0; ) bo.write(buf, 0, r);
        return bo.toByteArray();
    }

    // ------------------------------------------------------------------------------------------
    // Replies

    /** A reply carrying the message both ways the app's models read it: nested ServerMsg and flat. */
    static JsonObject reply(String msg, String displayKey) {
        JsonObject m = new JsonObject();
        m.addProperty("Msg", msg);
        m.addProperty("DisplayMsg", displayKey);
        m.addProperty("ExMsg", "");
        JsonObject r = new JsonObject();
        r.add("ServerMsg", m);
        r.addProperty("Msg", msg);
        r.addProperty("DisplayMsg", displayKey);
        r.addProperty("ExMsg", "");
        return r;
    }

    static JsonArray list(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        return a;
    }

    // ------------------------------------------------------------------------------------------
    // Store

    JsonObject seedObject(String name) {
        JsonElement e = data.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            data.add(name, e);
        }
        return e.getAsJsonObject();
    }

    JsonObject settings() {
        return seedObject("settings");
    }

    String setting(String key) {
        return text(settings().get(key));
    }

    JsonArray table(String name) {
        JsonElement e = data.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            data.add(name, e);
        }
        return e.getAsJsonArray();
    }

    List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) out.add(e.getAsJsonObject());
        return out;
    }

    List<JsonObject> rows(String table, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows(table)) if (keep.test(o)) out.add(o);
        return out;
    }

    /** Rows whose field equals the value (compared as keys: "1001", "1001.0" and 1001 are equal). */
    List<JsonObject> where(String table, String field, String value) {
        return rows(table, o -> same(text(o.get(field)), value));
    }

    JsonObject find(String table, String field, String value) {
        List<JsonObject> r = where(table, field, value);
        return r.isEmpty() ? null : r.get(0);
    }

    boolean remove(String table, JsonObject row) {
        return table(table).remove(row);
    }

    JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    /** A new key for a table: one more than the largest key used so far (kept in "counters"). */
    String nextSk(String table, String field) {
        JsonObject counters = seedObject("counters");
        long max = counters.has(table) ? counters.get(table).getAsLong() : 0;
        for (JsonObject o : rows(table)) max = Math.max(max, num(text(o.get(field))));
        counters.addProperty(table, max + 1);
        return String.valueOf(max + 1);
    }

    String newOtp() {
        return String.format("%04d", random.nextInt(10000));
    }

    // ------------------------------------------------------------------------------------------
    // Shops, customers, labels

    JsonObject customer(String sk) {
        return sk == null ? null : find("customers", "CustomerSK", sk);
    }

    JsonObject shop(String sk) {
        return sk == null ? null : find("shops", "ShopSK", sk);
    }

    String parentOf(String shopSk) {
        JsonObject s = shop(shopSk);
        return s == null ? shopSk : text(s.get("ParentShopSK"));
    }

    /** The parent shop and all its branches, for any shop of the group. */
    List<JsonObject> family(String shopSk) {
        String parent = parentOf(shopSk);
        return rows("shops", s -> same(text(s.get("ParentShopSK")), parent));
    }

    boolean sameFamily(String a, String b) {
        return a != null && b != null && same(parentOf(a), parentOf(b));
    }

    String address(JsonObject shop) {
        if (shop == null) return "";
        return join(", ", text(shop.get("AddressLine1")), text(shop.get("City")),
                text(shop.get("State")) + " " + text(shop.get("ZipCode")), text(shop.get("Country")));
    }

    /** The supported locale for a requested code ("fr", "fr_CA" -> fr_FR), en_US when none fits. */
    String locale(String code) {
        String fallback = "en_US";
        if (code == null) return fallback;
        for (JsonObject l : rows("languages")) {
            if (text(l.get("code")).equalsIgnoreCase(code)) return text(l.get("code"));
        }
        String lang = code.split("[_-]")[0];
        for (JsonObject l : rows("languages")) {
            if (text(l.get("code")).split("_")[0].equalsIgnoreCase(lang)) return text(l.get("code"));
        }
        return fallback;
    }

    String label(String locale, String key) {
        JsonObject labels = seedObject("labels");
        JsonObject set = labels.has(locale) ? labels.getAsJsonObject(locale) : labels.getAsJsonObject("en_US");
        return set != null && set.has(key) ? text(set.get(key)) : key;
    }

    /** The LoginReturn block: app settings, then the customer and their shop when given. */
    JsonObject loginReturn(JsonObject cust) {
        JsonObject r = new JsonObject();
        for (Map.Entry<String, JsonElement> e : settings().entrySet()) {
            if (e.getValue().isJsonPrimitive()) r.add(e.getKey(), e.getValue());
        }
        r.addProperty("AppVersion", setting("AndroidVersion"));
        String shopSk = cust == null ? "221" : text(cust.get("ShopSK"));
        JsonObject shop = shop(shopSk);
        String count = String.valueOf(family(shopSk).size());
        r.addProperty("totalLocationCount", count);
        r.addProperty("TotalLocationCount", count);
        r.addProperty("ShopSK", cust == null ? "0" : shopSk);
        r.addProperty("CustomerSK", cust == null ? "0" : text(cust.get("CustomerSK")));
        if (shop != null) {
            r.addProperty("ShopName", text(shop.get("ShopName")));
            r.addProperty("ShopAddress", address(shop));
            r.addProperty("ShopcountryCode", text(shop.get("countryCode")));
            if (shop.has("Logo")) r.addProperty("Logo", text(shop.get("Logo")));
        }
        if (cust != null) {
            for (String k : new String[]{"FirstName", "LastName", "MobileNo", "EmailID", "CustomerID", "IsOTPVerified",
                    "ProfileImage", "LocaleCode", "PreferredLocation"}) {
                r.addProperty(k, text(cust.get(k)));
            }
            r.addProperty("countryCode", text(cust.get("CountryCode")));
            r.addProperty("CountryCode", text(cust.get("CountryCode")));
            r.addProperty("CustomerCount", "1");
            String loc = locale(text(cust.get("LocaleCode")));
            JsonObject lang = find("languages", "code", loc);
            r.addProperty("LocaleDesc", lang == null ? "" : text(lang.get("LocaleDesc")));
        }
        return r;
    }

    // ------------------------------------------------------------------------------------------
    // Small helpers

    static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            String s = e.getAsString();
            return "null".equals(s) ? null : s;
        }
        return e.toString();
    }

    static String str(JsonObject o, String k) {
        String s = text(o.get(k));
        return s == null ? "" : s;
    }

    static long num(String s) {
        if (s == null) return -1;
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static double dbl(String s, double def) {
        if (s == null) return def;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Keys compare as numbers when both are numbers, else as text ignoring case. */
    static boolean same(String a, String b) {
        if (a == null || b == null) return false;
        long x = num(a), y = num(b);
        if (x >= 0 && y >= 0 && a.trim().matches("[0-9.]+") && b.trim().matches("[0-9.]+")) return x == y;
        return a.trim().equalsIgnoreCase(b.trim());
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    static String join(String sep, String... parts) {
        StringBuilder b = new StringBuilder();
        for (String p : parts) {
            if (blank(p)) continue;
            if (b.length() > 0) b.append(sep);
            b.append(p.trim());
        }
        return b.toString();
    }

    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] == null) o.add(kv[i], JsonNull.INSTANCE);
            else o.add(kv[i], new JsonPrimitive(kv[i + 1]));
        }
        return o;
    }

    /** Copies the named fields (as text, "" when missing) from a row. */
    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, from == null ? "" : str(from, k));
        return o;
    }

    static String nowUtc() {
        return LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern(UTC_FORMAT));
    }

    static LocalDate today() {
        return LocalDate.now(ZoneOffset.UTC);
    }

    private static DateTimeFormatter fmt(String pattern) {
        return new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern(pattern).toFormatter(Locale.US);
    }

    /** A date sent in the display format (e.g. MM-dd-yyyy) or any of the other forms the app uses. */
    LocalDate parseDate(String s) {
        if (blank(s)) return null;
        s = s.trim();
        List<String> patterns = new ArrayList<>();
        if (!blank(setting("And_DateFormat"))) patterns.add(setting("And_DateFormat"));
        for (String p : new String[]{"yyyy-MM-dd", "yyyy-M-d", "MM-dd-yyyy", "dd-MM-yyyy", "MM/dd/yyyy", "dd/MM/yyyy",
                "dd-MMM-yyyy", "MMM dd, yyyy"}) {
            patterns.add(p);
        }
        for (String p : patterns) {
            try {
                return LocalDate.parse(s, fmt(p));
            } catch (Exception ignored) {
                // next pattern
            }
        }
        return null;
    }

    static LocalTime parseTime(String s) {
        if (blank(s)) return null;
        for (String p : new String[]{"hh:mm a", "h:mm a", "HH:mm", "H:mm", "HH:mm:ss", "hh:mm:ss a", "hh:mma"}) {
            try {
                return LocalTime.parse(s.trim(), fmt(p));
            } catch (Exception ignored) {
                // next pattern
            }
        }
        return null;
    }

    /** "date time" as the booking screen sends it, e.g. "01-15-2030 10:00 AM" or "2030-01-15 10:00:00". */
    LocalDateTime parseDateTime(String s) {
        if (blank(s)) return null;
        String[] parts = s.trim().split("\\s+", 2);
        LocalDate d = parseDate(parts[0]);
        LocalTime t = parts.length > 1 ? parseTime(parts[1]) : LocalTime.MIDNIGHT;
        return d == null || t == null ? null : LocalDateTime.of(d, t);
    }

    String displayDate(LocalDate d) {
        return d.format(DateTimeFormatter.ofPattern(setting("And_DateFormat"), Locale.US));
    }

    String displayTime(LocalTime t) {
        return t.format(DateTimeFormatter.ofPattern(setting("And_TimeFormat"), Locale.US));
    }
}
