/* Stand-in for FFmpegMediaMetadataRetriever: reads a video's size, rotation and length with the system's ffprobe (own code written from this app's calls). */
package wseemann.media;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class FFmpegMediaMetadataRetriever {
    private final Map<String, String> values = new HashMap<>();

    /** Probes the file once; throws IllegalArgumentException when it is missing or not a video. */
    public void setDataSource(String path) {
        if (path == null || !new File(path).isFile()) throw new IllegalArgumentException("No such file: " + path);
        values.clear();
        File devNull = new File("/dev/null");
        Integer rotationCcw = null;
        Integer rotateTag = null;
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                    "stream=width,height:stream_tags=rotate:stream_side_data=rotation:format=duration",
                    "-of", "default=nw=1", path)
                    .redirectInput(devNull).redirectError(ProcessBuilder.Redirect.to(devNull)).start();
            BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line;
            while ((line = out.readLine()) != null) {
                int eq = line.indexOf('=');
                if (eq < 0) continue;
                String key = line.substring(0, eq), value = line.substring(eq + 1).trim();
                if (key.equals("width")) values.put("video_width", value);
                else if (key.equals("height")) values.put("video_height", value);
                else if (key.equals("TAG:rotate")) rotateTag = (int) Double.parseDouble(value);
                else if (key.equals("rotation")) rotationCcw = (int) Double.parseDouble(value);
                else if (key.equals("duration") && !value.equals("N/A")) {
                    values.put("duration", String.valueOf(Math.round(Double.parseDouble(value) * 1000)));
                }
            }
            if (p.waitFor() != 0 || !values.containsKey("video_width")) {
                throw new IllegalArgumentException("Not a video: " + path);
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalArgumentException(e);
        }
        // The rotate tag is clockwise, the display matrix's rotation counter-clockwise; a file with
        // neither has no "rotate" entry.
        if (rotateTag != null || rotationCcw != null) {
            int rotate = rotateTag != null ? rotateTag : -rotationCcw;
            values.put("rotate", String.valueOf((rotate % 360 + 360) % 360));
        }
    }

    /** Nothing stays open between calls, so this only drops what was read. */
    public void release() {
        values.clear();
    }

    /**
     * "video_width", "video_height", "rotate" (clockwise degrees) or "duration" (ms); null for
     * other keys and for one the file lacks.
     */
    public String extractMetadata(String key) {
        return values.get(key);
    }
}
