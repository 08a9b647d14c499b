// Stand-in for the browser engine's SearchEnginesManager.SearchEnginesManagerObserver (its native library is not available).
package org.chromium.chrome.browser;

public interface SearchEnginesManager$SearchEnginesManagerObserver {
    public default void onActivityCreated(android.os.Bundle p0) {
    }

    public default android.view.View onCreateView(android.view.LayoutInflater p0, android.view.ViewGroup p1, android.os.Bundle p2) {
        return null;
    }

    public default void onDetach() {
    }

    public default void onSearchEnginesManagerUpdated() {
    }
}
