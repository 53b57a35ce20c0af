package com.alsano.six.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.alsano.six.entitys.DataInfo;
import com.alsano.six.entitys.FilesEntity;

import io.paperdb.Paper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers shared by the screens: the review entries shipped in assets, ffmpeg command lines, and
 * the record of saved outputs that the home tab lists.
 */
public class VTBStringUtils {

    private static final Pattern FORMAT_SPECIFIER = Pattern.compile("%[-0-9.]*[a-zA-Z]");
    private static List<DataInfo> entries;
    private static List<String[]> rows;

    /**
     * Every review entry.
     */
    public static List<DataInfo> getDataItems(Context context) {
        return new ArrayList<>(entries(context, false));
    }

    /**
     * The entries from offset on, at most limit of them; reload reads the data file anew instead
     * of the copy kept from the last read. The offset is taken around the number of entries
     * (offset modulo the count), so a window from 2N for N entries is the whole list; a window
     * that runs past the last entry comes back short.
     */
    public static List<DataInfo> getDataItems(Context context, int offset, int limit, boolean reload) {
        List<DataInfo> all = entries(context, reload);
        int from = all.isEmpty() ? 0 : Math.max(offset, 0) % all.size();
        return new ArrayList<>(all.subList(from, Math.min(from + limit, all.size())));
    }

    /**
     * The rows of the entry with that code, in order: a charter and its detail, or a ".jpg" cover.
     */
    public static List<DataInfo> getDataItems(Context context, String code) {
        List<DataInfo> items = new ArrayList<>();
        if (code == null || code.isEmpty()) {
            return items;
        }
        entries(context, false);
        for (String[] row : rows) {
            if (row[0].equals(code)) {
                items.add(new DataInfo(items.size(), "", code, row[3], row[2], row[1]));
            }
        }
        return items;
    }

    /**
     * Reads assets/data/entries.tsv (id, title, code, cover) and assets/data/rows.tsv (code,
     * charter, detail, cover), tab separated, once or again on reload.
     */
    private static synchronized List<DataInfo> entries(Context context, boolean reload) {
        if (entries == null || reload) {
            List<DataInfo> read = new ArrayList<>();
            for (String[] e : readTable(context, "data/entries.tsv")) {
                read.add(new DataInfo(Integer.parseInt(e[0]), e[1], e[2], e[3], "", ""));
            }
            rows = readTable(context, "data/rows.tsv");
            entries = read;
        }
        return entries;
    }

    private static List<String[]> readTable(Context context, String asset) {
        List<String[]> table = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(asset), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty()) {
                    table.add(line.split("\t", -1));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + asset, e);
        }
        return table;
    }

    /**
     * Splits the command format at its spaces, then fills each part's format specifiers with the
     * arguments in order, so an argument holding spaces (a path) stays one argument.
     */
    public static String[] getFFmpegCmd(String format, Object... args) {
        String[] parts = format.trim().split(" +");
        int next = 0;
        for (int i = 0; i < parts.length; i++) {
            Matcher matcher = FORMAT_SPECIFIER.matcher(parts[i]);
            int count = 0;
            while (matcher.find()) {
                count++;
            }
            Object[] partArgs = new Object[count];
            System.arraycopy(args, next, partArgs, 0, count);
            next += count;
            parts[i] = String.format(parts[i], partArgs);
        }
        return parts;
    }

    /**
     * Records a finished video in the list the home tab shows, once; false when the file is
     * missing or empty.
     */
    public static boolean save(Context context, String path) {
        File file = new File(path);
        if (!file.isFile() || file.length() == 0) {
            return false;
        }
        FilesEntity entity = new FilesEntity(file.getName(), path, 1);
        List<FilesEntity> saved = Paper.book().read("FilesEntity", new ArrayList<>());
        if (!saved.contains(entity)) {
            saved.add(entity);
            Paper.book().write("FilesEntity", saved);
        }
        return true;
    }

    /**
     * Scales a layer drawn over the shown video by the video's pixels per shown pixel.
     */
    public static Bitmap small(Bitmap bitmap, float heightScale, float widthScale) {
        Matrix matrix = new Matrix();
        matrix.postScale(widthScale, heightScale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
