/*
 * Force-links two accounts stored on this device through the backend. Both uids are looked up in a
 * single accounts snapshot, and each master token is checked; a token that fails the check is
 * removed from storage and a not-authorized exception is thrown. The first account's primary alias
 * type then decides which account is parent and which is child. The backend createLinkage call
 * follows, and its error codes become Passport exceptions, dropping the master token of the side
 * the backend rejected.
 */
package com.yandex.passport.internal.core.linkage;

import com.yandex.passport.api.exception.PassportAccountNotAuthorizedException;
import com.yandex.passport.api.exception.PassportAccountNotFoundException;
import com.yandex.passport.api.exception.PassportFailedResponseException;
import com.yandex.passport.api.exception.PassportIOException;
import com.yandex.passport.common.core.Uid;
import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.data.exceptions.FailedResponseException;
import com.yandex.passport.internal.AccountsSnapshot;
import com.yandex.passport.internal.ModernAccount;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.mappers.ModernAccountMapper;
import com.yandex.passport.internal.report.reporters.DropPlace;

import java.io.IOException;

import org.json.JSONException;

public final class LinkagePerformer {
    public final ModernAccountMapper accountMapper;
    public final AccountsUpdater accountsUpdater;
    public final AccountsRetriever accountsRetriever;
    public final ClientChooser clientChooser;

    public LinkagePerformer(AccountsRetriever accountsRetriever, AccountsUpdater accountsUpdater, ClientChooser clientChooser, ModernAccountMapper accountMapper) {
        this.accountsRetriever = accountsRetriever;
        this.accountsUpdater = accountsUpdater;
        this.clientChooser = clientChooser;
        this.accountMapper = accountMapper;
    }

    /**
     * Позволяет принудительно слинковать два аккаунта.
     */
    public final void performLinkageForce(Uid uid1, Uid uid2)
            throws PassportAccountNotAuthorizedException, PassportAccountNotFoundException, PassportFailedResponseException, PassportIOException {
        DropPlace dropPlace = DropPlace.LINKAGE_ACCOUNT_PERFORMER;
        ModernAccountMapper accountMapper = this.accountMapper;
        AccountsUpdater accountsUpdater = this.accountsUpdater;
        // The snapshot is taken once, so both accounts are read from the same stored state.
        AccountsSnapshot accountsSnapshot = this.accountsRetriever.retrieve();
        ModernAccount account1 = accountsSnapshot.getModernAccount(uid1);
        if (account1 == null) {
            throw new PassportAccountNotFoundException(uid1);
        }
        // childUid is always the first account's uid, whatever role it later gets; it picks the
        // backend environment and names the account when its token check fails.
        Uid childUid = account1.uid;
        ModernAccount account2 = accountsSnapshot.getModernAccount(uid2);
        if (account2 == null) {
            throw new PassportAccountNotFoundException(uid2);
        }

        // The first account is checked before the second, so if both tokens are invalid only the
        // first one is removed and reported.
        try {
            account1.masterToken.getNonNullValueOrThrow();
        } catch (InvalidTokenException e) {
            // Removing the master token marks the stored account as no longer authorized before
            // the exception is thrown.
            accountsUpdater.removeMasterToken(accountMapper.mapToAccountRow(account1), dropPlace);
            throw new PassportAccountNotAuthorizedException(childUid);
        }

        try {
            account2.masterToken.getNonNullValueOrThrow();
        } catch (InvalidTokenException e) {
            accountsUpdater.removeMasterToken(accountMapper.mapToAccountRow(account2), dropPlace);
            throw new PassportAccountNotAuthorizedException(account2.uid);
        }

        ModernAccount parent = null;
        ModernAccount child = null;

        // Example: if the first account's primary alias type is 10, the parent is account2 and the
        // child is account1; any other value keeps the given order.
        if (account1.userInfo.primaryAliasType == 10) {
            // если тип основного алиаса первого аккаунта 10, используем порядок parent = 2й, child = 1й
            parent = account2;
            child = account1;
        } else {
            // иначе используем порядок parent = 1й, child = 2й
            parent = account1;
            child = account2;
        }

        try {
            // The environment comes from the first account's uid even when that account is the
            // child; the second account's environment is not consulted.
            clientChooser.getBackendClient(childUid.getEnvironment()).createLinkage(parent.masterToken, child.masterToken);
        } catch (InvalidTokenException e) {
            // No uid is given here, because the exception does not show which of the two tokens
            // was rejected.
            throw new PassportAccountNotAuthorizedException();
        } catch (FailedResponseException e) {
            // The backend error code is carried in the exception message.
            String responseCode = e.getMessage();
            // "yandex_token.invalid" is treated as the parent's token being bad, and
            // "provider_token.invalid" as the child's.
            if ("yandex_token.invalid".equals(responseCode)) {
                accountsUpdater.removeMasterToken(accountMapper.mapToAccountRow(parent), dropPlace);
                throw new PassportAccountNotAuthorizedException(parent.uid);
            } else {
                if ("provider_token.invalid".equals(responseCode)) {
                    accountsUpdater.removeMasterToken(accountMapper.mapToAccountRow(child), dropPlace);
                    throw new PassportAccountNotAuthorizedException(child.uid);
                } else {
                    // Any other backend code is passed on unchanged, and no token is removed.
                    throw new PassportFailedResponseException(responseCode);
                }
            }
        } catch (IOException | JSONException e) {
            // Network and JSON failures are wrapped as an IO error, and both stored tokens are
            // left in place.
            throw new PassportIOException(e);
        }
    }
}
