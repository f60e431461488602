package com.wl.engine.powerful.camerax.media.widget;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * DKPlayer video view that also knows the rotation stored in the video file's metadata.
 */
public class CustomerVideoView extends VideoView {
    private int videoRotation;

    public CustomerVideoView(Context context) {
        super(context);
    }

    @Override
    public void setUrl(String url) {
        super.setUrl(url);
        videoRotation = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if (rotation != null) {
                videoRotation = Integer.parseInt(rotation);
            }
        } catch (RuntimeException ignored) {
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Degrees (0, 90, 180 or 270) the video is turned when played. */
    public int getVideoRotation() {
        return videoRotation;
    }
}
