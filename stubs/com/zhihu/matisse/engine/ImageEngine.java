/* Stand-in for the Matisse library's ImageEngine: how the picker draws its thumbnails (own code written from this app's calls). */
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri);
}
