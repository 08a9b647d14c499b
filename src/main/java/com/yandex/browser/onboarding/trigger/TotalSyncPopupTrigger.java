package com.yandex.browser.onboarding.trigger;

import com.yandex.browser.onboarding.popups.totalsync.TotalSyncPopupData;
import com.yandex.browser.onboarding.popups.totalsync.TotalSyncPopupProvider;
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
}
