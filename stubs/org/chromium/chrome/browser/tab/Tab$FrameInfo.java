// Stand-in for the browser engine's Tab.FrameInfo (its native library is not available).
package org.chromium.chrome.browser.tab;

public class Tab$FrameInfo {
    public Tab$FrameInfo() {
    }

    public boolean bottomControlsExists;

    public float bottomControlsRatio;

    public boolean topControlsExists;

    public float topControlsRatio;

    public int frameHeight;
}
