/* Stand-in for the base framework's VtbFileUtil: the app's output folders and the copy to the
 * shared Movies collection (own code written from this app's calls). */
package com.viterbi.common.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class VtbFileUtil {

    /** Makes and returns the folder sub under the app's external files folder (or its files folder). */
    public static String getBaseFilePath(Context context, String sub) {
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), sub);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Copies the video into the shared Movies folder and has the media scanner index it. */
    public static void saveVideoToAlbum(Context context, String path) {
        File src = new File(path);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        File dst = new File(dir, src.getName());
        try {
            dir.mkdirs();
            Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
            MediaScannerConnection.scanFile(context, new String[]{dst.getPath()}, new String[]{"video/mp4"}, null);
        } catch (IOException e) {
            Log.e("VtbFileUtil", "saveVideoToAlbum failed: " + path, e);
        }
    }
}
