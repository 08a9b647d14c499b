// Stand-in for the browser engine's TabAssociatedApp (its native library is not available).
package org.chromium.chrome.browser.tab;

public class TabAssociatedApp {
}
