/*
 * Resolves the method's normalized login through a ScreenController$hide$1 block, given the method
 * and this performer with its AccountsRetriever, run by BlockingCatching.runBlockingCatching. It
 * uses the non-Flat wrapper, unlike the device-code, location and master-token performers.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.coroutine.BlockingCatching;
import com.yandex.divpro.core.ScreenController$hide$1;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.methods.Method$GetUidByNormalizedLogin;

public final class GetUidByNormalizedLoginPerformer implements MethodPerformer {

    public final AccountsRetriever accountsRetriever;

    public GetUidByNormalizedLoginPerformer(final AccountsRetriever accountsRetriever) {
        this.accountsRetriever = accountsRetriever;
    }

    @Override
    public final Object performMethod_IoAF18A(final Method method) {
        // The cast runs before the catching wrapper, so a wrong Method type throws directly to the
        // caller.
        Method$GetUidByNormalizedLogin getUidByNormalizedLogin = (Method$GetUidByNormalizedLogin) method;
        return BlockingCatching.runBlockingCatching(
                new ScreenController$hide$1(getUidByNormalizedLogin, this, null, 29));
    }

}
