/*
 * Offers the same add and remove listener registry as the loader-based observer. It receives
 * document events through a tracker registered on the component's cache document engine instead of
 * a loader listener.
 */
package com.yandex.searchapp.flexntp.snackbar;

import com.yandex.browser.flexntp.FlexNtpDocumentLoader;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent;

import java.util.ArrayList;

public final class SingleComponentMordaLoadingFailedSnackbarConditionObserverImpl implements MordaLoadingFailedSnackbarConditionObserver {

    public final ArrayList listeners;
    
    public SingleComponentMordaLoadingFailedSnackbarConditionObserverImpl(Yatagan$FeedSdkComponent component) {
        super();
        this.listeners = new ArrayList();
        // The tracker wraps this instance with tag 6, giving it access to the listeners list.
        FlexNtpDocumentLoader.DocumentTrackerImpl documentTracker = new FlexNtpDocumentLoader.DocumentTrackerImpl(this, 6);
        // Registration happens in the constructor, so the engine holds the tracker, and through it
        // this object, from construction on.
        component.cacheDocumentEngine().addDocumentTracker(documentTracker);
    }

    @Override
    public final void addListener(MordaLoadingFailedSnackbarListener listener) {
        listeners.add(listener);
    }
    
    @Override
    public final void removeListener(MordaLoadingFailedSnackbarListener listener) {
        listeners.remove(listener);
    }
}
