/*
 * Starts each tool screen with its static startActivity over a generated clip, presses save, and
 * reads the saved file back with ffmpeg. This shows the edit reached the frames or the duration.
 * saved() is the shared save path: click, wait until the activity finishes, then take the newest
 * FilesEntity from Paper. rgb() decodes one frame region as raw RGB bytes, so colours can be
 * compared with the source at the same spot. The sticker screen also needs emoji(), which gives
 * the shadow player a size and calls the surface listener by hand. Native graphics mode gives real
 * bitmap pixels for the sticker colour check.
 */
package com.alsano.six.ui.mime;

import static android.view.MotionEvent.obtain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.setField;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.alsano.six.R;
import com.alsano.six.TestSupport;
import com.alsano.six.entitys.FilesEntity;
import com.alsano.six.ui.mime.crop.CropDurationActivity;
import com.alsano.six.ui.mime.filter.FilterActivity;
import com.alsano.six.ui.mime.tags.EmojiActivity;
import com.alsano.six.ui.mime.tags.SubtitleActivity;
import com.alsano.six.utils.VTBStringUtils;
import com.viterbi.common.utils.VtbFileUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;
import java.util.function.BiConsumer;

import io.paperdb.Paper;

/** Stickers, filter, trim and subtitle: each save writes its edit into an mp4 (read back with ffmpeg), records it and closes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoToolsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Context ctx;
    private String src;

    @Before
    public void setUp() throws Exception {
        ctx = ApplicationProvider.getApplicationContext();
        // Each test gets its own source clip in a temporary folder, so saved output never mixes
        // with another test's input.
        src = TestSupport.clip(tmp.getRoot(), "in.mp4", 6, false).getPath();
    }

    private <A extends Activity> A start(Class<A> cls, BiConsumer<Context, String> starter) {
        // The starter is a screen's static startActivity. It leaves its intent on the application,
        // where the next line picks it up.
        starter.accept(ctx, src);
        return Robolectric.buildActivity(cls, shadowOf((Application) ctx).getNextStartedActivity()).setup().get();
    }

    private static String saved(Activity a) throws Exception {
        a.findViewById(R.id.save).performClick();
        TestSupport.waitFor(a::isFinishing);
        List<FilesEntity> files = Paper.book().read("FilesEntity");
        // The newest record is last in the list, so this is the file the click just saved.
        return files.get(files.size() - 1).getPath();
    }

    /** R, G, B of each pixel in the first frame's area w:h:x:y. */
    private static int[] rgb(String video, String crop) throws Exception {
        // Writes the first frame's crop region as rgb24 to standard output: 3 bytes per pixel, row
        // after row. A w:h crop therefore gives w * h * 3 bytes.
        byte[] b = new ProcessBuilder("ffmpeg", "-loglevel", "error", "-i", video, "-vf", "crop=" + crop, "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start().getInputStream().readAllBytes();
        int[] v = new int[b.length];
        for (int i = 0; i < b.length; i++) {
            // Masking with 255 turns Java's signed bytes into 0..255 channel values.
            v[i] = b[i] & 255;
        }
        assertTrue(v.length > 0);
        return v;
    }

    private static void near(int expected, int actual, int tolerance) {
        assertTrue(expected + " vs " + actual, Math.abs(expected - actual) <= tolerance);
    }

    /** The sticker screen over src, which the player reports as that size, once its surface is there. */
    private EmojiActivity emoji(int width, int height) {
        // Tells the shadow player that the source lasts 6000 ms, with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(src), new ShadowMediaPlayer.MediaInfo(6000, 0));
        // Each player created from here on gets the given size written into its shadow's private
        // fields.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            setField(shadow, "videoWidth", width);
            setField(shadow, "videoHeight", height);
        });
        EmojiActivity a = start(EmojiActivity.class, EmojiActivity::startActivity);
        ((TextureView) a.findViewById(R.id.glsurfaceview)).getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), width, height);
        return a;
    }

    @Test
    public void stickersAddDeleteAndShowOverSavedVideo() throws Exception {
        EmojiActivity a = emoji(320, 240);
        TextureView surface = a.findViewById(R.id.glsurfaceview);
        ViewGroup tiles = a.findViewById(R.id.ll_st), layer = a.findViewById(R.id.rl_tuya);
        TextView hint = a.findViewById(R.id.tv_hint_delete);
        // The tile strip holds 20 stickers. Clicking two of them puts two views on the layer, the
        // later one on top.
        assertEquals(20, tiles.getChildCount());
        tiles.getChildAt(0).performClick();
        tiles.getChildAt(1).performClick();
        TestSupport.idle();
        assertEquals(2, layer.getChildCount());
        View top = layer.getChildAt(1);
        // Moving the top sticker to 10 pixels below the hint's top turns the hint red. Releasing
        // it there removes the sticker, leaving one.
        top.dispatchTouchEvent(obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        top.dispatchTouchEvent(obtain(0, 0, MotionEvent.ACTION_MOVE, 5, hint.getTop() - top.getY() + 10, 0));
        assertEquals(Color.RED, hint.getCurrentTextColor());
        top.dispatchTouchEvent(obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(1, layer.getChildCount());
        View sticker = layer.getChildAt(0);
        // Maps the remaining sticker's centre from view to video pixels. A 320-wide video shown at
        // view width w gives a factor of 320 / w, and & ~1 rounds each coordinate down to an even
        // number.
        float k = 320f / surface.getLayoutParams().width;
        int x = (int) ((sticker.getX() + sticker.getWidth() / 2f) * k) & ~1, y = (int) ((sticker.getY() + sticker.getHeight() / 2f) * k) & ~1;
        Bitmap tile = BitmapFactory.decodeResource(a.getResources(), R.mipmap.aa_emoji_1);
        int c = tile.getPixel(tile.getWidth() / 2, tile.getHeight() / 2);
        int[] in = rgb(src, "2:2:" + x + ":" + y), out = rgb(saved(a), "2:2:" + x + ":" + y);
        // The sticker's centre colour must differ from the source there by more than 100, summed
        // over channels. So a match within 20 per channel in the output can only come from the
        // sticker.
        assertTrue(Math.abs(Color.red(c) - in[0]) + Math.abs(Color.green(c) - in[1]) + Math.abs(Color.blue(c) - in[2]) > 100);
        near(Color.red(c), out[0], 20);
        near(Color.green(c), out[1], 20);
        near(Color.blue(c), out[2], 20);
    }

    @Test
    public void stickersThatFfmpegFailsToastAndStay() throws Exception {
        src = TestSupport.oddClip(tmp.getRoot()).getPath();
        // A 321 by 241 size and an oddClip source make the save fail: toast, the activity stays
        // open and the dialog is closed.
        EmojiActivity a = emoji(321, 241);
        ((ViewGroup) a.findViewById(R.id.ll_st)).getChildAt(0).performClick();
        a.findViewById(R.id.save).performClick();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("处理失败,请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void smallScalesWidthByWeiAndHeightByHei() {
        // A 10 by 20 bitmap given 2 and 3 comes out 30 by 40: width times 3, height times 2.
        Bitmap b = VTBStringUtils.small(Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888), 2f, 3f);
        assertEquals(30, b.getWidth());
        assertEquals(40, b.getHeight());
    }

    @Test
    public void greyFilterMakesGreyFramesAndInvertInverts() throws Exception {
        // A strip 120 wide and 2 high at (100, 60). rgb24 puts pixel p at byte 3p, so i = 0, 120
        // and 240 are pixels 0, 40 and 80 of the first row.
        String bars = "120:2:100:60";
        // The first screen is saved untouched, so its default filter gives the grey output. A
        // second screen is switched to invert before saving.
        int[] in = rgb(src, bars), grey = rgb(saved(start(FilterActivity.class, FilterActivity::startActivity)), bars);
        FilterActivity a = start(FilterActivity.class, FilterActivity::startActivity);
        a.findViewById(R.id.rb_invert).performClick();
        int[] inverted = rgb(saved(a), bars);
        for (int i = 0; i < 360; i += 120) {
            // Each sampled source pixel is strongly coloured, so near-equal channels afterwards
            // come from the grey filter. The inverted blue must be close to 255 minus the source
            // blue.
            assertTrue(Math.abs(in[i] - in[i + 1]) + Math.abs(in[i + 1] - in[i + 2]) > 200);
            near(grey[i], grey[i + 1], 6);
            near(grey[i], grey[i + 2], 6);
            near(255 - in[i + 2], inverted[i + 2], 20);
        }
    }

    @Test
    public void trimKeepsStartBeforeEndAndCutsTheSpan() throws Exception {
        CropDurationActivity a = start(CropDurationActivity.class, CropDurationActivity::startActivity);
        SeekBar from = a.findViewById(R.id.sb_start), to = a.findViewById(R.id.sb_end);
        // End goes to 4000 first. Asking start for 3500 leaves it at 3000, 1000 below the end.
        to.setProgress(4000);
        from.setProgress(3500);
        assertEquals(3000, from.getProgress());
        from.setProgress(1000);
        // Start 1000 and end 4000 give a 3-second span. ffprobe's duration may be off by 0.3
        // either way.
        String out = saved(a);
        assertEquals(3, Double.parseDouble(TestSupport.run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", out)), 0.3);
    }

    @Test
    public void subtitleShowsOverSavedVideoAndEmptyWritesNothing() throws Exception {
        SubtitleActivity a = start(SubtitleActivity.class, SubtitleActivity::startActivity);
        // With an empty subtitle, save only toasts and writes no file into the videoEd folder.
        a.findViewById(R.id.save).performClick();
        TestSupport.idle();
        assertEquals("请输入字幕", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new File(VtbFileUtil.getBaseFilePath(ctx, "videoEd")).list().length);
        ((EditText) a.findViewById(R.id.et_subtitle)).setText("HELLO");
        TestSupport.idle();
        // A strip 320 wide and 80 high starting at y 160. More than 50 of its channel bytes must
        // change by over 100 between source and output.
        String band = "320:80:0:160";
        int[] in = rgb(src, band), out = rgb(saved(a), band);
        int changed = 0;
        for (int i = 0; i < in.length; i++) {
            changed += Math.abs(in[i] - out[i]) > 100 ? 1 : 0;
        }
        assertTrue(changed > 50);
    }
}
