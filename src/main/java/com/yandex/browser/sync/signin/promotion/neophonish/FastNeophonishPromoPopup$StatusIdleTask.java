package com.yandex.browser.sync.signin.promotion.neophonish;

import com.yandex.browser.base.idlehandler.IdleTask;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.Feature;
import com.yandex.browser.popup.DeferredShowPopup$StatusCallback;

/**
 * Decides whether FastNeophonishPromoPopup may show and reports its status.
 * Moved out of PassportUidProviderIdleTask (kind 8).
 */
public final class FastNeophonishPromoPopup$StatusIdleTask extends IdleTask {
    public final FastNeophonishPromoPopup target;

    public FastNeophonishPromoPopup$StatusIdleTask(FastNeophonishPromoPopup target) {
        this.target = target;
    }

    @Override
    public final void run() {
        FastNeophonishPromoPopup popup = (FastNeophonishPromoPopup) this.target;
        FastNeophonishPromoPopupController popupController = popup.popupController;
        FastNeophonishAuthFacade authFacade = popupController.authFacade;
        int shownCount = CommonPreferences.getInt("fast_neophonish_popup_shown_count", 0);
        // The popup may show only if it has been shown fewer than max_close_count times,
        // at least delay_after_bubble_close days have passed since the last shown day, and
        // cold starts exceed skip_app_starts_count. For example, last day 100, today 103
        // and a delay of 3 pass.
        Feature feature = popupController.feature;
        // 86400000 ms is one day.
        if (shownCount < feature.getIntParam("max_close_count") && System.currentTimeMillis() / 86400000L
                - CommonPreferences.getLong("fast_neophonish_popup_last_shown_day", 0L)
                >= feature.getIntParam("delay_after_bubble_close")
                && CommonPreferences.getInt("bro_cold_starts_count", 0)
                > feature.getIntParam("skip_app_starts_count")) {
            boolean userLoggedIn = authFacade.isUserLoggedIn();
            boolean signInProcess = authFacade.isSignInProcess();
            // A user who is signed in or is signing in gets a rejection instead.
            if (!userLoggedIn && !signInProcess) {
                popup.mStatus = 1;
                DeferredShowPopup$StatusCallback callback = popup.mCallback;
                if (callback != null) {
                    callback.onDeferredStatusObtained(1);
                }
                return;
            }
        }
        popup.notifyRejected();
        return;
    }
}
