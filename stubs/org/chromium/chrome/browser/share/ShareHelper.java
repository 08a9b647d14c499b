// Stand-in for the browser engine's ShareHelper (its native library is not available).
package org.chromium.chrome.browser.share;

public class ShareHelper {
}
