package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

/**
 * Stand-in for the IoTMS backend server (no real one exists here): serves every /v1.0 endpoint
 * that the app's Req* interfaces name, on 127.0.0.1, computing each answer from {@link BackendData}
 * and the sampled values of {@link SampleGenerator}. Replies are {"err_code","err_msg","data"};
 * a request without a valid header "token" gets 401 (login, smscode and the app version check
 * that the app makes at every start, logged in or not, excepted), an unknown
 * path 404. Images and the upgrade package are served under /static/ without a token.
 * Start on its own: mvn -q compile exec:java -Dexec.mainClass=backend.BackendServer [-Dexec.arguments=PORT]
 */
public class BackendServer {

    private static final DateTimeFormatter RFC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    private static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** An answer other than 200, with its message. */
    private static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: the caller, the query (keys may repeat) and the JSON body. */
    private static final class Call {
        BackendData.User user;
        final Map<String, List<String>> query = new HashMap<>();
        JsonObject body = new JsonObject();

        String param(String key) {
            List<String> values = query.get(key);
            return values == null ? "" : values.get(0);
        }

        int intParam(String key, int fallback) {
            String value = param(key);
            try {
                return value.isEmpty() ? fallback : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw new HttpError(400, "bad " + key);
            }
        }

        String bodyString(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }
    }

    private interface Route {
        Object handle(Call call);
    }

    private final BackendData data = new BackendData();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> served = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private ExecutorService executor;

    /** Starts on 127.0.0.1 at the port, or at a free port when it is 0. */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer();
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend.executor = Executors.newFixedThreadPool(4);
        backend.server.setExecutor(backend.executor);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    /** http://127.0.0.1:PORT */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public BackendData getData() {
        return data;
    }

    /** Whether the file at the path (e.g. /static/artwork.png) was fetched. */
    public boolean hasServed(String path) {
        return served.contains(path);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("IoTMS backend stand-in at " + backend.getBaseUrl());
        System.out.println("Logins: " + BackendData.USERNAME + " / " + BackendData.PASSWORD
                + " (SMS: " + BackendData.MOBILE + "), operator / 654321 (SMS: 13900139000)");
        Thread.currentThread().join();
    }

