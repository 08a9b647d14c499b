// Stand-in for the browser engine's SmartSelectionClient (its native library is not available).
package org.chromium.content.browser.selection;

public class SmartSelectionClient {
    public Object mCallback;

    public Object mProvider;

    public Object mSmartSelectionEventProcessor;

    public void cancelAllRequests() {
    }

    public void requestSelectionPopupUpdates(boolean p0) {
    }
}
