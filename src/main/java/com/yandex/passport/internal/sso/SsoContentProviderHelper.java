/*
 * Serves accounts to other packages for single sign-on and accepts accounts they push. On both the
 * read and the insert path, each account's row is mapped to a modern account, and any account
 * whose master token is missing or dropped is reported, tagged with where it happened and the
 * calling package. Reads return all local accounts packed into a Bundle. Inserts from a trusted
 * package are passed to the sync helper.
 */
package com.yandex.passport.internal.sso;

import android.os.Bundle;

import androidx.room.TransactorKtUnresolvedKt;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.internal.ModernAccount;
import com.yandex.passport.internal.network.mappers.ModernAccountMapper;
import com.yandex.passport.internal.report.reporters.DropPlace;
import com.yandex.passport.internal.report.reporters.TokenActionReporter;
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper;

import java.util.ArrayList;
import java.util.Set;

public final class SsoContentProviderHelper {

    /**
     * Used only to gate insertAccount; getAccounts does no trust check on the caller.
     */
    public final SsoApplicationsResolver ssoApplicationsResolver;

    public final SsoAccountsSyncHelper ssoAccountsSyncHelper;

    public final TokenActionReporter tokenActionReporter;

    public final ModernAccountMapper accountMapper;

    public SsoContentProviderHelper(SsoApplicationsResolver ssoApplicationsResolver,
                                    SsoAccountsSyncHelper ssoAccountsSyncHelper,
                                    TokenActionReporter tokenActionReporter,
                                    ModernAccountMapper accountMapper) {
        this.ssoApplicationsResolver = ssoApplicationsResolver;
        this.ssoAccountsSyncHelper = ssoAccountsSyncHelper;
        this.tokenActionReporter = tokenActionReporter;
        this.accountMapper = accountMapper;
    }

    /**
     * Reporting only records the problem: accounts with a missing or dropped token stay in the
     * list that is returned.
     */
    public final Bundle getAccounts(String callingPackage) {
        ArrayList<SsoAccount> ssoAccounts = ssoAccountsSyncHelper.getLocalAccounts();
        for (SsoAccount ssoAccount : ssoAccounts) {
            AccountRow currentAccount = ssoAccount.accountRow;
            // A null row gives a null account and so a null token, which is reported as dropped
            // instead of throwing.
            ModernAccount modernAccount = currentAccount == null ? null : accountMapper.mapToModernAccount(currentAccount);
            MasterToken masterToken = modernAccount == null ? null : modernAccount.masterToken;
            // Report accounts that come without a usable master token
            if (masterToken == null || masterToken.isDropped()) {
                tokenActionReporter.reportDropMasterToken(DropPlace.GET_ACCOUNT, ssoAccount.accountAction.uid, callingPackage);
            }
        }
        Set mandatoryFields = SsoAccount.mandatoryFields;
        return TransactorKtUnresolvedKt.listToBundle(ssoAccounts);
    }

    public final Bundle insertAccount(String callingPackage, ArrayList<SsoAccount> insertingAccounts) {
        // Untrusted callers get no reporting and no sync, yet receive the same empty Bundle, so
        // the reply does not reveal whether the insert was accepted.
        if (ssoApplicationsResolver.isApplicationTrusted(callingPackage)) {
            for (SsoAccount ssoAccount : insertingAccounts) {
                AccountRow currentAccount = ssoAccount.accountRow;
                ModernAccount modernAccount = currentAccount == null ? null : accountMapper.mapToModernAccount(currentAccount);
                MasterToken masterToken = modernAccount == null ? null : modernAccount.masterToken;
                if (masterToken == null || masterToken.isDropped()) {
                    tokenActionReporter.reportDropMasterToken(DropPlace.INSERT_ACCOUNT, ssoAccount.accountAction.uid, callingPackage);
                }
            }
            // Runs after the reporting loop and receives the whole list, including accounts whose
            // tokens were just reported as dropped.
            ssoAccountsSyncHelper.syncAccountsWithRemote(3, insertingAccounts, callingPackage);
        }
        return new Bundle();
    }

}
