/*
 * Checks a master token for the method's uid: the uid argument is converted to a Uid, then a
 * HostReporter$1 block built with this performer, that Uid and a trailing 2 runs through
 * runBlockingCatchingFlat, whose result is returned. The accounts retriever and tombstone manager
 * are reached by the block via the performer.
 */
package com.yandex.passport.internal.methods.performer;


import com.yandex.passport.common.coroutine.BlockingCatching;
import com.yandex.passport.common.core.Uid;
import com.yandex.passport.api.PassportUidImpl;
import com.yandex.passport.data.network.core.MasterTokenTombstoneManager;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.methods.Method;
import com.yandex.passport.internal.methods.Method$IsMasterTokenValid;
import com.yandex.passport.internal.report.HostReporter$1;

public final class IsMasterTokenValidPerformer implements MethodPerformer {

    public final AccountsRetriever accountsRetriever;
    public final MasterTokenTombstoneManager masterTokenTombstoneManager;

    public IsMasterTokenValidPerformer(
            final AccountsRetriever accountsRetriever,
            final MasterTokenTombstoneManager masterTokenTombstoneManager) {
        this.accountsRetriever = accountsRetriever;
        this.masterTokenTombstoneManager = masterTokenTombstoneManager;
    }

    @Override
    public final Object performMethod_IoAF18A(final Method method) {
        // The casts and Uid.from run before runBlockingCatchingFlat is called, so failures in them
        // propagate to the caller instead of being caught by the wrapper.
        return BlockingCatching.runBlockingCatchingFlat(
                new HostReporter$1(this, Uid.from((PassportUidImpl) ((Method$IsMasterTokenValid) method).uidArgument.value), null, 2));
    }

}
