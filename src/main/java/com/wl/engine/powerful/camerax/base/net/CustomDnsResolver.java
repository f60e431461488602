package com.wl.engine.powerful.camerax.base.net;

import android.text.TextUtils;

import com.wl.engine.powerful.camerax.base.AppSettings;
import com.wl.engine.powerful.camerax.bean.ConfigBean;

import f.o;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomDnsResolver implements o {
    @Override
    public List<InetAddress> a(String hostname) throws UnknownHostException {
        try {
            if ("api.camera.example".equals(hostname)) {
                ConfigBean bean = AppSettings.getConfig();
                String[] ips = null;
                if (!TextUtils.isEmpty(bean.getIps())) {
                    ips = bean.getIps().split(",");
                } else {
                    ips = FallbackIps.IP_ADDRESSES;
                }
                List<InetAddress> net =  new ArrayList<>(o.a_4.a(hostname));
                for (String value : ips) {
                    net.add(InetAddress.getByName(value));
                }
                // 按各地址的测速记录排序
                Collections.sort(net, (o1, o2) -> {
                    try {
                        long p1 = AppSettings.getNetTestIp(o1.getHostAddress());
                        long p2 = AppSettings.getNetTestIp(o2.getHostAddress());
                        if (p2 == -1) return p1 != -1 ? -1 : 1;
                        if (p2 == 0) return p1 > 0 ? -1 : 1;
                        if (p2 > 0) {
                            if (p1 > 0) return p2 > p1 ? -1 : 1;
                            if (p1 == 0 && p2 > 5000) return -1;
                        }
                        return 1;
                    } catch (Throwable ignored) {
                        return 1;
                    }
                });
                return net;
            }
        } catch (Throwable ignored) {

        }
        return o.a_4.a(hostname);
    }
}