    private BackendServer() throws IOException {
        files.put("/static/artwork.png", png(640, 360, new Color(0x2E7DD1), false));
        files.put("/static/avatar.png", png(128, 128, new Color(0x52D29F), true));
        files.put("/static/iotms.apk", "IoTMS upgrade package placeholder\n".getBytes(StandardCharsets.UTF_8));
        route("POST /v1.0/admin/login", this::login);
        route("POST /v1.0/admin/smscode", this::smsCode);
        route("GET /v1.0/admin/info", this::userInfo);
        route("GET /v1.0/setting/app/detail", this::appDetail);
        route("GET /v1.0/admin/home", this::home);
        route("GET /v1.0/platform/detail", c -> ok(map("artwork", map("url", url("/static/artwork.png")))));
        route("GET /v1.0/aboutus", c -> ok(map("content", BackendData.ABOUT_US)));
        route("GET /v1.0/company/list", this::companies);
        route("GET /v1.0/area/list", this::areaList);
        route("GET /v1.0/admin/province", c -> ok(areasWithStatistic(null)));
        route("GET /v1.0/admin/city", c -> ok(areasWithStatistic(c.param("province_code"))));
        route("GET /v1.0/admin/district", c -> ok(areasWithStatistic(c.param("city_code"))));
        route("GET /v1.0/site/list", this::siteList);
        route("GET /v1.0/site/parameter/list", this::paramList);
        route("GET /v1.0/site/artwork/record", this::artwork);
        route("GET /v1.0/errorcode/list", this::errorCodes);
        route("GET /v1.0/exceptionrecord/list", this::alertList);
        route("POST /v1.0/exceptionrecord/clear", c -> {
            alert(c).cleared = true;
            return ok(map());
        });
        route("POST /v1.0/exceptionrecord/delete", c -> {
            data.alerts.remove(alert(c));
            return ok(map());
        });
        route("GET /v1.0/notification/list", this::notificationList);
        route("GET /v1.0/notification/detail", this::notificationDetail);
        route("POST /v1.0/notification/read", this::notificationRead);
        route("POST /v1.0/notification/delete", c -> {
            data.notifications.remove(notification(c.body.has("id") ? c.body.get("id").getAsInt() : 0));
            return ok(map());
        });
        route("GET /v1.0/record/list", c -> ok(records(site(c, "site_id"), c.param("alias"),
                time(c, "time_begin"), time(c, "time_end"))));
        route("GET /v1.0/statement/list", this::statementList);
        route("GET /v1.0/record/compare/site", c -> {
            long begin = time(c, "time_begin");
            long end = time(c, "time_end");
            return ok(pair("site1", records(site(c, "site_id1"), c.param("alias"), begin, end),
                    "site2", records(site(c, "site_id2"), c.param("alias"), begin, end)));
        });
        route("GET /v1.0/statement/compare/site", c -> {
            int type = c.intParam("type", 1);
            long time = time(c, "time_begin");
            return ok(pair("site1", statement(site(c, "site_id1"), c.param("alias"), type, time).get("data"),
                    "site2", statement(site(c, "site_id2"), c.param("alias"), type, time).get("data")));
        });
        route("GET /v1.0/record/compare/time", c -> {
            BackendData.Site site = site(c, "site_id");
            long day1 = startOfDay(time(c, "day1"));
            long day2 = startOfDay(time(c, "day2"));
            return ok(pair("day1", records(site, c.param("alias"), day1, day1 + 86400000L - 1),
                    "day2", records(site, c.param("alias"), day2, day2 + 86400000L - 1)));
        });
        route("GET /v1.0/statement/compare/time", c -> {
            BackendData.Site site = site(c, "site_id");
            int type = c.intParam("type", 1);
            return ok(pair("day1", statement(site, c.param("alias"), type, time(c, "day1")).get("data"),
                    "day2", statement(site, c.param("alias"), type, time(c, "day2")).get("data")));
        });
    }

