// Stand-in for every server the app calls: its own backend (users, VIP, orders, feedback, statistics, ad switch,
// TTS and upload tokens), the Qiniu upload host, Baidu OCR / OAuth token / translate and the Google Play report
// server (GoogleApi). One in-memory server on loopback, reached through the JVM's proxy settings (DESIGN.md).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

/**
 * start() before the Application is created (in @BeforeClass, or before a lazily loaded application is first
 * asked for): the Application builds its OkHttp client in onCreate, and that client keeps the trust store of
 * that moment, so one built earlier does not trust the stand-in's certificate. stop() at the end. An http proxy
 * and an https CONNECT tunnel on loopback answer every request from the request itself and the state kept since
 * start(). Orders and VIP stay unpaid. OCR runs Debian's tesseract (chi_sim+eng) on the uploaded image.
 */
public final class BackendStandIn {

    private static final String PASSWORD = "changeit";
    /** Names the https certificate answers for: every host the app names, and the Qiniu upload hosts. */
    private static final String[] HOSTS = {"aip.baidubce.com", "api.backend.example", "api.github.com",
            "api.fanyi.baidu.com", "app.vendor-one.example", "account.vendor-two.example", "stats.vendor-one.example",
            "panel.vendor-three.example", "lookup.vendor-three.example", "media.vendor-three.example",
            "upload.example", "photograph.example", "cdn.example", "admin.example", "203.0.113.10",
            "*.qiniup.com", "*.qiniu.com"};
    private static final String MEDIA = "http://media.vendor-three.example/";
    private static final String[] PROPERTIES = {"http.proxyHost", "http.proxyPort", "https.proxyHost",
            "https.proxyPort", "javax.net.ssl.trustStore", "javax.net.ssl.trustStoreType",
            "javax.net.ssl.trustStorePassword"};
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());
    private static final Gson GSON = new Gson();

    private static HandshakeCertificates certificates;
    private static File trustStore;
    private static MockWebServer proxy;
    private static MockWebServer tunnel;
    private static final Map<String, String> saved = new HashMap<>();

    private static final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private static final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private static final Map<String, byte[]> files = new HashMap<>();
    private static final Set<String> uploadTokens = new HashSet<>();
    private static final Map<String, Integer> counts = new HashMap<>();
    private static final List<String> requests = new ArrayList<>();
    private static final List<Map<String, String>> feedback = new ArrayList<>();
    private static int nextId = 1;

    private BackendStandIn() {
    }

    public static synchronized void start() throws IOException {
        if (proxy != null) {
            return;
        }
        SERVER_LOG.setLevel(Level.WARNING);
        if (certificates == null) {
            makeCertificates();
        }
        MockWebServer http = new MockWebServer();
        http.setDispatcher(PLAIN);
        http.start(InetAddress.getLoopbackAddress(), 0);
        MockWebServer https = new MockWebServer();
        https.useHttps(certificates.sslSocketFactory(), true);
        https.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        https.setDispatcher(TUNNEL);
        https.start(InetAddress.getLoopbackAddress(), 0);
        proxy = http;
        tunnel = https;
        for (String name : PROPERTIES) {
            saved.put(name, System.getProperty(name));
        }
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("http.proxyHost", http.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(http.getPort()));
        System.setProperty("https.proxyHost", https.getHostName());
        System.setProperty("https.proxyPort", String.valueOf(https.getPort()));
    }

    /** Shuts both servers, puts the properties back and forgets the state of the run. */
    public static synchronized void stop() {
        if (proxy == null) {
            return;
        }
        try {
            proxy.shutdown();
            tunnel.shutdown();
        } catch (IOException ignored) {
        }
        proxy = null;
        tunnel = null;
        for (String name : PROPERTIES) {
            if (saved.get(name) == null) {
                System.clearProperty(name);
            } else {
                System.setProperty(name, saved.get(name));
            }
        }
        users.clear();
        orders.clear();
        files.clear();
        uploadTokens.clear();
        counts.clear();
        requests.clear();
        feedback.clear();
        nextId = 1;
    }

    /** The feedback kept since start(), oldest first: its parameters as the app sent them. */
    public static synchronized List<Map<String, String>> feedback() {
        return new ArrayList<>(feedback);
    }

    /** "METHOD url" of every request answered since start(), oldest first. */
    public static synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** One CA and one server certificate per class load, so clients built earlier keep trusting it. */
    private static void makeCertificates() throws IOException {
        HeldCertificate ca = new HeldCertificate.Builder().certificateAuthority(0)
                .commonName("Backend stand-in CA").duration(7, TimeUnit.DAYS).build();
        HeldCertificate.Builder server = new HeldCertificate.Builder().commonName("backend stand-in")
                .duration(7, TimeUnit.DAYS).signedBy(ca);
        for (String host : HOSTS) {
            server.addSubjectAlternativeName(host);
        }
        certificates = new HandshakeCertificates.Builder().heldCertificate(server.build(), ca.certificate()).build();
        trustStore = File.createTempFile("backend-stand-in-ca", ".p12");
        trustStore.deleteOnExit();
        try (OutputStream out = new FileOutputStream(trustStore)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, PASSWORD.toCharArray());
            store.setCertificateEntry("backend-stand-in-ca", ca.certificate());
            store.store(out, PASSWORD.toCharArray());
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The http proxy: the request line carries the absolute URL. */
    private static final Dispatcher PLAIN = new Dispatcher() {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            String target = request.getRequestLine().split(" ")[1];
            HttpUrl url = HttpUrl.parse(target.startsWith("/") ? "http://" + request.getHeader("Host") + target : target);
            return answer(request, url);
        }
    };

    /** The https tunnel: CONNECT first, then TLS, then origin-form requests with a Host header. */
    private static final Dispatcher TUNNEL = new Dispatcher() {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            if ("CONNECT".equals(request.getMethod())) {
                return new MockResponse();
            }
            return answer(request, HttpUrl.parse("https://" + request.getHeader("Host") + request.getPath()));
        }

        @Override
        public MockResponse peek() {
            return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
        }
    };

    private static synchronized MockResponse answer(RecordedRequest request, HttpUrl url) {
        if (url == null) {
            return json(400, map("error", "bad request"));
        }
        requests.add(request.getMethod() + " " + url);
        byte[] body = request.getBody().clone().readByteArray();
        Map<String, byte[]> parts = new HashMap<>();
        Map<String, String> params = params(url, request.getHeader("Content-Type"), body, parts);
        String host = url.host();
        String path = url.encodedPath().toLowerCase(Locale.ROOT);
        String app = params.get("AppName");

        if ((host.endsWith("qiniup.com") || host.endsWith("qiniu.com")) && "POST".equals(request.getMethod())) {
            return qiniuUpload(params, parts.get("file"));
        }
        if (path.endsWith("/user/register")) {
            return json(map("code", user(params.get("Account"), app)));
        }
        if (path.endsWith("/user/userexist")) {
            // The phone login's only server step: an unknown number is signed up here.
            return json(map("Code", user(params.get("UserPhone"), app)));
        }
        if (path.endsWith("/user/gettoken")) {
            Map<String, Object> user = users.get(params.get("Account"));
            return json(user == null ? map("code", 0, "msg", "用户不存在") : map("code", 200, "token", user.get("token")));
        }
        if (path.endsWith("/user/editnickname")) {
            Map<String, Object> user = userById(params.get("Id"));
            if (user == null || empty(params.get("NickName"))) {
                return json(map("code", 0, "msg", user == null ? "用户不存在" : "昵称不能为空"));
            }
            user.put("NickName", params.get("NickName"));
            return json(map("code", 1, "msg", "修改成功"));
        }
        if (path.endsWith("/user/uploadimg")) {
            byte[] file = parts.get("file");
            if (file == null) {
                return json(map("code", 0, "msg", "文件不能为空"));
            }
            String img = url.newBuilder().encodedPath("/upload/" + etag(file) + ".jpg").query(null).build().toString();
            store(img, file);
            Map<String, Object> user = users.get(params.get("Account"));
            if (user != null) {
                user.put("User_Img", img);
            }
            return json(map("code", 1, "msg", "上传成功", "img", img));
        }
        if (path.endsWith("/user/updateavatar")) {
            Map<String, Object> user = users.get(params.get("Account"));
            if (user == null || empty(params.get("User_Img"))) {
                return json(map("code", user == null ? "用户不存在" : "头像地址不能为空"));
            }
            user.put("User_Img", params.get("User_Img"));
            return json(map("code", user));
        }
        if (path.endsWith("/user/logoff")) {
            return json(users.remove(params.get("UserPhone")) == null
                    ? map("code", 0, "msg", "用户不存在") : map("code", 1, "msg", "注销成功"));
        }
        if (path.endsWith("/user/send")) {
            return json(empty(params.get("TELMobile")) ? map("code", 0, "msg", "手机号不能为空") : map("code", 200, "msg", "发送成功"));
        }
        if (path.endsWith("/feedback/insert")) {
            boolean valid = !empty(params.get("Contents")) && !empty(params.get("UserPhone"));
            if (valid) feedback.add(new LinkedHashMap<>(params));
            return json(valid);
        }
        if (path.endsWith("/vipprice/getvipprice")) {
            List<Object> list = new ArrayList<>();
            String[][] prices = {{"18", "30"}, {"48", "90"}, {"88", "180"}, {"158", "365"}};
            for (String[] price : prices) {
                list.add(map("appname", app, "price", price[0], "day", price[1]));
            }
            return json(map("list", list));
        }
        if (path.endsWith("/svip/getvipinfo")) {
            // Nothing pays here, so every account has 0 VIP days.
            Map<String, Object> user = users.get(params.get("UserPhone"));
            String created = user == null ? now() : (String) user.get("CreateTime");
            return json(map("list", Collections.singletonList(map("Id", user == null ? 0 : user.get("Id"),
                    "UserPhone", params.get("UserPhone"), "App_Name", app, "Create_Time", created, "End_Time", created,
                    "day", 0, "state", 0))));
        }
        if (path.endsWith("/api/apiandroidocr/preorder2") || path.endsWith("/api/apiandroidalipay/createorder")) {
            return order(params, path.contains("alipay"));
        }
        if (path.endsWith("/order/updatestate")) {
            Map<String, Object> order = orders.get(params.get("order_no"));
            return json(order == null ? map("code", 0, "msg", "订单不存在")
                    : map("code", 200, "msg", "未支付", "order_no", order.get("order_no"), "status", "0", "State", "0",
                    "CreateState", "0"));
        }
        if (path.endsWith("/api/adv/getadvcontroll.aspx")) {
            // The run's setting -Dbackend.adSwitch=1 turns the ads on; they are off when it is unset.
            String state = "1".equals(System.getProperty("backend.adSwitch")) ? "1" : "0";
            return json(map("code", 200, "msg", "1".equals(state) ? "广告已开启" : "广告已关闭", "status", state,
                    "data", map("appname", params.get("appname"), "state", state)));
        }
        if (path.endsWith("/api/webapi/getacctoken.aspx")) {
            if (empty(params.get("Timestamp")) || empty(params.get("sign"))) {
                return json(map("RequestId", uuid(), "ErrMsg", "MissingParameter: Timestamp, sign"));
            }
            return json(map("RequestId", uuid(), "NlsRequestId", uuid(), "Token", map("UserId", "stand-in",
                    "Id", uuid(), "ExpireTime", System.currentTimeMillis() / 1000 + 86400)));
        }
        if (path.endsWith("/api/getappcount.aspx") || path.endsWith("/api/download_open.aspx")
                || path.endsWith("/api/insert_activation.aspx") || path.endsWith("/userlogin/lasttime.aspx")
                || path.endsWith("/app/fanyi.addtranslate")) {
            String key = path + " " + (app != null ? app : params.get("appname"));
            counts.put(key, counts.getOrDefault(key, 0) + 1);
            return json(map("code", 200, "msg", "success", "count", counts.get(key)));
        }
        if (path.endsWith("/upload/apptoken")) {
            String policy = GSON.toJson(map("scope", "ocr", "deadline", System.currentTimeMillis() / 1000 + 3600));
            String token = "stand-in:" + uuid() + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            uploadTokens.add(token);
            return json(map("code", 200, "token", token, "domain", MEDIA));
        }
        if (path.endsWith("/oauth/2.0/token")) {
            return baiduToken(params);
        }
        if (path.endsWith("/rest/2.0/ocr/v1/general_basic")) {
            return ocr(params);
        }
        if (path.endsWith("/api/trans/vip/translate")) {
            return translate(params);
        }
        if (path.endsWith("/app/google.products")) {
            // Only a purchase a test made succeed reaches this; it is recorded but adds no VIP days.
            return json(empty(params.get("purchase_token"))
                    ? map("issucc", false, "msg", "purchase_token不能为空")
                    : map("issucc", true, "msg", "success", "data", map("product_id", params.get("product_id"))));
        }
        if (path.endsWith("/app/google.goods")) {
            String name = empty(params.get("appname")) ? "OCR文字识别" : params.get("appname");
            List<Object> goods = new ArrayList<>();
            String[][] items = {{"1", "30", "2.99", "ocr_vip_month"}, {"2", "365", "19.99", "ocr_vip_year"}};
            for (String[] item : items) {
                goods.add(map("id", Integer.valueOf(item[0]), "appname", name, "day", Integer.valueOf(item[1]),
                        "price", item[2], "product_id", item[3]));
            }
            return json(map("issucc", true, "msg", "success", "data", goods));
        }
        byte[] file = files.get(host + url.encodedPath());
        if (file != null && "GET".equals(request.getMethod())) {
            return new MockResponse().setHeader("Content-Type", path.endsWith(".png") ? "image/png" : "image/jpeg")
                    .setBody(new Buffer().write(file));
        }
        return json(404, map("error", "not found", "url", url.toString()));
    }

    /** Users are keyed by account; the first call for an account creates it. */
    private static Map<String, Object> user(String account, String app) {
        if (empty(account)) {
            return null;
        }
        Map<String, Object> user = users.get(account);
        if (user == null) {
            user = map("Id", nextId++, "AppName", app, "UserName", account, "NickName", account, "Account", account,
                    "Password", "", "User_Img", "", "CreateTime", now(), "token", uuid(), "state", "1");
            users.put(account, user);
        }
        return user;
    }

    private static Map<String, Object> userById(String id) {
        for (Map<String, Object> user : users.values()) {
            if (String.valueOf(user.get("Id")).equals(id)) {
                return user;
            }
        }
        return null;
    }

    /** WeChat (PreOrder2) and Alipay (CreateOrder) orders: created unpaid and never paid. */
    private static MockResponse order(Map<String, String> params, boolean alipay) {
        if (empty(params.get("user_phone")) || empty(params.get("price"))) {
            return json(map("code", 0, "msg", "参数错误"));
        }
        String orderNo = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + (orders.size() + 1);
        orders.put(orderNo, map("order_no", orderNo, "user_phone", params.get("user_phone"), "price", params.get("price"),
                "app_name", params.get("app_name"), "pay_type", params.get("pay_type"), "state", "0"));
        String body = alipay
                ? "out_trade_no=" + orderNo + "&total_amount=" + params.get("price") + "&subject=" + params.get("commodity")
                : params.get("commodity");
        return json(map("code", 200, "msg", "下单成功", "order_no", orderNo, "prepay_id", alipay ? null : "wx" + orderNo,
                "body", body, "status", "0"));
    }

    private static MockResponse qiniuUpload(Map<String, String> params, byte[] file) {
        // Qiniu verifies the upload token's signature and policy; this stub only accepts a token
        // it handed out itself since start().
        if (!uploadTokens.contains(params.get("token"))) {
            return json(401, map("error", "bad token"));
        }
        if (file == null) {
            return json(400, map("error", "file not specified"));
        }
        String hash = etag(file);
        String key = empty(params.get("key")) ? hash : params.get("key");
        store(MEDIA + key, file);
        return json(map("hash", hash, "key", key));
    }

    private static MockResponse baiduToken(Map<String, String> params) {
        if (!"client_credentials".equals(params.get("grant_type"))) {
            return json(400, map("error", "unsupported_grant_type",
                    "error_description", "The authorization grant type is not supported"));
        }
        if (empty(params.get("client_id")) || empty(params.get("client_secret"))) {
            return json(401, map("error", "invalid_client", "error_description", "unknown client id"));
        }
        // Baidu's OAuth endpoint checks the client id and secret against a registered app; this
        // stub accepts any non-empty pair and makes the tokens up.
        long now = System.currentTimeMillis() / 1000;
        return json(map("refresh_token", "25." + uuid() + ".315360000." + now + ".282335-stand-in",
                "expires_in", 2592000, "session_key", uuid(),
                "access_token", "24." + uuid() + ".2592000." + now + ".282335-stand-in",
                "scope", "public brain_all_scope", "session_secret", uuid()));
    }

    /** Baidu general_basic: the base64 image of the form is read by tesseract, one words entry per line. */
    private static MockResponse ocr(Map<String, String> params) {
        if (empty(params.get("access_token"))) {
            return json(map("error_code", 110, "error_msg", "Access token invalid or no longer valid"));
        }
        if (empty(params.get("image"))) {
            return json(map("error_code", 216101, "error_msg", "param image not exist"));
        }
        List<Object> words = new ArrayList<>();
        File image = null;
        try {
            image = File.createTempFile("ocr", ".img");
            Files.write(image.toPath(), Base64.getMimeDecoder().decode(params.get("image")));
            Process process = new ProcessBuilder("tesseract", image.getPath(), "stdout", "-l", "chi_sim+eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(readAll(process.getInputStream()), StandardCharsets.UTF_8);
            if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0) {
                process.destroy();
                return json(map("error_code", 216201, "error_msg", "image format error"));
            }
            for (String line : text.split("\n")) {
                // tesseract spaces Chinese characters apart; Baidu does not.
                line = line.replaceAll("(?<=[\\u4e00-\\u9fff])\\s+(?=[\\u4e00-\\u9fff])", "").trim();
                if (!line.isEmpty()) {
                    words.add(map("words", line));
                }
            }
        } catch (IllegalArgumentException e) {
            return json(map("error_code", 216201, "error_msg", "image format error"));
        } catch (IOException | InterruptedException e) {
            return json(map("error_code", 282000, "error_msg", "internal error"));
        } finally {
            if (image != null) {
                image.delete();
            }
        }
        Map<String, Object> answer = map("log_id", UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE,
                "words_result_num", words.size(), "words_result", words);
        if ("true".equals(params.get("detect_direction"))) {
            // Baidu returns the detected orientation of the image here; this stub always gives 0,
            // whatever the rotation.
            answer.put("direction", 0);
        }
        return json(answer);
    }

    /** No translation engine is at hand: each line comes back marked with the target language. */
    private static MockResponse translate(Map<String, String> params) {
        String q = params.get("q");
        String from = params.get("from");
        String to = params.get("to");
        if (empty(q) || empty(from) || empty(to)) {
            return json(map("error_code", "54000", "error_msg", "PARAM_FROM_TO_OR_Q_EMPTY"));
        }
        if (empty(params.get("appid"))) {
            return json(map("error_code", "52003", "error_msg", "UNAUTHORIZED USER"));
        }
        // Baidu checks that appid is registered and that sign is the MD5 of appid, q, salt and the
        // app's secret; this stub only checks that the values are present. That is why
        // TranslationScreenTest recomputes the digest itself.
        if (empty(params.get("salt")) || empty(params.get("sign"))) {
            return json(map("error_code", "54001", "error_msg", "Invalid Sign"));
        }
        if ("auto".equals(from)) {
            // Baidu's auto detection covers many languages; this stub only ever picks zh (when any
            // CJK ideograph is in q) or en.
            from = q.matches("(?s).*[\\u4e00-\\u9fff].*") ? "zh" : "en";
        }
        List<Object> results = new ArrayList<>();
        for (String line : q.split("\n")) {
            if (!line.trim().isEmpty()) {
                results.add(map("src", line, "dst", "[" + to + "] " + line));
            }
        }
        return json(map("from", from, "to", to, "trans_result", results));
    }

    /** Query, then form, JSON or multipart text fields, looked up without regard to case. */
    private static Map<String, String> params(HttpUrl url, String type, byte[] body, Map<String, byte[]> parts) {
        Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        String text = new String(body, StandardCharsets.UTF_8);
        type = type == null ? "" : type;
        if (type.regionMatches(true, 0, "multipart/", 0, 10)) {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (boundary.find()) {
                multipart(boundary.group(1), body, parts);
            }
            for (Map.Entry<String, byte[]> part : parts.entrySet()) {
                params.put(part.getKey(), new String(part.getValue(), StandardCharsets.UTF_8));
            }
        } else if (type.regionMatches(true, 0, "application/x-www-form-urlencoded", 0, 33)) {
            for (String pair : text.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    params.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
                }
            }
        } else if (text.trim().startsWith("{")) {
            try {
                JsonObject object = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                    if (entry.getValue().isJsonPrimitive()) {
                        params.put(entry.getKey(), entry.getValue().getAsString());
                    }
                }
            } catch (RuntimeException ignored) {
            }
        }
        return params;
    }

    /** Parts by name; bytes pass through ISO-8859-1 unchanged. */
    private static void multipart(String boundary, byte[] body, Map<String, byte[]> parts) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        Pattern name = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
        for (String part : all.split(Pattern.quote(delimiter))) {
            int end = part.indexOf("\r\n\r\n");
            Matcher m = name.matcher(end < 0 ? "" : part.substring(0, end));
            if (m.find()) {
                String content = part.substring(end + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                parts.put(m.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
    }

    private static void store(String address, byte[] file) {
        HttpUrl url = HttpUrl.parse(address);
        files.put(url.host() + url.encodedPath(), file);
    }

    /** Qiniu's hash of a file up to 4 MB: 0x16 and the SHA-1, URL-safe base64. */
    private static String etag(byte[] file) {
        try {
            // Qiniu hashes files over 4 MB block by block, with a different prefix byte; this stub
            // uses the single-block form for every size, so its hash differs from Qiniu's for
            // larger files.
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(file);
            byte[] tagged = new byte[sha1.length + 1];
            tagged[0] = 0x16;
            System.arraycopy(sha1, 0, tagged, 1, sha1.length);
            return Base64.getUrlEncoder().encodeToString(tagged);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static MockResponse json(Object answer) {
        return json(200, answer);
    }

    private static MockResponse json(int code, Object answer) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json;charset=utf-8")
                .setBody(GSON.toJson(answer));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return s;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
