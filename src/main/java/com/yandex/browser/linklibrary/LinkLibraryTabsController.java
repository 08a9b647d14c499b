/*
 * Follows tabs opened from the link library and brings the library back from tryResumeOnTabClose
 * when the active tab is the root of a tracked chain with nothing to go back to. That method sets
 * a resume flag, tags the tab and activates the library if it is not already active. The library's
 * activation reaches the state listener, which calls stopSession and consumes the flag.
 * stopSession undoes the session's wiring: tracked chain state, tab order, activation, tab
 * switcher and library listeners.
 */
package com.yandex.browser.linklibrary;

import android.view.ViewGroup;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.config.SuperAppFeatureHelperKt;
import com.yandex.browser.lib.tab.LinkLibrary;
import com.yandex.browser.lib.tab.sync.TabSyncerReporter;
import com.yandex.browser.menu.BrowserMenuTabSwitcherListener;
import com.yandex.browser.ntp.NtpObserverService$1;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.TabChainTracker;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.navigation.DefaultPhoneTabOrder;
import com.yandex.browser.tabs.navigation.TabNavigationController;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;

public final class LinkLibraryTabsController {
    public final Activator mActivator;
    public final ActiveTabHolder mActiveTab;
    public final NtpObserverService$1 mActivationListener;
    public final LinkLibraryTabsController$LinkLibraryStateListener mLinkLibraryStateListener;
    public final TabSyncerReporter mLibraryTabsDelegate;
    public final TabNavigationController mNavigationController;
    public final Lazy mLinkLibrary;
    public final TabManager mTabManager;
    public final BrowserMenuTabSwitcherListener mTabSwitcherListener;
    public final TabChainTracker mTracker;
    /**
     * Set by tryResumeOnTabClose and cleared by the state listener after it goes back one step.
     */
    public boolean resumeToLibrary;
    /**
     * Run by the state listener on activation when no resume is pending; it may be null.
     */
    public ModernLinkLibrary$SessionStopCallback mSessionStopCallback;

    /** Ends the library tab session: drops tracked tabs, restores the default tab order and detaches all listeners. */
    public static void stopSession(LinkLibraryTabsController controller) {
        controller.mTracker.mCancelables.clear();
        controller.mNavigationController.mLinkLibraryTabsDelegate = new DefaultPhoneTabOrder();
        controller.mActivator.removeActivationListener(controller.mActivationListener);
        controller.mTabManager.removeTabSwitcherListener(controller.mTabSwitcherListener);
        // The lazy library is fetched on each call, and the cast requires the ModernLinkLibrary
        // implementation.
        ModernLinkLibrary linkLibrary = (ModernLinkLibrary) (LinkLibrary) controller.mLinkLibrary.get();
        linkLibrary.mListeners.removeObserver(controller.mLinkLibraryStateListener);
    }

    public LinkLibraryTabsController(Lazy linkLibrary,
                                     TabManager tabManager,
                                     TabNavigationController navigationController,
                                     ActiveTabHolder activeTab,
                                     Activator activator) {
        this.mLinkLibrary = linkLibrary;
        this.mTabManager = tabManager;
        this.mTracker = new TabChainTracker();
        this.mNavigationController = navigationController;
        this.mActivator = activator;
        this.mActiveTab = activeTab;
        // Listeners are created once here, so stopSession removes the same instances that the
        // session registers.
        this.mLinkLibraryStateListener = new LinkLibraryTabsController$LinkLibraryStateListener(this);
        this.mLibraryTabsDelegate = new TabSyncerReporter(this);
        this.mActivationListener = new NtpObserverService$1(this, 14);
        this.mTabSwitcherListener = new BrowserMenuTabSwitcherListener(this, 1);
    }

    public final boolean tryResumeOnTabClose() {
        ModernLinkLibrary linkLibrary;
        BaseTabController activeTab;
        // All four checks must pass: an active tab exists, it has no back history, it is the root
        // of a tracked chain and the app runs as the browser. Any failure returns false and leaves
        // the flag and the tab untouched.
        if ((activeTab = this.mActiveTab.value) != null && !activeTab.canGoBack() && this.mTracker.isChainRoot(activeTab) && SuperAppFeatureHelperKt.isBrowser) {
                this.resumeToLibrary = true;
                // Stores a Boolean flag in the active tab's user data under this key.
                activeTab.storeUserData("SHOW_LINK_LIBRARY_ON_CLOSE", Boolean.TRUE);
                linkLibrary = (ModernLinkLibrary) ((LinkLibrary) this.mLinkLibrary.get());
                // An already activated library is not activated again; true is returned either way
                // once the checks pass.
                if (!linkLibrary.mIsAlreadyActivated) {
                    linkLibrary.activateLibrary();
                    LinkLibraryViewController libraryController = linkLibrary.getController();
                    ((ViewGroup) libraryController.mContainerProvider.getView()).setVisibility(0);
                    libraryController.changeToolbarScreen();
                }
                return true;
            }

        return false;
    }
}
