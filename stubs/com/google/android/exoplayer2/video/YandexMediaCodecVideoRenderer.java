// Stand-in for the app maker's fork of ExoPlayer's video renderer (not served by a registry): its display helper only.
package com.google.android.exoplayer2.video;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

public final class YandexMediaCodecVideoRenderer {

    private YandexMediaCodecVideoRenderer() {
    }

    public static final class Api26 {

        private Api26() {
        }

        /** Whether the default display is HDR and lists Dolby Vision among its HDR types. */
        public static boolean doesDisplaySupportDolbyVision(Context context) {
            DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            Display display = displayManager == null ? null : displayManager.getDisplay(Display.DEFAULT_DISPLAY);
            if (display == null || !display.isHdr()) {
                return false;
            }
            for (int type : display.getHdrCapabilities().getSupportedHdrTypes()) {
                if (type == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) {
                    return true;
                }
            }
            return false;
        }
    }
}
