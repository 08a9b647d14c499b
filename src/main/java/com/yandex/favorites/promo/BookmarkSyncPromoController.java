/*
 * Connects sync state changes to observers of the bookmark sync promo. The constructor registers a
 * listener built around this controller with the sync manager taken from the state provider. It
 * also registers a WebViewActivityDestroy callback that holds this controller with the activity
 * callback dispatcher. Observers are not stored here: add and remove casts each one to the
 * fragment's lambda type and passes it to the shared ObservableDelegate.
 */
package com.yandex.favorites.promo;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.ObservableDelegate;
import com.yandex.browser.newfavorites.WebViewActivityDestroy;
import com.yandex.browser.report.SyncReporter$$ExternalSyntheticLambda0;
import com.yandex.browser.sync.SyncManagerImpl;
import com.yandex.browser.sync.SyncStateProviderImpl;
import com.yandex.browser.tabgroups.bookmarks.RootBookmarksFragment$$ExternalSyntheticLambda0;
import com.yandex.ioc.ActivityCallbackDispatcher;

public final class BookmarkSyncPromoController implements Observable {

    public final SyncStateProviderImpl syncStateProvider;

    public final ObservableDelegate observableDelegate;

    /**
     * Kept in a field so that the exact instance registered with the sync manager stays reachable
     * from this controller.
     */
    public final SyncReporter$$ExternalSyntheticLambda0 bookmarkSyncListener;

    public BookmarkSyncPromoController(SyncStateProviderImpl syncStateProvider, ObservableDelegate observableDelegate, final ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.syncStateProvider = syncStateProvider;
        this.observableDelegate = observableDelegate;
        this.bookmarkSyncListener = new SyncReporter$$ExternalSyntheticLambda0(this, 6);
        // The provider's sync manager must be a SyncManagerImpl, or construction fails with
        // ClassCastException before any listener is registered.
        SyncManagerImpl syncManagerImpl = (SyncManagerImpl) syncStateProvider.syncManager;
        syncManagerImpl.addSyncChangedStateListener(this.bookmarkSyncListener);
        activityCallbackDispatcher.addListener(new WebViewActivityDestroy(this, 29));
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void addObserver(Object bookmarkSyncObserver) {
        // An observer of any other type throws ClassCastException here and never reaches the
        // delegate.
        RootBookmarksFragment$$ExternalSyntheticLambda0 observer = (RootBookmarksFragment$$ExternalSyntheticLambda0) bookmarkSyncObserver;
        this.observableDelegate.addObserver(observer);
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void removeObserver(Object bookmarkSyncObserver) {
        // This cast matches the one in addObserver, so removal accepts only the same observer
        // type.
        RootBookmarksFragment$$ExternalSyntheticLambda0 observer = (RootBookmarksFragment$$ExternalSyntheticLambda0) bookmarkSyncObserver;
        this.observableDelegate.removeObserver(observer);
    }
}
