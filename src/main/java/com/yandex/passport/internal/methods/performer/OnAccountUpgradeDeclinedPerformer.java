/*
 * Handles the account-upgrade-declined method by casting it and passing it, together with this
 * performer, to BlockingCatching.runBlockingCatchingFlat, whose value becomes the result.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.coroutine.BlockingCatching;
import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.methods.Method$OnAccountUpgradeDeclined;
import com.yandex.passport.internal.report.HostReporter$1;
import com.yandex.passport.internal.upgrader.AccountUpgradeRefuseUseCase;

public final class OnAccountUpgradeDeclinedPerformer implements MethodPerformer {

    public final AccountUpgradeRefuseUseCase accountUpgradeRefuseUseCase;

    public OnAccountUpgradeDeclinedPerformer(AccountUpgradeRefuseUseCase accountUpgradeRefuseUseCase) {
        this.accountUpgradeRefuseUseCase = accountUpgradeRefuseUseCase;
    }

    @Override
    public final Object performMethod_IoAF18A(Method method) {
        // A Method of any other subtype throws ClassCastException here, before the blocking call
        // starts.
        Method$OnAccountUpgradeDeclined onAccountUpgradeDeclinedMethod = (Method$OnAccountUpgradeDeclined) method;
        return BlockingCatching.runBlockingCatchingFlat(
                new HostReporter$1(onAccountUpgradeDeclinedMethod, this, null, 4)
        );
    }
}
