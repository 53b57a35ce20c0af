package com.alsano.six;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: video clips made with ffmpeg, a MediaStore provider (the device's part)
 * and a wait that runs the main looper while io threads work.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * A 320x240 test-pattern clip of that many seconds, with a sine tone when sound is asked.
     */
    public static File clip(File dir, String name, int seconds, boolean sound) throws Exception {
        File out = new File(dir, name);
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=duration=" + seconds + ":size=320x240:rate=10"));
        if (sound) {
            cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=duration=" + seconds, "-shortest"));
        }
        cmd.addAll(Arrays.asList("-pix_fmt", "yuv420p", out.getAbsolutePath()));
        run(cmd.toArray(new String[0]));
        assertTrue(out.isFile());
        return out;
    }

    /**
     * A one-second 321x241 clip in yuv420p: a video of odd size, which the x264 encoder refuses.
     */
    public static File oddClip(File dir) throws Exception {
        File out = new File(dir, "odd.mp4");
        run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=duration=1:size=321x241:rate=10",
                "-pix_fmt", "yuv420p", "-c:v", "mpeg4", out.getPath());
        return out;
    }

    /**
     * Runs a program and returns what it printed.
     */
    public static String run(String... cmd) throws Exception {
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        process.waitFor();
        return output.trim();
    }

    /**
     * Runs the main looper until the condition holds, for at most 60 seconds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lays the list out on a large area and returns the item view at that position.
     */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 960, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static MediaStoreProvider mediaStore() {
        return Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /**
     * MediaStore's rows, as the device keeps them: a query returns the rows of its Uri, with the
     * columns asked for, kept to the MIME types of an "in(...)" selection.
     */
    public static class MediaStoreProvider extends ContentProvider {
        private final List<Uri> uris = new ArrayList<>();
        private final List<ContentValues> rows = new ArrayList<>();

        public void add(Uri uri, Object... columnsAndValues) {
            ContentValues values = new ContentValues();
            for (int i = 0; i < columnsAndValues.length; i += 2) {
                values.put((String) columnsAndValues[i], String.valueOf(columnsAndValues[i + 1]));
            }
            uris.add(uri);
            rows.add(values);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            Set<String> columns = new LinkedHashSet<>();
            for (int i = 0; i < rows.size(); i++) {
                if (uris.get(i).equals(uri)) {
                    columns.addAll(rows.get(i).keySet());
                }
            }
            String[] names = projection != null ? projection : columns.toArray(new String[0]);
            MatrixCursor cursor = new MatrixCursor(names);
            for (int i = 0; i < rows.size(); i++) {
                ContentValues row = rows.get(i);
                boolean typeKept = selection == null || !selection.contains(" in(")
                        || Arrays.asList(selectionArgs).contains(row.getAsString(MediaStore.MediaColumns.MIME_TYPE));
                if (uris.get(i).equals(uri) && typeKept) {
                    Object[] values = new Object[names.length];
                    for (int c = 0; c < names.length; c++) {
                        values[c] = row.get(names[c]);
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
