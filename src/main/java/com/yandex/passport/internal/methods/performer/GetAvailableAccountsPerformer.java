/*
 * Performs the GetAvailableAccounts method. It builds a QrMultipleViewModel$accept$1 block from
 * this performer, the cast method, null and 14, and runs it with
 * BlockingCatching.runBlockingCatching. Through the performer, the block can reach four
 * dependencies: the accounts retriever, the account filter repository, the not-logged-in members
 * use case and the flag repository.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.coroutine.BlockingCatching;
import com.yandex.iot.qr_multiple.ui.QrMultipleViewModel$accept$1;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.filter.AccountFilterRepository;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.methods.Method$GetAvailableAccounts;
import com.yandex.passport.internal.usecase.GetNotLoggedInMembersUseCase;

public final class GetAvailableAccountsPerformer implements MethodPerformer {

    public final AccountsRetriever accountsRetriever;
    public final AccountFilterRepository accountFilterRepository;
    public final GetNotLoggedInMembersUseCase getNotLoggedInMembersUseCase;
    /**
     * Of the performers here, only this one takes a FlagRepository.
     */
    public final FlagRepository flagRepository;

    public GetAvailableAccountsPerformer(AccountsRetriever accountsRetriever, AccountFilterRepository accountFilterRepository, GetNotLoggedInMembersUseCase getNotLoggedInMembersUseCase, FlagRepository flagRepository) {
        this.accountsRetriever = accountsRetriever;
        this.accountFilterRepository = accountFilterRepository;
        this.getNotLoggedInMembersUseCase = getNotLoggedInMembersUseCase;
        this.flagRepository = flagRepository;
    }

    @Override
    public final Object performMethod_IoAF18A(Method method) {
        Method$GetAvailableAccounts getAvailableAccounts = (Method$GetAvailableAccounts) method;
        // The result of runBlockingCatching is returned as is, with no exceptionOrNull check.
        // CorruptMasterTokenPerformer and DropTokenPerformer do add that check, so failures here
        // keep whatever form the call produced.
        return BlockingCatching.runBlockingCatching(new QrMultipleViewModel$accept$1(this, getAvailableAccounts, null, 14));
    }
}
