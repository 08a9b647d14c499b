package com.yandex.browser.passman.passwordcreator;

/**
 * Report manager of the master password creator: keeps the creation state keeper whose result the
 * activity logs when it finishes.
 */
public final class PassmanMasterPasswordReportManager {
    public final Object mOwner;

    public PassmanMasterPasswordReportManager(Object stateKeeper) {
        this.mOwner = stateKeeper;
    }
}
