/* Stand-in for the ImageWatcher library's ImageWatcher: the loader contract of the full-screen viewer (own code written from this app's calls). */
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public final class ImageWatcher {

    private ImageWatcher() {
    }

    /** Loads one picture of the viewer and answers through the callback. */
    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadFailed(Drawable errorDrawable);
    }
}
