package com.yandex.browser.onboarding.trigger;

import com.yandex.browser.onboarding.popups.totalsync.TotalSyncPopupData;
import com.yandex.browser.onboarding.popups.totalsync.TotalSyncPopupProvider;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.pay.NucErrorHandlerImpl;

public final class TotalSyncPopupTrigger {
    public final TotalSyncPopupProvider popupProvider;
    public final TotalSyncPopupData totalSyncPopupData;

    public TotalSyncPopupTrigger(TotalSyncPopupProvider totalSyncPopupProvider, TotalSyncPopupData totalSyncPopupData, NucErrorHandlerImpl nucErrorHandlerImpl) {
        this.popupProvider = totalSyncPopupProvider;
        this.totalSyncPopupData = totalSyncPopupData;

        TotalSyncPopupTriggerDataReadyObserver totalSyncPopupTriggerDataReadyObserver = new TotalSyncPopupTriggerDataReadyObserver(this);
        totalSyncPopupData.dataReadyObservers.addObserver(totalSyncPopupTriggerDataReadyObserver);

        if (totalSyncPopupData.dataReady || !totalSyncPopupData.showPopup) {
            totalSyncPopupData.notifyObservers();
        }
    }

    /**
     * Called with the default portal account once it is resolved. Without an account there is
     * nothing to offer, so the popup is turned off; either way the data is ready and the
     * observers run. How the texts and the avatar are built from the account is in no file.
     */
    public void trigger(PortalAccountInfo account) {
        if (account == null) {
            totalSyncPopupData.showPopup = false;
        }
        totalSyncPopupData.dataReady = true;
        totalSyncPopupData.notifyObservers();
    }
}
