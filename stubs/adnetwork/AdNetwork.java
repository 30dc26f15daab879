/*
 * Stand-in for the ad network's SDK, which is not rebuilt here: its video ad reports closed at
 * once, and its banner and feed ads leave their container empty.
 */
package adnetwork;

import android.view.ViewGroup;

public final class AdNetwork {

    private AdNetwork() {
    }

    public static void showVideoAd(Runnable onClose) {
        onClose.run();
    }

    public static void showBanner(ViewGroup container) {
    }

    public static void showFeed(ViewGroup container) {
    }
}
