// Stand-in for the browser engine's TabViewAndroidDelegate (its native library is not available).
package org.chromium.chrome.browser.tab;

public class TabViewAndroidDelegate {
}
