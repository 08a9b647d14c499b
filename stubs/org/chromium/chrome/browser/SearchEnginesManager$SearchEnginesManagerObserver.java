// Stand-in for the browser engine's SearchEnginesManager.SearchEnginesManagerObserver (its native library is not available).
package org.chromium.chrome.browser;

public interface SearchEnginesManager$SearchEnginesManagerObserver {
}
