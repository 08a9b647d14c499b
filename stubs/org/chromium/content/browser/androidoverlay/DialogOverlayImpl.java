// Stand-in for the browser engine's DialogOverlayImpl (its native library is not available).
package org.chromium.content.browser.androidoverlay;

public class DialogOverlayImpl {
}
