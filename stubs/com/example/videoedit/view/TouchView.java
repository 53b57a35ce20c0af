/* Stand-in for the video-edit library's TouchView: a sticker the finger drags, with an allowed
 * area and listeners (own code written from this app's calls). */
package com.example.videoedit.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class TouchView extends View {
    private float minX = Float.NEGATIVE_INFINITY, maxX = Float.POSITIVE_INFINITY;
    private float minY = Float.NEGATIVE_INFINITY, maxY = Float.POSITIVE_INFINITY;
    private float downX, downY;
    private boolean outLimits;
    private OnLimitsListener limitsListener;
    private OnTouchListener touchListener;

    public interface OnLimitsListener {
        void OnOutLimits(float x, float y);

        void OnInnerLimits(float x, float y);
    }

    public interface OnTouchListener {
        void onDown(TouchView view, MotionEvent event);

        void onMove(TouchView view, MotionEvent event);

        void onUp(TouchView view, MotionEvent event);
    }

    public TouchView(Context context) {
        super(context);
    }

    /** The allowed range of the finger's x, in the parent's coordinates. */
    public void setLimitsX(float min, float max) {
        minX = min;
        maxX = max;
    }

    /** The allowed range of the finger's y, in the parent's coordinates. */
    public void setLimitsY(float min, float max) {
        minY = min;
        maxY = max;
    }

    public void setOnLimitsListener(OnLimitsListener listener) {
        limitsListener = listener;
    }

    public void setOnTouchListener(OnTouchListener listener) {
        touchListener = listener;
    }

    /** Whether the last move ended with the finger outside the allowed area. */
    public boolean isOutLimits() {
        return outLimits;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                if (touchListener != null) {
                    touchListener.onDown(this, event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float x = getX() + event.getX();
                float y = getY() + event.getY();
                setX(x - downX);
                setY(y - downY);
                boolean out = x < minX || x > maxX || y < minY || y > maxY;
                if (out != outLimits && limitsListener != null) {
                    if (out) {
                        limitsListener.OnOutLimits(x, y);
                    } else {
                        limitsListener.OnInnerLimits(x, y);
                    }
                }
                outLimits = out;
                if (touchListener != null) {
                    touchListener.onMove(this, event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchListener != null) {
                    touchListener.onUp(this, event);
                }
                break;
        }
        return true;
    }
}
