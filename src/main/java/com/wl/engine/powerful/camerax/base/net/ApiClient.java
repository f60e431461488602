/*
 * Network layer built on OkGo. The two body builders put the caller's string and a JSON map of app
 * and device metadata into one envelope, DES-encrypt it with TokenProvider's value and hex-encode
 * it. The post methods check connectivity, build that body, apply backendUrl, add headers and hand
 * the reply to ResponseHandler. initHttpClient must run before any request so OkGo has its client,
 * timeouts and DNS resolver.
 */
package com.wl.engine.powerful.camerax.base.net;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import com.wl.engine.powerful.camerax.BaseApp;
import com.wl.engine.powerful.camerax.base.AppSettings;
import com.wl.engine.powerful.camerax.bean.TokenBean;
import com.wl.engine.powerful.camerax.utils.DesUtils;
import com.wl.engine.powerful.camerax.utils.DeviceInfo;
import com.wl.engine.powerful.camerax.utils.AppDataInfoHolder;
import com.wl.engine.powerful.camerax.utils.NetworkUtils;
import com.wl.engine.powerful.camerax.utils.StringResources;
import com.wl.engine.powerful.camerax.utils.TokenProvider;
import com.wl.engine.powerful.camerax.utils.ValueUtils;
import com.wl.jike.watermark.R;

import okhttp3.OkHttpClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

