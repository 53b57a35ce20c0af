/*
 * Wraps a local path as a file: Uri without checking that the file exists.
 */
package com.alsano.six.utils;

import android.net.Uri;

import java.io.File;

public class ImageUtils {

    public static Uri getUriFromPath(String path) {
        return Uri.fromFile(new File(path));
    }
}
