// Stand-in for the browser engine's TabHidingType (its native library is not available).
package org.chromium.chrome.browser.tab;

public class TabHidingType {
}
