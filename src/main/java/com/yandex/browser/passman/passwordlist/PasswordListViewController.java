/*
 * Connects the stored password list to its RecyclerView screen. The constructor takes its
 * collaborators, builds the adapter from the list configuration, attaches an adapter data observer
 * and registers with the activity callback dispatcher so that onActivityDestroy runs later.
 * showItems needs the view already set: it loads the stored password forms into the adapter unless
 * the search container is visible, then scrolls back to a saved position. onActivityDestroy
 * detaches the screen-state observer and the view scroll listener.
 */
package com.yandex.browser.passman.passwordlist;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.NestedAdapterWrapper$1;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.alice.DialogSession;
import com.yandex.browser.config.Config;
import com.yandex.browser.di.LibBroAppModule$Companion$$ExternalSyntheticLambda0;
import com.yandex.browser.passman.PasswordStorageProvider;
import com.yandex.browser.passman.unlock.PasswordsUnlockController;
import com.yandex.browser.preferences.activities.PassmanBaseActivity;
import com.yandex.browser.preferences.navigation.PasswordDetailSessionnessController;
import com.yandex.browser.preferences.search.N21SearchController;
import com.yandex.browser.report.PassmanReportManager;
import com.yandex.browser.startup.XmlStartupInfoParser;
import com.yandex.browser.sync.SyncManager;
import com.yandex.browser.sync.SyncManagerImpl;
import com.yandex.browser.utils.ScreenLockWatcher;
import com.yandex.chatlist.UtilsKt;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;


import java.util.List;

public final class PasswordListViewController implements ActivityDestroy {

    public final Activity mActivity;
    /**
     * Declared as Object, so each use casts it back to PasswordStorageProvider.
     */
    public final Object mPasswordStorageProvider;
    public final SyncManager mSyncManager;
    public final DialogSession mDeleteDialogStateController;
    public final PasswordListViewController$ScrollPositionRestorer mPasswordListScrollPositionRestorer;
    public final PasswordDetailSessionnessController mSessionnessController;
    public final PasswordsUnlockController mUnlockController;
    public final ScreenLockWatcher mScreenLockWatcher;
    public final PasswordsAdapter mAdapter;

    public final PasswordListViewController$1 mObserver;
    public final PasswordListViewController$2 mScreenStateObserver;
    /**
     * The view fields are not assigned in the constructor, so they stay null until something else
     * sets them; the assertions in the methods below depend on that.
     */
    public TextView mEmptyPasswordsListText;
    public final PasswordListViewController$ScrollListener mOnViewScrollListener;
    public final LibBroAppModule$Companion$$ExternalSyntheticLambda0 mOnControllerScrollListener;
    public FrameLayout mLoadPasswordsProgressView;
    public TextView mEmptySearchResultTextView;

    public RecyclerView mView;
    public final PasswordsListConfiguration mConfiguration;
    public boolean mIsInitialized;
    public final N21SearchController mSearchController;
    public final XmlStartupInfoParser mPersonalDataSnackbarManager;