    private void route(String key, Route route) {
        routes.put(key, route);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] file = files.get(path);
            if (file != null && ex.getRequestMethod().equals("GET")) {
                served.add(path);
                send(ex, 200, path.endsWith(".png") ? "image/png" : "application/vnd.android.package-archive", file);
                return;
            }
            Route route = routes.get(ex.getRequestMethod() + " " + path);
            Object reply;
            if (route == null) {
                throw new HttpError(404, "not found: " + path);
            }
            Call call = parse(ex);
            synchronized (data) {
                call.user = data.userByToken(ex.getRequestHeaders().getFirst("token"));
                if (call.user == null && !path.equals("/v1.0/admin/login") && !path.equals("/v1.0/admin/smscode")
                        && !path.equals("/v1.0/setting/app/detail")) {
                    throw new HttpError(401, "未登录或登录已过期");
                }
                reply = route.handle(call);
            }
            sendJson(ex, 200, reply);
        } catch (HttpError e) {
            sendJson(ex, e.status, error(e.status, e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, error(500, String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private Call parse(HttpExchange ex) throws IOException {
        Call call = new Call();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                call.query.computeIfAbsent(key, k -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        if (ex.getRequestMethod().equals("POST")) {
            try {
                JsonElement body = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
                if (body.isJsonObject()) {
                    call.body = body.getAsJsonObject();
                }
            } catch (RuntimeException e) {
                throw new HttpError(400, "bad JSON body");
            }
        }
        return call;
    }

    private static String decode(String s) throws UnsupportedEncodingException {
        return URLDecoder.decode(s, "UTF-8");
    }

    private static void sendJson(HttpExchange ex, int status, Object reply) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- login, user, app, home

    private Object login(Call c) {
        String username = c.bodyString("username");
        String mobile = c.bodyString("mobile");
        String password = c.bodyString("password");
        BackendData.User user;
        if (!username.isEmpty() || mobile.isEmpty()) {
            user = data.userByName(username);
            if (user == null || !user.password.equals(password)) {
                return error(200, "用户名或密码错误");
            }
        } else {
            if (!mobile.matches("1\\d{10}")) {
                return error(106, "手机号码格式有误");
            }
            user = data.userByMobile(mobile);
            if (user == null) {
                return error(108, "该用户不存在");
            }
            BackendData.SmsCode code = data.smsCodes.get(mobile);
            if (code == null || code.expiresAt < System.currentTimeMillis() || !code.code.equals(password)) {
                return error(104, "验证码不正确");
            }
            data.smsCodes.put(mobile, new BackendData.SmsCode(code.code, 0));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        data.tokens.put(token, user.id);
        return ok(map("id", user.id, "token", token, "platform_id", 1));
    }

    private Object smsCode(Call c) {
        String mobile = c.bodyString("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return error(106, "手机号码格式有误");
        }
        if (data.userByMobile(mobile) == null) {
            return error(108, "该用户不存在");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        data.smsCodes.put(mobile, new BackendData.SmsCode(code, System.currentTimeMillis() + BackendData.SMS_CODE_LIFETIME));
        System.out.println("[backend] SMS code " + code + " sent to " + mobile);
        Map<String, Object> reply = ok(map());
        reply.put("smscode", code);
        return reply;
    }

    private Object userInfo(Call c) {
        BackendData.User u = c.user;
        return ok(map("id", u.id, "username", u.username, "realname", u.realname, "mobile", u.mobile,
                "avatar", u.avatar == null ? null : url(u.avatar), "created_at", rfc(u.createdAt), "role_name", u.roleName,
                "permission_name", u.permissionName, "role_type", u.roleType, "site_count", data.sites.size()));
    }

    private Object appDetail(Call c) {
        return ok(map("system_type", c.param("system_type"), "current_version", data.currentVersion,
                "min_version", data.minVersion, "upgrade_title", data.upgradeTitle,
                "upgrade_summary", data.upgradeSummary, "upgrade_url", url(data.upgradeUrl)));
    }

    /** Site counts, and per parameter group the latest values over the online sites (instant: average, else sum). */
    private Object home(Call c) {
        List<Object> groups = new ArrayList<>();
        Map<String, List<Object>> byGroup = new LinkedHashMap<>();
        for (BackendData.Param p : BackendData.PARAMS) {
            double sum = 0;
            int count = 0;
            for (BackendData.Site s : data.sites) {
                if (s.online && s.params.contains(p)) {
                    sum += SampleGenerator.value(s, p, SampleGenerator.lastTime(s));
                    count++;
                }
            }
            if (count > 0) {
                byGroup.computeIfAbsent(p.group, g -> new ArrayList<>()).add(map("key", p.name,
                        "value", SampleGenerator.format(p.instant ? sum / count : sum), "symbol", p.symbol));
            }
        }
        byGroup.forEach((group, params) -> groups.add(map("group", group, "parameters", params)));
        int unread = 0;
        for (BackendData.Notification n : data.notifications) {
            unread += n.readBy.contains(c.user.id) ? 0 : 1;
        }
        int alarmed = 0;
        for (BackendData.Alert a : data.alerts) {
            alarmed += a.cleared ? 0 : 1;
        }
        return ok(map("site", siteCounts(s -> true), "statistic", groups,
                "unread_notification", unread, "alarmed_exception", alarmed));
    }

    private Map<String, Object> siteCounts(Predicate<BackendData.Site> filter) {
        int total = 0, online = 0, alarmed = 0;
        for (BackendData.Site s : data.sites) {
            if (filter.test(s)) {
                int status = data.status(s);
                total++;
                online += status & 1;
                alarmed += (status & 2) >> 1;
            }
        }
        return map("total", total, "online", online, "offline", total - online, "alarmed", alarmed);
    }

    // ---- companies, areas, sites, parameters

    private Object companies(Call c) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < BackendData.COMPANIES.length; i++) {
            list.add(map("id", i + 1, "name", BackendData.COMPANIES[i]));
        }
        return ok(list);
    }

    private Object areaList(Call c) {
        String parent = c.param("parent_code");
        List<Object> list = new ArrayList<>();
        for (BackendData.Area a : data.areas) {
            if (parent.isEmpty() ? a.parentCode == null : parent.equals(a.parentCode)) {
                list.add(map("code", a.code, "name", a.name));
            }
        }
        return list.isEmpty() && !parent.isEmpty() && data.area(parent) == null ? notFound("area") : ok(list);
    }

    /** The children of the parent (null: the provinces), each with the counts of its sites. */
    private List<Object> areasWithStatistic(String parent) {
        List<Object> list = new ArrayList<>();
        for (BackendData.Area a : data.areas) {
            if (parent == null ? a.parentCode == null : parent.equals(a.parentCode)) {
                list.add(map("code", a.code, "name", a.name, "statistic", siteCounts(s -> data.inArea(s.areaCode, a.code))));
            }
        }
        return list;
    }

    /** Filters: area_code (subtree), status (0 all, 1 online, 2 offline, 3 alarm), name (contains); limit a page, all without one. */
    private Object siteList(Call c) {
        String areaCode = c.param("area_code");
        String name = c.param("name");
        int status = c.intParam("status", 0);
        List<BackendData.Site> found = new ArrayList<>();
        for (BackendData.Site s : data.sites) {
            int bits = data.status(s);
            boolean statusOk = status == 1 ? (bits & 1) != 0 : status == 2 ? (bits & 1) == 0
                    : status != 3 || (bits & 2) != 0;
            if (statusOk && (areaCode.isEmpty() || data.inArea(s.areaCode, areaCode)) && s.name.contains(name)) {
                found.add(s);
            }
        }
        List<Object> list = new ArrayList<>();
        for (BackendData.Site s : page(found, c.intParam("offset", 0), c.intParam("limit", data.sites.size()))) {
            Map<String, Object> site = map("id", s.id, "name", s.name, "area_code", s.areaCode,
                    "address", s.address, "description", s.description, "status", data.status(s));
            if (c.intParam("statistic", 1) != 0) {
                long last = SampleGenerator.lastTime(s);
                List<Object> params = new ArrayList<>();
                for (BackendData.Param p : last < SampleGenerator.ORIGIN ? Collections.<BackendData.Param>emptyList() : s.params) {
                    params.add(map("key", p.name, "value", SampleGenerator.format(SampleGenerator.value(s, p, last)),
                            "symbol", p.symbol));
                }
                site.put("statistic", map("updated_at", rfc(last), "parameters", params));
            }
            list.add(site);
        }
        return ok(list);
    }

    /** The parameters of the site; with more site ids, those all of them have (by alias). */
    private Object paramList(Call c) {
        List<BackendData.Param> params = null;
        for (String id : c.query.getOrDefault("site_id", Collections.emptyList())) {
            BackendData.Site site = data.site(parseId(id));
            if (site == null) {
                return notFound("site");
            }
            if (params == null) {
                params = new ArrayList<>(site.params);
            } else {
                params.retainAll(site.params);
            }
        }
        List<Object> list = new ArrayList<>();
        for (BackendData.Param p : params == null ? Collections.<BackendData.Param>emptyList() : params) {
            list.add(map("name", p.name, "alias", p.alias, "symbol", p.symbol, "signed", p.signed, "instant", p.instant));
        }
        return ok(list);
    }

    /** Per parameter group of the site, the latest values at or before time_end. */
    private Object artwork(Call c) {
        BackendData.Site s = site(c, "site_id");
        long end = c.param("time_end").isEmpty() ? System.currentTimeMillis() : time(c, "time_end");
        long t = Math.min(Math.floorDiv(end, SampleGenerator.STEP) * SampleGenerator.STEP, SampleGenerator.lastTime(s));
        Map<String, List<Object>> byGroup = new LinkedHashMap<>();
        for (BackendData.Param p : t < SampleGenerator.ORIGIN ? Collections.<BackendData.Param>emptyList() : s.params) {
            byGroup.computeIfAbsent(p.group, g -> new ArrayList<>()).add(map("key", p.name,
                    "value", SampleGenerator.format(SampleGenerator.value(s, p, t)), "symbol", p.symbol));
        }
        List<Object> groups = new ArrayList<>();
        byGroup.forEach((group, params) -> groups.add(map("group", group, "parameters", params)));
        Map<String, Object> reply = ok(groups);
        reply.put("updated_at", rfc(t < SampleGenerator.ORIGIN ? end : t));
        return reply;
    }

    // ---- alerts and notifications

    private Object errorCodes(Call c) {
        List<Object> list = new ArrayList<>();
        for (BackendData.ErrorCodeDef e : data.errorCodes) {
            list.add(map("error_code", e.code, "error_name", e.name, "type", e.type));
        }
        return ok(list);
    }

    /** Filters: type, error_code, site_id, else area_code (subtree); newest first, 20 a page. */
    private Object alertList(Call c) {
        int type = c.intParam("type", 0);
        int errorCode = c.intParam("error_code", 0);
        int siteId = c.intParam("site_id", 0);
        String areaCode = c.param("area_code");
        List<BackendData.Alert> found = new ArrayList<>();
        for (BackendData.Alert a : data.alerts) {
            BackendData.Site s = data.site(a.siteId);
            if ((type == 0 || a.type == type) && (errorCode == 0 || a.errorCode == errorCode)
                    && (siteId != 0 ? a.siteId == siteId : areaCode.isEmpty() || data.inArea(s.areaCode, areaCode))) {
                found.add(a);
            }
        }
        found.sort((a, b) -> a.updatedAt != b.updatedAt ? Long.compare(b.updatedAt, a.updatedAt) : b.id - a.id);
        List<Object> list = new ArrayList<>();
        for (BackendData.Alert a : page(found, c.intParam("offset", 0), c.intParam("limit", 20))) {
            list.add(map("id", a.id, "site_id", a.siteId, "site_name", data.site(a.siteId).name, "type", a.type,
                    "error_code", a.errorCode, "name", a.name, "description", a.description,
                    "updated_at", rfc(a.updatedAt), "cleared", a.cleared));
        }
        return ok(list);
    }

    private BackendData.Alert alert(Call c) {
        BackendData.Alert a = data.alert(c.body.has("id") ? c.body.get("id").getAsInt() : 0);
        if (a == null) {
            throw new HttpError(404, "no such exception record");
        }
        return a;
    }

    private Object notificationList(Call c) {
        List<BackendData.Notification> found = new ArrayList<>(data.notifications);
        found.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
        List<Object> list = new ArrayList<>();
        for (BackendData.Notification n : page(found, c.intParam("offset", 0), c.intParam("limit", 20))) {
            list.add(notificationJson(n, c.user));
        }
        return ok(list);
    }

    private Object notificationDetail(Call c) {
        return ok(notificationJson(notification(parseId(c.param("id"))), c.user));
    }

    /** The notification as the list and the detail give it, read or not by the user. */
    private static Map<String, Object> notificationJson(BackendData.Notification n, BackendData.User user) {
        return map("id", n.id, "title", n.title, "content", n.content, "created_at", rfc(n.createdAt),
                "updated_at", rfc(n.createdAt), "read", n.readBy.contains(user.id));
    }

    /** id -1 marks all read, 0 changes nothing. */
    private Object notificationRead(Call c) {
        int id = c.body.has("id") ? c.body.get("id").getAsInt() : 0;
        if (id == -1) {
            data.notifications.forEach(n -> n.readBy.add(c.user.id));
        } else if (id != 0) {
            notification(id).readBy.add(c.user.id);
        }
        return ok(map());
    }

    private BackendData.Notification notification(int id) {
        BackendData.Notification n = data.notification(id);
        if (n == null) {
            throw new HttpError(404, "no such notification");
        }
        return n;
    }

    // ---- records and statements

    private List<Object> records(BackendData.Site site, String alias, long begin, long end) {
        List<Object> list = new ArrayList<>();
        BackendData.Param p = param(site, alias);
        for (SampleGenerator.Sample s : p == null ? Collections.<SampleGenerator.Sample>emptyList()
                : SampleGenerator.records(site, p, begin, end)) {
            list.add(map("reported_at", rfc(s.time), "value", s.value));
        }
        return list;
    }

    private Object statementList(Call c) {
        Map<String, Object> st = statement(site(c, "site_id"), c.param("alias"), c.intParam("type", 1), time(c, "time_begin"));
        Map<String, Object> reply = ok(st.get("data"));
        reply.put("statistic", Collections.singletonList(st.get("statistic")));
        return reply;
    }

    /** {data: buckets, statistic: {interval, total}} of the type's period that contains the time. */
    private Map<String, Object> statement(BackendData.Site site, String alias, int type, long time) {
        if (type < 1 || type > 3) {
            throw new HttpError(400, "bad type");
        }
        BackendData.Param p = param(site, alias);
        List<Object> list = new ArrayList<>();
        if (p == null) {
            return map("data", list, "statistic", map("interval", "-", "total", "-"));
        }
        SampleGenerator.Statement st = SampleGenerator.statement(site, p, type, time);
        for (SampleGenerator.Sample b : st.buckets) {
            list.add(map("type", type, "statement_period", rfc(b.time), "value", b.value, "updated_at", rfc(b.time)));
        }
        return map("data", list, "statistic", map("interval", st.interval, "total", st.total));
    }

    /** Both series cut to the shorter one's length, as the contrast charts plot by index. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> pair(String key1, Object series1, String key2, Object series2) {
        List<Object> a = (List<Object>) series1;
        List<Object> b = (List<Object>) series2;
        int n = Math.min(a.size(), b.size());
        return map(key1, new ArrayList<>(a.subList(0, n)), key2, new ArrayList<>(b.subList(0, n)));
    }

    private static BackendData.Param param(BackendData.Site site, String alias) {
        for (BackendData.Param p : site.params) {
            if (p.alias.equals(alias)) {
                return p;
            }
        }
        return null;
    }

    // ---- helpers

    private BackendData.Site site(Call c, String key) {
        BackendData.Site site = data.site(c.intParam(key, 0));
        if (site == null) {
            throw new HttpError(404, "no such site");
        }
        return site;
    }

    private static int parseId(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            throw new HttpError(400, "bad id");
        }
    }

    /** A local "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") from the app, as epoch milliseconds. */
    private static long time(Call c, String key) {
        String value = c.param(key);
        try {
            LocalDateTime t = value.length() == 10 ? LocalDate.parse(value).atStartOfDay() : LocalDateTime.parse(value, LOCAL);
            return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            throw new HttpError(400, "bad " + key + ": " + value);
        }
    }

    private static long startOfDay(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate()
                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static String rfc(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).format(RFC);
    }

    private String url(String pathOrUrl) {
        return pathOrUrl.startsWith("/") ? getBaseUrl() + pathOrUrl : pathOrUrl;
    }

    private static <T> List<T> page(List<T> list, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, list.size()));
        return list.subList(from, Math.min(list.size(), from + Math.max(0, limit)));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> ok(Object data) {
        return map("err_code", 0, "err_msg", "", "data", data);
    }

    private static Map<String, Object> error(int code, String message) {
        return map("err_code", code, "err_msg", message, "data", null);
    }

    private static Object notFound(String what) {
        throw new HttpError(404, "no such " + what);
    }

    /** A placeholder image: one solid shape on white. */
    private static byte[] png(int width, int height, Color color, boolean round) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.setColor(color);
        if (round) {
            g.fillOval(width / 8, height / 8, width * 3 / 4, height * 3 / 4);
        } else {
            g.fillRect(width / 8, height / 8, width * 3 / 4, height * 3 / 4);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
