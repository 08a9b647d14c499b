// Stand-in for the browser engine's CompositorView (its native library is not available).
package org.chromium.chrome.browser.compositor;

public class CompositorView {
}
