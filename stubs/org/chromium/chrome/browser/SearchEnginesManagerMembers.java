// Stand-in for the browser engine's SearchEnginesManager: the member types that callers name SearchEnginesManager.X, over the SearchEnginesManager$X classes.
package org.chromium.chrome.browser;

public interface SearchEnginesManagerMembers {
    interface SearchEnginesManagerObserver extends SearchEnginesManager$SearchEnginesManagerObserver {
    }
}
