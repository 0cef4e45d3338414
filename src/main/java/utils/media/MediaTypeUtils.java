package utils.media;

import java.net.URLConnection;

/**
 * Tells media kinds apart by the file name at the end of a path or URL.
 */
public final class MediaTypeUtils {
    private MediaTypeUtils() {
    }

    public static boolean isImage(String path) {
        // Judged by the name's extension alone; an unknown one gives null.
        String type = URLConnection.guessContentTypeFromName(path);
        return type != null && type.startsWith("image/");
    }
}
