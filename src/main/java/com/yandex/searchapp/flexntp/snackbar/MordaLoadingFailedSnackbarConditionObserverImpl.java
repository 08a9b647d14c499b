/*
 * Turns document loading failures reported by a FlexNtpDocumentLoader into snackbars. The
 * constructor attaches one anonymous listener to the loader. On each failure, that listener walks
 * the registered MordaLoadingFailedSnackbarListener objects and asks each one's controller to show
 * a snackbar through its MordaSnackbarNanny, passing the controller and the thrown error.
 * Cancellation, start, finish and rendering events are ignored.
 */
package com.yandex.searchapp.flexntp.snackbar;

import com.yandex.browser.flexntp.FlexNtpDocumentLoader;
import com.yandex.pulse.metrics.MetricsState$$ExternalSyntheticLambda0;

import flex.core.model.Document;
import flex.core.query.DocumentQuery;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;


public final class MordaLoadingFailedSnackbarConditionObserverImpl implements MordaLoadingFailedSnackbarConditionObserver {

    /**
     * Raw list of MordaLoadingFailedSnackbarListener objects. Duplicates are allowed, so a
     * listener added twice shows two snackbars per failure.
     */
    public final ArrayList listeners;
    
    public MordaLoadingFailedSnackbarConditionObserverImpl(FlexNtpDocumentLoader loader) {
        super();
        this.listeners = new ArrayList();
        FlexNtpDocumentLoader.Listener listener = new FlexNtpDocumentLoader.Listener() {
            
            @Override
            public final void onDocumentLoadingCancelled(DocumentQuery query, CancellationException e) {
            }
            
            @Override
            public final void onDocumentLoadingFailed(DocumentQuery query, Throwable throwable) {
                // The size is read once before the loop, so a listener added while the loop runs
                // is not visited for the current failure.
                int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    MordaLoadingFailedSnackbarListener listener = (MordaLoadingFailedSnackbarListener)listeners.get(i);
                    CardCloseLoginSnackbarController controller = listener.controller;
                    MordaSnackbarNanny mordaSnackbarNanny = (MordaSnackbarNanny)controller.mordaSnackbarNanny;
                    // This cast holds only for controllers that stored a MordaSnackbarNanny in
                    // that slot, which variant 2 does. The lambda gets tag 16 together with the
                    // controller and the throwable.
                    mordaSnackbarNanny.showSnackbar(new MetricsState$$ExternalSyntheticLambda0(16, controller, throwable), 1);
                }
            }
            
            @Override
            public final void onDocumentLoadingFinished(Document document, DocumentQuery query) {
            }
            
            @Override
            public final void onDocumentLoadingStarted(DocumentQuery query, boolean document) {}
            
            @Override
            public final void onDocumentRenderingFinished(boolean cancelled) {
            }
        };
        // From here on, the loader holds this anonymous listener, which in turn reaches this
        // object's listener list.
        loader.listeners.add(listener);
    }

    @Override
    public final void addListener(MordaLoadingFailedSnackbarListener listener) {
        ((MordaLoadingFailedSnackbarConditionObserverImpl)this).listeners.add(listener);
    }
    
    @Override
    public final void removeListener(MordaLoadingFailedSnackbarListener listener) {
        // ArrayList.remove(Object) removes only the first equal entry. A listener that was never
        // added is simply ignored.
        listeners.remove(listener);
    }
}
