// Stand-in for the browser engine's TabWebContentsUserData (its native library is not available).
package org.chromium.chrome.browser.tab;

public class TabWebContentsUserData {
}
