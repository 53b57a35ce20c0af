/*
 * Covers the editing tab: which screen each tool button opens after a video is picked in
 * EasyPhotosActivity, and the reverse screen's save with and without audio and when ffmpeg fails.
 * It also checks two VTBStringUtils helpers. setUp empties the Paper book first, so each test only
 * sees FilesEntity records it made itself. setUp also builds a fresh clip whose name holds a
 * space. Output files are checked with the ffprobe and ffmpeg command-line tools through
 * TestSupport.run.
 */
package com.alsano.six.ui.mime;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alsano.six.R;
import com.alsano.six.TestSupport;
import com.alsano.six.entitys.FilesEntity;
import com.alsano.six.ui.mime.crop.CropSizeActivity;
import com.alsano.six.ui.mime.filter.FilterActivity;
import com.alsano.six.ui.mime.main.MainActivity;
import com.alsano.six.ui.mime.tags.EmojiActivity;
import com.alsano.six.ui.mime.upend.UpendActivity;
import com.alsano.six.utils.VTBStringUtils;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.viterbi.common.utils.VtbFileUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.paperdb.Paper;

/** Editing tab: picker routing, the reverse job, and the ffmpeg command and save rules. */
@RunWith(RobolectricTestRunner.class)
public class EditingTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Context ctx = ApplicationProvider.getApplicationContext();
    private File clip;

    @Before
    public void setUp() throws Exception {
        // Removes every record an earlier test saved, since later assertions count records and
        // expect null when none were written.
        Paper.book().destroy();
        clip = TestSupport.clip(tmp.getRoot(), "my clip.mp4", 3, true);
    }

    @Test
    public void buttonsOpenPickerThenTheirScreen() {
        // Grants the all-files permission before the picker reads the media store.
        shadowOf((Application) ctx).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        TestSupport.MediaStoreProvider store = TestSupport.mediaStore();
        // Adds two media-store rows for the same clip, each using its size as its id: 1000 bytes
        // and 60 << 20 = 62914560 bytes.
        for (long size : new long[]{1000, 60 << 20}) {
            store.add(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_id", size, "_data", clip,
                    "_display_name", "c", "_size", size, "duration", 3000, "mime_type", "video/mp4");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_two).performClick();
        TestSupport.idle();
        // The fourth button is listed twice. Rounds 0 to 3 pick row i / 4 = 0, the small entry,
        // while round 4 picks row 1, the 60 MiB entry, for which nothing may be started.
        int[] ids = {R.id.bt_one3_fun1, R.id.bt_one3_fun2, R.id.bt_one3_fun3, R.id.bt_one3_fun4, R.id.bt_one3_fun4};
        Class<?>[] screens = {FilterActivity.class, EmojiActivity.class, UpendActivity.class, CropSizeActivity.class, null};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            Activity picker = Robolectric.buildActivity(EasyPhotosActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            RecyclerView rv = picker.findViewById(android.R.id.list);
            TestSupport.row(rv, i / 4).performClick();
            // android.R.id.button1 confirms the picker's choice.
            picker.findViewById(android.R.id.button1).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            if (screens[i] == null) {
                assertNull(next);
            } else {
                assertEquals(screens[i].getName(), next.getComponent().getClassName());
                // CropSizeActivity receives the path under "path", and every other screen under
                // "videoPath".
                assertEquals(clip.getPath(), next.getStringExtra(i == 3 ? "path" : "videoPath"));
            }
        }
    }

    @Test
    public void reverseSavesWithoutThenWithAudio() throws Exception {
        Intent intent = new Intent(ctx, UpendActivity.class).putExtra("videoPath", clip.getPath());
        // The first run saves as set up and the second clicks rb3 first. The expected ffprobe
        // stream list (video alone, then video plus audio) also selects the run, as only the
        // second is longer than five characters.
        for (String streams : new String[]{"video", "video\naudio"}) {
            UpendActivity a = Robolectric.buildActivity(UpendActivity.class, intent).setup().get();
            if (streams.length() > 5) {
                a.findViewById(R.id.rb3).performClick();
            }
            a.findViewById(R.id.save).performClick();
            TestSupport.waitFor(() -> a.isFinishing());
            List<FilesEntity> saved = Paper.book().read("FilesEntity");
            String out = saved.get(saved.size() - 1).getPath();
            assertTrue(out.startsWith(VtbFileUtil.getBaseFilePath(ctx, "videoEd")));
            assertEquals(streams, TestSupport.run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", out));
            // Compares the output with the source played backwards, using SSIM. The regex keeps
            // the number after "All:", and it must exceed 0.98.
            String ssim = TestSupport.run("ffmpeg", "-i", out, "-i", clip.getPath(), "-lavfi", "[1:v]reverse[r];[0:v][r]ssim", "-f", "null", "-");
            assertTrue(ssim, Double.parseDouble(ssim.replaceAll("(?s).*All:([0-9.]+).*", "$1")) > 0.98);
        }
        // One record per save, two in all.
        assertEquals(2, Paper.book().<List<?>>read("FilesEntity").size());
    }

    @Test
    public void reverseThatFfmpegFailsToastsAndStays() throws Exception {
        // With a TestSupport.oddClip source the save's ffmpeg run fails. The screen must toast,
        // stay open, hide its dialog and record nothing.
        Intent intent = new Intent(ctx, UpendActivity.class).putExtra("videoPath", TestSupport.oddClip(tmp.getRoot()).getPath());
        UpendActivity a = Robolectric.buildActivity(UpendActivity.class, intent).setup().get();
        a.findViewById(R.id.save).performClick();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("处理失败,请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(Paper.book().read("FilesEntity"));
    }

    @Test
    public void ffmpegCmdKeepsEachPartWhole() {
        // The path with a space must come out as one argument, and each %d fills its own field of
        // the crop filter.
        assertArrayEquals(new String[]{"ffmpeg", "-i", "/a b/in.mp4", "-vf", "crop=1:2:3:4:exact=0", "/o.mp4"},
                VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -vf crop=%d:%d:%d:%d:exact=0 %s", "/a b/in.mp4", 1, 2, 3, 4, "/o.mp4"));
    }

    @Test
    public void saveRecordsExistingFilesOnce() throws Exception {
        // A missing file and an empty file are both refused and leave no record.
        assertFalse(VTBStringUtils.save(ctx, "/no/such.mp4"));
        assertFalse(VTBStringUtils.save(ctx, tmp.newFile().getPath()));
        assertNull(Paper.book().read("FilesEntity"));
        // Saving the same existing file twice succeeds both times but keeps one record, built from
        // the file's name, its path and 1.
        assertTrue(VTBStringUtils.save(ctx, clip.getPath()));
        assertTrue(VTBStringUtils.save(ctx, clip.getPath()));
        assertEquals(List.of(new FilesEntity(clip.getName(), clip.getPath(), 1)), Paper.book().read("FilesEntity"));
    }
}
