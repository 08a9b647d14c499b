// Stand-in for the browser engine's TabObserver (its native library is not available): the type a
// tab's observers are added under; EmptyTabObserver implements it.
package org.chromium.chrome.browser.tab;

public interface TabObserver {
}
