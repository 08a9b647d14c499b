// Stand-in for the browser engine's off-screen content drawer (its native library is not available).
package org.chromium.content.browser.predraw;

/** Holds the contents drawn off screen; null detaches them. */
public class OffscreenContentDraw {
    public Object mOffscreenContent;

    public void setOffscreenContent(Object webContents) {
        mOffscreenContent = webContents;
    }
}
