/*
 * One tab-switcher activation listener class serves several owners. Each callback switches on kind
 * and casts owner to the type that kind implies; kinds with no case in a callback do nothing
 * there. Kind 0 finishes a deferred library close and unregisters, and kind 3 also unregisters on
 * its first finished deactivation. Kind 1 hides the render view while the switcher is shown and
 * shows it again as the switcher leaves. Kind 2 tracks tab-list visibility for ad-hide reporting,
 * and kinds 4 and 5 dismiss infobars when the switcher opens.
 */
package com.yandex.browser.linklibrary;

import com.yandex.browser.lib.tab.LinkLibrary;
import com.yandex.browser.render.PhoneRenderViewVisibilityController;
import com.yandex.browser.subresource.AdHideWithAntishockCounterReportHelper;
import com.yandex.browser.subresource.AdHideWithAntishockCounterReportHelper$TabCounterReportInfo;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.TabSwitcherActivationDispatcher$ActivationDeactivationListener;
import com.yandex.browser.tabs.navigation.complexnav.SerpWebTabHolder;
import com.yandex.browser.tabs.navigation.external.infobar.applinks.ExternalApplinksInfoBarController;
import com.yandex.browser.tabs.navigation.external.infobar.ussd.ExternalUSSDInfoBarController;

import java.util.Iterator;

import org.chromium.base.ObserverList$ObserverListIterator;

public final class ModernLinkLibraryDeactivationListener implements TabSwitcherActivationDispatcher$ActivationDeactivationListener {
    // Selects the owner type: 0 link library, 1 render view visibility, 2 ad hide report helper,
    // 3 SERP tab holder, 4 applinks infobar, 5 USSD infobar.
    public final int kind;
    /**
     * Must have the type given for kind; a mismatch throws ClassCastException on the first
     * callback that handles that kind.
     */
    public final Object owner;

    public ModernLinkLibraryDeactivationListener(Object obj, int i2) {
        this.kind = i2;
        this.owner = obj;
    }

    private void applinksInfoBarDeactivationFinished() {
    }

    private void ussdInfoBarDeactivationFinished() {
    }

    @Override // com.yandex.browser.tabs.TabSwitcherActivationDispatcher$ActivationDeactivationListener
    public final void activationFinished() {
        switch (this.kind) {
            // Paired with deactivationStarted: reason 1 hides the render view once the switcher is
            // fully shown and shows it again when the switcher starts to leave.
            case 1:
                ((PhoneRenderViewVisibilityController) this.owner).hideFor(1);
                return;
            default:
                return;
        }
    }

    public final void simpleActivationFinished() {
    }

    @Override // com.yandex.browser.tabs.TabSwitcherActivationDispatcher$ActivationDeactivationListener
    public final void activationStarted() {
        switch (this.kind) {
            case 2:
                // Marks the tab list as shown before reporting. If a URL was reported and a tab is
                // shown, the URL is stored in that tab's user data.
                AdHideWithAntishockCounterReportHelper adHideWithAntishockCounterReportHelper = (AdHideWithAntishockCounterReportHelper) this.owner;
                adHideWithAntishockCounterReportHelper.mTabListShown = true;
                String reportedUrl = adHideWithAntishockCounterReportHelper.tryReport();
                BaseTabController shownTabController = adHideWithAntishockCounterReportHelper.mShownTabController;
                if (shownTabController != null && reportedUrl != null) {
                    AdHideWithAntishockCounterReportHelper$TabCounterReportInfo reportInfo = (AdHideWithAntishockCounterReportHelper$TabCounterReportInfo) shownTabController.mUserDataMap.get(AdHideWithAntishockCounterReportHelper$TabCounterReportInfo.class);
                    // Created on first use per tab and stored, so later reports on the same tab
                    // reuse the same info object.
                    if (reportInfo == null) {
                        reportInfo = new AdHideWithAntishockCounterReportHelper$TabCounterReportInfo();
                        shownTabController.storeUserData(AdHideWithAntishockCounterReportHelper$TabCounterReportInfo.class, reportInfo);
                    }
                    reportInfo.urlReportedOnHide = reportedUrl;
                }
                return;
            case 4:
                ((ExternalApplinksInfoBarController) this.owner).maybeDismissInfoBar();
                return;
            case 5:
                ((ExternalUSSDInfoBarController) this.owner).maybeDismissInfoBar();
                return;
            default:
                return;
        }
    }

    public final void simpleActivationStarted() {
    }

    @Override // com.yandex.browser.tabs.TabSwitcherActivationDispatcher$ActivationDeactivationListener
    public final void deactivationFinished() {
        int i2 = this.kind;
        Object obj = this.owner;
        switch (i2) {
            case 0:
                // Finishes the close that closeAndSendResult deferred: hide, mark inactive and
                // notify state listeners, just like its immediate branch.
                ModernLinkLibrary modernLinkLibrary = (ModernLinkLibrary) obj;
                modernLinkLibrary.getController().hideLibrary();
                modernLinkLibrary.mIsAlreadyActivated = false;
                Iterator it = modernLinkLibrary.mListeners.iterator();
                while (true) {
                    ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
                    if (observerListIterator.hasNext()) {
                        ((LinkLibrary.StateListener) observerListIterator.next()).onLinkLibraryDeactivate();
                    } else {
                        // Unregistering after the listeners run lets the next deferred close add
                        // this listener again without it firing twice.
                        modernLinkLibrary.mTabSwitcherActivationDispatcher.removeObserver(this);
                        return;
                    }
                }
            case 2:
                AdHideWithAntishockCounterReportHelper adHideWithAntishockCounterReportHelper = (AdHideWithAntishockCounterReportHelper) obj;
                // Clearing the flag and posting an update undoes the shown state set in
                // activationStarted.
                adHideWithAntishockCounterReportHelper.mTabListShown = false;
                adHideWithAntishockCounterReportHelper.postUpdateCallback();
                return;
            case 3:
                SerpWebTabHolder serpWebTabHolder = (SerpWebTabHolder) obj;
                // Unregisters before acting, so this runs for only one deactivation.
                serpWebTabHolder.tabSwitcherActivationDispatcher.removeObserver(this);
                Object obj2 = serpWebTabHolder.linkLibrary;
                ModernLinkLibrary modernLinkLibrary2 = (ModernLinkLibrary) obj2;
                // Closes with reason 6 only if content is visible, and in that case also hides the
                // library with the switcher.
                if (modernLinkLibrary2.closeLibraryIfActive(6)) {
                    modernLinkLibrary2.hideLibraryWithSwitcher();
                }
                return;
            default:
                return;
        }
    }

    public final void simpleDeactivationFinished() {
    }

    @Override // com.yandex.browser.tabs.TabSwitcherActivationDispatcher$ActivationDeactivationListener
    public final void deactivationStarted() {
        switch (this.kind) {
            case 1:
                ((PhoneRenderViewVisibilityController) this.owner).showFor(1);
                return;
            default:
                return;
        }
    }

    public final void simpleDeactivationStarted() {
    }
}
