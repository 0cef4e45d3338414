// Shrunk name of the video player's static controls (cn.jzvd.Jzvd); forwards to the served player.
package i.a;

import cn.jzvd.Jzvd;

public final class z {
    private z() {
    }

    /** Back press: leaves full screen; true when it did. */
    public static boolean E() {
        return Jzvd.backPress();
    }

    /** Stops and releases every player. */
    public static void H() {
        Jzvd.releaseAllVideos();
    }
}
