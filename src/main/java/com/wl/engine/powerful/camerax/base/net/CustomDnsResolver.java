/*
 * DNS hook given to OkHttp by ApiClient.initHttpClient. For one fixed host it merges the system
 * results with the IPs from the stored config, or FallbackIps when none are set, and orders them
 * by recorded speed test. Other hosts, and any failure, use the system resolver.
 */
package com.wl.engine.powerful.camerax.base.net;

import android.text.TextUtils;

import com.wl.engine.powerful.camerax.base.AppSettings;
import com.wl.engine.powerful.camerax.bean.ConfigBean;

import okhttp3.Dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomDnsResolver implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            if ("api.camera.example".equals(hostname)) {
                ConfigBean bean = AppSettings.getConfig();
                String[] ips = null;
                if (!TextUtils.isEmpty(bean.getIps())) {
                    // The config list is split on commas; the pieces are not trimmed.
                    ips = bean.getIps().split(",");
                } else {
                    ips = FallbackIps.IP_ADDRESSES;
                }
                // System addresses are added first; duplicates with config IPs stay in the list.
                List<InetAddress> net =  new ArrayList<>(Dns.SYSTEM.lookup(hostname));
                for (String value : ips) {
                    net.add(InetAddress.getByName(value));
                }
                // 按各地址的测速记录排序
                Collections.sort(net, (o1, o2) -> {
                    // Stable sort by rank, then by stored value ascending; e.g. values 300, 0,
                    // 8000 and -1 get ranks 0, 1, 2 and 3 and stay in that order.
                    long p1 = speedOf(o1);
                    long p2 = speedOf(o2);
                    int r = Integer.compare(rankOf(p1), rankOf(p2));
                    return r != 0 ? r : Long.compare(p1, p2);
                });
                return net;
            }
        } catch (Throwable ignored) {

        }
        // Reached for other hosts and after any error above, such as a config IP that fails to
        // resolve.
        return Dns.SYSTEM.lookup(hostname);
    }

    /**
     * Any exception while reading the stored value becomes -1, which rankOf puts last.
     */
    private static long speedOf(InetAddress address) {
        try {
            return AppSettings.getNetTestIp(address.getHostAddress());
        } catch (Throwable ignored) {
            return -1;
        }
    }

    /**
     * Values from 1 to 5000 come first, exactly 0 second, above 5000 third and negative last.
     */
    private static int rankOf(long p) {
        if (p > 0 && p <= 5000) return 0;
        if (p == 0) return 1;
        if (p > 5000) return 2;
        return 3;
    }
}
