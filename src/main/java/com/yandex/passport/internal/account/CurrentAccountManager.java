/*
 * Resolves which account is current for a given accounts snapshot, first by the UID kept in
 * preference storage and then, if that finds nothing, by the stored account name through
 * ModernAccountFactory.findMasterAccount. The no-argument get takes a fresh snapshot from
 * AccountsRetriever and hands it to the snapshot version.
 */
package com.yandex.passport.internal.account;

import com.yandex.passport.common.core.Uid;
import com.yandex.passport.internal.AccountsSnapshot;
import com.yandex.passport.internal.ModernAccount;
import com.yandex.passport.internal.ModernAccountFactory;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.storage.PreferenceStorage;

public final class CurrentAccountManager {
    public final AccountsRetriever accountsRetriever;
    public final CurrentAccountStorage currentAccountStorage;

    public CurrentAccountManager(AccountsRetriever accountsRetriever, CurrentAccountStorage currentAccountStorage) {
        this.accountsRetriever = accountsRetriever;
        this.currentAccountStorage = currentAccountStorage;
    }

    /**
     * A new snapshot is retrieved on every call, so the result reflects the accounts as they are
     * at that moment.
     */
    public final ModernAccount get() {
        AccountsRetriever accountsRetriever = this.accountsRetriever;
        return get(accountsRetriever.retrieve());
    }

    public final ModernAccount get(AccountsSnapshot accountsSnapshot) {
        CurrentAccountStorage currentAccountStorage = this.currentAccountStorage;
        Uid uid = currentAccountStorage.preferenceStorage.getCurrentAccountUid();
        // A null UID skips the lookup, and a UID absent from the snapshot also gives null, so both
        // cases reach the name fallback.
        ModernAccount account = uid != null ? accountsSnapshot.getModernAccount(uid) : null;
        if (account != null) {
            return account;
        }
        // Fall back to looking the account up by its stored name
        PreferenceStorage preferenceStorage = currentAccountStorage.preferenceStorage;
        String str = (String) preferenceStorage.currentAccountName$delegate.getValue(preferenceStorage,
                PreferenceStorage.$$delegatedProperties[1]);
        // Returns null when the stored UID finds no account and no name is stored.
        return str != null
                ? ModernAccountFactory.findMasterAccount(accountsSnapshot.getAccountRows(), null, str,
                        accountsSnapshot.getAccountMapper())
                : null;
    }
}
