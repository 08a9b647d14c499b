/*
 * Offers instant popups a chance to show each time the activity resumes, as long as no other popup
 * is visible. The constructor registers for activity callbacks and queues the optional popup only
 * when the isBrowser flag is set, the auto-config check is false and the disable-popups switch is
 * absent. On each resume, every queued popup is resolved; it is asked to show only when the delay
 * controller has no external delay. The callback registration is undone in onActivityDestroy.
 */
package com.yandex.browser.popup;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.GlobalEnvironment;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.SuperAppFeatureHelperKt;
import com.yandex.browser.firstscreen.NoOpFirstScreenEndingController;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ActivityPauseResume;
import com.yandex.onboarding.PopupVisibility;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.Iterator;
import java.util.LinkedList;

import org.chromium.base.CommandLine;

public final class InstantPopupController implements ActivityCreate, ActivityPauseResume, ActivityDestroy {
    public final ActivityCallbackDispatcher mActivityCallbackDispatcher;
    public final NoOpFirstScreenEndingController mFirstScreenEndingController;
    /**
     * The delay controller is resolved inside the resume loop, so it is obtained only when a popup
     * is queued.
     */
    public final Lazy mPopupDelayController;
    public final PopupVisibility mPopupVisibility;
    /**
     * Holds lazy handles, so an InstantPopup is created only when a resume first reaches it.
     */
    public final LinkedList mPopups = new LinkedList();

    public InstantPopupController(ActivityCallbackDispatcher activityCallbackDispatcher, NoOpFirstScreenEndingController noOpFirstScreenEndingController, Optional optional, Lazy popupDelayController, PopupVisibility popupVisibility) {
        this.mFirstScreenEndingController = noOpFirstScreenEndingController;
        this.mActivityCallbackDispatcher = activityCallbackDispatcher;
        this.mPopupDelayController = popupDelayController;
        this.mPopupVisibility = popupVisibility;
        activityCallbackDispatcher.addListener(this);
        if (SuperAppFeatureHelperKt.isBrowser && !Config.isYandexAuto() && !CommandLine.sInstance.hasSwitch("disable-popups")) {
            GlobalEnvironment.sPopupState.getClass();
            if (optional.isPresent()) {
                this.mPopups.add((Lazy) optional.get());
            }
        }
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreate
    public final void onActivityCreate(Intent intent, Bundle bundle) {
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        this.mActivityCallbackDispatcher.removeListener(this);
    }

    @Override // com.yandex.ioc.ActivityPauseResume
    public final void onActivityPause() {
    }

    @Override // com.yandex.ioc.ActivityPauseResume
    public final void onActivityResume() {
        this.mFirstScreenEndingController.getClass();
        // The whole pass is skipped while another popup is visible.
        if (!this.mPopupVisibility.isPopupVisible) {
            Iterator it = this.mPopups.iterator();
            boolean z = false;
            while (it.hasNext()) {
                Lazy lazy = (Lazy) it.next();
                PopupDelayController popupDelayController = (PopupDelayController) this.mPopupDelayController.get();
                if (!popupDelayController.mHasExternalDelay) {
                    popupDelayController.mFirstScreenEndingController.getClass();
                    // z is combined with OR, so once any popup returns true, every later one gets
                    // show(true). For example, with three popups where the first returns false and
                    // the second returns true, the arguments are false, false, true.
                    z |= ((InstantPopup) lazy.get()).show(z);
                } else {
                    ((InstantPopup) lazy.get()).getClass();
                }
            }
        }
    }
}
