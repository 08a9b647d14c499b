package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.coroutine.BlockingCatching;
import com.yandex.passport.common.mvi.Store$wireWith$1;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.filter.AccountFilterRepository;
import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.methods.Method$GetAccountsList;

/**
 * Performs the GetAccountsList method. It builds a Store$wireWith$1 block from this performer, the
 * cast method, null and 22, and runs it with BlockingCatching.runBlockingCatching. The result is
 * returned unchanged, unlike the performers that re-wrap failures. The block can reach the
 * accounts retriever and the filter repository through the performer.
 */
public final class GetAccountsListPerformer implements MethodPerformer {

    public final AccountsRetriever accountsRetriever;
    public final AccountFilterRepository accountFilterRepository;

    public GetAccountsListPerformer(AccountsRetriever accountsRetriever, AccountFilterRepository accountFilterRepository) {
        this.accountsRetriever = accountsRetriever;
        this.accountFilterRepository = accountFilterRepository;
    }

    @Override
    public final Object performMethod_IoAF18A(Method method) {
        // A Method of another type throws ClassCastException here, before the catching call runs.
        Method$GetAccountsList getAccountsList = (Method$GetAccountsList) method;
        return BlockingCatching.runBlockingCatching(new Store$wireWith$1(this, getAccountsList, null, 22));
    }
}
