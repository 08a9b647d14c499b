/*
 * Lets size change observers subscribe through a shared ObservableDelegate, adding and removing
 * them by direct forwarding. The constructor also wraps that same delegate in a collapse listener
 * and registers it with the omnibox collapse controller. The observers kept here are therefore the
 * ones that listener is built around.
 */
package com.yandex.browser.summarization;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.ObservableDelegate;
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController;
import com.yandex.browser.summarization.internal.ui.SizeChangeObserver;
import com.yandex.browser.tabs.fab.scroll.OmniboxCollapseListenerAdapter;

public final class SummarizationSizeChangeDispatcherImpl implements Observable<SizeChangeObserver> {
    public final ObservableDelegate<SizeChangeObserver> delegate;

    public SummarizationSizeChangeDispatcherImpl(OmniboxCollapseController omniboxCollapseController, ObservableDelegate<SizeChangeObserver> delegate) {
        this.delegate = delegate;
        omniboxCollapseController.addOmniboxCollapseListener(new OmniboxCollapseListenerAdapter(delegate, 3));
    }

    @Override
    public final void addObserver(SizeChangeObserver sizeChangeObserver) {
        this.delegate.addObserver(sizeChangeObserver);
    }

    @Override
    public final void removeObserver(SizeChangeObserver sizeChangeObserver) {
        this.delegate.removeObserver(sizeChangeObserver);
    }
}
