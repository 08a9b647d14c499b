/*
 * Stands in for a tab whose saved state could not be restored, showing an inflated error screen
 * instead of web content. It reports itself as an error page that is never a web page and has no
 * Chromium tab, and its navigation, sharing and desktop-mode methods do nothing or return false.
 * The incoming TabState is kept so saveState can persist it unchanged, or a fresh initial state
 * when none was given. On activation it posts a single start and finish progress report using a
 * preset progress of 100, guarded by mLoadingStopped. Its title comes from a kind-0
 * TabTitleDelegate.
 */
package com.yandex.browser.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarController;
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarControllerFactory;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.lib.tab.state.TabState;
import com.yandex.browser.search.ui.ErrorScreen;
import com.yandex.browser.session.api.TabArguments;
import com.yandex.browser.session.tabstates.api.providers.TabStatesFactory;
import com.yandex.browser.tabs.pagetranslator.TranslatorController;
import com.yandex.browser.tabs.pagetranslator.TranslatorDefaultController;
import com.yandex.browser.tabs.readability.ReadabilityController;
import com.yandex.browser.tabs.readability.ReadabilityTabUtils;
import com.yandex.yazeka.R;

import java.util.UUID;

import melvirix.render.Measures;

public final class RestoreErrorTabController extends BaseTabController {
    public final Context mContext;
    public final ErrorScreen mContentView;
    /**
     * May be null; saveState then falls back to a factory-made initial state.
     */
    public final TabState mErrorState;
    public final Measures mFinishedLoadingState;
    /**
     * Set once the progress pair has been reported; from then on onActivated does nothing.
     */
    public boolean mLoadingStopped;
    public final TabStatesFactory mTabStatesFactory;
    public final TabTitleDelegate mTitle;
    /**
     * Random per instance, so every controller gets its own thumbnail id.
     */
    public final UUID mThumbnailId;

    public RestoreErrorTabController(Context opt_context, TabState tabState, TabArguments tabArguments, TabStatesFactory tabStatesFactory) {
        super(tabArguments);
        this.mTitle = new TabTitleDelegate(this, 0);
        this.mThumbnailId = UUID.randomUUID();
        // The same object is returned by getLoadingProgress and passed to both listener calls, so
        // with progress set to 100 listeners always see a completed load.
        Measures measures = new Measures('\0', 17);
        measures.setProgress(100);
        this.mFinishedLoadingState = measures;
        this.mContext = opt_context;
        this.mErrorState = tabState;
        // Inflated with a null parent, so the view is not attached here; whoever calls
        // getContentView must attach it. The cast requires the layout root to be an ErrorScreen.
        this.mContentView = (ErrorScreen) LayoutInflater.from(this.mContext).inflate(R.layout.bro_common_error_screen, (ViewGroup) null);
        this.mContentView.show(1, null);
        this.mTabStatesFactory = tabStatesFactory;
    }

    @Override
    public final ViewGroup getContentView() {
        return this.mContentView;
    }

    @Override
    public final UUID getFolderId() {
        return null;
    }

    @Override
    public final ChromiumTab getChromiumTab() {
        return null;
    }

    @Override
    public final int getSupportedNotificationTypes() {
        return 0;
    }

    @Override
    public final boolean isShowingErrorPage() {
        return true;
    }

    @Override
    public final boolean isShowingWebPage() {
        return false;
    }

    @Override
    public final UUID getThumbnailId() {
        return this.mThumbnailId;
    }

    @Override
    public final ITitle getTitle() {
        return this.mTitle;
    }

    @Override
    public final boolean isIncognito() {
        return false;
    }

    @Override
    public final TabState saveState() {
        // Saving returns the original restored state rather than anything describing the error
        // screen, so the tab can be restored again later.
        return this.mErrorState != null ? this.mErrorState : this.mTabStatesFactory.createInitialState();
    }

    @Override
    public final boolean onBackKeyPressed() {
        return false;
    }

    @Override
    public final boolean canGoBack() {
        return false;
    }

    @Override
    public final boolean canGoForward() {
        return false;
    }

    @Override
    public final void switchDesktopVersion() {
    }

    @Override
    public final boolean isDesktopVersion() {
        return false;
    }

    @Override
    public final boolean isDesktopVersionAvailable() {
        return false;
    }

    @Override
    public final TabGroupId getGroupId() {
        return DefaultTabGroupId.INSTANCE;
    }

    @Override
    public final TranslatorController getTranslatorController() {
        return TranslatorDefaultController.INSTANCE;
    }

    @Override
    public final ShortcutInfoBarController getUserCalledShortcutInfoBarController() {
        return ShortcutInfoBarControllerFactory.DEFAULT_SHORTCUT_INFO_BAR_CONTROLLER;
    }

    @Override
    public final ReadabilityController getReadabilityController() {
        return ReadabilityTabUtils.DEFAULT_READABILITY_CONTROLLER;
    }

    @Override
    public final boolean isHistoryTabGroupActive() {
        return false;
    }

    @Override
    public final long getSyncVersion() {
        return 0L;
    }

    @Override
    public final Measures getLoadingProgress() {
        return this.mFinishedLoadingState;
    }

    @Override
    public final boolean isDashboardAndBookmarksStorable() {
        return false;
    }

    @Override
    public final boolean canActiveTabBeShared() {
        return false;
    }

    @Override
    public final UUID getTabSyncId() {
        // The sync id is the id from the base class's persistent tab info, not the random
        // thumbnail id.
        return this.mPersistentTabInfo.id;
    }

    @Override
    public final void onActivated(SearchTabArgs searchTabArgs) {
        // Skips posting once the pair has already been reported.
        if (this.mLoadingStopped) {
            return;
        }
        // Report a single, already finished load once the error screen is shown.
        this.mContentView.post(new Runnable() {
            @Override
            public final void run() {
                Measures measures = RestoreErrorTabController.this.mFinishedLoadingState;
                // Checked again inside the runnable because several activations before the queue
                // runs each post a runnable; only the first to run reports, and later ones see the
                // flag and return.
                if (RestoreErrorTabController.this.mLoadingStopped) {
                    return;
                }
                RestoreErrorTabController.this.mLoadingProgressListener.onLoadingProgressStart(measures);
                RestoreErrorTabController.this.mLoadingProgressListener.onLoadingProgressFinish(measures);
                // Set after both calls, so later activations report nothing.
                RestoreErrorTabController.this.mLoadingStopped = true;
            }
        });
    }

    @Override
    public final void onDeactivated() {
    }

    @Override
    public final void share() {
        // Always throws; canActiveTabBeShared returns false, so callers are expected to check it
        // first.
        throw new UnsupportedOperationException();
    }

    @Override
    public final WebTabFindInPage getFindInPage() {
        // No find-in-page support; callers must handle null.
        return null;
    }

    @Override
    public final void modifyLoadParamsBeforeOpen(LoadUriParams loadParams) {
    }

    @Override
    public final boolean tryLoadUri(LoadUriParams loadParams) {
        // Returning false means this tab never takes a load; the caller has to open the URI some
        // other way.
        return false;
    }

    @Override
    public final boolean tryGoBack() {
        return false;
    }

    @Override
    public final boolean tryGoForward() {
        return false;
    }

    @Override
    public final void reload() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }
}
