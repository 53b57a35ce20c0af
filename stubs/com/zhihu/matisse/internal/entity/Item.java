/* Stand-in for the Matisse library's Item: one MediaStore row of the picker (own code written from this app's calls). */
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

public class Item {
    public final Uri uri;
    public final String mimeType;
    /** in bytes */
    public final long size;
    public final int width;
    public final int height;
    public final String path;

    public Item(Uri uri, String mimeType, long size, int width, int height, String path) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.size = size;
        this.width = width;
        this.height = height;
        this.path = path;
    }
}
