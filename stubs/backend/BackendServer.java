/*
 * Stand-in of the app's backend: replaces the /iwcam/ API servers the app calls (user, config, sms,
 * watermark, order). Serves on 127.0.0.1, port -Dbackend.port (default 8090), with the app's DES envelope.
 * State lives in <-Dbackend.dir, default target/backend>/state.json; SMS codes go to sms-outbox.txt there,
 * feedback pictures to feedback/. Config, banners, payment items and templates come from
 * stubs/backend/data.json. Orders are created and stay unpaid.
 * Also stands in for AMap's live weather request (/v3/weather/weatherInfo?city=<adcode>) with the weather of
 * stubs/com/amap/api/services/core/weather.tsv.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.wl.engine.powerful.camerax.utils.DesUtils;
import com.wl.engine.powerful.camerax.utils.TokenProvider;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    private static final String KEY = TokenProvider.getTokenValue();
    private static final long TOKEN_LIFE = 7 * 86400000L, CODE_LIFE = 300000L, CODE_GAP = 60000L;
    private static final List<String> PATHS = Arrays.asList("user/login", "user/info", "config/configinfo",
            "config/banners", "watermark/list", "sms/sendcode", "user/smslogin", "user/adfreeTrial",
            "user/destoryaccount", "config/getpayment", "order/createorder", "watermark/report");
    private static final File HOME = new File("stubs/backend"), WEATHER = new File("stubs/com/amap/api/services/core/weather.tsv");
    private static final String[] LIVE = {"adcode", "province", "city", "weather", "temperature", "winddirection", "windpower", "humidity"};
    private static final SecureRandom RANDOM = new SecureRandom();
    private static HttpServer server;
    private static File dir;
    private static JSONObject data, state;
    private static Map<String, String[]> weather;

    public static void main(String[] args) throws IOException {
        int port = start();
        System.out.println("backend on http://127.0.0.1:" + port + "/iwcam/, AMap weather on http://127.0.0.1:" + port + ", data in " + dir);
    }

    /** Starts the server; returns its port (-Dbackend.port=0 picks a free one). */
    public static synchronized int start() throws IOException {
        dir = new File(System.getProperty("backend.dir", "target/backend"));
        new File(dir, "feedback").mkdirs();
        data = JSON.parseObject(new String(Files.readAllBytes(new File(HOME, "data.json").toPath()), UTF_8));
        File f = new File(dir, "state.json");
        state = f.exists() ? JSON.parseObject(new String(Files.readAllBytes(f.toPath()), UTF_8)) : new JSONObject();
        for (String k : new String[]{"users", "devices", "tokens", "codes"}) if (!state.containsKey(k)) state.put(k, new JSONObject());
        for (String k : new String[]{"trials", "orders", "reports", "feedback"}) if (!state.containsKey(k)) state.put(k, new JSONArray());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("backend.port", 8090)), 0);
        weather = new TreeMap<>();
        for (String line : Files.readAllLines(WEATHER.toPath(), UTF_8)) if (!line.startsWith("#")) weather.put(line.split("\t")[0], line.split("\t"));
        server.createContext("/iwcam/", BackendServer::handle);
        server.createContext("/v3/weather/weatherInfo", BackendServer::weather);
        server.start();
        return server.getAddress().getPort();
    }

    public static void stop() {
        HttpServer running;
        synchronized (BackendServer.class) {
            running = server;
            server = null;
        }
        // Outside the lock: stop() waits for the dispatcher, which may be waiting for it in handle().
        if (running != null) running.stop(0);
    }

    private static synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/iwcam/".length());
        byte[] body = ex.getRequestBody().readAllBytes();
        try {
            File file = new File(HOME, "static/" + new File(path).getName());
            if (path.startsWith("static/") && file.isFile()) {
                send(ex, 200, "image/png", Files.readAllBytes(file.toPath()));
            } else if (path.equals("watermark/feedback")) {
                feedback(ex, body);
            } else if (!PATHS.contains(path)) {
                send(ex, 404, "text/plain", new byte[0]);
            } else {
                try {
                    reply(ex, 0, "ok", api(ex, path, body));
                } catch (Fail e) {
                    reply(ex, e.code, e.getMessage(), null);
                }
            }
            Files.write(new File(dir, "state.json").toPath(), state.toJSONString().getBytes(UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", new byte[0]);
        }
    }

    /** AMap's answer to ?key=&city=<adcode>&extensions=base: the adcode's live weather, or no lives for one the table lacks. */
    private static void weather(HttpExchange ex) throws IOException {
        String[] row = null;
        // The key and extensions parameters are ignored here, whereas AMap itself answers a
        // missing or invalid key with status 0 and answers extensions=all with forecasts instead
        // of lives.
        for (String p : String.valueOf(ex.getRequestURI().getQuery()).split("&")) if (p.startsWith("city=")) row = weather.get(p.substring(5));
        JSONArray lives = new JSONArray();
        if (row != null) {
            JSONObject live = new JSONObject(true);
            for (int i = 0; i < LIVE.length; i++) live.put(LIVE[i], row[i]);
            // The reporttime here is the moment of the request, while AMap gives the time the
            // observation was published.
            lives.add(live.fluentPut("reporttime", String.format("%tF %<tT", System.currentTimeMillis())));
        }
        send(ex, 200, "application/json;charset=UTF-8", new JSONObject(true).fluentPut("status", "1").fluentPut("count", String.valueOf(lives.size()))
                .fluentPut("info", "OK").fluentPut("infocode", "10000").fluentPut("lives", lives).toJSONString().getBytes(UTF_8));
    }

    private static Object api(HttpExchange ex, String path, byte[] body) throws Exception {
        JSONObject query, in;
        try {
            JSONObject req = JSON.parseObject(decrypt(JSON.parseObject(new String(body, UTF_8)).getString("data")));
            query = Objects.requireNonNull(JSON.parseObject(req.getString("query")));
            in = req.getString("data").isEmpty() ? new JSONObject() : JSON.parseObject(req.getString("data"));
        } catch (Exception e) {
            throw new Fail(1, "请求数据无效");
        }
        if (path.equals("user/login")) return login(query);
        JSONObject token = token(ex.getRequestHeaders().getFirst("Authorization"));
        JSONObject user = state.getJSONObject("users").getJSONObject(token.getString("user"));
        switch (path) {
            case "user/info":
                return user(user);
            case "config/configinfo":
                return data.getJSONObject("config");
            case "config/banners":
                JSONArray list = new JSONArray();
                for (Object o : data.getJSONArray("banners")) {
                    JSONObject b = (JSONObject) ((JSONObject) o).clone();
                    b.put("imageUrl", "http://" + ex.getRequestHeaders().getFirst("Host") + b.getString("imageUrl"));
                    list.add(b);
                }
                return new JSONObject().fluentPut("list", list);
            case "watermark/list":
                JSONArray ids = new JSONArray();
                for (Object o : data.getJSONArray("templates")) ids.add(((JSONObject) o).getString("wid"));
                return new JSONObject().fluentPut("ids", ids).fluentPut("details", data.getJSONArray("templates"));
            case "sms/sendcode":
                return sendCode(in.getString("phone"));
            case "user/smslogin":
                return smsLogin(token, user, in.getString("phone"), in.getString("inputCode"));
            case "user/adfreeTrial":
                return trial(token, user);
            case "user/destoryaccount":
                return destroy(user);
            case "config/getpayment":
                return data.getJSONObject("payment");
            case "order/createorder":
                return order(user, in);
            default:
                return report(user, in);
        }
    }

    private static JSONObject login(JSONObject query) {
        String device = null;
        for (String k : new String[]{"ci", "ai", "oaid", "imei"}) {
            if (device == null && query.getString(k) != null && !query.getString(k).isEmpty()) device = query.getString(k);
        }
        if (device == null) throw new Fail(1, "缺少设备信息");
        long now = System.currentTimeMillis();
        JSONObject users = state.getJSONObject("users"), dev = state.getJSONObject("devices").getJSONObject(device);
        JSONObject user = dev == null ? null : users.getJSONObject(dev.getString("user"));
        boolean created = user == null;
        if (created) {
            long id = Math.max(10001, state.getLongValue("nextId"));
            state.put("nextId", id + 1);
            user = new JSONObject().fluentPut("id", String.valueOf(id)).fluentPut("name", "用户" + id)
                    .fluentPut("header", "").fluentPut("ph", "").fluentPut("vipUntil", 0L).fluentPut("created", now);
            users.put(user.getString("id"), user);
        }
        state.getJSONObject("devices").put(device, new JSONObject().fluentPut("user", user.getString("id")).fluentPut("query", query));
        state.getJSONObject("tokens").values().removeIf(t -> ((JSONObject) t).getLongValue("issued") + TOKEN_LIFE < now);
        String token = random(16);
        state.getJSONObject("tokens").put(token, new JSONObject().fluentPut("user", user.getString("id"))
                .fluentPut("device", device).fluentPut("issued", now));
        return new JSONObject().fluentPut("accessToken", token).fluentPut("tokenType", "Bearer").fluentPut("nu", created)
                .fluentPut("id", user.getString("id")).fluentPut("am", 2).fluentPut("relation", false)
                .fluentPut("re", !user.getString("ph").isEmpty());
    }

    private static JSONObject token(String authorization) {
        String[] parts = authorization == null ? new String[0] : authorization.split(" ");
        JSONObject token = parts.length == 2 && parts[0].equals("Bearer") ? state.getJSONObject("tokens").getJSONObject(parts[1]) : null;
        if (token == null || token.getLongValue("issued") + TOKEN_LIFE < System.currentTimeMillis())
            throw new Fail(4, "登录已失效，请重新登录");
        return token;
    }

    private static JSONObject user(JSONObject user) {
        long until = user.getLongValue("vipUntil");
        return new JSONObject().fluentPut("id", user.getString("id")).fluentPut("name", user.getString("name"))
                .fluentPut("header", user.getString("header")).fluentPut("ph", user.getString("ph"))
                .fluentPut("isVip", until > System.currentTimeMillis() ? 1 : 0).fluentPut("etm", until);
    }

    private static Object sendCode(String phone) throws IOException {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(1, "请输入正确的手机号");
        long now = System.currentTimeMillis();
        JSONObject sent = state.getJSONObject("codes").getJSONObject(phone);
        if (sent != null && now - sent.getLongValue("sent") < CODE_GAP) throw new Fail(1, "验证码发送太频繁，请稍后再试");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        state.getJSONObject("codes").put(phone, new JSONObject().fluentPut("code", code).fluentPut("sent", now).fluentPut("attempts", 0));
        Files.write(new File(dir, "sms-outbox.txt").toPath(), (phone + " " + code + "\n").getBytes(UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return null;
    }

    private static Object smsLogin(JSONObject token, JSONObject user, String phone, String code) {
        JSONObject sent = phone == null ? null : state.getJSONObject("codes").getJSONObject(phone);
        if (sent == null || System.currentTimeMillis() - sent.getLongValue("sent") > CODE_LIFE || sent.getIntValue("attempts") >= 5)
            throw new Fail(1, "验证码已过期，请重新获取");
        if (!sent.getString("code").equals(code)) {
            sent.put("attempts", sent.getIntValue("attempts") + 1);
            throw new Fail(1, "验证码错误");
        }
        state.getJSONObject("codes").remove(phone);
        JSONObject owner = user;
        for (Object o : state.getJSONObject("users").values()) {
            if (phone.equals(((JSONObject) o).getString("ph"))) owner = (JSONObject) o;
        }
        owner.put("ph", phone);
        token.put("user", owner.getString("id"));
        state.getJSONObject("devices").getJSONObject(token.getString("device")).put("user", owner.getString("id"));
        return user(owner);
    }

    private static Object trial(JSONObject token, JSONObject user) {
        JSONObject config = data.getJSONObject("config");
        JSONArray trials = state.getJSONArray("trials");
        if (config.getIntValue("freeTrial") != 1) throw new Fail(1, "暂无免费试用");
        if (config.getIntValue("freeTimeNoLimit") != 1 && (user.getBooleanValue("trialUsed") || trials.contains(token.getString("device"))))
            throw new Fail(1, "您已领取过免费试用");
        user.put("vipUntil", Math.max(System.currentTimeMillis(), user.getLongValue("vipUntil")) + config.getLongValue("freeTime"));
        user.put("trialUsed", true);
        trials.add(token.getString("device"));
        return user(user);
    }

    private static Object destroy(JSONObject user) {
        String id = user.getString("id");
        user.fluentPut("deleted", true).fluentPut("ph", "");
        state.getJSONObject("devices").values().removeIf(d -> id.equals(((JSONObject) d).getString("user")));
        state.getJSONObject("tokens").values().removeIf(t -> id.equals(((JSONObject) t).getString("user")));
        for (Object o : state.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            if (id.equals(order.getString("user")) && "UNPAID".equals(order.getString("status"))) order.put("status", "CLOSED");
        }
        return null;
    }

    private static Object order(JSONObject user, JSONObject in) throws Exception {
        JSONObject item = null, pay = null, payment = data.getJSONObject("payment");
        for (Object o : payment.getJSONArray("rechargeItem"))
            if (((JSONObject) o).getIntValue("id") == in.getIntValue("rechargeItemId")) item = (JSONObject) o;
        for (Object o : payment.getJSONArray("paymentList"))
            if (((JSONObject) o).getIntValue("id") == in.getIntValue("paymentId")) pay = (JSONObject) o;
        if (item == null || pay == null) throw new Fail(1, "商品或支付方式不存在");
        long now = System.currentTimeMillis();
        JSONArray orders = state.getJSONArray("orders");
        String oid = String.format("%tY%<tm%<td%<tH%<tM%<tS%05d", now, orders.size() + 1);
        orders.add(new JSONObject().fluentPut("oId", oid).fluentPut("user", user.getString("id"))
                .fluentPut("rechargeItemId", item.getIntValue("id")).fluentPut("paymentId", pay.getIntValue("id"))
                .fluentPut("amount", item.getString("cost")).fluentPut("days", item.getIntValue("days"))
                .fluentPut("created", now).fluentPut("status", "UNPAID"));
        JSONObject merchant = data.getJSONObject("merchant");
        if (pay.getString("paymentName").contains("支付宝")) {
            String body = "app_id=" + merchant.getString("alipayAppId") + "&out_trade_no=" + oid + "&total_amount="
                    + item.getString("cost") + "&subject=" + URLEncoder.encode(item.getString("name"), "UTF-8") + "&timestamp=" + now / 1000;
            return new JSONObject().fluentPut("body", body).fluentPut("oId", oid);
        }
        Map<String, Object> wx = new TreeMap<>();
        wx.put("appid", merchant.getString("wxAppId"));
        wx.put("partnerid", merchant.getString("wxPartnerId"));
        wx.put("prepayid", "wx" + oid);
        wx.put("noncestr", random(16));
        wx.put("timestamp", String.valueOf(now / 1000));
        wx.put("package", "Sign=WXPay");
        StringBuilder sign = new StringBuilder();
        for (Map.Entry<String, Object> e : wx.entrySet()) sign.append(e.getKey()).append('=').append(e.getValue()).append('&');
        sign.append("key=").append(merchant.getString("wxKey"));
        wx.put("sign", String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(sign.toString().getBytes(UTF_8)))));
        return new JSONObject(wx);
    }

    private static Object report(JSONObject user, JSONObject in) {
        String id = in.getString("id"), reason = in.getString("reason");
        if (id == null || id.isEmpty() || reason == null || reason.isEmpty()) throw new Fail(1, "举报内容不能为空");
        int cut = reason.indexOf('/');
        state.getJSONArray("reports").add(new JSONObject().fluentPut("user", user.getString("id")).fluentPut("wid", id)
                .fluentPut("type", cut < 0 ? "" : reason.substring(0, cut)).fluentPut("text", reason.substring(cut + 1))
                .fluentPut("time", System.currentTimeMillis()));
        return null;
    }

    /** Multipart upload (parts "file" and "data" = bare hex envelope); the client only reads the HTTP status. */
    private static void feedback(HttpExchange ex, byte[] body) throws Exception {
        JSONObject token;
        try {
            token = token(ex.getRequestHeaders().getFirst("Authorization"));
        } catch (Fail e) {
            send(ex, 401, "text/plain", new byte[0]);
            return;
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> parts = new TreeMap<>();
        String name = null;
        if (type.contains("boundary=")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher m = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(head < 0 ? "" : part.substring(0, head));
                if (!m.find() || !part.endsWith("\r\n")) continue;
                parts.put(m.group(1), part.substring(head + 4, part.length() - 2));
                if (m.group(3) != null) name = m.group(3);
            }
        }
        JSONObject query;
        try {
            query = JSON.parseObject(JSON.parseObject(decrypt(parts.get("data"))).getString("query"));
        } catch (Exception e) {
            query = null;
        }
        if (query == null || parts.get("file") == null || parts.get("file").isEmpty()) {
            send(ex, 400, "text/plain", new byte[0]);
            return;
        }
        String user = token.getString("user");
        File file = new File(dir, "feedback/" + user + "-" + System.currentTimeMillis() + "-"
                + new File(String.valueOf(name)).getName().replaceAll("[^\\w.-]", "_"));
        Files.write(file.toPath(), parts.get("file").getBytes(ISO_8859_1));
        state.getJSONArray("feedback").add(new JSONObject().fluentPut("user", user).fluentPut("file", file.getPath())
                .fluentPut("size", file.length()).fluentPut("query", query).fluentPut("time", System.currentTimeMillis()));
        reply(ex, 0, "ok", null);
    }

    private static String decrypt(String hex) throws Exception {
        byte[] key = KEY.getBytes(UTF_8);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)), new IvParameterSpec(key));
        return new String(cipher.doFinal(DesUtils.hexToBytes(hex)), UTF_8);
    }

    private static void reply(HttpExchange ex, int error, String message, Object data) throws Exception {
        String envelope = new JSONObject().fluentPut("error", error).fluentPut("message", message).fluentPut("data", data).toJSONString();
        String body = new JSONObject().fluentPut("data", DesUtils.bytesToHex(DesUtils.desEncrypt(envelope, KEY))).toJSONString();
        send(ex, 200, "application/json; charset=utf-8", body.getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String random(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return DesUtils.bytesToHex(b);
    }

    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
