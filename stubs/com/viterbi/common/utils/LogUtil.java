/* Stand-in for the base framework's LogUtil (own code written from this app's calls). */
package com.viterbi.common.utils;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
