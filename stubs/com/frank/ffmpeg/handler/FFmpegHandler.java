/* Stand-in for the com.frank.ffmpeg library's FFmpegHandler: runs the system's ffmpeg program (own code written from this app's calls). */
package com.frank.ffmpeg.handler;

import android.os.Handler;

import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegHandler {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    /** Results go to the listener of executeSync, so the handler is not needed. */
    public FFmpegHandler(Handler handler) {
    }

    /**
     * Runs the command (commands[0] names the program, found on PATH) and blocks until it ends,
     * reporting each stderr line, the progress read from it, and the exit code.
     */
    public void executeSync(String[] commands, OnHandleListener listener) {
        if (listener != null) listener.onBegin();
        File devNull = new File("/dev/null");
        Process process = null;
        try {
            process = new ProcessBuilder(commands).redirectInput(devNull)
                    .redirectOutput(ProcessBuilder.Redirect.to(devNull)).start();
            BufferedReader err = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            long duration = 0;
            String line, last = "";
            // ffmpeg ends its progress lines with '\r', which readLine also treats as a line end.
            while ((line = err.readLine()) != null) {
                if (line.trim().isEmpty()) continue;
                last = line.trim();
                if (listener == null) continue;
                listener.onMsg(line);
                Matcher m = DURATION.matcher(line);
                if (duration == 0 && m.find()) duration = millis(m);
                m = TIME.matcher(line);
                if (duration > 0 && m.find()) {
                    listener.onProgress((int) Math.min(100, millis(m) * 100 / duration), (int) duration);
                }
            }
            int code = process.waitFor();
            if (listener != null) listener.onEnd(code, code == 0 ? "success" : last);
        } catch (IOException | InterruptedException e) {
            if (process != null) process.destroy();
            if (e instanceof InterruptedException) Thread.currentThread().interrupt();
            if (listener != null) listener.onEnd(-1, e.getMessage());
        }
    }

    private static long millis(Matcher m) {
        return (long) ((Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60
                + Double.parseDouble(m.group(3))) * 1000);
    }
}
