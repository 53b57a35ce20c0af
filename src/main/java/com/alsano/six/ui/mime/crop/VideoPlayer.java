/*
 * Wraps one ExoPlayer that repeats its item. A play-state listener restarts a main-thread task
 * that reports position, duration and buffered position, and the task repeats every half second
 * while playing. Callers create it, attach getPlayer to a view, load a file with initMediaSource,
 * and must call release when done.
 */
package com.alsano.six.ui.mime.crop;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import java.io.File;

/**
 * Plays one local video with ExoPlayer, looping, and reports its progress while it plays.
 */
public class VideoPlayer {

    private static final long PROGRESS_INTERVAL_MS = 500;

    private final ExoPlayer player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnProgressUpdateListener updateListener;
    /**
     * Makes onFirstTimeUpdate fire once, on the first tick after the duration becomes known.
     */
    private boolean firstUpdate = true;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (updateListener != null) {
                // getDuration returns C.TIME_UNSET, a negative value, until the duration is known,
                // so it is clamped to 0 and the first update waits.
                long duration = Math.max(player.getDuration(), 0);
                if (firstUpdate && duration > 0) {
                    firstUpdate = false;
                    updateListener.onFirstTimeUpdate(duration, player.getCurrentPosition());
                }
                updateListener.onProgressUpdate(player.getCurrentPosition(), duration, player.getBufferedPosition());
            }
            // The task reschedules itself only while playing; a pause runs it once more through
            // the listener, and then the chain stops.
            if (player.isPlaying()) {
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public VideoPlayer(Context context) {
        player = new ExoPlayer.Builder(context).build();
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Removing before posting keeps a single chain of ticks, however often the state
                // flips.
                handler.removeCallbacks(progressTask);
                handler.post(progressTask);
            }
        });
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public void initMediaSource(Context context, String path) {
        // path must be a local file path; it is wrapped as a file Uri.
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(path))));
        player.prepare();
    }

    /**
     * Starts or pauses playback.
     */
    public void play(boolean play) {
        player.setPlayWhenReady(play);
    }

    /**
     * Whether playback is on, or waits only for the video to be ready.
     */
    public boolean isPlaying() {
        return player.getPlayWhenReady();
    }

    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    public void setUpdateListener(OnProgressUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public void release() {
        // Pending ticks are dropped before the player is released, since each tick reads the
        // player.
        handler.removeCallbacks(progressTask);
        player.release();
    }

    public interface OnProgressUpdateListener {

        void onFirstTimeUpdate(long duration, long currentPosition);

        void onProgressUpdate(long currentPosition, long duration, long bufferedPosition);
    }
}
