// Stand-in for the browser engine's DialogOverlayCore (its native library is not available).
package org.chromium.content.browser.androidoverlay;

public class DialogOverlayCore {
}
