// Stand-in for the browser engine's frame drawer job context (its native library is not available).
package org.chromium.content.browser.predraw;

/** The contents being drawn off screen and how: drawing mode 0 terminates compositing at the end, 1 stops it. */
public class DrawingJobContext {
    /** The WebContents being drawn. */
    public Object webContents;

    public int drawingMode;
}
