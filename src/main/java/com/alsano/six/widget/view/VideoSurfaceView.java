/*
 * A TextureView whose init sets a listener that passes the SurfaceTexture to the given
 * SurfaceCallback once the texture becomes available. Size changes and frame updates are ignored,
 * so the callback fires only on creation. Call init before the view is attached; a listener set
 * after the texture already exists misses that first availability.
 */
package com.alsano.six.widget.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The surface a video plays on: it hands its SurfaceTexture to the callback once it exists.
 */
public class VideoSurfaceView extends TextureView {

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(SurfaceCallback callback) {
        setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                callback.onSurfaceCreated(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture itself, so
                // whoever got it from the callback must stop using it once it is destroyed.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    public interface SurfaceCallback {
        void onSurfaceCreated(SurfaceTexture surfaceTexture);
    }
}
