package com.yandex.browser.preferences.behavior.passman;

import org.chromium.base.Callback;

/**
 * Takes the storage controller's answer to whether a master password protects the data (asked at
 * construction and after a deletion) and stores it in mIsExist. As on creation, observers hear
 * only a change of the flag.
 */
public final class MasterPasswordAvailability$ProtectionStatusCallback implements Callback {
    public final MasterPasswordAvailability availability;

    public MasterPasswordAvailability$ProtectionStatusCallback(MasterPasswordAvailability availability) {
        this.availability = availability;
    }

    @Override
    public void onResult(Object result) {
        boolean isExist = (Boolean) result;
        if (availability.mIsExist != isExist) {
            availability.mIsExist = isExist;
            for (Object observer : availability.mObservers) {
                ((ObserverNotifier) observer).onChange();
            }
        }
    }
}
