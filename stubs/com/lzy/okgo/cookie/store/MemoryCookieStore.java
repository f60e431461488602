// Stand-in for OkGo 3's com.lzy.okgo.cookie.store.MemoryCookieStore: keeps cookies per host in memory.
package com.lzy.okgo.cookie.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class MemoryCookieStore {
    private final Map<String, List<Cookie>> cookies = new HashMap<>();

    public synchronized void saveCookie(HttpUrl url, List<Cookie> newCookies) {
        List<Cookie> list = cookies.computeIfAbsent(url.host(), host -> new ArrayList<>());
        for (Cookie cookie : newCookies) {
            list.removeIf(old -> old.name().equals(cookie.name()));
            list.add(cookie);
        }
    }

    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> list = cookies.getOrDefault(url.host(), new ArrayList<>());
        list.removeIf(cookie -> cookie.expiresAt() < System.currentTimeMillis());
        return new ArrayList<>(list);
    }
}
