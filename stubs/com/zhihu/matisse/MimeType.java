/* Stand-in for the Matisse library's MimeType: the media types a picker can offer (own code written from this app's calls). */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/bmp", "image/x-ms-bmp"), WEBP("image/webp"),
    MPEG("video/mpeg"), MP4("video/mp4"), QUICKTIME("video/quicktime"), THREEGPP("video/3gpp"),
    MKV("video/x-matroska"), WEBM("video/webm"), AVI("video/avi", "video/x-msvideo");

    private final String[] mimes;

    MimeType(String... mimes) {
        this.mimes = mimes;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MPEG, MP4, QUICKTIME, THREEGPP, MKV, WEBM, AVI);
    }

    /** The type of a MIME string such as "image/gif", or null for one not listed. */
    public static MimeType of(String mime) {
        for (MimeType type : values()) {
            for (String m : type.mimes) if (m.equalsIgnoreCase(mime)) return type;
        }
        return null;
    }
}
