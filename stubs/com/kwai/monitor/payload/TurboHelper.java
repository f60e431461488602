// Stand-in for Kuaishou's channel reader com.kwai.monitor.payload.TurboHelper: no channel is packed in, so getChannel() answers null.
package com.kwai.monitor.payload;

import android.content.Context;

public final class TurboHelper {
    public static String getChannel(Context context) {
        return null;
    }
}
