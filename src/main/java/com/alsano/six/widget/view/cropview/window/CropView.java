package com.alsano.six.widget.view.cropview.window;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop window over a video: a rectangle the finger moves (inside) or resizes (at a corner)
 * within the area where the video is shown, free or locked to an aspect ratio. The video is shown
 * whole and centred, as the player under it fits it.
 */
public class CropView extends View {

    private final float handleRadius = 24 * getResources().getDisplayMetrics().density;
    private final float minSize = 2 * handleRadius;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    /** Where the video is shown, and the window, in this view's pixels. */
    private final RectF videoArea = new RectF();
    private final RectF window = new RectF();
    private int videoWidth;
    private int videoHeight;
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    /** The corner being dragged (0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left), MOVE or NONE. */
    private int dragging = NONE;
    private float lastX;
    private float lastY;
    private static final int NONE = -1;
    private static final int MOVE = 4;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.WHITE);
        shadePaint.setColor(0x99000000);
    }

    /**
     * The video's size in pixels and its rotation in degrees; a video turned by 90 or 270 is shown
     * with width and height swapped. The window then covers the whole video.
     */
    public void initBounds(int width, int height, int rotate) {
        boolean turned = Math.abs(rotate) % 180 == 90;
        videoWidth = turned ? height : width;
        videoHeight = turned ? width : height;
        layoutVideoArea();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        resetWindow();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        resetWindow();
    }

    /**
     * The window in the video's pixels.
     */
    public Rect getCropRect() {
        float scale = videoWidth / videoArea.width();
        return new Rect(Math.round((window.left - videoArea.left) * scale), Math.round((window.top - videoArea.top) * scale),
                Math.round((window.right - videoArea.left) * scale), Math.round((window.bottom - videoArea.top) * scale));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutVideoArea();
    }

    private void layoutVideoArea() {
        if (videoWidth <= 0 || videoHeight <= 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / videoWidth, (float) getHeight() / videoHeight);
        float w = videoWidth * scale;
        float h = videoHeight * scale;
        videoArea.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        resetWindow();
    }

    /**
     * The whole video, or the largest centred window of the locked ratio.
     */
    private void resetWindow() {
        window.set(videoArea);
        if (fixedAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            if (videoArea.width() / videoArea.height() > ratio) {
                window.inset((videoArea.width() - videoArea.height() * ratio) / 2, 0);
            } else {
                window.inset(0, (videoArea.height() - videoArea.width() / ratio) / 2);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), window.top, shadePaint);
        canvas.drawRect(0, window.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, window.top, window.left, window.bottom, shadePaint);
        canvas.drawRect(window.right, window.top, getWidth(), window.bottom, shadePaint);
        canvas.drawRect(window, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = pick(x, y);
                lastX = x;
                lastY = y;
                return dragging != NONE;
            case MotionEvent.ACTION_MOVE:
                if (dragging == MOVE) {
                    float dx = Math.max(videoArea.left - window.left, Math.min(x - lastX, videoArea.right - window.right));
                    float dy = Math.max(videoArea.top - window.top, Math.min(y - lastY, videoArea.bottom - window.bottom));
                    window.offset(dx, dy);
                } else if (dragging != NONE) {
                    dragCorner(dragging, x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                dragging = NONE;
                return true;
        }
    }

    private int pick(float x, float y) {
        float[] cornersX = {window.left, window.right, window.right, window.left};
        float[] cornersY = {window.top, window.top, window.bottom, window.bottom};
        for (int i = 0; i < 4; i++) {
            if (Math.hypot(x - cornersX[i], y - cornersY[i]) <= handleRadius) {
                return i;
            }
        }
        return window.contains(x, y) ? MOVE : NONE;
    }

    /**
     * Moves one corner to the finger, keeping the opposite corner, the minimum size, the video area
     * and, when locked, the ratio (the width leads).
     */
    private void dragCorner(int corner, float x, float y) {
        boolean left = corner == 0 || corner == 3;
        boolean top = corner == 0 || corner == 1;
        float anchorX = left ? window.right : window.left;
        float anchorY = top ? window.bottom : window.top;
        float maxW = left ? anchorX - videoArea.left : videoArea.right - anchorX;
        float maxH = top ? anchorY - videoArea.top : videoArea.bottom - anchorY;
        float w = clamp(Math.abs(x - anchorX), minSize, maxW);
        float h = clamp(Math.abs(y - anchorY), minSize, maxH);
        if (fixedAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            w = Math.min(w, maxH * ratio);
            h = w / ratio;
        }
        window.set(left ? anchorX - w : anchorX, top ? anchorY - h : anchorY, left ? anchorX : anchorX + w, top ? anchorY : anchorY + h);
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(Math.min(min, max), Math.min(value, max));
    }
}
