/*
 * One SingleActiveTabController$Observer type serves three callers, chosen by $r8$classId, with
 * its target held in f$0. Case 0 registers a CustomTabCallbackDispatcher's observer on the new
 * tab. Case 1 points a SplashController's progress display at the new tab's loading state. Any
 * other value moves a card-saving coordinator's binding from the previous tab's WebContents to the
 * new one's. Each branch uses only the tab arguments and its own target.
 */
package com.yandex.browser.customtab;

import com.yandex.browser.firstscreen.SplashController;
import com.yandex.browser.passman.cardman.CardmanSaveCardCoordinator;
import com.yandex.browser.singletab.SingleActiveTabController$Observer;
import com.yandex.browser.singletab.StandaloneTab;
import com.yandex.browser.singletab.StandaloneTabActivityTabOffsetsController;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.ProgressManager;

import melvirix.render.Measures;

public final /* synthetic */ class CustomTabCallbackDispatcher$$ExternalSyntheticLambda0 implements SingleActiveTabController$Observer {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    @Override
    public final void onActiveTabChanged(StandaloneTab previousTab, StandaloneTab activeTab) {
        switch (this.$r8$classId) {
            case 0:
                CustomTabCallbackDispatcher customTabCallbackDispatcher = (CustomTabCallbackDispatcher) this.f$0;
                // Only the new tab gains the observer; nothing is removed from previousTab here.
                if (activeTab != null) {
                    activeTab.mTab.addObserver((CustomTabCallbackDispatcher$TabObserver) customTabCallbackDispatcher.mActiveObserver);
                }
                return;
            case 1:
                SplashController splashController = (SplashController) this.f$0;
                ProgressManager progressManager = (ProgressManager) splashController.mRootLayout;
                if (activeTab != null) {
                    ChromiumTab chromiumTab = (ChromiumTab) activeTab.mTab;
                    Measures loadingProgressState = chromiumTab.mLoadingProgressState;
                    // The same state object is kept on the controller and handed to the progress
                    // manager, so both refer to one state.
                    splashController.mSplashDrawable = loadingProgressState;
                    progressManager.initLoading(loadingProgressState);
                    CustomTabActivityTitleManager$TabListener listener = new CustomTabActivityTitleManager$TabListener(splashController);
                    activeTab.mListener = listener;
                    boolean isLoading = chromiumTab.mIsLoading;
                    Measures currentProgressState = chromiumTab.mLoadingProgressState;
                    // A tab that is already loading when it becomes active has missed its start
                    // event, so start and update are replayed with the current state to bring the
                    // new listener level with it; an idle tab waits for its own events.
                    if (isLoading) {
                        listener.onLoadingProgressStart(currentProgressState);
                        listener.onLoadingProgressUpdate(currentProgressState);
                        return;
                    }
                    return;
                } else {
                    // With no active tab, both the stored state and the progress manager's state
                    // are cleared.
                    splashController.mSplashDrawable = null;
                    progressManager.initLoading(null);
                    return;
                }
            default:
                StandaloneTabActivityTabOffsetsController standaloneTabActivityTabOffsetsController = (StandaloneTabActivityTabOffsetsController) this.f$0;
                CardmanSaveCardCoordinator cardmanSaveCardCoordinator = (CardmanSaveCardCoordinator) standaloneTabActivityTabOffsetsController.activity;
                // Unbinding runs before binding, so the old tab's WebContents is released before
                // the new one is attached; a missing tab on either side passes null.
                cardmanSaveCardCoordinator.unbindWebContents(previousTab != null ? previousTab.mTab.getWebContents() : null);
                cardmanSaveCardCoordinator.bindWebContents(activeTab != null ? activeTab.mTab.getWebContents() : null);
                return;
        }
    }

    /**
     * The int picks the branch taken in onActiveTabChanged, and the object must be of the type
     * that branch casts it to.
     */
    public /* synthetic */ CustomTabCallbackDispatcher$$ExternalSyntheticLambda0(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }
}
