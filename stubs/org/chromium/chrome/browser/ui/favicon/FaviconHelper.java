// Stand-in for the browser engine's FaviconHelper (its native library is not available).
package org.chromium.chrome.browser.ui.favicon;

public class FaviconHelper {
}
