/*
 * Shows and dismisses the power-saving-mode infobar for a PowerSavingModeController, and keeps
 * that controller's reference to this object in step with the activity's lifecycle. When native
 * tab dependencies are created, it registers itself with the controller and asks the controller to
 * show the infobar if one is pending. On activity destroy it clears that reference and asks again.
 * showInfoBar first dismisses matching infobars already shown, then stores the result listener and
 * adds a new PowerSavingModeInfoBar built with the layout passed to the constructor.
 */
package com.yandex.browser.powersavingmode;


import com.yandex.yatagan.Lazy;
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.notifications.NotificationsController;
import com.yandex.browser.notifications.NotificationsController$2;
import com.yandex.browser.overlaywindow.FabPopupLayout;
import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;
import com.yandex.browser.popup.PopupWindow$$ExternalSyntheticLambda0;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.chromium.chrome.browser.infobar.BaseInfoBarContainer;
import org.chromium.components.infobars.InfoBar;

public final class PowerSavingModeInfoBarController implements TabDependenciesCreateWithNative, ActivityDestroy {
    public final NotificationsController$2 mEnvironmentChangeListener;
    public final FabPopupLayout mPowerSavingModeInfoBarLayout;
    public final Lazy mPowerSavingModeController;
    public final Lazy mNotificationsController;
    public PendingInfoBarState mPendingInfoBarState;
    /**
     * Set by showInfoBar for the infobar being added, and set to null by
     * dismissShownInfoBarsIgnoringResult before that method dismisses anything.
     */
    public PipVideoOverlayHolderImpl$1 mResultListener;

    public PowerSavingModeInfoBarController(Lazy powerSavingModeController, Lazy notificationsController, ActivityCallbackDispatcher activityCallbackDispatcher, FabPopupLayout fabPopupLayout) {
        this.mEnvironmentChangeListener = new NotificationsController$2(this, 3);
        this.mPowerSavingModeInfoBarLayout = fabPopupLayout;
        this.mPowerSavingModeController = powerSavingModeController;
        this.mNotificationsController = notificationsController;
        // Registering with the dispatcher is what makes onActivityDestroy run, so the controller's
        // back-reference gets cleared.
        activityCallbackDispatcher.addListener(this);
    }

    public final void dismissShownInfoBarsIgnoringResult() {
        // Cleared before the dismiss loop runs, so anything that reads mResultListener during
        // these dismissals sees null.
        this.mResultListener = null;
        Lazy notificationsController = this.mNotificationsController;
        if (((NotificationsController) notificationsController.get()).hasInfoBars()) {
            BaseInfoBarContainer infoBarContainer = ((NotificationsController) notificationsController.get()).getInfoBarContainer();
            // Matching infobars are copied to a separate list and dismissed afterwards, so the
            // container's own list is not being walked while dismissals may change it.
            ArrayList arrayList = new ArrayList();
            for (Iterator iterator = Collections.unmodifiableList(infoBarContainer.mInfoBars).iterator(); iterator.hasNext();) {
                InfoBar infoBar = (InfoBar) iterator.next();
                // Only infobars with identifier 8205 are collected; every other infobar in the
                // container is left in place.
                if (infoBar.getInfoBarIdentifier() == 8205) {
                    arrayList.add(infoBar);
                }
            }
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object obj = arrayList.get(i);
                i++;
                ((InfoBar) obj).dismissJavaOnlyInfoBar();
            }
        }
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        PowerSavingModeController powerSavingModeController = (PowerSavingModeController) this.mPowerSavingModeController.get();
        // The back-reference is dropped before the pending check, so any re-evaluation below runs
        // with no infobar controller attached.
        powerSavingModeController.mPowerSavingModeInfoBarController = null;
        if (!powerSavingModeController.mHasPendingInfoBar) {
            return;
        }
        powerSavingModeController.showInfoBarIfNecessary();
    }

    @Override // com.yandex.browser.bootstrap.TabDependenciesCreateWithNative
    public final void onTabDependenciesCreateWithNative() {
        PowerSavingModeController powerSavingModeController = (PowerSavingModeController) this.mPowerSavingModeController.get();
        // The controller needs this reference to show infobars; a request made before this point
        // stays pending and is retried here.
        powerSavingModeController.mPowerSavingModeInfoBarController = this;
        if (!powerSavingModeController.mHasPendingInfoBar) {
            return;
        }
        powerSavingModeController.showInfoBarIfNecessary();
    }

    public final void showInfoBar(int i, PipVideoOverlayHolderImpl$1 resultListener) {
        // The dismissal has to come first because it sets mResultListener to null; storing the new
        // listener before it would lose the listener at once.
        dismissShownInfoBarsIgnoringResult();
        BaseInfoBarContainer infoBarContainer = ((NotificationsController) this.mNotificationsController.get()).getInfoBarContainer();
        this.mResultListener = resultListener;
        PopupWindow$$ExternalSyntheticLambda0 popupWindow$$ExternalSyntheticLambda0 = new PopupWindow$$ExternalSyntheticLambda0(this, 14);
        infoBarContainer.addInfoBar(new PowerSavingModeInfoBar(i, popupWindow$$ExternalSyntheticLambda0, this.mPowerSavingModeInfoBarLayout));
    }
}
