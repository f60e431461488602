package com.wl.engine.powerful.camerax.media.widget;

import android.content.Context;

import com.wl.engine.powerful.camerax.c.VideoRenderSizeEvent;

import org.greenrobot.eventbus.EventBus;

import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * Texture render views that post their laid-out size, so the editor can fit its layers to the
 * picture on screen.
 */
public class VideoRenderViewFactory extends RenderViewFactory {

    @Override
    public IRenderView createRenderView(Context context) {
        return new TextureRenderView(context) {
            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                super.onSizeChanged(w, h, oldw, oldh);
                EventBus.getDefault().post(new VideoRenderSizeEvent(w, h));
            }
        };
    }
}
