/* Stand-in for the EasyPhotos library's ImageEngine: how the picker draws its thumbnails (own code written from this app's calls). */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
