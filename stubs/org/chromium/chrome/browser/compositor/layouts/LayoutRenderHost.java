// Stand-in for the browser engine's LayoutRenderHost (its native library is not available).
package org.chromium.chrome.browser.compositor.layouts;

public interface LayoutRenderHost {
}
