/*
 * Runs deferred work once the browser process has started. One class serves many unrelated
 * listeners: the $r8$classId given at construction picks the branch of onBrowserProcessStarted,
 * and this$0 and val$callback carry that branch's two objects, cast to whatever types the branch
 * expects. The branches cover a master-password check for the store lock, opening shared text as a
 * search in a new tab, and starting a pending OkHttp fetch. Others sync profile login state,
 * request default-browser state, report bookmark status, navigate chat-list tabs, set up
 * YtpControllerImpl, post a task and run preference observers. Only id 10 also reacts in
 * onLoadingFailed.
 */
package com.yandex.browser.passman;

import android.net.Uri;

import com.yandex.browser.activator.ActivationEntry;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.lib.setdefault.state.DefaultStateController;
import com.yandex.browser.lib.setdefault.state.SetDefaultIntentStateCallback;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.loader.BrowserLoadingListener$Stub;
import com.yandex.browser.loader.LoadException;
import com.yandex.browser.navigation.intenthandler.sharelink.ShareLinkIntentHandler;
import com.yandex.browser.net.ChromiumUrlFetcherFactory;
import com.yandex.browser.net.UrlLoaderFetcherAdapter;
import com.yandex.browser.profile.login.impl.internal.ProfileLoginUiSyncStateProvider;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.browser.setdefault.SetDefaultBrowserIntentHandler;
import com.yandex.browser.speech.alice.greetings.TabScreenInfoStrategyBookmarks;
import com.yandex.browser.sync.SyncManager;
import com.yandex.browser.sync.SyncManagerImpl;
import com.yandex.browser.profile.login.impl.internal.ProfileLoginSyncStateListener;
import com.yandex.browser.tabgroups.bookmarks.BookmarksDataController;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.CloseTabParams;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.chatlist.ChatListChatNavigatorImpl;
import com.yandex.browser.tabs.chatlist.ChatListTabNavigatorImpl;
import com.yandex.browser.ytp.YtpControllerBridge;
import com.yandex.browser.ytp.YtpControllerImpl;
import com.yandex.browser.ytp.YtpTabsChangedListener;
import com.yandex.pay.base.api.YPay;

import java.io.IOException;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.yandex.UrlFetcherInterceptor;
import okhttp3.yandex.UrlFetcherStartRequest;

import org.chromium.base.Callback;
import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.base.task.PostTask;
import org.chromium.media.MediaDrmSessionManager$1;
import org.chromium.ui.KeyboardUtils$1;

import okhttp3.yandex.FetchResultReceiver;
import ru.yandex.common.clid.ClidService$1;
import ru.yandex.searchplugin.modernsettings.behaviors.notifications.WebsiteNotificationsPreferenceAppearance;

import yads.hs2;

public final class StoreLockController$2 extends BrowserLoadingListener$Stub {
    /**
     * Selects the branch in both callbacks. Ids 0 through 10 have their own cases and any other
     * value runs the default branch. The id must match what was stored in this$0 and val$callback,
     * since each branch casts them without checks and a mismatch throws ClassCastException.
     */
    public final int $r8$classId;
    public final Object val$callback;
    public final Object this$0;

    /**
     * Stores the same fields as the three-argument constructor, only with callback passed first.
     * The boolean is ignored, so both constructors build identical listeners.
     */
    public StoreLockController$2(Object callback, int classId, Object outer, boolean unused) {
        this.$r8$classId = classId;
        this.val$callback = callback;
        this.this$0 = outer;
    }

    public StoreLockController$2(int classId, Object outer, Object callback) {
        this.$r8$classId = classId;
        this.val$callback = callback;
        this.this$0 = outer;
    }

