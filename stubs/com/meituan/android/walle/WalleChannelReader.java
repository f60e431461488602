// Stand-in for Walle's com.meituan.android.walle.WalleChannelReader: this build's APK carries no channel block, so getChannelInfo() answers null.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    public static ChannelInfo getChannelInfo(Context context) {
        return null;
    }
}
