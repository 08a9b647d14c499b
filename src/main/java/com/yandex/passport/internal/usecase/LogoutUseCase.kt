/*
 * Logs out one account by uid, working from a single accounts snapshot so every lookup sees the
 * same state. The account's client token is dropped and it stops being the current account if it
 * was. When the account has a master uid and the SHOW_MASTER_MEMBERS flag is on, every member of
 * that master found in the snapshot is treated the same way. Auto-login is then disabled for all
 * modern accounts in the snapshot and a null current account is reported, even when the uid
 * matched nothing.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.passport.internal.account.CurrentAccountStorage
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.core.accounts.MemberAccountRepository
import com.yandex.passport.internal.core.tokens.ClientTokenDroppingInteractor
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.PassportFlags
import kotlinx.coroutines.TimeoutCancellationException
import java.util.concurrent.CancellationException

internal class LogoutUseCase(
    dispatchers: CoroutineDispatchers,
    private val accountsRetriever: AccountsRetriever,
    private val clientTokenDroppingInteractor: ClientTokenDroppingInteractor,
    private val currentAccountStorage: CurrentAccountStorage,
    private val eventReporter: EventReporter,
    private val disableAutoLoginUseCase: DisableAutoLoginUseCase,
    private val memberAccountRepository: MemberAccountRepository,
    private val flagRepository: FlagRepository,
) : ResultAwareUseCase<Uid, Unit>(dispatchers.default) {
    // Cancellation propagates; timeouts and other errors become a failed result.
    override suspend fun run(parameter: Uid): Result<Unit> = try {
        // One snapshot serves the account lookup, the member lookup and the auto-login step, so
        // they cannot disagree with each other.
        val snapshot = accountsRetriever.retrieve()
        val account = snapshot.getModernAccount(parameter)
        // Null either when the uid is not in the snapshot or when the account has no master uid;
        // both cases take the else branch.
        val parentUid = account?.masterUid
        if (parentUid != null && flagRepository[PassportFlags.SHOW_MASTER_MEMBERS]) {
            val memberEntityAccounts = memberAccountRepository.getMemberAccounts(parentUid, snapshot)
            val memberModernAccounts = memberEntityAccounts
                .mapNotNull { member -> snapshot.getModernAccount(member.uid) }
            // Set when the account itself is among the members, so its token is not dropped a
            // second time below.
            var shouldLogoutMasterAccount = false
            for (memberModernAccount in memberModernAccounts) {
                clientTokenDroppingInteractor.dropClientToken(memberModernAccount)
                currentAccountStorage.dropIfCurrent(memberModernAccount.uid)
                if (memberModernAccount.uid == account?.uid) {
                    shouldLogoutMasterAccount = true
                }
            }
            if (!shouldLogoutMasterAccount) {
                // The non-null assertion holds because a non-null parentUid could only come from a
                // non-null account.
                clientTokenDroppingInteractor.dropClientToken(account!!)
                currentAccountStorage.dropIfCurrent(account.uid)
            }
        } else {
            // An unknown uid drops nothing here, yet the steps after the if still run.
            account?.let {
                clientTokenDroppingInteractor.dropClientToken(it)
                currentAccountStorage.dropIfCurrent(it.uid)
            }
        }
        disableAutoLoginUseCase.execute(snapshot.modernAccounts)
        eventReporter.reportCurrentAccountSet(null)
        Result.success(Unit)
    } catch (e: TimeoutCancellationException) {
        Result.failure(e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
