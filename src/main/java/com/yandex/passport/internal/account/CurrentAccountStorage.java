/*
 * Forgets the remembered current account in PreferenceStorage, but only when the given uid is the
 * one stored.
 */
package com.yandex.passport.internal.account;

import com.yandex.passport.common.core.Uid;
import com.yandex.passport.internal.storage.PreferenceStorage;

import kotlin.reflect.KProperty;

public final class CurrentAccountStorage {
    public final PreferenceStorage preferenceStorage;

    public CurrentAccountStorage(PreferenceStorage preferenceStorage) {
        this.preferenceStorage = preferenceStorage;
    }

    public final void dropIfCurrent(Uid uid) {
        PreferenceStorage preferenceStorage = this.preferenceStorage;
        Uid uid2 = preferenceStorage.getCurrentAccountUid();
        // Comparing from the argument's side means that when no uid is stored the result is false
        // and nothing is cleared, while a null argument would throw. Both name and uid are
        // cleared, because a leftover name would let CurrentAccountManager still find the account
        // through its name fallback.
        if (uid.equals(uid2)) {
            KProperty[] properties = PreferenceStorage.$$delegatedProperties;
            preferenceStorage.currentAccountName$delegate.setValue(preferenceStorage, null, properties[1]);
            preferenceStorage.currentAccountUid$delegate.setValue(preferenceStorage, null, properties[2]);
        }
    }
}
