/*
 * Picks the source for the purchase video and provides one shared caching proxy for video
 * playback. A configured http or https URL is used as is; anything else falls back to a video
 * bundled in the app. The proxy server is created on the first getPlayerFactory call and kept for
 * the rest of the process.
 */
package com.wl.engine.powerful.camerax.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.wl.engine.powerful.camerax.base.AppSettings;
import com.wl.jike.watermark.R;

public class VideoSourceUtils {
    private static volatile VideoSourceUtils instance = null;
    private final String className = VideoSourceUtils.class.getSimpleName();
    private static com.danikula.videocache.HttpProxyCacheServer playerFactory;

    public static VideoSourceUtils getInstance() {
        if (instance == null) {
            synchronized (VideoSourceUtils.class) {
                if (instance == null) {
                    instance = new VideoSourceUtils();
                }
            }
        }
        return instance;
    }

    /**
     * isPurVideo decides how the bundled fallback is addressed: as a raw-resource URI built by
     * ExoPlayer's RawResourceDataSource, or as an android.resource URI with a fixed resource id.
     */
    public static String getPurVideoUrl2(boolean isPurVideo) {
        String videoUrl = AppSettings.getConfig().getPurVideoUrl();
        if (!getInstance().isHttpUrl(videoUrl)) {
            if (isPurVideo) {
                videoUrl = RawResourceDataSource.buildRawResourceUri(R.raw.video).toString();
            } else {
                videoUrl = "android.resource://" + AppHelper.getAppContext().getPackageName() + "/2131689472";
            }
        }
        return videoUrl;
    }

    /**
     * The proxy is created with the first caller's Context, and later calls ignore their argument.
     */
    public static com.danikula.videocache.HttpProxyCacheServer getPlayerFactory(Context context) {
        if (playerFactory == null) {
            playerFactory = createPlayerFactory(context);
        }
        return playerFactory;
    }

    public boolean isHttpUrl(String videoUrl) {
        boolean isUrl = !TextUtils.isEmpty(videoUrl);
        if (isUrl) {
            isUrl = (videoUrl.toLowerCase().startsWith("http://") || videoUrl.toLowerCase().startsWith("https://"));
        }
        return isUrl;
    }

    /**
     * True only for android.resource URIs, the form getPurVideoUrl2 builds for its non-purchase
     * fallback.
     */
    public static boolean checkUri(Uri videoUri) {
        if (videoUri != null) {
            return videoUri.toString().toLowerCase().startsWith("android.resource://");
        }
        return false;
    }

    private static com.danikula.videocache.HttpProxyCacheServer createPlayerFactory(Context context) {
        com.danikula.videocache.HttpProxyCacheServer playerFactory = new com.danikula.videocache.HttpProxyCacheServer(context);
        return playerFactory;
    }

    private VideoSourceUtils() {
    }
}
