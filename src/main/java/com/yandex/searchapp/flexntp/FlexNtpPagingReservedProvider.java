/*
 * Ties a document tracker to the feed SDK's cache document engine for as long as the new-tab view
 * sits in a container: attaching registers it and detaching removes it. A paging reserve starting
 * at 1.0 is kept alongside.
 */
package com.yandex.searchapp.flexntp;

import android.view.ViewGroup;

import com.yandex.browser.flexntp.FlexNtpDocumentLoader;
import com.yandex.browser.flexntp.FlexNtpViewAttachListener;
import com.yandex.yatagan.Lazy;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent;

public final class FlexNtpPagingReservedProvider implements FlexNtpViewAttachListener {

    public final FlexNtpDocumentLoader.DocumentTrackerImpl documentTracker;

    public final Lazy feedSdkComponent;

    /**
     * Set to 1.0f by the constructor; no method of this class changes it afterwards.
     */
    public float _pagingReserve;

    public FlexNtpPagingReservedProvider(Lazy provideFeedSdkComponentImpl) {
        this.feedSdkComponent = provideFeedSdkComponentImpl;
        this._pagingReserve = 1.0f;
        // Created once with this provider and 5, so the same instance is added on attach and
        // removed on detach.
        this.documentTracker = new FlexNtpDocumentLoader.DocumentTrackerImpl(this, 5);
    }

    @Override // com.yandex.browser.flexntp.FlexNtpViewAttachListener
    public void onAttachToContainer(ViewGroup viewGroup) {
        // The component is fetched from the Lazy on each attach and detach rather than cached.
        Yatagan$FeedSdkComponent component = (Yatagan$FeedSdkComponent) this.feedSdkComponent.get();
        component.cacheDocumentEngine().addDocumentTracker(this.documentTracker);
    }

    @Override // com.yandex.browser.flexntp.FlexNtpViewAttachListener
    public void onDetachFromContainer() {
        Yatagan$FeedSdkComponent component = (Yatagan$FeedSdkComponent) this.feedSdkComponent.get();
        component.cacheDocumentEngine().removeDocumentTracker(this.documentTracker);
    }
}
