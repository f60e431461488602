package com.wl.engine.powerful.camerax.media.widget;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * DKPlayer video view that also knows the rotation stored in the video file's metadata, or the one set on it.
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

    /** Turns the picture (degrees clockwise); the editor reads it back as the video's rotation. */
    @Override
    public void setRotation(float rotation) {
        super.setRotation(rotation);
        videoRotation = (int) rotation;
    }

    /** Degrees (0, 90, 180 or 270) the video is turned when played: the file's own, or the one last set. */
    public int getVideoRotation() {
        return videoRotation;
    }
}
