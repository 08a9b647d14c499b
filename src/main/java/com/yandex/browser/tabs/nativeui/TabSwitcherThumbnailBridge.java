/*
 * Serves tab thumbnail requests from native code, keyed by integer request ids. Pending requests
 * live in a SparseArray held in the delegate's field c. The delegate's field a points back to the
 * bridge, so results reach native through its handle. A new request first cancels any earlier
 * request with the same id, then either answers at once from the bitmap cache or starts a storage
 * fetch. That fetch's Cancellable is kept so cancelRequestedContentBitmapFromStorage can stop it.
 */
package com.yandex.browser.tabs.nativeui;

import J.N;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.yandex.alicekit.core.views.BaseCardHeightCalculator$$ExternalSyntheticLambda0;
import com.yandex.browser.base.utils.async.Cancellable;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.books.infobar.BookReaderInfobarController$$ExternalSyntheticLambda0;
import com.yandex.browser.tabs.tablist.TabThumbnailProviderFactory;
import com.yandex.browser.tabs.tablist.TabThumbnailProviderFactory$TabThumbnailProviderImpl$$ExternalSyntheticLambda0;

import java.util.UUID;

import org.chromium.chrome.browser.tab.Tab;

import ru.rustore.sdk.appupdate.e0;

public final class TabSwitcherThumbnailBridge {
    public final e0 mDelegate;
    public final long mNativeTabSwitcherThumbnailBridge;

    public TabSwitcherThumbnailBridge(e0 thumbnailDelegate) {
        this.mDelegate = thumbnailDelegate;
        this.mNativeTabSwitcherThumbnailBridge = N.Mz1bPMm2(this);
    }

    /**
     * The id is always removed. The result is true only when an in-flight storage fetch was found
     * and cancelled; ids answered from the cache are stored as null and so return false.
     */
    public boolean cancelRequestedContentBitmapFromStorage(int requestId) {
        e0 thumbnailDelegate = this.mDelegate;
        SparseArray sparseArray = (SparseArray) thumbnailDelegate.c;
        TabThumbnailProviderFactory$TabThumbnailProviderImpl$$ExternalSyntheticLambda0 pendingRequest = (TabThumbnailProviderFactory$TabThumbnailProviderImpl$$ExternalSyntheticLambda0) sparseArray.get(requestId);
        sparseArray.delete(requestId);
        if (pendingRequest == null) {
            return false;
        }
        pendingRequest.f$0.cancel();
        return true;
    }

    public void requestContentBitmapFromStorage(Tab tab, int requestId) {
        e0 thumbnailDelegate = this.mDelegate;
        SparseArray sparseArray = (SparseArray) thumbnailDelegate.c;
        UUID uuid = ((ChromiumTab) tab).mThumbnailId;
        TabSwitcherThumbnailBridge tabSwitcherThumbnailBridge = (TabSwitcherThumbnailBridge) thumbnailDelegate.a;
        // A tab with no thumbnail id is answered at once with a null bitmap, and nothing is
        // recorded.
        if (uuid == null) {
            N.MHJlc2bc(tabSwitcherThumbnailBridge.mNativeTabSwitcherThumbnailBridge, tabSwitcherThumbnailBridge, requestId, null);
            return;
        }
        TabThumbnailProviderFactory tabThumbnailProviderFactory = (TabThumbnailProviderFactory) thumbnailDelegate.f;
        tabThumbnailProviderFactory.getClass();
        // Reusing a request id replaces the old request: its fetch is cancelled first, so only the
        // newest request for that id stays pending.
        TabThumbnailProviderFactory$TabThumbnailProviderImpl$$ExternalSyntheticLambda0 previousRequest = (TabThumbnailProviderFactory$TabThumbnailProviderImpl$$ExternalSyntheticLambda0) sparseArray.get(requestId);
        sparseArray.delete(requestId);
        if (previousRequest != null) {
            previousRequest.f$0.cancel();
        }
        BaseCardHeightCalculator$$ExternalSyntheticLambda0 thumbnailCallback = new BaseCardHeightCalculator$$ExternalSyntheticLambda0(thumbnailDelegate, requestId, 9);
        Bitmap bitmap = (Bitmap) tabThumbnailProviderFactory.mThumbnailCache.get(uuid);
        TabThumbnailProviderFactory$TabThumbnailProviderImpl$$ExternalSyntheticLambda0 pendingRequest = null;
        // On a cache hit the callback runs synchronously and the stored entry stays null, since
        // nothing remains to cancel.
        if (bitmap != null) {
            thumbnailCallback.onThumbnailFetched(bitmap);
        } else {
            // On a cache miss the storage result goes to a callback that holds the factory and
            // thumbnailCallback, and the returned Cancellable is wrapped so it can be cancelled
            // later.
            Cancellable cancellable = tabThumbnailProviderFactory.mTabPreviewStorage.fetchPreview(uuid, new BookReaderInfobarController$$ExternalSyntheticLambda0(14, tabThumbnailProviderFactory, thumbnailCallback));
            pendingRequest = new TabThumbnailProviderFactory$TabThumbnailProviderImpl$$ExternalSyntheticLambda0(cancellable);
        }
        sparseArray.put(requestId, pendingRequest);
    }
}