    @Override // com.yandex.browser.loader.BrowserLoadingListener$Stub
    public final void onBrowserProcessStarted() {
        switch (this.$r8$classId) {
            case 0:
                StoreLockController storeLockController = (StoreLockController) this.this$0;
                // Once the controller is destroyed the branch just returns, so the caller's
                // callback is never invoked.
                if (!storeLockController.mIsDestroyed) {
                    Callback callback = (Callback) this.val$callback;
                    // The outcome of checkIsProtectedByMasterPassword goes to a
                    // MediaDrmSessionManager$1 built with id 4, which holds the controller and the
                    // caller's callback.
                    storeLockController.mMasterPasswordStorageController.checkIsProtectedByMasterPassword(new MediaDrmSessionManager$1(storeLockController, 4, callback, false));
                    return;
                }
                return;
            case 1:
                ShareLinkIntentHandler shareLinkIntentHandler = (ShareLinkIntentHandler) this.this$0;
                String query = (String) this.val$callback;
                // The search engine turns the shared text held in val$callback into a search URI.
                // When the result is null, nothing is opened.
                Uri searchUriInternal = ((SearchEnginesManagerWrapper) shareLinkIntentHandler.mSearchEnginesManager.get()).getSearchUriInternal(query);
                if (searchUriInternal != null) {
                    LoadUriParams loadUriParams = new LoadUriParams(5, searchUriInternal);
                    loadUriParams.setOpenInNewTab();
                    shareLinkIntentHandler.mLinkOpener.openLink(loadUriParams, 15);
                }
                // The listener is removed whether or not a link was opened, so later process-start
                // notifications no longer reach this handler.
                shareLinkIntentHandler.mLoadingController.removeLoadingListener(this);
                return;
            case 2:
                UrlFetcherStartRequest startRequest = (UrlFetcherStartRequest) this.val$callback;
                // A fetcher is created on both paths. When the interceptor is already canceled,
                // the fetcher is canceled at once and never stored.
                UrlLoaderFetcherAdapter urlLoaderFetcherAdapterCreateUrlLoaderFetcherWithFetcherName = ((ChromiumUrlFetcherFactory) this.this$0).makeFetcher();
                UrlFetcherInterceptor urlFetcherInterceptor = startRequest.interceptor;
                Interceptor.Chain chain = startRequest.chain;
                Throwable th = startRequest.callStack;
                if (urlFetcherInterceptor.mCanceled) {
                    urlLoaderFetcherAdapterCreateUrlLoaderFetcherWithFetcherName.cancel();
                } else {
                    OkHttpClient okHttpClient = urlFetcherInterceptor.mClient;
                    Request request = chain.request();
                    FetchResultReceiver resultReceiver = urlFetcherInterceptor.mResultReceiver;
                    // The request, client, result receiver and the call stack captured in the
                    // start request are all placed on this object before onStart receives the
                    // fetcher.
                    hs2 fetcherDelegate = new hs2();
                    fetcherDelegate.c = request;
                    fetcherDelegate.a = okHttpClient;
                    fetcherDelegate.d = resultReceiver;
                    fetcherDelegate.e = th;
                    try {
                        if (false) {
                            throw new IOException();
                        }
                        fetcherDelegate.onStart(urlLoaderFetcherAdapterCreateUrlLoaderFetcherWithFetcherName);
                    } catch (IOException e) {
                        FetchResultReceiver receiver = (FetchResultReceiver) fetcherDelegate.d;
                        // The stored call stack is attached to the IOException. The result pair
                        // then holds null in its first slot and that error in its second.
                        Throwable thAddCallstackToError = UrlFetcherInterceptor.addCallstackToError(e, (Throwable) fetcherDelegate.e);
                        kotlin.Pair errorResult = new kotlin.Pair(null, thAddCallstackToError);
                        AtomicBoolean atomicBoolean = (AtomicBoolean) receiver.b;
                        // The flag can flip from false to true only once. So only the first result
                        // is stored and the latch counted down, and any later result is dropped
                        // instead of overwriting it.
                        if (!atomicBoolean.get() && atomicBoolean.compareAndSet(false, true)) {
                            receiver.c = errorResult;
                            ((CountDownLatch) receiver.a).countDown();
                        }
                    }
                    com.yandex.images.utils.ThreadUtils.isOnUiThread();
                    // The delegate is kept on the interceptor after onStart, whether or not the
                    // catch block ran.
                    urlFetcherInterceptor.mStartedFetcherMainThreadRef = fetcherDelegate;
                }
                return;
            case 3:
                // Here val$callback holds the provider and this$0 holds the listener. The listener
                // is added before updateSyncStatus runs, so the status is read only once change
                // notifications are already wired up.
                ProfileLoginUiSyncStateProvider profileLoginUiSyncStateProvider = (ProfileLoginUiSyncStateProvider) this.val$callback;
                SyncManager syncManager = (SyncManager) profileLoginUiSyncStateProvider.syncManager.get();
                ProfileLoginSyncStateListener syncStateListener = (ProfileLoginSyncStateListener) this.this$0;
                ((SyncManagerImpl) syncManager).addSyncChangedStateListener(syncStateListener);
                ProfileLoginUiSyncStateProvider.updateSyncStatus(profileLoginUiSyncStateProvider);
                return;
            case 4:
                // The Uri for this branch is held in this$0. requestState delivers its result to a
                // SetDefaultIntentStateCallback that keeps both the handler and that Uri.
                SetDefaultBrowserIntentHandler setDefaultBrowserIntentHandler = (SetDefaultBrowserIntentHandler) this.val$callback;
                ((DefaultStateController) setDefaultBrowserIntentHandler.defaultStateController.get()).requestState(new SetDefaultIntentStateCallback(setDefaultBrowserIntentHandler, (Uri) this.this$0));
                return;
            case 5:
                TabScreenInfoStrategyBookmarks tabScreenInfoStrategyBookmarks = (TabScreenInfoStrategyBookmarks) this.val$callback;
                // The URL string in this$0 is checked against the home bookmark folder only, and
                // the resulting boolean is passed straight to notifyIsInFavoritesChanged.
                tabScreenInfoStrategyBookmarks.notifyIsInFavoritesChanged(((BookmarksDataController) tabScreenInfoStrategyBookmarks.bookmarksDataController.get()).isBookmarkedInHomeFolder((String) this.this$0));
                return;
            case 6:
                ChatListChatNavigatorImpl chatListChatNavigatorImpl = (ChatListChatNavigatorImpl) this.val$callback;
                // The screen change is reported first. Then the tab whose UUID is held in this$0
                // is switched to, and endFlow(true) runs last.
                chatListChatNavigatorImpl.changeScreenReporter.reportScreenChanging(5);
                TabManager tabManager = chatListChatNavigatorImpl.tabManager;
                tabManager.switchToTabByTabId((UUID) this.this$0);
                tabManager.endFlow(true);
                return;
            case 7:
                ChatListTabNavigatorImpl chatListTabNavigatorImpl = (ChatListTabNavigatorImpl) this.this$0;
                TabController tabController = (TabController) this.val$callback;
                // The cast to BaseTabController is needed for getChromiumTab and hideTabImpl. A
                // tab without a ChromiumTab skips only the hide(0) call and is still hidden
                // through the tab manager.
                BaseTabController baseTabController = (BaseTabController) tabController;
                ChromiumTab chromiumTab = baseTabController.getChromiumTab();
                if (chromiumTab != null) {
                    chromiumTab.hide(0);
                }
                CloseTabParams closeTabParams = new CloseTabParams(4);
                TabManager navigatorTabManager = chatListTabNavigatorImpl.tabManager;
                // After hideTabImpl, listeners are told through notifyTabsChanged. The controller
                // is then pushed onto tabsRestoreController's stack, whose hidden tabs case 8
                // closes with closeAllHiddenTabs.
                navigatorTabManager.mNavigationController.hideTabImpl(baseTabController, closeTabParams, false);
                navigatorTabManager.notifyTabsChanged();
                chatListTabNavigatorImpl.tabsRestoreController.stack.push(tabController);
                return;
            case 8:
                ChatListTabNavigatorImpl chatListTabNavigatorImpl2 = (ChatListTabNavigatorImpl) this.val$callback;
                // Hidden tabs are closed before the ActivationEntry in this$0 is activated, and
                // the flow is ended only after activation.
                chatListTabNavigatorImpl2.tabsRestoreController.closeAllHiddenTabs();
                chatListTabNavigatorImpl2.activator.activate((ActivationEntry) this.this$0, null);
                chatListTabNavigatorImpl2.tabManager.endFlow(true);
                return;
            case 9:
                YtpControllerImpl ytpControllerImpl = (YtpControllerImpl) this.this$0;
                // Clearing mNativeWaitingListener and unregistering come before the setup, so this
                // branch runs once per registration. The bridge is built and the tabs listener
                // added before broadcastValue is called.
                ytpControllerImpl.mNativeWaitingListener = null;
                ((BrowserLoadingController) this.val$callback).removeLoadingListener(this);
                ytpControllerImpl.mYtpControllerBridge = new YtpControllerBridge(ytpControllerImpl);
                ((TabManager) ytpControllerImpl.mTabManager.get()).addTabManagerListener(new YtpTabsChangedListener(ytpControllerImpl, 0));
                ytpControllerImpl.broadcastValue();
                return;
            case 10:
                // On start this id posts the KeyboardUtils$1 held in val$callback. On loading
                // failure, onLoadingFailed instead posts the ClidService$1 held in this$0.
                PostTask.postTask((KeyboardUtils$1) this.val$callback, 7);
                return;
            default:
                ((BrowserLoadingController) this.val$callback).removeLoadingListener(this);
                // The listener unregisters first, then marks the appearance enabled and runs each
                // queued Runnable in list order. Clearing the list afterwards means every observer
                // runs only a single time.
                WebsiteNotificationsPreferenceAppearance websiteNotificationsPreferenceAppearance = (WebsiteNotificationsPreferenceAppearance) this.this$0;
                websiteNotificationsPreferenceAppearance.enabled = true;
                SingleIteratorObserverList singleIteratorObserverList = websiteNotificationsPreferenceAppearance.observers;
                Iterator it = singleIteratorObserverList.iterator();
                while (true) {
                    ObserverList$ObserverListIterator observerList$ObserverListIterator = (ObserverList$ObserverListIterator) it;
                    if (observerList$ObserverListIterator.hasNext()) {
                        ((Runnable) observerList$ObserverListIterator.next()).run();
                    } else {
                        singleIteratorObserverList.clear();
                        return;
                    }
                }
        }
    }

    @Override // com.yandex.browser.loader.BrowserLoadingListener$Stub
    public void onLoadingFailed(LoadException loadException) {
        // Only id 10 responds to a loading failure; every other id ignores it.
        switch (this.$r8$classId) {
            case 10:
                PostTask.postTask((ClidService$1) this.this$0, 7);
                break;
            default:
                break;
        }
    }
}
