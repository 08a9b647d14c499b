package com.yandex.passport.internal.usecase

import com.yandex.passport.api.exception.PassportAccountNotFoundException
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.passport.common.logger.KLog
import com.yandex.passport.internal.ModernAccount
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.TimeoutCancellationException

class FindModernAccountUseCase(
    dispatchers: CoroutineDispatchers,
    val accountsRetriever: AccountsRetriever,
) : ResultAwareUseCase<Uid, ModernAccount>(dispatchers.default) {

    override suspend fun run(params: Uid): Result<ModernAccount> {
        val account: Result<ModernAccount?> = try {
            Result.success(accountsRetriever.retrieve().getModernAccount(params))
        } catch (e: TimeoutCancellationException) {
            Result.failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        account.exceptionOrNull()?.let { e ->
            // Failures are logged only when the logger is enabled; the result is the same either
            // way.
            if (KLog.delegate.isEnabled) {
                KLog.print(5, null, "Error searching master account for uid: $params", e)
            }
        }

        // A retrieval failure is passed back unchanged inside the Result. A missing account
        // becomes a PassportAccountNotFoundException failure, never a null success.
        return account.mapCatching { it ?: throw PassportAccountNotFoundException(params) }
    }
}
