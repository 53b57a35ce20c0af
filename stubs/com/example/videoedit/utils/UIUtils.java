/* Stand-in for the video-edit library's UIUtils (own code written from this app's calls). */
package com.example.videoedit.utils;

import android.content.res.Resources;

public class UIUtils {

    public static int dp2Px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
