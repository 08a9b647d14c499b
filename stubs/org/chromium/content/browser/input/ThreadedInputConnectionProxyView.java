// Stand-in for the browser engine's ThreadedInputConnectionProxyView (its native library is not available).
package org.chromium.content.browser.input;

public class ThreadedInputConnectionProxyView {
}
