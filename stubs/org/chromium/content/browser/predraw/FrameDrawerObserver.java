// Stand-in for the browser engine's FrameDrawerObserver (its native library is not available).
package org.chromium.content.browser.predraw;

public interface FrameDrawerObserver {
}
