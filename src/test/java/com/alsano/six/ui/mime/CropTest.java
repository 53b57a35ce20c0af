/*
 * Exercises cropping at two levels. CropSizeActivity is run end to end, from launch through a
 * dragged crop window to a saved file measured with ffprobe. CropView is run alone, measured and
 * laid out by hand at 400 by 400. drag() makes every window change here, and saved files are found
 * as the last FilesEntity in the Paper book.
 */
package com.alsano.six.ui.mime;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.alsano.six.R;
import com.alsano.six.TestSupport;
import com.alsano.six.entitys.FilesEntity;
import com.alsano.six.ui.mime.crop.CropSizeActivity;
import com.alsano.six.widget.view.cropview.CropVideoView;
import com.alsano.six.widget.view.cropview.window.CropView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.paperdb.Paper;

/** Crop area: the crop job of CropSizeActivity and CropView's window rules. */
@RunWith(RobolectricTestRunner.class)
public class CropTest {
    private final Context ctx = ApplicationProvider.getApplicationContext();

    private static void drag(View v, float x0, float y0, float x1, float y1) {
        // Action codes 0, 2 and 1 are ACTION_DOWN, ACTION_MOVE and ACTION_UP, sent in the order a
        // real drag delivers them.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, 2, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, 1, x1, y1, 0));
    }

    private CropSizeActivity open(String path) {
        CropSizeActivity.startActivity(ctx, path);
        // startActivity is given the application context, so the launch intent is taken from the
        // application's shadow.
        return Robolectric.buildActivity(CropSizeActivity.class, shadowOf((Application) ctx).getNextStartedActivity()).setup().get();
    }

    @Test
    public void cropSavesTheChosenArea() throws Exception {
        CropSizeActivity a = open(TestSupport.clip(ctx.getCacheDir(), "c.mp4", 1, false).getPath());
        TestSupport.idle();
        CropVideoView v = a.findViewById(R.id.mCropVideoView);
        assertEquals(new Rect(0, 0, 320, 240), v.getCropRect());
        // r2 narrows the 320 by 240 window to 240 by 240, centred: left 40, right 280.
        a.findViewById(R.id.r2).performClick();
        assertEquals(new Rect(40, 0, 280, 240), v.getCropRect());
        View cv = a.findViewById(R.id.cropView);
        // Dragging from the centre 20 pixels to the left moves the whole window by 20 frame
        // pixels, from 40..280 to 20..260.
        drag(cv, cv.getWidth() / 2f, cv.getHeight() / 2f, cv.getWidth() / 2f - 20, cv.getHeight() / 2f);
        Rect r = v.getCropRect();
        assertEquals(new Rect(20, 0, 260, 240), r);
        a.findViewById(R.id.save).performClick();
        TestSupport.waitFor(a::isFinishing);
        List<FilesEntity> saved = Paper.book().read("FilesEntity");
        assertEquals(r.width() + "x" + r.height(), TestSupport.run("ffprobe", "-v", "error", "-show_entries",
                "stream=width,height", "-of", "csv=p=0:s=x", saved.get(saved.size() - 1).getPath()));
    }

    @Test
    public void missingFileToastsAndCloses() {
        assertTrue(open("/no/such.mp4").isFinishing());
        assertEquals("File doesn't exists", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void windowKeepsRatioBoundsAndRotation() {
        CropView v = new CropView(ctx, null);
        int spec = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        v.measure(spec, spec);
        v.layout(0, 0, 400, 400);
        // A 320 by 240 frame at rotation 0. The asserted rects fit the frame drawn at scale 1.25
        // with 50 pixels above it, so view point (400, 312.5) is frame corner (320, 210).
        v.initBounds(320, 240, 0);
        v.setFixedAspectRatio(true);
        v.setAspectRatio(16, 9);
        // A fixed 16:9 window across the full 320 width is 180 high, centred at top (240 - 180) /
        // 2 = 30.
        assertEquals(new Rect(0, 30, 320, 210), v.getCropRect());
        // Pulls the bottom-right corner to view (300, 250), which is frame (240, 160). Keeping
        // 16:9 at width 240 gives height 135, so the bottom is 165.
        drag(v, 400, 312.5f, 300, 250);
        assertEquals(new Rect(0, 30, 240, 165), v.getCropRect());
        // A start point inside the window moves it. The far target is clamped, so the 240 by 135
        // window stops at corner (320, 240).
        drag(v, 150, 150, 3000, 3000);
        assertEquals(new Rect(80, 105, 320, 240), v.getCropRect());
        // Grabs the top-left corner at frame (80, 105) and pulls far out. The window grows to the
        // full width, 180 high, and still touches the bottom.
        drag(v, 100, 181.25f, -1000, -1000);
        assertEquals(new Rect(0, 60, 320, 240), v.getCropRect());
        v.setFixedAspectRatio(false);
        // A 90 degree rotation makes the frame 240 by 320, and with no fixed ratio the window
        // fills it.
        v.initBounds(320, 240, 90);
        assertEquals(new Rect(0, 0, 240, 320), v.getCropRect());
    }
}
