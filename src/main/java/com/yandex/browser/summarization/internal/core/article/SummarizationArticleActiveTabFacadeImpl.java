/*
 * Exposes availability updates for whichever tab is active through its own observer list. The
 * constructor creates tabHelperObserver and attaches it to the current tab's article helper when
 * one exists. It also registers a listener on the active-tab provider. The static notify helper
 * fans an availability update out to every observer registered with addObserver.
 */
package com.yandex.browser.summarization.internal.core.article;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.summarization.core.SummarizationActiveTabImpl;
import com.yandex.browser.summarization.core.article.SummarizationArticleTabHelper;
import com.yandex.browser.summarization.internal.core.video.SummarizationVideoActiveTabFacade$1;
import com.yandex.browser.summarization.internal.data.SummarizationArticleObserver;

import java.util.Iterator;

import org.chromium.base.ObserverList;

public final class SummarizationArticleActiveTabFacadeImpl implements Observable {
    public final SummarizationActiveTabImpl activeTabProvider;
    /**
     * Observers of this facade, separate from the tab helper's mObservers.
     */
    public final ObserverList observers;
    /**
     * Kept in a field so the same instance can be added to or removed from a tab helper's list.
     */
    public final SummarizationArticleObserver tabHelperObserver;

    public SummarizationArticleActiveTabFacadeImpl(SummarizationActiveTabImpl summarizationActiveTabImpl) {
        this.activeTabProvider = summarizationActiveTabImpl;
        this.observers = new ObserverList();
        SummarizationArticleObserver summarizationArticleController$1 = new SummarizationArticleObserver(this, 1);
        this.tabHelperObserver = summarizationArticleController$1;
        summarizationActiveTabImpl.addObserver(new SummarizationVideoActiveTabFacade$1(this, 2));
        SummarizationArticleTabHelper articleTabHelper = summarizationActiveTabImpl.getArticleTabHelper();
        // With no article helper yet, tabHelperObserver is not attached during construction.
        if (articleTabHelper != null) {
            articleTabHelper.mObservers.addObserver(summarizationArticleController$1);
        }
    }

    /**
     * Static, so the facade is passed in; both flags go to each observer unchanged.
     */
    public static final void _access$notifyAvailabilityUpdated(SummarizationArticleActiveTabFacadeImpl facade, boolean isAvailable, boolean isVideo) {
        Iterator it = facade.observers.iterator();
        while (it.hasNext()) {
            ((SummarizationArticleObserver) it.next()).onSummarizationAvailabilityUpdated(isAvailable, isVideo);
        }
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void addObserver(Object obj) {
        // Throws ClassCastException for any type other than SummarizationArticleObserver.
        SummarizationArticleObserver summarizationArticleController$1 = (SummarizationArticleObserver) obj;
        this.observers.addObserver(summarizationArticleController$1);
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void removeObserver(Object obj) {
        // Removing an observer that was never added goes through ObserverList.removeObserver as
        // for any other.
        SummarizationArticleObserver summarizationArticleController$1 = (SummarizationArticleObserver) obj;
        this.observers.removeObserver(summarizationArticleController$1);
    }
}
