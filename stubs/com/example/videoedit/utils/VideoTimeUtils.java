/* Stand-in for the video-edit library's VideoTimeUtils (own code written from this app's calls). */
package com.example.videoedit.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VideoTimeUtils {

    /** The current time as yyyyMMddHHmmssSSS digits, for file names. */
    public static String currentDateParserLong() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
    }
}
