/*
 * Turns off every sync sign-in suggestion in one call. It clears the runtime popup flag, hides the
 * total-sync popup and notifies that popup's observers, and writes preference flags that mark the
 * sync popup as suppressed by onboarding. The optional fast promo and profile-login migration
 * controllers are resolved from their Lazy wrappers only when present, and their preference writes
 * happen only in that case.
 */
package com.yandex.browser.sync;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl;
import com.yandex.browser.onboarding.popups.totalsync.TotalSyncPopupData;
import com.yandex.browser.onboarding.trigger.TotalSyncPopupTrigger;
import com.yandex.browser.popup.TotalSyncRuntimeConditions;
import com.yandex.browser.profile.login.impl.internal.oldusermigration.ProfileLoginMigrationControllerImpl;
import com.yandex.browser.sync.signin.promotion.neophonish.FastNeophonishPromoPopupController;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

/**
 * The Lazy and Optional dependencies are not resolved at construction, only inside
 * suppressSyncSuggestions.
 */
public final class SyncSuppressHelperImpl {
    public final Optional profileLoginMigrationController;
    public final Optional promoPopupController;
    public final Lazy totalSyncDelegate;
    public final TotalSyncRuntimeConditions syncRuntimeConditions;

    public SyncSuppressHelperImpl(TotalSyncRuntimeConditions syncRuntimeConditions, Lazy totalSyncDelegate, Optional promoPopupController, CommonPreferencesWrapperImpl commonPreferencesWrapperImpl, Optional profileLoginMigrationController) {
        this.syncRuntimeConditions = syncRuntimeConditions;
        this.totalSyncDelegate = totalSyncDelegate;
        this.promoPopupController = promoPopupController;
        this.profileLoginMigrationController = profileLoginMigrationController;
    }

    public final void suppressSyncSuggestions() {
        this.syncRuntimeConditions.canShowPopup = false;
        // Getting the Lazy here creates or fetches the trigger that owns the shared popup data.
        TotalSyncPopupData totalSyncPopupData = ((TotalSyncPopupTrigger) this.totalSyncDelegate.get()).totalSyncPopupData;
        totalSyncPopupData.showPopup = false;
        totalSyncPopupData.onStart = false;
        // Observers are notified only after both flags are cleared, so they never see a
        // half-updated state.
        totalSyncPopupData.notifyObservers();
        Optional optional = this.promoPopupController;
        if (optional.value != null) {
            FastNeophonishPromoPopupController fastNeophonishPromoPopupController = (FastNeophonishPromoPopupController) ((Lazy) optional.value).get();
            fastNeophonishPromoPopupController.getClass();
            // A missing count reads as 0, so the first call stores 1.
            CommonPreferences.setInt(CommonPreferences.getInt("fast_neophonish_popup_shown_count", 0) + 1, "fast_neophonish_popup_shown_count");
            // The stored value is whole days since the epoch, because integer division by 86400000
            // milliseconds per day drops any part-day; for example, 172800000 ms gives day 2.
            CommonPreferences.setLong(System.currentTimeMillis() / 86400000L, "fast_neophonish_popup_last_shown_day");
        }
        // This flag is written whether or not either optional controller exists.
        CommonPreferences.setBoolean("suppress_sync_popup_by_onboarding", true);
        Optional optional2 = this.profileLoginMigrationController;
        if (optional2.value != null) {
            ProfileLoginMigrationControllerImpl profileLoginMigrationControllerImpl = (ProfileLoginMigrationControllerImpl) ((Lazy) optional2.value).get();
            profileLoginMigrationControllerImpl.getClass();
            CommonPreferences.setBoolean("profile_login_migration_shown_state", true);
        }
    }
}