    /** Shows the empty-list hint only when there are no stored passwords. */
    public final void updateEmptyPasswordsListTextVisibility() {
        // Fails early with a clear message instead of a NullPointerException when the text view
        // was never attached.
        UtilsKt.assertNotNull(this.mEmptyPasswordsListText, "Empty passwords text view is not set");
        // 0 is View.VISIBLE and 8 is View.GONE, so an empty mPasswordForms list shows the hint and
        // one stored form hides it.
        int visibility = ((PasswordStorageProvider) this.mPasswordStorageProvider).get().mPasswordForms.isEmpty() ? 0 : 8;
        this.mEmptyPasswordsListText.setVisibility(visibility);
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public void onActivityDestroy() {
        // Removes the same observer instance created in the constructor; removal matches by
        // instance, so a new instance here would not detach anything.
        this.mScreenLockWatcher.removeObserver(this.mScreenStateObserver);
        // The RecyclerView may never have been attached, for example if the activity is destroyed
        // before the list is shown, so it is checked before the scroll listener is removed.
        if (this.mView != null) {
            this.mView.removeOnScrollListener(this.mOnViewScrollListener);
        }
    }

    public PasswordListViewController(PassmanBaseActivity activity, PasswordStorageProvider passwordStorageProvider, SyncManagerImpl syncManagerImpl, DialogSession dialogSession, PassmanReportManager passmanReportManager, PasswordListViewController$ScrollPositionRestorer realWeakMemoryCache, PasswordDetailSessionnessController passwordDetailSessionnessController, PasswordsUnlockController passwordsUnlockController, ScreenLockWatcher screenLockWatcher, N21SearchController n21SearchController, ActivityCallbackDispatcher activityCallbackDispatcher, PasswordsListConfiguration passwordsListConfiguration, LibBroAppModule$Companion$$ExternalSyntheticLambda0 libBroAppModule$Companion$$ExternalSyntheticLambda0, XmlStartupInfoParser xmlStartupInfoParser) {
        // Listeners are created once per controller so that teardown can later remove exactly
        // these instances.
        this.mObserver = new PasswordListViewController$1(this, 0);
        this.mScreenStateObserver = new PasswordListViewController$2(this, 0);
        this.mOnViewScrollListener = new PasswordListViewController$ScrollListener(this);
        this.mIsInitialized = false;
        this.mActivity = activity;
        this.mPasswordStorageProvider = passwordStorageProvider;
        this.mSyncManager = syncManagerImpl;
        this.mDeleteDialogStateController = dialogSession;
        this.mPasswordListScrollPositionRestorer = realWeakMemoryCache;
        this.mSessionnessController = passwordDetailSessionnessController;
        this.mUnlockController = passwordsUnlockController;
        this.mScreenLockWatcher = screenLockWatcher;
        // The adapter type comes from the configuration. The configuration is also kept in
        // mConfiguration.
        PasswordsAdapter createAdapter = passwordsListConfiguration.createAdapter();
        this.mAdapter = createAdapter;
        this.mSearchController = n21SearchController;
        this.mConfiguration = passwordsListConfiguration;
        this.mOnControllerScrollListener = libBroAppModule$Companion$$ExternalSyntheticLambda0;
        this.mPersonalDataSnackbarManager = xmlStartupInfoParser;
        // The observer is registered before any data reaches the adapter, so it also sees the
        // first notifyDataSetChanged from showItems.
        createAdapter.registerAdapterDataObserver(new NestedAdapterWrapper$1(this, 3));
        // This registration is what causes onActivityDestroy to be called.
        activityCallbackDispatcher.addListener(this);
        Config.isBrowser();
    }

    public final void showItems() {
        // Precondition: mView must be set before items can be shown.
        UtilsKt.assertNotNull(this.mView, "Can't show list data in null view.");
        List passwordForms = ((PasswordStorageProvider) this.mPasswordStorageProvider).get().mPasswordForms;
        // While the search container is visible (0), the adapter keeps its current contents and is
        // not reloaded with the full list. The scroll restore below still runs.
        if (this.mSearchController.getSearchViewContainer().getVisibility() != 0) {
            PasswordsAdapter passwordsAdapter = this.mAdapter;
            passwordsAdapter.setPasswordForms(passwordForms);
            passwordsAdapter.notifyDataSetChanged();
            // Decorations are shown only after the adapter holds the new forms and has been
            // notified.
            passwordsAdapter.showListDecorations();
        }
        PasswordListViewController$ScrollPositionRestorer realWeakMemoryCache = this.mPasswordListScrollPositionRestorer;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) realWeakMemoryCache.cache;
        // With no layout manager stored in the restorer, there is nothing to scroll, so the list
        // stays where it is.
        if (linearLayoutManager == null) {
            return;
        }
        // Scrolls to the index stored in operationsSinceCleanUp. A stored 12, for example, brings
        // item 12 into view.
        linearLayoutManager.scrollToPosition(realWeakMemoryCache.operationsSinceCleanUp);
    }
}
