// Stand-in for the browser engine's software capture mechanism of a ViewResourceAdapter (its native library is not available).
package org.chromium.ui.resources.dynamics;

public class SoftwareDraw {
    /** The captured bitmap, under the name the callers read; null, as this stand-in captures nothing. */
    public android.graphics.Bitmap b;
}
