// Stand-in for the browser engine's CompositorSurfaceManagerImpl (its native library is not available).
package org.chromium.chrome.browser.compositor;

public class CompositorSurfaceManagerImpl {
}
