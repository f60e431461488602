// Stand-in for Tencent GDT's GDTAdSdk (ad network, vendor SDK, not served): no ad service here, init does nothing.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private GDTAdSdk() {
    }

    public static void init(Context context, String appId) {
    }
}
