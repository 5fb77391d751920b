// Stand-in for the app's backend (not available here): a small in-process HTTP server that answers the app's ApiInterface calls with state kept in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-process stand-in for the app's backend, built from the Retrofit interface the app uses
 * ({@code com.norvetix.net.api.ApiInterface}, 63 endpoints). Plain Java 17 + Gson, on the JDK's
 * {@link HttpServer}.
 *
 * <h2>Conventions (taken from the app's code)</h2>
 * <ul>
 *   <li>Envelope: {@code {"code":200,"msg":"...","data":...}}; only {@code code == 200} is success
 *       (BaseResponse.isFailed). Page endpoints answer {@code {code,msg,total,pages,pageNum,pageSize,rows}}
 *       (PageResponse). Business failures (wrong SMS code, unknown device, ...) are HTTP 200 with
 *       {@code code 500} and a readable {@code msg}; bad input is {@code code 400}.</li>
 *   <li>Token: read from the {@code Authorization} header, {@code "Bearer <token>"} (the prefix is
 *       optional), the way the app's header interceptor adds it. The token value is the
 *       {@code access_token} of the login/refresh answer (TokenInfo).</li>
 *   <li>Auth failure (missing, unknown, expired or logged-out token on an endpoint that needs one):
 *       HTTP status 401 with body {@code {"code":401,"msg":"...","data":null}}. The app's
 *       BaseViewModel maps an HTTP 401 to its auth error, and any body reader sees code != 200.</li>
 *   <li>Login also sets a cookie ({@code SESSION=...}); it is informational only and is never used
 *       to authenticate.</li>
 * </ul>
 *
 * <h2>Use</h2>
 * <pre>
 *   BackendServer s = BackendServer.start();      // free localhost port
 *   String base = s.baseUrl();                     // "http://127.0.0.1:PORT/"
 *   ... s.lastSmsCode("13800000000"), s.devicesOf("13800000000"), s.upgradeRecords() ...
 *   s.stop();
 * </pre>
 * Data files are read from the class path at {@code /backend/data/<file>} (falling back to
 * {@code stubs/backend/data/} under the working directory, or the {@code backend.dataDir} system
 * property). Every {@code {base}} in them becomes {@link #baseUrl()}.
 */
public final class BackendServer {

    // ------------------------------------------------------------------ codes

    public static final int CODE_OK = 200;
    public static final int CODE_BAD_REQUEST = 400;
    public static final int CODE_AUTH_FAILED = 401;
    public static final int CODE_NOT_FOUND = 404;
    public static final int CODE_FAIL = 500;

    /** How long an issued SMS / e-mail code stays valid. */
    public static final long CODE_TTL_MILLIS = 5 * 60 * 1000L;

    private static final String DATA_ROOT = "/backend/data/";

    // ------------------------------------------------------------------ plumbing

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Object lock = new Object();
    private final SecureRandom random = new SecureRandom();
    private final SmsSender smsSender = new SmsSender();
    private final List<Route> routes = new ArrayList<>();

    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    // ------------------------------------------------------------------ data (read-only after start)

    private JsonObject products;
    private JsonObject firmware;
    private JsonObject themes;
    private JsonObject content;

    // ------------------------------------------------------------------ state (guarded by lock)

    private final AtomicLong ids = new AtomicLong(1000);
    private final Map<Long, UserRec> users = new LinkedHashMap<>();
    private final Map<String, Session> sessionsByAccess = new HashMap<>();
    private final Map<String, Session> sessionsByRefresh = new HashMap<>();
    private final Map<String, PendingCode> pendingCodes = new HashMap<>();
    private final Map<Long, DeviceRec> devices = new LinkedHashMap<>();
    private final Map<Long, List<Long>> deviceOrder = new HashMap<>();
    private final Map<Long, JsonObject> scenes = new LinkedHashMap<>();
    private final Map<String, byte[]> uploadedFiles = new HashMap<>();
    private final Map<Long, Set<Integer>> cancelledAppPackages = new HashMap<>();
    private final Map<String, JsonObject> firmwareOverrides = new HashMap<>();

    private final List<JsonObject> upgradeRecords = new ArrayList<>();
    private final List<JsonObject> propertyReports = new ArrayList<>();
    private final Map<Long, Map<String, String>> latestProperties = new HashMap<>();
    private final List<JsonObject> historyUploads = new ArrayList<>();
    private final List<JsonObject> tb92HistoryUploads = new ArrayList<>();
    private final List<JsonObject> tc51HistoryUploads = new ArrayList<>();
    private final List<JsonObject> bluetoothExceptions = new ArrayList<>();
    private final List<JsonObject> appUpdateCancels = new ArrayList<>();
    private final List<JsonObject> whiteChecks = new ArrayList<>();
    private final List<RequestLog> requestLog = new ArrayList<>();

    private Boolean appUpdateAvailable;          // null: decide from latestAppVersion + app-version header
    private String latestAppVersion;             // null: no newer app version published
    private boolean destructionAllowed = true;
    private boolean whiteListResult = true;

    // ================================================================== lifecycle

    private BackendServer() {
    }

    /** Starts a new server with fresh state on a free port of 127.0.0.1. */
    public static BackendServer start() {
        return start(0);
    }

    /** Starts a new server with fresh state on the given port of 127.0.0.1 (0 = any free port). */
    public static BackendServer start(int port) {
        BackendServer s = new BackendServer();
        try {
            s.doStart(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start: " + e, e);
        }
        return s;
    }

    private void doStart(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        products = loadJson("products.json");
        firmware = loadJson("firmware.json");
        themes = loadJson("themes.json");
        content = loadJson("content.json");
        registerRoutes();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Stops the server at once. State is dropped with the instance. */
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    /** "http://127.0.0.1:&lt;port&gt;/" — ends in "/", as Retrofit wants. */
    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Starts the server (port from args[0], default any free port), prints the base URL and runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer s = start(port);
        s.smsSender.setPrintToStdout(true);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ================================================================== accessors for runs

    public SmsSender smsSender() {
        return smsSender;
    }

    /** Last SMS code sent to this phone number (as sent in phoneNumber), or null. */
    public String lastSmsCode(String phoneNumber) {
        return smsSender.lastCode(phoneNumber);
    }

    /** Last e-mail code sent to this address, or null. */
    public String lastEmailCode(String email) {
        return smsSender.lastCode(email);
    }

    /** The user id for a phone number, or null when no such user exists. */
    public Long userIdByPhone(String phoneNumber) {
        synchronized (lock) {
            UserRec u = findUserByPhone(phoneNumber);
            return u == null ? null : u.userId;
        }
    }

    /** The profile as GET member/user/profile answers it ({"user":{...},"userLevel":..,...}), or null. */
    public JsonObject userProfile(String phoneNumber) {
        synchronized (lock) {
            UserRec u = findUserByPhone(phoneNumber);
            return u == null ? null : userJson(u).deepCopy();
        }
    }

    public JsonObject userProfileById(long userId) {
        synchronized (lock) {
            UserRec u = users.get(userId);
            return u == null ? null : userJson(u).deepCopy();
        }
    }

    /** Devices of the user with this phone number, in the user's sort order (copies). */
    public List<JsonObject> devicesOf(String phoneNumber) {
        synchronized (lock) {
            UserRec u = findUserByPhone(phoneNumber);
            return u == null ? Collections.emptyList() : devicesOfUser(u.userId);
        }
    }

    /** Devices of a user, in sort order (copies, as GET device/device/getList answers them). */
    public List<JsonObject> devicesOfUser(long userId) {
        synchronized (lock) {
            List<JsonObject> out = new ArrayList<>();
            for (DeviceRec d : orderedDevices(userId)) {
                out.add(deviceJson(d).deepCopy());
            }
            return out;
        }
    }

    /** One device by id (copy), or null. */
    public JsonObject device(long deviceId) {
        synchronized (lock) {
            DeviceRec d = devices.get(deviceId);
            return d == null ? null : deviceJson(d).deepCopy();
        }
    }

    /** Scenes of a device, in list order (copies). */
    public List<JsonObject> scenesOf(long deviceId) {
        synchronized (lock) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : sortedScenes(deviceId)) {
                out.add(s.deepCopy());
            }
            return out;
        }
    }

    /** Stored POST device/upgradeRecord/insert bodies, each with userId and receivedAt added. */
    public List<JsonObject> upgradeRecords() {
        return copies(upgradeRecords);
    }

    /** Stored property reports: {deviceId, userId, receivedAt, values:[...]}. */
    public List<JsonObject> propertyReports() {
        return copies(propertyReports);
    }

    /** Latest reported value per property identifier for a device. */
    public Map<String, String> latestProperties(long deviceId) {
        synchronized (lock) {
            Map<String, String> m = latestProperties.get(deviceId);
            return m == null ? Collections.emptyMap() : new LinkedHashMap<>(m);
        }
    }

    /** Stored device/history/add uploads: {userId, receivedAt, items:[...]}. */
    public List<JsonObject> historyUploads() {
        return copies(historyUploads);
    }

    /** Stored device/tb92History/insert uploads: {userId, receivedAt, items:[...]}. */
    public List<JsonObject> tb92HistoryUploads() {
        return copies(tb92HistoryUploads);
    }

    /** Stored device/tc51History/insert uploads: {userId, receivedAt, items:[...]}. */
    public List<JsonObject> tc51HistoryUploads() {
        return copies(tc51HistoryUploads);
    }

    /** Stored device/bluetoothException/add bodies, each with userId and receivedAt added. */
    public List<JsonObject> bluetoothExceptions() {
        return copies(bluetoothExceptions);
    }

    /** Stored manager/application/cancelUpgrade bodies, each with userId and receivedAt added. */
    public List<JsonObject> appUpdateCancels() {
        return copies(appUpdateCancels);
    }

    /** Stored member/user/checkWhite bodies. */
    public List<JsonObject> whiteChecks() {
        return copies(whiteChecks);
    }

    /** Bytes of the last avatar a user uploaded, or null. */
    public byte[] avatarBytes(long userId) {
        synchronized (lock) {
            UserRec u = users.get(userId);
            if (u == null || u.avatarFile == null) {
                return null;
            }
            byte[] b = uploadedFiles.get(u.avatarFile);
            return b == null ? null : b.clone();
        }
    }

    /** Access tokens currently valid for this phone number's user. */
    public List<String> activeTokens(String phoneNumber) {
        synchronized (lock) {
            UserRec u = findUserByPhone(phoneNumber);
            List<String> out = new ArrayList<>();
            if (u != null) {
                for (Session s : sessionsByAccess.values()) {
                    if (s.userId == u.userId && !s.expired) {
                        out.add(s.accessToken);
                    }
                }
            }
            return out;
        }
    }

    /**
     * Marks an access token expired: authenticated endpoints answer 401 for it, but
     * member/refreshToken still accepts it and issues a new one.
     */
    public boolean expireToken(String accessToken) {
        synchronized (lock) {
            Session s = sessionsByAccess.get(accessToken);
            if (s == null) {
                return false;
            }
            s.expired = true;
            return true;
        }
    }

    /** Drops a token entirely (as logout does). */
    public boolean invalidateToken(String accessToken) {
        synchronized (lock) {
            Session s = sessionsByAccess.remove(accessToken);
            if (s == null) {
                return false;
            }
            sessionsByRefresh.remove(s.refreshToken);
            return true;
        }
    }

    /** Every request served so far, oldest first. */
    public List<RequestLog> requests() {
        synchronized (lock) {
            return new ArrayList<>(requestLog);
        }
    }

    /**
     * Forces the app-update answer: true/false, or null (default) to decide from
     * {@link #setLatestAppVersion}. By default no update is offered, so the prompt does not get in
     * the way of runs that are not about it.
     */
    public void setAppUpdateAvailable(Boolean available) {
        synchronized (lock) {
            appUpdateAvailable = available;
        }
    }

    /**
     * Publishes a newer app version: checkForUpdate then offers it when the request's
     * {@code app-version} header is lower (or absent). null withdraws it.
     */
    public void setLatestAppVersion(String version) {
        synchronized (lock) {
            latestAppVersion = version;
        }
    }

    /** Whether auth/destructionCheck passes (default true). */
    public void setDestructionAllowed(boolean allowed) {
        synchronized (lock) {
            destructionAllowed = allowed;
        }
    }

    /** The cart count member/user/userMallCount answers (the data file's is 2), as after the web cart changed. */
    public void setCartCount(int count) {
        synchronized (lock) {
            content.getAsJsonObject("mallCount").addProperty("cartCount", count);
        }
    }

    /** Answer of member/user/checkWhite (default true). */
    public void setWhiteListResult(boolean result) {
        synchronized (lock) {
            whiteListResult = result;
        }
    }

    /**
     * Overrides the latest firmware version for a product code and deviceType (0 main, 1 slave);
     * the file stays the data file's placeholder.
     */
    public void setLatestFirmware(String productCode, int deviceType, String version) {
        synchronized (lock) {
            JsonObject base = findFirmwareRecord("firmware", productCode, deviceType);
            JsonObject o = base == null ? new JsonObject() : base.deepCopy();
            o.addProperty("productCode", productCode);
            o.addProperty("deviceType", deviceType);
            o.addProperty("version", version);
            if (!o.has("filename")) {
                o.addProperty("filename", "fw_" + productCode + "_" + version + ".bin");
            }
            if (!o.has("upgradeType")) {
                o.addProperty("upgradeType", 1);
            }
            if (!o.has("displayed")) {
                o.addProperty("displayed", 1);
            }
            if (!o.has("content")) {
                o.addProperty("content", "Firmware " + version);
            }
            firmwareOverrides.put(productCode + "#" + deviceType, o);
        }
    }

    /** One served request. */
    public static final class RequestLog {
        public final String method;
        public final String path;
        public final String query;
        public final String body;
        public final int httpStatus;
        public final Integer code;
        public final Long userId;
        /** The request's Cookie header, or null when it sent none. */
        public final String cookie;

        RequestLog(String method, String path, String query, String body, int httpStatus, Integer code, Long userId,
                String cookie) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.httpStatus = httpStatus;
            this.code = code;
            this.userId = userId;
            this.cookie = cookie;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + " -> " + httpStatus
                    + (code == null ? "" : " code " + code);
        }
    }

    // ================================================================== records

    private static final class UserRec {
        long userId;
        String areaCode;
        String phone;
        String email;
        String nickname;
        String avatar = "";
        String avatarFile;
        String sex = "0";
        String birthday = "";
        int userLevel = 1;
        String createTime;
        String loginIp;
    }

    private static final class Session {
        String accessToken;
        String refreshToken;
        String mallAccessToken;
        String mallRefreshToken;
        String clientCode;
        long userId;
        boolean expired;
    }

    private static final class PendingCode {
        String code;
        long issuedAt;
    }

    private static final class DeviceRec {
        long deviceId;
        long userId;
        JsonObject body = new JsonObject();
        JsonObject slave;
    }

    /** Thrown by handlers: answered as the envelope with this code (HTTP 401 for auth failures). */
    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Handler answer that is not the standard envelope. */
    private static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;

        Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** Answer of a page endpoint. */
    private static final class Page {
        final JsonArray rows;
        final int total;
        final int pageNum;
        final int pageSize;

        Page(JsonArray rows, int total, int pageNum, int pageSize) {
            this.rows = rows;
            this.total = total;
            this.pageNum = pageNum;
            this.pageSize = pageSize;
        }
    }

    private enum Auth { NONE, OPTIONAL, REQUIRED, REFRESH }

    private interface Handler {
        Object handle(Ctx c) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Auth auth;
        final Handler handler;

        Route(String method, String regex, Auth auth, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** Per-request context. */
    private final class Ctx {
        final HttpExchange ex;
        final String path;
        final Map<String, String> query;
        final byte[] body;
        Matcher match;
        UserRec user;
        Session session;
        final Map<String, String> extraHeaders = new LinkedHashMap<>();

        Ctx(HttpExchange ex, String path, Map<String, String> query, byte[] body) {
            this.ex = ex;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        String q(String name) {
            return query.get(name);
        }

        String qRequired(String name) {
            String v = query.get(name);
            if (v == null || v.isEmpty()) {
                throw new ApiError(CODE_BAD_REQUEST, "Missing parameter " + name);
            }
            return v;
        }

        int qInt(String name, int def) {
            String v = query.get(name);
            if (v == null || v.isEmpty()) {
                return def;
            }
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(CODE_BAD_REQUEST, "Bad parameter " + name);
            }
        }

        long pathLong(int group) {
            try {
                return Long.parseLong(match.group(group));
            } catch (NumberFormatException e) {
                throw new ApiError(CODE_NOT_FOUND, "Not found");
            }
        }

        String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonElement json() {
            String t = bodyText().trim();
            if (t.isEmpty()) {
                throw new ApiError(CODE_BAD_REQUEST, "Missing request body");
            }
            try {
                return JsonParser.parseString(t);
            } catch (RuntimeException e) {
                throw new ApiError(CODE_BAD_REQUEST, "Malformed JSON body");
            }
        }

        JsonObject obj() {
            JsonElement e = json();
            if (!e.isJsonObject()) {
                throw new ApiError(CODE_BAD_REQUEST, "JSON object expected");
            }
            return e.getAsJsonObject();
        }

        JsonArray arr() {
            JsonElement e = json();
            if (!e.isJsonArray()) {
                throw new ApiError(CODE_BAD_REQUEST, "JSON array expected");
            }
            return e.getAsJsonArray();
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }
    }

    // ================================================================== routing

    private void get(String regex, Auth auth, Handler h) {
        routes.add(new Route("GET", regex, auth, h));
    }

    private void post(String regex, Auth auth, Handler h) {
        routes.add(new Route("POST", regex, auth, h));
    }

    private void put(String regex, Auth auth, Handler h) {
        routes.add(new Route("PUT", regex, auth, h));
    }

    private void delete(String regex, Auth auth, Handler h) {
        routes.add(new Route("DELETE", regex, auth, h));
    }

    private void registerRoutes() {
        final Auth N = Auth.NONE;
        final Auth R = Auth.REQUIRED;

        // ---- auth, codes, protocol, areas
        post("/auth/login", N, this::login);
        post("/auth/logout", R, this::logout);
        post("/auth/destructionCheck", R, this::destructionCheck);
        post("/auth/destruction", R, this::destruction);
        get("/auth/area/list", N, c -> content.getAsJsonArray("areas").deepCopy());
        post("/member/refreshToken", Auth.REFRESH, this::refreshToken);
        post("/member/user/checkWhite", Auth.OPTIONAL, this::checkWhite);
        get("/resource/sms/code", N, c -> smsCode(c, false));
        get("/resource/sms/code/v2", N, c -> smsCode(c, true));
        get("/resource/email/code", N, this::emailCode);
        get("/manager/protocol/getProtocol", N, this::protocol);

        // ---- user
        get("/member/user/profile", R, c -> userJson(c.user));
        put("/member/user/profile", R, this::editProfile);
        post("/member/user/profile/avatar", R, this::uploadAvatar);

        // ---- mall
        get("/member/user/userMallInfo", R, c -> content.getAsJsonObject("mallUser").deepCopy());
        get("/member/user/userMallCount", R, c -> content.getAsJsonObject("mallCount").deepCopy());
        get("/member/user/userRightsCount", R, c -> content.getAsJsonObject("rightsCount").deepCopy());
        get("/member/app/menu/config/list", R, this::menuConfig);
        get("/member/app/menu/config/centerOrderLink", R, c -> content.getAsJsonObject("centerOrderLink").deepCopy());

        // ---- home
        get("/manager/banner/getManageBannerPageForApp", Auth.OPTIONAL, this::banners);
        get("/manager/application/checkForUpdate", Auth.OPTIONAL, this::checkForUpdate);
        post("/manager/application/cancelUpgrade", R, this::cancelAppUpgrade);

        // ---- devices
        get("/device/device/getList", R, this::deviceList);
        post("/device/device/sort", R, this::sortDevices);
        post("/device/device/add", R, this::addDevice);
        put("/device/device/edit", R, this::editDevice);
        put("/device/device/([^/]+)/colorCode", R, this::editColor);
        put("/device/device/([^/]+)/firmwareVersion", R, c -> setDeviceVersion(c, true));
        put("/device/device/([^/]+)/version", R, c -> setDeviceVersion(c, false));
        get("/device/device/([^/]+)", R, this::getDevice);
        delete("/device/device/([^/]+)", R, this::deleteDevice);
        post("/device/deviceSlave/add", R, this::addSlave);
        delete("/device/deviceSlave/clearSlave", R, this::clearSlave);
        put("/device/deviceSlave/([^/]+)/firmwareVersion", R, this::setSlaveVersion);

        // ---- catalogue and content
        get("/device/productType/list", R, this::productTypes);
        get("/device/product/getProductList", R, this::productList);
        get("/device/product/getProductUsageUrl", R, this::usageUrl);
        get("/device/productManual/getProductManualUrl", R, this::manualUrl);
        get("/device/thingModel/getPropertyListByProductCode", R, this::thingModel);

        // ---- firmware
        get("/device/firmware/getLatestFirmware", R, c -> latest(c, "firmware"));
        get("/device/driver/getLatestDriver", R, c -> latest(c, "driver"));
        get("/device/initialPacket/getInitialPacket", R, this::initialPacket);
        get("/device/initialPacket/getInitialPacketByDeviceNo", R, this::initialPacketByDeviceNo);
        get("/device/initialFirmware/getInitialFirmware", R, this::initialFirmware);
        post("/device/upgradeRecord/insert", R, this::upgradeRecord);

        // ---- themes and wallpapers
        get("/device/theme/page", R, c -> themePage(c, "themes"));
        get("/device/wallpaper/page", R, c -> themePage(c, "wallpapers"));
        get("/device/theme", R, this::themeByCode);
        get("/device/theme/([^/]+)/play", R, this::themeAudio);
        get("/device/theme/([^/]+)/apply", R, this::themeBins);
        get("/device/wallpaper", R, this::wallpaperByCode);
        get("/device/wallpaper/([^/]+)/apply", R, this::wallpaperBin);

        // ---- scenes
        post("/device/scene/add", R, this::addScene);
        put("/device/scene/update", R, this::editScene);
        get("/device/scene/([^/]+)/list", R, this::sceneList);
        delete("/device/scene/([^/]+)", R, this::deleteScene);

        // ---- device data
        post("/device/propertyValue/([^/]+)/report", R, this::propertyReport);
        post("/device/history/add", R, c -> history(c, historyUploads));
        post("/device/tb92History/insert", R, c -> history(c, tb92HistoryUploads));
        post("/device/tc51History/insert", R, c -> history(c, tc51HistoryUploads));
        post("/device/bluetoothException/add", R, this::bluetoothException);

        // ---- files and web pages
        get("/files/(.+)", N, this::file);
        get("/", N, c -> page("Backend stand-in", "Base URL " + baseUrl));
        get("/h5/captcha/index\\.html", N, c -> captchaPage());
        get("/(h5/.*|pages/.*|instructions|recordingAgreement)", N, this::webPage);
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getRawPath();
        String rawQuery = ex.getRequestURI().getRawQuery();
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        path = decode(path).replaceAll("/{2,}", "/");
        if (path.length() > 1 && path.endsWith("/") && !path.startsWith("/h5/")) {
            path = path.substring(0, path.length() - 1);
        }
        Ctx c = new Ctx(ex, path, parseQuery(rawQuery), body);

        int status;
        Integer code = null;
        byte[] out;
        String contentType = "application/json; charset=utf-8";
        Object result;
        synchronized (lock) {
            try {
                result = dispatch(method, c);
            } catch (ApiError e) {
                result = e;
            } catch (Exception e) {
                result = new ApiError(CODE_FAIL, "Server error: " + e);
            }
            if (result instanceof Raw) {
                Raw r = (Raw) result;
                status = r.status;
                contentType = r.contentType;
                out = r.body;
            } else if (result instanceof ApiError) {
                ApiError e = (ApiError) result;
                code = e.code;
                status = e.code == CODE_AUTH_FAILED ? 401 : (e.code == -404 ? 404 : 200);
                if (e.code == -404) {
                    code = CODE_NOT_FOUND;
                }
                out = envelope(code, e.getMessage(), JsonNull.INSTANCE).getBytes(StandardCharsets.UTF_8);
            } else if (result instanceof Page) {
                Page p = (Page) result;
                code = CODE_OK;
                status = 200;
                JsonObject o = new JsonObject();
                o.addProperty("code", CODE_OK);
                o.addProperty("msg", "ok");
                o.addProperty("total", p.total);
                o.addProperty("pages", p.pageSize <= 0 ? 1 : (p.total + p.pageSize - 1) / p.pageSize);
                o.addProperty("pageNum", p.pageNum);
                o.addProperty("pageSize", p.pageSize);
                o.add("rows", p.rows);
                out = gson.toJson(o).getBytes(StandardCharsets.UTF_8);
            } else {
                code = CODE_OK;
                status = 200;
                JsonElement data = result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result);
                out = envelope(CODE_OK, "ok", data).getBytes(StandardCharsets.UTF_8);
            }
            String logged = body.length > 4096 ? new String(body, 0, 4096, StandardCharsets.ISO_8859_1) + "..." :
                    (isMultipart(c) ? "<multipart " + body.length + " bytes>" : c.bodyText());
            requestLog.add(new RequestLog(method, path, rawQuery, logged, status, code,
                    c.user == null ? null : c.user.userId, c.header("Cookie")));
        }
        Headers h = ex.getResponseHeaders();
        h.set("Content-Type", contentType);
        for (Map.Entry<String, String> e : c.extraHeaders.entrySet()) {
            h.add(e.getKey(), e.getValue());
        }
        if ("HEAD".equals(method)) {
            ex.sendResponseHeaders(status, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object dispatch(String method, Ctx c) throws Exception {
        boolean pathKnown = false;
        String m = "HEAD".equals(method) ? "GET" : method;
        for (Route r : routes) {
            Matcher mt = r.pattern.matcher(c.path);
            if (!mt.matches()) {
                continue;
            }
            pathKnown = true;
            if (!r.method.equals(m)) {
                continue;
            }
            c.match = mt;
            authenticate(c, r.auth);
            return r.handler.handle(c);
        }
        if (pathKnown) {
            return new ApiError(CODE_BAD_REQUEST, "Method " + method + " not supported for " + c.path);
        }
        return new ApiError(-404, "No such endpoint: " + method + " " + c.path);
    }

    private void authenticate(Ctx c, Auth auth) {
        if (auth == Auth.NONE) {
            return;
        }
        String token = bearer(c);
        Session s = token == null ? null : sessionsByAccess.get(token);
        if (auth == Auth.REFRESH) {
            if (s == null && token != null) {
                s = sessionsByRefresh.get(token);
            }
        } else if (s != null && s.expired) {
            s = null;
        }
        UserRec u = s == null ? null : users.get(s.userId);
        if (u == null) {
            if (auth == Auth.OPTIONAL) {
                return;
            }
            throw new ApiError(CODE_AUTH_FAILED, token == null ? "Not logged in" : "Login expired, please log in again");
        }
        c.session = s;
        c.user = u;
    }

    private static String bearer(Ctx c) {
        String h = c.header("Authorization");
        if (h == null) {
            return null;
        }
        h = h.trim();
        if (h.regionMatches(true, 0, "Bearer ", 0, 7)) {
            h = h.substring(7).trim();
        }
        return h.isEmpty() ? null : h;
    }

    private String envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return gson.toJson(o);
    }

    // ================================================================== auth handlers

    private Object smsCode(Ctx c, boolean v2) {
        String phone = c.qRequired("phoneNumber").trim();
        String area = c.q("areaCode");
        if (!phone.matches("\\+?[0-9]{4,20}")) {
            throw new ApiError(CODE_FAIL, "Invalid phone number");
        }
        if (v2) {
            // Any non-empty captchaVerifyParam passes in this stub, and the parameter captchaPage
            // hands out is never stored to compare against. A real captcha service, by contrast,
            // checks that the parameter came from its own solved challenge.
            String captcha = c.q("captchaVerifyParam");
            if (captcha == null || captcha.trim().isEmpty()) {
                throw new ApiError(CODE_FAIL, "Captcha verification required");
            }
        }
        String code = newCode();
        PendingCode p = new PendingCode();
        p.code = code;
        p.issuedAt = System.currentTimeMillis();
        pendingCodes.put("phone:" + phone, p);
        smsSender.send(area, phone, code);
        return JsonNull.INSTANCE;
    }

    private Object emailCode(Ctx c) {
        String email = c.qRequired("email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+")) {
            throw new ApiError(CODE_FAIL, "Invalid e-mail address");
        }
        String code = newCode();
        PendingCode p = new PendingCode();
        p.code = code;
        p.issuedAt = System.currentTimeMillis();
        pendingCodes.put("email:" + email.toLowerCase(Locale.ROOT), p);
        smsSender.sendEmail(email, code);
        return JsonNull.INSTANCE;
    }

    private String newCode() {
        return String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
    }

    private void consumeCode(String key, String given) {
        PendingCode p = pendingCodes.get(key);
        if (p == null || given == null || !p.code.equals(given.trim())) {
            throw new ApiError(CODE_FAIL, "Invalid verification code");
        }
        if (System.currentTimeMillis() - p.issuedAt > CODE_TTL_MILLIS) {
            pendingCodes.remove(key);
            throw new ApiError(CODE_FAIL, "Verification code expired");
        }
        pendingCodes.remove(key);
    }

    /** POST auth/login: SMS login (phoneNumber + smsCode) or e-mail login (email + emailCode), told apart by the body. */
    private Object login(Ctx c) {
        JsonObject b = c.obj();
        String grant = str(b, "grantType");
        String email = str(b, "email");
        boolean emailLogin = (email != null && !email.isEmpty()) || "email".equalsIgnoreCase(grant);
        UserRec u;
        if (emailLogin) {
            if (email == null || email.isEmpty()) {
                throw new ApiError(CODE_BAD_REQUEST, "Missing email");
            }
            consumeCode("email:" + email.trim().toLowerCase(Locale.ROOT), str(b, "emailCode"));
            u = findUserByEmail(email);
            if (u == null) {
                u = newUser();
                u.email = email.trim();
                u.nickname = "User" + email.trim().split("@")[0];
            }
        } else {
            String phone = str(b, "phoneNumber");
            if (phone == null || phone.trim().isEmpty()) {
                throw new ApiError(CODE_BAD_REQUEST, "Missing phoneNumber");
            }
            phone = phone.trim();
            consumeCode("phone:" + phone, str(b, "smsCode"));
            u = findUserByPhone(phone);
            if (u == null) {
                u = newUser();
                u.phone = phone;
                u.nickname = "User" + (phone.length() > 4 ? phone.substring(phone.length() - 4) : phone);
            }
            String area = str(b, "areaCode");
            if (area != null && !area.isEmpty()) {
                u.areaCode = area;
            }
        }
        u.loginIp = c.ex.getRemoteAddress().getAddress().getHostAddress();
        Session s = newSession(u, str(b, "clientCode"));
        c.extraHeaders.put("Set-Cookie", "SESSION=" + token().substring(0, 32) + "; Path=/; HttpOnly");
        return tokenJson(s);
    }

    private UserRec newUser() {
        UserRec u = new UserRec();
        u.userId = ids.incrementAndGet();
        u.createTime = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        users.put(u.userId, u);
        deviceOrder.put(u.userId, new ArrayList<>());
        return u;
    }

    private Session newSession(UserRec u, String clientCode) {
        Session s = new Session();
        s.userId = u.userId;
        s.accessToken = token();
        s.refreshToken = token();
        s.mallAccessToken = token();
        s.mallRefreshToken = token();
        s.clientCode = clientCode;
        sessionsByAccess.put(s.accessToken, s);
        sessionsByRefresh.put(s.refreshToken, s);
        return s;
    }

    private String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format(Locale.ROOT, "%02x", x));
        }
        return sb.toString();
    }

    private JsonObject tokenJson(Session s) {
        JsonObject o = new JsonObject();
        o.addProperty("scope", "member");
        o.addProperty("openid", "u" + s.userId);
        o.addProperty("access_token", s.accessToken);
        o.addProperty("refresh_token", s.refreshToken);
        o.addProperty("expire_in", "604800");
        o.addProperty("refresh_expire_in", "2592000");
        o.addProperty("client_code", s.clientCode == null ? "" : s.clientCode);
        o.addProperty("access_mall_token", s.mallAccessToken);
        o.addProperty("refresh_mall_token", s.mallRefreshToken);
        return o;
    }

    /** POST member/refreshToken: no body; the token in the header (access, even expired, or refresh) is swapped for a new pair. */
    private Object refreshToken(Ctx c) {
        Session old = c.session;
        sessionsByAccess.remove(old.accessToken);
        sessionsByRefresh.remove(old.refreshToken);
        Session s = newSession(c.user, old.clientCode);
        return tokenJson(s);
    }

    private Object logout(Ctx c) {
        sessionsByAccess.remove(c.session.accessToken);
        sessionsByRefresh.remove(c.session.refreshToken);
        c.extraHeaders.put("Set-Cookie", "SESSION=; Path=/; Max-Age=0");
        return JsonNull.INSTANCE;
    }

    private Object destructionCheck(Ctx c) {
        if (!destructionAllowed) {
            throw new ApiError(CODE_FAIL, "This account cannot be deleted right now");
        }
        return JsonNull.INSTANCE;
    }

    private Object destruction(Ctx c) {
        if (!destructionAllowed) {
            throw new ApiError(CODE_FAIL, "This account cannot be deleted right now");
        }
        long uid = c.user.userId;
        for (DeviceRec d : new ArrayList<>(devices.values())) {
            if (d.userId == uid) {
                removeDevice(d);
            }
        }
        deviceOrder.remove(uid);
        sessionsByAccess.values().removeIf(s -> s.userId == uid);
        sessionsByRefresh.values().removeIf(s -> s.userId == uid);
        cancelledAppPackages.remove(uid);
        UserRec u = users.remove(uid);
        if (u != null && u.avatarFile != null) {
            uploadedFiles.remove(u.avatarFile);
        }
        return JsonNull.INSTANCE;
    }

    private Object checkWhite(Ctx c) {
        JsonObject b = c.obj();
        JsonObject rec = b.deepCopy();
        rec.addProperty("receivedAt", System.currentTimeMillis());
        whiteChecks.add(rec);
        return new JsonPrimitive(whiteListResult);
    }

    private Object protocol(Ctx c) {
        int type = c.qInt("protocolType", 1);
        String lang = c.q("language");
        JsonObject all = content.getAsJsonObject("protocols");
        JsonObject p = all.getAsJsonObject(String.valueOf(type));
        if (p == null) {
            throw new ApiError(CODE_FAIL, "Unknown protocol type " + type);
        }
        String html = "<h3>" + esc(p.get("title").getAsString()) + "</h3><p>" + esc(p.get("body").getAsString())
                + "</p><p>language: " + esc(lang == null ? "" : lang) + "</p>";
        return new JsonPrimitive(html);
    }

    // ================================================================== user handlers

    private UserRec findUserByPhone(String phone) {
        if (phone == null) {
            return null;
        }
        for (UserRec u : users.values()) {
            if (phone.trim().equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    private UserRec findUserByEmail(String email) {
        for (UserRec u : users.values()) {
            if (u.email != null && u.email.equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    /** Inner user object (Userinfo). Phone is given under a few names; Gson ignores the ones a bean lacks. */
    private JsonObject userinfoJson(UserRec u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatar", u.avatar);
        o.addProperty("sex", u.sex);
        o.addProperty("birthday", u.birthday);
        o.addProperty("email", u.email == null ? "" : u.email);
        o.addProperty("phone", u.phone == null ? "" : u.phone);
        o.addProperty("phoneNumber", u.phone == null ? "" : u.phone);
        o.addProperty("phonenumber", u.phone == null ? "" : u.phone);
        o.addProperty("mobile", u.phone == null ? "" : u.phone);
        o.addProperty("areaCode", u.areaCode == null ? "" : u.areaCode);
        o.addProperty("ip", u.loginIp == null ? "" : u.loginIp);
        o.addProperty("loginIp", u.loginIp == null ? "" : u.loginIp);
        o.addProperty("createTime", u.createTime);
        return o;
    }

    /** User (GET member/user/profile): {"user": Userinfo, "userLevel": int, "hairJumpUrl": String}. */
    private JsonObject userJson(UserRec u) {
        JsonObject o = new JsonObject();
        o.add("user", userinfoJson(u));
        o.addProperty("userLevel", u.userLevel);
        o.addProperty("hairJumpUrl", baseUrl + "h5/hair");
        return o;
    }

    private Object editProfile(Ctx c) {
        JsonObject b = c.obj();
        UserRec u = c.user;
        String nick = str(b, "nickname");
        if (nick != null) {
            if (nick.trim().isEmpty()) {
                throw new ApiError(CODE_FAIL, "Nickname cannot be empty");
            }
            if (nick.length() > 30) {
                throw new ApiError(CODE_FAIL, "Nickname too long");
            }
            u.nickname = nick.trim();
        }
        String sex = str(b, "sex");
        if (sex != null) {
            u.sex = sex;
        }
        String birthday = str(b, "birthday");
        if (birthday != null) {
            u.birthday = birthday;
        }
        return userinfoJson(u);
    }

    private Object uploadAvatar(Ctx c) {
        String ct = c.header("Content-Type");
        byte[] file = null;
        if (ct != null && ct.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            file = firstMultipartFile(ct, c.body);
        }
        if (file == null || file.length == 0) {
            throw new ApiError(CODE_BAD_REQUEST, "No avatar file in the request");
        }
        UserRec u = c.user;
        if (u.avatarFile != null) {
            uploadedFiles.remove(u.avatarFile);
        }
        String name = "avatar_" + u.userId + "_" + ids.incrementAndGet() + ".png";
        uploadedFiles.put(name, file);
        u.avatarFile = name;
        u.avatar = baseUrl + "files/" + name;
        JsonObject o = new JsonObject();
        o.addProperty("imgUrl", u.avatar);
        return o;
    }

    private static boolean isMultipart(Ctx c) {
        String ct = c.header("Content-Type");
        return ct != null && ct.toLowerCase(Locale.ROOT).startsWith("multipart/");
    }

    /** Content of the first part that has a filename (else the first part) of a multipart body. */
    private static byte[] firstMultipartFile(String contentType, byte[] body) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) {
            return null;
        }
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] first = null;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                pos = next;
                continue;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.ISO_8859_1);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the delimiter
            if (dataEnd < dataStart) {
                dataEnd = dataStart;
            }
            byte[] data = java.util.Arrays.copyOfRange(body, dataStart, dataEnd);
            if (headers.toLowerCase(Locale.ROOT).contains("filename=")) {
                return data;
            }
            if (first == null) {
                first = data;
            }
            pos = next;
        }
        return first;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ================================================================== mall and home handlers

    private Object menuConfig(Ctx c) {
        int appModel = c.qInt("appModel", 1);
        JsonArray out = new JsonArray();
        for (JsonElement e : content.getAsJsonArray("menuConfig")) {
            JsonObject group = e.getAsJsonObject().deepCopy();
            JsonArray items = new JsonArray();
            for (JsonElement it : group.getAsJsonArray("menuList")) {
                JsonObject item = it.getAsJsonObject().deepCopy();
                item.addProperty("appModel", appModel);
                items.add(item);
            }
            group.add("menuList", items);
            out.add(group);
        }
        return out;
    }

    private Object banners(Ctx c) {
        int type = c.qInt("bannerType", 1);
        JsonArray out = new JsonArray();
        for (JsonElement e : content.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("bannerType").getAsInt() == type) {
                JsonObject o = new JsonObject();
                o.add("bannerId", b.get("bannerId"));
                o.add("bannerName", b.get("bannerName"));
                o.add("bannerImg", b.get("bannerImg"));
                o.add("bannerHttp", b.get("bannerHttp"));
                out.add(o);
            }
        }
        return out;
    }

    /**
     * GET manager/application/checkForUpdate: ApkDetailsBean {upgradeable, applicationPackage}. A
     * package the user cancelled (manager/application/cancelUpgrade) is not offered again.
     */
    private Object checkForUpdate(Ctx c) {
        JsonObject pkg = content.getAsJsonObject("appUpdate").deepCopy();
        int pkgId = pkg.get("applicationPackageId").getAsInt();
        if (latestAppVersion != null) {
            pkg.addProperty("version", latestAppVersion);
        }
        boolean upgradeable;
        if (appUpdateAvailable != null) {
            upgradeable = appUpdateAvailable;
        } else if (latestAppVersion != null) {
            String appVersion = c.header("app-version");
            upgradeable = appVersion == null || compareVersions(appVersion, latestAppVersion) < 0;
        } else {
            upgradeable = false;
        }
        if (c.user != null) {
            Set<Integer> cancelled = cancelledAppPackages.get(c.user.userId);
            if (cancelled != null && cancelled.contains(pkgId)) {
                upgradeable = false;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("upgradeable", upgradeable);
        o.add("applicationPackage", pkg);
        return o;
    }

    private Object cancelAppUpgrade(Ctx c) {
        JsonObject b = c.obj();
        if (!b.has("applicationPackageId") || b.get("applicationPackageId").isJsonNull()) {
            throw new ApiError(CODE_BAD_REQUEST, "Missing applicationPackageId");
        }
        int id = b.get("applicationPackageId").getAsInt();
        cancelledAppPackages.computeIfAbsent(c.user.userId, k -> new HashSet<>()).add(id);
        appUpdateCancels.add(stamped(b, c));
        return JsonNull.INSTANCE;
    }

    // ================================================================== device handlers

    private JsonObject product(String productCode) {
        if (productCode == null) {
            return null;
        }
        for (JsonElement e : products.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("productCode").getAsString().equalsIgnoreCase(productCode.trim())) {
                return p;
            }
        }
        return null;
    }

    private String productImage(String productCode) {
        return baseUrl + "files/product_" + productCode + ".png";
    }

    private String productRealImage(String productCode) {
        return baseUrl + "files/product_real_" + productCode + ".png";
    }

    private JsonObject color(String colorCode) {
        if (colorCode == null) {
            return null;
        }
        for (JsonElement e : products.getAsJsonArray("colors")) {
            if (e.getAsJsonObject().get("colorCode").getAsString().equals(colorCode)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private List<DeviceRec> orderedDevices(long userId) {
        List<DeviceRec> out = new ArrayList<>();
        List<Long> order = deviceOrder.get(userId);
        if (order != null) {
            for (Long id : order) {
                DeviceRec d = devices.get(id);
                if (d != null) {
                    out.add(d);
                }
            }
        }
        return out;
    }

    /** DeviceDetails as the app reads it. */
    private JsonObject deviceJson(DeviceRec d) {
        JsonObject o = d.body.deepCopy();
        o.addProperty("deviceId", String.valueOf(d.deviceId));
        o.add("deviceSlave", d.slave == null ? JsonNull.INSTANCE : d.slave.deepCopy());
        return o;
    }

    private DeviceRec ownDevice(Ctx c, String idText) {
        long id;
        try {
            id = Long.parseLong(idText == null ? "" : idText.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(CODE_FAIL, "Device not found");
        }
        DeviceRec d = devices.get(id);
        if (d == null || d.userId != c.user.userId) {
            throw new ApiError(CODE_FAIL, "Device not found");
        }
        return d;
    }

    private static final String[] DEVICE_FIELDS = {
            "deviceName", "productCode", "pattern", "gender", "birthday", "deviceModel", "deviceSn", "deviceNo",
            "deviceMac", "deviceCode", "version", "hairLength", "colorCode"};

    private void applyDeviceFields(DeviceRec d, JsonObject b) {
        for (String f : DEVICE_FIELDS) {
            if (b.has(f) && !b.get(f).isJsonNull()) {
                d.body.add(f, b.get(f).deepCopy());
            }
        }
        String code = str(d.body, "productCode");
        JsonObject p = product(code);
        if (code != null) {
            d.body.addProperty("productName", p == null ? code : p.get("productName").getAsString());
            d.body.addProperty("imageUrl", productImage(code));
            d.body.addProperty("realImageUrl", productRealImage(code));
            if (!d.body.has("deviceModel") && p != null) {
                d.body.add("deviceModel", p.get("deviceModel"));
            }
        }
        applyColor(d, str(d.body, "colorCode"));
    }

    private void applyColor(DeviceRec d, String colorCode) {
        if (colorCode == null) {
            return;
        }
        d.body.addProperty("colorCode", colorCode);
        JsonObject col = color(colorCode);
        d.body.addProperty("colorName", col == null ? colorCode : col.get("colorName").getAsString());
        d.body.addProperty("colorImageUrl", col == null ? baseUrl + "files/color_" + colorCode + ".png"
                : col.get("colorImageUrl").getAsString());
    }

    private Object deviceList(Ctx c) {
        JsonArray out = new JsonArray();
        for (DeviceRec d : orderedDevices(c.user.userId)) {
            out.add(deviceJson(d));
        }
        return out;
    }

    private Object addDevice(Ctx c) {
        JsonObject b = c.obj();
        String code = str(b, "productCode");
        if (code == null || code.trim().isEmpty()) {
            throw new ApiError(CODE_FAIL, "Missing productCode");
        }
        String mac = str(b, "deviceMac");
        DeviceRec existing = null;
        if (mac != null && !mac.isEmpty()) {
            for (DeviceRec d : orderedDevices(c.user.userId)) {
                if (mac.equalsIgnoreCase(str(d.body, "deviceMac"))) {
                    existing = d;
                    break;
                }
            }
        }
        if (existing != null) {
            applyDeviceFields(existing, b);
            return deviceJson(existing);
        }
        DeviceRec d = new DeviceRec();
        d.deviceId = ids.incrementAndGet();
        d.userId = c.user.userId;
        applyDeviceFields(d, b);
        if (!d.body.has("deviceName") || str(d.body, "deviceName") == null) {
            d.body.addProperty("deviceName", str(d.body, "productName"));
        }
        if (!d.body.has("version")) {
            d.body.addProperty("version", "");
        }
        devices.put(d.deviceId, d);
        deviceOrder.computeIfAbsent(d.userId, k -> new ArrayList<>()).add(d.deviceId);
        addDefaultScenes(d);
        return deviceJson(d);
    }

    private void addDefaultScenes(DeviceRec d) {
        JsonObject defs = products.getAsJsonObject("defaultScenes");
        String code = str(d.body, "productCode");
        if (defs == null || code == null || !defs.has(code.toUpperCase(Locale.ROOT))) {
            return;
        }
        int sort = 0;
        for (JsonElement e : defs.getAsJsonArray(code.toUpperCase(Locale.ROOT))) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            long id = ids.incrementAndGet();
            s.addProperty("id", id);
            s.addProperty("deviceId", d.deviceId);
            s.addProperty("sort", sort++);
            s.addProperty("defaulted", true);
            s.addProperty("sceneContentJson", gson.toJson(s.get("sceneContent")));
            scenes.put(id, s);
        }
    }

    private Object editDevice(Ctx c) {
        JsonObject b = c.obj();
        String id = str(b, "deviceId");
        if (id == null) {
            throw new ApiError(CODE_BAD_REQUEST, "Missing deviceId");
        }
        DeviceRec d = ownDevice(c, id);
        applyDeviceFields(d, b);
        return JsonNull.INSTANCE;
    }

    private Object editColor(Ctx c) {
        DeviceRec d = ownDevice(c, c.match.group(1));
        String code = str(c.obj(), "colorCode");
        if (code == null || code.isEmpty()) {
            throw new ApiError(CODE_BAD_REQUEST, "Missing colorCode");
        }
        applyColor(d, code);
        return JsonNull.INSTANCE;
    }

    private Object setDeviceVersion(Ctx c, boolean firmware) {
        DeviceRec d = ownDevice(c, c.match.group(1));
        String v = str(c.obj(), "firmwareVersion");
        if (v == null || v.isEmpty()) {
            throw new ApiError(CODE_BAD_REQUEST, "Missing firmwareVersion");
        }
        d.body.addProperty("version", v);
        d.body.addProperty(firmware ? "firmwareVersion" : "reportedVersion", v);
        return JsonNull.INSTANCE;
    }

    private Object getDevice(Ctx c) {
        return deviceJson(ownDevice(c, c.match.group(1)));
    }

    private Object deleteDevice(Ctx c) {
        removeDevice(ownDevice(c, c.match.group(1)));
        return JsonNull.INSTANCE;
    }

    private void removeDevice(DeviceRec d) {
        devices.remove(d.deviceId);
        List<Long> order = deviceOrder.get(d.userId);
        if (order != null) {
            order.remove(d.deviceId);
        }
        scenes.values().removeIf(s -> s.has("deviceId") && s.get("deviceId").getAsLong() == d.deviceId);
        latestProperties.remove(d.deviceId);
    }

    /** POST device/device/sort {"sorts":[deviceId,...]}: listed ids first in that order, the rest keep theirs. */
    private Object sortDevices(Ctx c) {
        JsonObject b = c.obj();
        if (!b.has("sorts") || !b.get("sorts").isJsonArray()) {
            throw new ApiError(CODE_BAD_REQUEST, "Missing sorts");
        }
        List<Long> old = deviceOrder.computeIfAbsent(c.user.userId, k -> new ArrayList<>());
        List<Long> neu = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray("sorts")) {
            if (e.isJsonNull()) {
                continue;
            }
            long id;
            try {
                id = Long.parseLong(e.getAsString().trim());
            } catch (NumberFormatException ex) {
                throw new ApiError(CODE_FAIL, "Device not found: " + e.getAsString());
            }
            if (!old.contains(id)) {
                throw new ApiError(CODE_FAIL, "Device not found: " + id);
            }
            if (!neu.contains(id)) {
                neu.add(id);
            }
        }
        for (Long id : old) {
            if (!neu.contains(id)) {
                neu.add(id);
            }
        }
        old.clear();
        old.addAll(neu);
        return JsonNull.INSTANCE;
    }

    private Object addSlave(Ctx c) {
        JsonObject b = c.obj();
        DeviceRec master = null;
        if (b.has("deviceId") && !b.get("deviceId").isJsonNull()) {
            master = ownDevice(c, b.get("deviceId").getAsString());
        } else {
            String mm = str(b, "masterMacAddress");
            for (DeviceRec d : orderedDevices(c.user.userId)) {
                if (mm != null && mm.equalsIgnoreCase(str(d.body, "deviceMac"))) {
                    master = d;
                }
            }
            if (master == null) {
                throw new ApiError(CODE_FAIL, "Main device not found");
            }
        }
        String mac = str(b, "macAddress");
        if (mac == null || mac.isEmpty()) {
            throw new ApiError(CODE_BAD_REQUEST, "Missing macAddress");
        }
        for (DeviceRec d : orderedDevices(c.user.userId)) {
            if (d != master && d.slave != null && mac.equalsIgnoreCase(str(d.slave, "macAddress"))) {
                d.slave = null;
            }
        }
        JsonObject s = new JsonObject();
        long id = master.slave != null && mac.equalsIgnoreCase(str(master.slave, "macAddress"))
                ? master.slave.get("id").getAsLong() : ids.incrementAndGet();
        s.addProperty("id", id);
        s.addProperty("deviceId", master.deviceId);
        s.addProperty("masterMacAddress", str(master.body, "deviceMac"));
        s.addProperty("macAddress", mac);
        s.addProperty("deviceNo", str(b, "deviceNo"));
        s.addProperty("productCode", str(b, "productCode") != null ? str(b, "productCode") : str(master.body, "productCode"));
        s.addProperty("firmwareVersion", str(b, "firmwareVersion"));
        master.slave = s;
        return JsonNull.INSTANCE;
    }

    /** DELETE device/deviceSlave/clearSlave {oldMacAddress,newMacAddress,deviceId}: drops the old slave of the device and the new one from any other device. */
    private Object clearSlave(Ctx c) {
        JsonObject b = c.obj();
        String oldMac = str(b, "oldMacAddress");
        String newMac = str(b, "newMacAddress");
        for (DeviceRec d : orderedDevices(c.user.userId)) {
            boolean target = b.has("deviceId") && !b.get("deviceId").isJsonNull()
                    && b.get("deviceId").getAsLong() == d.deviceId;
            if (d.slave == null) {
                continue;
            }
            String sm = str(d.slave, "macAddress");
            if ((target && (oldMac == null || oldMac.isEmpty() || oldMac.equalsIgnoreCase(sm)))
                    || (!target && oldMac != null && oldMac.equalsIgnoreCase(sm))
                    || (!target && newMac != null && newMac.equalsIgnoreCase(sm))) {
                d.slave = null;
            }
        }
        return JsonNull.INSTANCE;
    }

    private Object setSlaveVersion(Ctx c) {
        long id = c.pathLong(1);
        String v = str(c.obj(), "firmwareVersion");
        if (v == null || v.isEmpty()) {
            throw new ApiError(CODE_BAD_REQUEST, "Missing firmwareVersion");
        }
        for (DeviceRec d : orderedDevices(c.user.userId)) {
            if (d.slave != null && d.slave.get("id").getAsLong() == id) {
                d.slave.addProperty("firmwareVersion", v);
                return JsonNull.INSTANCE;
            }
        }
        throw new ApiError(CODE_FAIL, "Slave device not found");
    }

    // ================================================================== catalogue handlers

    private Object productTypes(Ctx c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : products.getAsJsonArray("productTypes")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("productTypeId", t.get("productTypeId"));
            o.add("productTypeName", t.get("productTypeName"));
            JsonArray list = new JsonArray();
            for (JsonElement pc : t.getAsJsonArray("productCodes")) {
                JsonObject p = product(pc.getAsString());
                if (p == null) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.add("productId", p.get("productId"));
                item.add("productCode", p.get("productCode"));
                item.add("productName", p.get("productName"));
                item.addProperty("realImageUrl", productRealImage(p.get("productCode").getAsString()));
                list.add(item);
            }
            o.add("productList", list);
            out.add(o);
        }
        return out;
    }

    private Object productList(Ctx c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : products.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("productCode", p.get("productCode"));
            o.add("productName", p.get("productName"));
            o.addProperty("image", productImage(p.get("productCode").getAsString()));
            out.add(o);
        }
        return out;
    }

    private Object manualUrl(Ctx c) {
        String code = c.qRequired("productCode");
        JsonObject m = products.getAsJsonObject("manual").deepCopy();
        if (product(code) == null) {
            m.addProperty("displayed", 0);
        }
        return m;
    }

    private Object usageUrl(Ctx c) {
        String code = c.qRequired("productCode");
        JsonObject u = products.getAsJsonObject("usage");
        JsonObject o = new JsonObject();
        o.addProperty("usageUrl", u.get("usageUrl").getAsString() + code);
        o.addProperty("displayed", product(code) == null ? 0 : u.get("displayed").getAsInt());
        return o;
    }

    private Object thingModel(Ctx c) {
        String code = c.q("productCode");
        JsonObject models = content.getAsJsonObject("thingModels");
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> e : models.entrySet()) {
            if (code != null && !code.isEmpty() && !e.getKey().equalsIgnoreCase(code)) {
                continue;
            }
            for (JsonElement p : e.getValue().getAsJsonArray()) {
                JsonObject o = p.getAsJsonObject().deepCopy();
                o.addProperty("productCode", e.getKey());
                out.add(o);
            }
        }
        return out;
    }

    // ================================================================== firmware handlers

    private JsonObject findFirmwareRecord(String kind, String productCode, int deviceType) {
        if ("firmware".equals(kind)) {
            JsonObject o = firmwareOverrides.get(productCode + "#" + deviceType);
            if (o != null) {
                return o;
            }
        }
        for (JsonElement e : firmware.getAsJsonArray(kind)) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("productCode").getAsString().equalsIgnoreCase(productCode)
                    && f.get("deviceType").getAsInt() == deviceType) {
                return f;
            }
        }
        return null;
    }

    /** BleUpdateInfo / DriverUpdateInfo: {upgraded, firmware|driver:{version,upgradeType,displayed,filename,fileUrl,content}, productName, imageUrl}. */
    private Object latest(Ctx c, String kind) {
        String productCode = c.qRequired("productCode");
        String current = c.q("currentVersion");
        int deviceType = c.qInt("deviceType", 0);
        JsonObject rec = findFirmwareRecord(kind, productCode, deviceType);
        JsonObject p = product(productCode);
        JsonObject detail = new JsonObject();
        boolean upgraded;
        if (rec == null) {
            upgraded = false;
            detail.addProperty("version", current == null ? "" : current);
            detail.addProperty("upgradeType", 0);
            detail.addProperty("displayed", 0);
            detail.addProperty("filename", "");
            detail.addProperty("fileUrl", "");
            detail.addProperty("content", "");
        } else {
            String latest = rec.get("version").getAsString();
            upgraded = current == null || current.isEmpty() || compareVersions(current, latest) < 0;
            detail.addProperty("version", latest);
            detail.add("upgradeType", rec.get("upgradeType"));
            detail.add("displayed", rec.get("displayed"));
            detail.add("filename", rec.get("filename"));
            detail.addProperty("fileUrl", baseUrl + "files/" + rec.get("filename").getAsString());
            detail.add("content", rec.get("content"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("upgraded", upgraded);
        o.add("firmware".equals(kind) ? "firmware" : "driver", detail);
        o.addProperty("productName", p == null ? productCode : p.get("productName").getAsString());
        o.addProperty("imageUrl", productImage(productCode));
        return o;
    }

    private JsonObject otaDetails(JsonObject r) {
        JsonObject o = new JsonObject();
        String code = r.get("productCode").getAsString();
        JsonObject p = product(code);
        o.add("productId", r.get("productId"));
        o.addProperty("productName", p == null ? code : p.get("productName").getAsString());
        o.add("upgradeType", r.get("upgradeType"));
        o.addProperty("upgradeUrl", baseUrl + "files/" + r.get("upgradeFile").getAsString());
        o.add("minVersion", r.get("minVersion"));
        o.add("upgradeArea", r.get("upgradeArea"));
        o.add("initialVersion", r.get("initialVersion"));
        o.addProperty("initialUrl", baseUrl + "files/" + r.get("initialFile").getAsString());
        o.add("upgradeContent", r.get("upgradeContent"));
        o.add("otaPacketId", r.get("otaPacketId"));
        o.add("upgradeMode", r.get("upgradeMode"));
        o.add("upgradeVersion", r.get("upgradeVersion"));
        o.add("isInitial", r.get("isInitial"));
        o.addProperty("delFlag", 0);
        return o;
    }

    private JsonObject initialPacketFor(String productCode, Integer packetType) {
        JsonObject any = null;
        for (JsonElement e : firmware.getAsJsonArray("initialPackets")) {
            JsonObject r = e.getAsJsonObject();
            if (!r.get("productCode").getAsString().equalsIgnoreCase(productCode)) {
                continue;
            }
            if (packetType == null || r.get("packetType").getAsInt() == packetType) {
                return r;
            }
            if (any == null) {
                any = r;
            }
        }
        return any;
    }

    private Object initialPacket(Ctx c) {
        DeviceRec d = ownDevice(c, c.qRequired("deviceId"));
        JsonObject r = initialPacketFor(str(d.body, "productCode"), c.qInt("packetType", 1));
        return r == null ? JsonNull.INSTANCE : otaDetails(r);
    }

    private Object initialPacketByDeviceNo(Ctx c) {
        String no = c.qRequired("deviceNo");
        String code = null;
        for (DeviceRec d : orderedDevices(c.user.userId)) {
            if (no.equalsIgnoreCase(str(d.body, "deviceNo"))) {
                code = str(d.body, "productCode");
            }
        }
        if (code == null) {
            for (JsonElement e : products.getAsJsonArray("products")) {
                String pc = e.getAsJsonObject().get("productCode").getAsString();
                if (no.toUpperCase(Locale.ROOT).startsWith(pc) && (code == null || pc.length() > code.length())) {
                    code = pc;
                }
            }
        }
        JsonObject r = code == null ? null : initialPacketFor(code, null);
        return r == null ? JsonNull.INSTANCE : otaDetails(r);
    }

    /** InitialPacketInfo by bluetooth name: the longest matching name prefix wins; "" is the fallback. */
    private Object initialFirmware(Ctx c) {
        String name = c.qRequired("bluetoothName").toUpperCase(Locale.ROOT);
        JsonObject best = null;
        for (JsonElement e : firmware.getAsJsonArray("initialFirmware")) {
            JsonObject r = e.getAsJsonObject();
            String prefix = r.get("bluetoothNamePrefix").getAsString().toUpperCase(Locale.ROOT);
            if (name.startsWith(prefix) && (best == null
                    || prefix.length() > best.get("bluetoothNamePrefix").getAsString().length())) {
                best = r;
            }
        }
        if (best == null) {
            return JsonNull.INSTANCE;
        }
        String code = best.get("productCode").getAsString();
        JsonObject p = product(code);
        JsonObject o = new JsonObject();
        o.add("version", best.get("version"));
        o.add("filename", best.get("filename"));
        o.addProperty("fileUrl", baseUrl + "files/" + best.get("filename").getAsString());
        o.add("content", best.get("content"));
        o.addProperty("productName", p == null ? "" : p.get("productName").getAsString());
        o.addProperty("imageUrl", code.isEmpty() ? "" : productImage(code));
        return o;
    }

    private Object upgradeRecord(Ctx c) {
        JsonObject b = c.obj();
        upgradeRecords.add(stamped(b, c));
        return JsonNull.INSTANCE;
    }

    // ================================================================== theme handlers

    private JsonObject themeJson(JsonObject t, boolean wallpaper) {
        JsonObject o = new JsonObject();
        o.add("id", t.get("id"));
        o.addProperty("themeCode", wallpaper ? 0 : t.get("themeCode").getAsInt());
        o.add("themeName", wallpaper ? JsonNull.INSTANCE : t.get("themeName"));
        o.addProperty("wallpaperCode", wallpaper ? t.get("wallpaperCode").getAsInt() : 0);
        o.add("wallpaperName", wallpaper ? t.get("wallpaperName") : JsonNull.INSTANCE);
        o.add("description", t.get("description"));
        o.add("iconUrl", t.get("iconUrl"));
        o.addProperty("playing", false);
        o.addProperty("progress", 0);
        o.addProperty("upLoading", false);
        return o;
    }

    private Object themePage(Ctx c, String kind) {
        int pageNum = Math.max(1, c.qInt("pageNum", 1));
        int pageSize = c.qInt("pageSize", 10);
        if (pageSize <= 0) {
            pageSize = 10;
        }
        JsonArray all = themes.getAsJsonArray(kind);
        JsonArray rows = new JsonArray();
        int from = (pageNum - 1) * pageSize;
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) {
            rows.add(themeJson(all.get(i).getAsJsonObject(), "wallpapers".equals(kind)));
        }
        return new Page(rows, all.size(), pageNum, pageSize);
    }

    private JsonObject findBy(String kind, String field, long value) {
        for (JsonElement e : themes.getAsJsonArray(kind)) {
            if (e.getAsJsonObject().get(field).getAsLong() == value) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Object themeByCode(Ctx c) {
        JsonObject t = findBy("themes", "themeCode", c.qInt("themeCode", -1));
        if (t == null) {
            throw new ApiError(CODE_FAIL, "Theme not found");
        }
        return themeJson(t, false);
    }

    private Object themeAudio(Ctx c) {
        JsonObject t = findBy("themes", "id", c.pathLong(1));
        if (t == null) {
            throw new ApiError(CODE_FAIL, "Theme not found");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("audio")) {
            JsonObject o = new JsonObject();
            o.add("id", e.getAsJsonObject().get("id"));
            o.addProperty("audioUrl", baseUrl + "files/" + e.getAsJsonObject().get("file").getAsString());
            out.add(o);
        }
        return out;
    }

    private Object themeBins(Ctx c) {
        JsonObject t = findBy("themes", "id", c.pathLong(1));
        if (t == null) {
            throw new ApiError(CODE_FAIL, "Theme not found");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("bins")) {
            JsonObject o = new JsonObject();
            o.add("id", e.getAsJsonObject().get("id"));
            o.addProperty("fileUrl", baseUrl + "files/" + e.getAsJsonObject().get("file").getAsString());
            out.add(o);
        }
        return out;
    }

    private Object wallpaperByCode(Ctx c) {
        JsonObject t = findBy("wallpapers", "wallpaperCode", c.qInt("wallpaperCode", -1));
        if (t == null) {
            throw new ApiError(CODE_FAIL, "Wallpaper not found");
        }
        return themeJson(t, true);
    }

    private Object wallpaperBin(Ctx c) {
        JsonObject t = findBy("wallpapers", "id", c.pathLong(1));
        if (t == null) {
            throw new ApiError(CODE_FAIL, "Wallpaper not found");
        }
        JsonObject bin = t.getAsJsonObject("bin");
        JsonObject o = new JsonObject();
        o.add("id", bin.get("id"));
        o.addProperty("fileUrl", baseUrl + "files/" + bin.get("file").getAsString());
        return o;
    }

    // ================================================================== scene handlers

    private List<JsonObject> sortedScenes(long deviceId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : scenes.values()) {
            if (s.get("deviceId").getAsLong() == deviceId) {
                out.add(s);
            }
        }
        out.sort((a, b) -> {
            int x = Integer.compare(a.get("sort").getAsInt(), b.get("sort").getAsInt());
            return x != 0 ? x : Long.compare(a.get("id").getAsLong(), b.get("id").getAsLong());
        });
        return out;
    }

    private void syncSceneContent(JsonObject s, JsonObject b) {
        boolean hasObj = b.has("sceneContent") && b.get("sceneContent").isJsonObject();
        boolean hasJson = b.has("sceneContentJson") && b.get("sceneContentJson").isJsonPrimitive();
        if (hasObj) {
            s.add("sceneContent", b.get("sceneContent").deepCopy());
            if (!hasJson) {
                s.addProperty("sceneContentJson", gson.toJson(b.get("sceneContent")));
            }
        }
        if (hasJson) {
            s.add("sceneContentJson", b.get("sceneContentJson").deepCopy());
            if (!hasObj) {
                try {
                    JsonElement e = JsonParser.parseString(b.get("sceneContentJson").getAsString());
                    s.add("sceneContent", e.isJsonObject() ? e : JsonNull.INSTANCE);
                } catch (RuntimeException ignored) {
                    s.add("sceneContent", JsonNull.INSTANCE);
                }
            }
        }
    }

    private Object addScene(Ctx c) {
        JsonObject b = c.obj();
        if (!b.has("deviceId") || b.get("deviceId").isJsonNull()) {
            throw new ApiError(CODE_BAD_REQUEST, "Missing deviceId");
        }
        DeviceRec d = ownDevice(c, b.get("deviceId").getAsString());
        String name = str(b, "sceneName");
        if (name == null || name.trim().isEmpty()) {
            throw new ApiError(CODE_FAIL, "Scene name cannot be empty");
        }
        JsonObject s = new JsonObject();
        long id = ids.incrementAndGet();
        s.addProperty("id", id);
        s.addProperty("deviceId", d.deviceId);
        s.addProperty("sceneName", name.trim());
        s.add("sceneTip", b.has("sceneTip") ? b.get("sceneTip").deepCopy() : JsonNull.INSTANCE);
        s.add("sceneIcon", b.has("sceneIcon") ? b.get("sceneIcon").deepCopy() : JsonNull.INSTANCE);
        s.add("sceneContentJson", JsonNull.INSTANCE);
        s.add("sceneContent", JsonNull.INSTANCE);
        syncSceneContent(s, b);
        int sort = b.has("sort") && !b.get("sort").isJsonNull() ? b.get("sort").getAsInt() : 0;
        if (sort == 0) {
            for (JsonObject o : sortedScenes(d.deviceId)) {
                sort = Math.max(sort, o.get("sort").getAsInt() + 1);
            }
        }
        s.addProperty("sort", sort);
        s.addProperty("defaulted", false);
        scenes.put(id, s);
        return JsonNull.INSTANCE;
    }

    private JsonObject ownScene(Ctx c, long id) {
        JsonObject s = scenes.get(id);
        if (s == null) {
            throw new ApiError(CODE_FAIL, "Scene not found");
        }
        DeviceRec d = devices.get(s.get("deviceId").getAsLong());
        if (d == null || d.userId != c.user.userId) {
            throw new ApiError(CODE_FAIL, "Scene not found");
        }
        return s;
    }

    private Object editScene(Ctx c) {
        JsonObject b = c.obj();
        if (!b.has("id") || b.get("id").isJsonNull()) {
            throw new ApiError(CODE_BAD_REQUEST, "Missing id");
        }
        JsonObject s = ownScene(c, b.get("id").getAsLong());
        String name = str(b, "sceneName");
        if (name != null) {
            if (name.trim().isEmpty()) {
                throw new ApiError(CODE_FAIL, "Scene name cannot be empty");
            }
            s.addProperty("sceneName", name.trim());
        }
        for (String f : new String[]{"sceneTip", "sceneIcon", "sort"}) {
            if (b.has(f) && !b.get(f).isJsonNull()) {
                s.add(f, b.get(f).deepCopy());
            }
        }
        syncSceneContent(s, b);
        return JsonNull.INSTANCE;
    }

    private Object sceneList(Ctx c) {
        DeviceRec d = ownDevice(c, c.match.group(1));
        JsonArray out = new JsonArray();
        for (JsonObject s : sortedScenes(d.deviceId)) {
            out.add(s.deepCopy());
        }
        return out;
    }

    private Object deleteScene(Ctx c) {
        JsonObject s = ownScene(c, c.pathLong(1));
        scenes.remove(s.get("id").getAsLong());
        return JsonNull.INSTANCE;
    }

    // ================================================================== device data handlers

    private Object propertyReport(Ctx c) {
        DeviceRec d = ownDevice(c, c.match.group(1));
        JsonArray values = c.arr();
        JsonObject rec = new JsonObject();
        rec.addProperty("deviceId", d.deviceId);
        rec.addProperty("userId", c.user.userId);
        rec.addProperty("receivedAt", System.currentTimeMillis());
        rec.add("values", values.deepCopy());
        propertyReports.add(rec);
        Map<String, String> latest = latestProperties.computeIfAbsent(d.deviceId, k -> new LinkedHashMap<>());
        for (JsonElement e : values) {
            if (e.isJsonObject()) {
                String id = str(e.getAsJsonObject(), "identifier");
                if (id != null) {
                    latest.put(id, str(e.getAsJsonObject(), "propertyValue"));
                }
            }
        }
        return JsonNull.INSTANCE;
    }

    private Object history(Ctx c, List<JsonObject> store) {
        JsonArray items = c.arr();
        JsonObject rec = new JsonObject();
        rec.addProperty("userId", c.user.userId);
        rec.addProperty("receivedAt", System.currentTimeMillis());
        rec.add("items", items.deepCopy());
        store.add(rec);
        return JsonNull.INSTANCE;
    }

    private Object bluetoothException(Ctx c) {
        bluetoothExceptions.add(stamped(c.obj(), c));
        return JsonNull.INSTANCE;
    }

    private static JsonObject stamped(JsonObject body, Ctx c) {
        JsonObject rec = body.deepCopy();
        rec.addProperty("userId", c.user == null ? null : c.user.userId);
        rec.addProperty("receivedAt", System.currentTimeMillis());
        return rec;
    }

    // ================================================================== files and pages

    private Object file(Ctx c) throws IOException {
        String name = c.match.group(1);
        if (name.contains("..") || name.contains("/") || name.contains("\\")) {
            return new Raw(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
        byte[] b = uploadedFiles.get(name);
        if (b == null) {
            b = readData("files/" + name);
        }
        if (b == null && name.endsWith(".png")) {
            b = readData("files/placeholder.png");
        }
        if (b == null) {
            return new Raw(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
        return new Raw(200, contentTypeOf(name), b);
    }

    private static String contentTypeOf(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".zip")) {
            return "application/zip";
        }
        if (n.endsWith(".mp3")) {
            return "audio/mpeg";
        }
        if (n.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/octet-stream";
    }

    private Raw page(String title, String text) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + esc(title)
                + "</title></head><body><h1>" + esc(title) + "</h1><p>" + esc(text) + "</p></body></html>";
        return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private Object webPage(Ctx c) {
        String p = c.path;
        String q = c.ex.getRequestURI().getRawQuery();
        String detail = "Page " + p + (q == null ? "" : "?" + decode(q));
        String title;
        if (p.startsWith("/h5/mall/pages/shopping/shoppingCart") || p.startsWith("/pages/shopping/shoppingCart")) {
            title = "Shopping cart";
        } else if (p.equals("/h5/mall") || p.equals("/h5/mall/") || p.startsWith("/h5/mall/")) {
            title = "Mall";
        } else if (p.endsWith("/instructions")) {
            title = "Product manual " + (c.q("productCode") == null ? "" : c.q("productCode"));
        } else if (p.startsWith("/h5/usage")) {
            title = "How to use " + (c.q("productCode") == null ? "" : c.q("productCode"));
        } else if (p.endsWith("/recordingAgreement")) {
            title = "Recording agreement";
        } else if (p.startsWith("/h5/banner/")) {
            title = "Banner " + p.substring("/h5/banner/".length());
        } else if (p.startsWith("/h5/protocol/")) {
            JsonObject pr = content.getAsJsonObject("protocols").getAsJsonObject(p.substring("/h5/protocol/".length()));
            title = pr == null ? "Protocol" : pr.get("title").getAsString();
            if (pr != null) {
                detail = pr.get("body").getAsString();
            }
        } else {
            title = "Page";
        }
        return page(title, detail);
    }

    /** Stand-in for the captcha page: hands a verify parameter to the app's JS bridge ("testInterface"). */
    private Raw captchaPage() {
        // This page sets no challenge: one tap on its button passes a random parameter to the
        // app's bridge. A real captcha page gives its verify parameter only after the user solves
        // the challenge.
        String param = "captcha-" + token().substring(0, 16);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Captcha</title></head><body>"
                + "<button id=\"ok\" onclick=\"done()\">Verify</button><script>"
                + "function done(){if(window.testInterface){window.testInterface.getCaptchaVerifyParam('" + param
                + "');}document.getElementById('ok').innerText='verified';}"
                + "</script></body></html>";
        return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ================================================================== data loading and helpers

    private JsonObject loadJson(String name) throws IOException {
        byte[] b = readData(name);
        if (b == null) {
            throw new IOException("data file not found: " + DATA_ROOT + name);
        }
        String text = new String(b, StandardCharsets.UTF_8).replace("{base}", baseUrl);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** Reads a data file from the class path (/backend/data/...), else from the data directory on disk. */
    private static byte[] readData(String relative) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream(DATA_ROOT + relative)) {
            if (in != null) {
                return in.readAllBytes();
            }
        }
        List<Path> dirs = new ArrayList<>();
        String prop = System.getProperty("backend.dataDir");
        if (prop != null) {
            dirs.add(Paths.get(prop));
        }
        dirs.add(Paths.get("stubs", "backend", "data"));
        dirs.add(Paths.get("backend", "data"));
        for (Path dir : dirs) {
            Path f = dir.resolve(relative).normalize();
            if (f.startsWith(dir.normalize()) && Files.isRegularFile(f)) {
                return Files.readAllBytes(f);
            }
        }
        return null;
    }

    private List<JsonObject> copies(List<JsonObject> src) {
        synchronized (lock) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : src) {
                out.add(o.deepCopy());
            }
            return out;
        }
    }

    private static String str(JsonObject o, String name) {
        if (o == null || !o.has(name) || o.get(name).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(name);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Compares dotted versions numerically ("V1.2.10" > "1.2.9"); non-digits are ignored. */
    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) {
                continue;
            }
            int i = kv.indexOf('=');
            String k = decode(i < 0 ? kv : kv.substring(0, i));
            String v = i < 0 ? "" : decode(kv.substring(i + 1));
            m.putIfAbsent(k, v);
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
