/* Stand-in for the EasyPhotos library's Photo: one picked MediaStore video (own code written from this app's calls). */
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {
    public final String name;
    public final Uri uri;
    public final String path;
    public final String type;
    public final long size;
    /** in ms */
    public final long duration;

    public Photo(String name, Uri uri, String path, String type, long size, long duration) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.type = type;
        this.size = size;
        this.duration = duration;
    }
}
