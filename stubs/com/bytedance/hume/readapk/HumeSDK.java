// Stand-in for ByteDance's Hume channel reader com.bytedance.hume.readapk.HumeSDK: no channel is packed in, so getChannel() answers null.
package com.bytedance.hume.readapk;

import android.content.Context;

public final class HumeSDK {
    public static String getChannel(Context context) {
        return null;
    }
}
