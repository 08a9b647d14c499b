// Stand-in for the browser engine's FaviconHelper.FaviconImageCallback (its native library is not available).
package org.chromium.chrome.browser.ui.favicon;

public interface FaviconHelper$FaviconImageCallback {
}
