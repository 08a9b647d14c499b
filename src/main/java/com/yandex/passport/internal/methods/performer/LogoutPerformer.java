/*
 * Serves the logout method by converting its uid argument to a Uid and running a HostReporter$1
 * block with this performer through runBlockingCatchingFlat. It builds the same block class as
 * IsMasterTokenValidPerformer, with a trailing 3 instead of 2, and the challenge and logout use
 * cases are reached through the performer.
 */
package com.yandex.passport.internal.methods.performer;


import com.yandex.passport.common.coroutine.BlockingCatching;
import com.yandex.passport.common.core.Uid;
import com.yandex.passport.api.PassportUidImpl;
import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.methods.Method$Logout;
import com.yandex.passport.internal.report.HostReporter$1;
import com.yandex.passport.internal.usecase.GetChallengeUseCase;
import com.yandex.passport.internal.usecase.LogoutUseCase;

public final class LogoutPerformer implements MethodPerformer {

    public final GetChallengeUseCase challengeUseCase;
    public final LogoutUseCase logoutUseCase;

    public LogoutPerformer(
            final GetChallengeUseCase challengeUseCase,
            final LogoutUseCase logoutUseCase) {
        this.challengeUseCase = challengeUseCase;
        this.logoutUseCase = logoutUseCase;
    }

    @Override
    public final Object performMethod_IoAF18A(final Method method) {
        // As in IsMasterTokenValidPerformer, the casts and Uid.from run before the catching
        // wrapper, so their failures are thrown rather than wrapped.
        return BlockingCatching.runBlockingCatchingFlat(
                new HostReporter$1(this, Uid.from((PassportUidImpl) ((Method$Logout) method).uidArgument.value), null, 3));
    }

}