public class ApiClient {
    /**
     * Returns the bare hex of the encrypted envelope {"data": str, "query": metadata JSON}; any
     * exception is printed and an empty string is returned.
     */
    public static String encryptParams(String str) {
        try {
            // Device fields are filled lazily: a null or empty version name is taken as an
            // unpopulated holder, so collectDeviceInfo runs before any field is read.
            if (AppDataInfoHolder.getInstance().AppVersionName == null || TextUtils.isEmpty(AppDataInfoHolder.getInstance().AppVersionName))
                DeviceInfo.collectDeviceInfo();
            Map<String, Object> encodeParams = new HashMap<>();
            Map<String, Object> params = new HashMap<>();
            params.put("av", AppDataInfoHolder.getInstance().AppVersionName);
            params.put("bundleid", AppDataInfoHolder.getInstance().AppPackageName);
            params.put("oaid", AppDataInfoHolder.getInstance().OAID);
            params.put("imei", AppDataInfoHolder.getInstance().IMEI);
            params.put("mac", AppDataInfoHolder.getInstance().MacAddress);
            params.put("ai", AppDataInfoHolder.getInstance().AndroidId);
            params.put("sv", AppDataInfoHolder.getInstance().SDKIncremental);
            params.put("mt", AppDataInfoHolder.getInstance().SystemModel);
            params.put("pid", StringResources.getString2(R.string.pid));
            params.put("ns", AppDataInfoHolder.getInstance().APNType);
            params.put("c", AppDataInfoHolder.getInstance().ChannelName);
            // Whole seconds, e.g. 12345678 ms becomes 12345.
            params.put("ts", System.currentTimeMillis() / 1000);
            params.put("n", AppDataInfoHolder.getInstance().AppName);
            params.put("sng", AppDataInfoHolder.getInstance().Surprise);
            params.put("vc", AppDataInfoHolder.getInstance().VersionCode);
            params.put("ci", AppDataInfoHolder.getInstance().UUID);
            params.put("sign", AppDataInfoHolder.getInstance().sign);
            params.put("svc", AppDataInfoHolder.getInstance().SDKVersion);
            encodeParams.put("data", str);
            // The metadata is serialized first and nested as a string value, so the envelope holds
            // escaped JSON text rather than an object.
            encodeParams.put("query", JSON.toJSONString(params));
            return DesUtils.bytesToHex(DesUtils.desEncrypt(JSON.toJSONString(encodeParams), TokenProvider.getTokenValue()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same envelope as encryptParams, but the hex ciphertext is wrapped again as {"data": hex},
     * the body every post method uploads; on failure an empty string is returned and then sent as
     * the body.
     */
    public static String buildEncodedBody(String str) {
        try {
            if (AppDataInfoHolder.getInstance().AppVersionName == null || TextUtils.isEmpty(AppDataInfoHolder.getInstance().AppVersionName))
                DeviceInfo.collectDeviceInfo();
            Map<String, Object> encodeParams = new HashMap<>();
            Map<String, Object> params = new HashMap<>();
            params.put("av", AppDataInfoHolder.getInstance().AppVersionName);
            params.put("bundleid", AppDataInfoHolder.getInstance().AppPackageName);
            params.put("oaid", AppDataInfoHolder.getInstance().OAID);
            params.put("imei", AppDataInfoHolder.getInstance().IMEI);
            params.put("mac", AppDataInfoHolder.getInstance().MacAddress);
            params.put("ai", AppDataInfoHolder.getInstance().AndroidId);
            params.put("sv", AppDataInfoHolder.getInstance().SDKIncremental);
            params.put("mt", AppDataInfoHolder.getInstance().SystemModel);
            params.put("pid", StringResources.getString2(R.string.pid));
            params.put("ns", AppDataInfoHolder.getInstance().APNType);
            params.put("c", AppDataInfoHolder.getInstance().ChannelName);
            params.put("ts", System.currentTimeMillis() / 1000);
            params.put("n", AppDataInfoHolder.getInstance().AppName);
            params.put("sng", AppDataInfoHolder.getInstance().Surprise);
            params.put("vc", AppDataInfoHolder.getInstance().VersionCode);
            params.put("ci", AppDataInfoHolder.getInstance().UUID);
            params.put("sign", AppDataInfoHolder.getInstance().sign);
            params.put("svc", AppDataInfoHolder.getInstance().SDKVersion);
            encodeParams.put("data", str);
            encodeParams.put("query", JSON.toJSONString(params));

            Map<String, Object> body = new HashMap<>();
            String encodeData = DesUtils.bytesToHex(DesUtils.desEncrypt(JSON.toJSONString(encodeParams), TokenProvider.getTokenValue()));
            body.put("data", encodeData);
            String bodyData = JSON.toJSONString(body);
            return bodyData;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * 后端地址：设置了系统属性 app.api.base（如 http://127.0.0.1:8090）时，换成它加上同一路径。
     */
    public static String backendUrl(String url) {
        // Without the property the URL is returned unchanged.
        String base = System.getProperty("app.api.base");
        if (TextUtils.isEmpty(base)) return url;
        return url.replaceFirst("^https?://[^/]+", Matcher.quoteReplacement(base.replaceAll("/+$", "")));
    }

    /**
     * Plain GET with no encryption, network check or backendUrl rewrite; the raw body goes to the
     * StringResponseHandler.
     */
    public static void doGet(String url, StringResponseHandler responseHandler) {
        com.lzy.okgo.request.base.Request clint = com.lzy.okgo.OkGo.get(url);
        // Same retry count, 2, as the post methods.
        clint.retryCount(2);
        ((com.lzy.okgo.request.GetRequest) clint).execute(responseHandler);
    }

    /**
     * When offline it reports through the handler with a null response, which
     * ResponseHandler.onError maps to code -5 and the no-network text, and returns false so the
     * caller sends nothing.
     */
    public static boolean checkNetwork(ResponseHandler responseHandler) {
        if (!NetworkUtils.isNetworkConnected()) {
            if (ValueUtils.isNotNull(responseHandler))
                responseHandler.onError(null);
            return false;
        }
        return true;
    }

    /**
     * Gives OkGo the app context and an OkHttp client with 35-second read, write and connect
     * timeouts and CustomDnsResolver for host lookup.
     */
    public static void initHttpClient() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        final long time_out = 35000;
        httpClientBuilder.readTimeout(time_out, TimeUnit.MILLISECONDS);
        httpClientBuilder.writeTimeout(time_out, TimeUnit.MILLISECONDS);
        httpClientBuilder.connectTimeout(time_out, TimeUnit.MILLISECONDS);
        // Cookies are held only in memory, so they are lost when the process ends.
        httpClientBuilder.cookieJar(new com.lzy.okgo.cookie.CookieJarImpl(new com.lzy.okgo.cookie.store.MemoryCookieStore()));

        httpClientBuilder.dns(new CustomDnsResolver());
        com.lzy.okgo.OkGo netClient = com.lzy.okgo.OkGo.getInstance();
        netClient.init(BaseApp.getInstance());
        netClient.setOkHttpClient(httpClientBuilder.build());
    }

    /**
     * Encrypted POST without authorization: header vapi=1 and the encoded body uploaded as a
     * string.
     */
    public static void postEncrypted(String url, String str, ResponseHandler responseHandler) {
        if (!checkNetwork(responseHandler)) return;
        String body = buildEncodedBody(str);
        com.lzy.okgo.request.base.Request clint = com.lzy.okgo.OkGo.post(backendUrl(url));
        clint.retryCount(2);
        // The casts only narrow OkGo's request type to reach headers and upString; all of them
        // refer to the same request object.
        com.lzy.okgo.request.base.Request clintBody = (com.lzy.okgo.request.PostRequest) clint;
        clintBody.headers("vapi", "1");
        com.lzy.okgo.request.base.BodyRequest clintBodyData = (com.lzy.okgo.request.PostRequest) clintBody;
        clintBodyData.upString(body);
        ((com.lzy.okgo.request.PostRequest) clintBodyData).execute(responseHandler);
    }

    /**
     * 仅在已有token时才发出请求
     */
    public static void postWithToken(String url, String str, ResponseHandler responseHandler) {
        // When the stored token lacks a type or an access token, nothing is sent and the handler
        // receives no callback.
        if (!checkNetwork(responseHandler)) return;
        String body = buildEncodedBody(str);
        String tokenStr = "";
        TokenBean tokenBean = AppSettings.getToken();
        if (ValueUtils.isNotNull(tokenBean) && !TextUtils.isEmpty(tokenBean.getTokenType()) && !TextUtils.isEmpty(tokenBean.getAccessToken())) {
            // The token type and access token are joined by one space, e.g. type "Bearer" and
            // token "abc" give "Bearer abc".
            tokenStr = tokenBean.getTokenType() + " " + tokenBean.getAccessToken();
            com.lzy.okgo.request.base.Request clint = com.lzy.okgo.OkGo.post(backendUrl(url));
            clint.retryCount(2);
            com.lzy.okgo.request.base.Request clintBody = (com.lzy.okgo.request.PostRequest) clint;
            clintBody.headers("Authorization", tokenStr);
            clintBody.headers("vapi", "1");
            com.lzy.okgo.request.base.BodyRequest clintBodyData = (com.lzy.okgo.request.PostRequest) clintBody;
            clintBodyData.upString(body);
            ((com.lzy.okgo.request.PostRequest) clintBodyData).execute(responseHandler);
        }
    }

    /**
     * Unlike postWithToken this always sends: without a usable token the Authorization header is
     * an empty string; it also adds the package name as header pkg and uploads with upJson, which
     * marks the body as JSON.
     */
    public static void postWithTokenAndPackage(String url, String str, ResponseHandler responseHandler) {
        if (!checkNetwork(responseHandler)) return;
        String body = buildEncodedBody(str);
        String tokenStr = "";
        TokenBean tokenBean = AppSettings.getToken();
        if (ValueUtils.isNotNull(tokenBean) && !TextUtils.isEmpty(tokenBean.getTokenType()) && !TextUtils.isEmpty(tokenBean.getAccessToken())) {
            tokenStr = tokenBean.getTokenType() + " " + tokenBean.getAccessToken();
        }
        com.lzy.okgo.request.base.Request clint = com.lzy.okgo.OkGo.post(backendUrl(url));
        clint.retryCount(2);
        com.lzy.okgo.request.base.Request clintBody = (com.lzy.okgo.request.PostRequest) clint;
        clintBody.headers("Authorization", tokenStr);
        clintBody.headers("vapi", "1");
        clintBody.headers("pkg", AppDataInfoHolder.getInstance().AppPackageName);
        com.lzy.okgo.request.base.BodyRequest clintBodyData = (com.lzy.okgo.request.PostRequest) clintBody;
        clintBodyData.upJson(body);
        ((com.lzy.okgo.request.PostRequest) clintBodyData).execute(responseHandler);
    }
}
