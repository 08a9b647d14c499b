// Stand-in for the browser engine's EmptyTabObserver (its native library is not available).
package org.chromium.chrome.browser.tab;

public class EmptyTabObserver {
}
