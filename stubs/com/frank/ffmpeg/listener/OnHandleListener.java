/* Stand-in for the com.frank.ffmpeg library's OnHandleListener: what FFmpegHandler reports (own code written from this app's calls). */
package com.frank.ffmpeg.listener;

public interface OnHandleListener {
    void onBegin();

    void onMsg(String msg);

    /** progress in percent (0..100), duration of the input in ms. */
    void onProgress(int progress, int duration);

    void onEnd(int resultCode, String resultMsg);
}
