/*
 * Adapts an externally supplied passport API facade to the authenticator library's
 * PassportAccountsProvider contract. Each provider call runs its facade lookup through
 * safeWithContext on the background dispatcher read from the optional coroutine deps, and maps the
 * facade's accounts with toAuthenticator. If no background dispatcher was supplied, every call
 * returns a failed Result without reaching the facade.
 */
package com.yandex.searchapp.authenticator.impl

import androidx.room.util.DBUtilApp
import com.yandex.auth.authenticator.library.deps.PassportAccountsProviderOwner
import com.yandex.auth.authenticator.library.passport.PassportAccountsProvider
import com.yandex.auth.browser.api.PassportApiException
import com.yandex.auth.browser.external.ExternalPassportApiFacade
import com.yandex.browser.utils.ExternalOptional
import com.yandex.passport.api.PassportAccount
import com.yandex.passport.api.PassportFilter
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.exception.PassportAccountNotFoundException
import com.yandex.searchapp.authenticator.di.CoroutineDeps
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class PassportAccountsProviderOwnerImpl(
    private val passportApiFacadeExternal: ExternalOptional,
    coroutineDepsExternal: ExternalOptional,
) : PassportAccountsProviderOwner {

    /**
     * Resolved once at construction, and null when the deps value is null or carries no background
     * dispatcher; a null here makes every provider call fail.
     */
    private val backgroundDispatcher: CoroutineDispatcher? =
        (coroutineDepsExternal.optional.value as CoroutineDeps?)?.dispatchers?.background

    override val passportAccountsProvider =
        object : PassportAccountsProvider {

            override suspend fun getAccount(uid: PassportUid): Result<PassportAccount?> = safeWithContext(
                backgroundDispatcher,
            ) {
                // The facade is fetched on each call, inside the background context, not at
                // construction.
                val passportApiFacade: ExternalPassportApiFacade = passportApiFacadeExternal.optional.get()
                val internalPassportAccount = passportApiFacade.getAccountByUidOrNull(uid)
                if (internalPassportAccount != null) {
                    Result.success(internalPassportAccount.toAuthenticator())
                } else {
                    // A missing account is reported as a failure, whereas the String overload
                    // below reports it as success(null).
                    Result.failure(PassportAccountNotFoundException(uid))
                }
            }

            override suspend fun getAccount(uid: String): Result<PassportAccount?> = safeWithContext(
                backgroundDispatcher,
            ) {
                val passportApiFacade: ExternalPassportApiFacade = passportApiFacadeExternal.optional.get()
                // The raw string is wrapped in PassportUid, and an unknown uid yields
                // Result.success(null) rather than a failure.
                Result.success(passportApiFacade.getAccountByUidOrNull(PassportUid(uid))?.toAuthenticator())
            }

            override suspend fun getAccounts(filter: PassportFilter): Result<List<PassportAccount?>> = safeWithContext(
                backgroundDispatcher,
            ) {
                val passportApiFacade: ExternalPassportApiFacade = passportApiFacadeExternal.optional.get()
                // Each account is mapped one to one, so the list keeps the facade's order and
                // size.
                Result.success(passportApiFacade.getAccounts(filter.toInternal()).map { it.toAuthenticator() })
            }

            override suspend fun isXTokenValid(uid: PassportUid): Result<Boolean> = safeWithContext(
                backgroundDispatcher,
            ) {
                val passportApiFacade: ExternalPassportApiFacade = passportApiFacadeExternal.optional.get()
                try {
                    Result.success(passportApiFacade.isXTokenValid(uid))
                } catch (exception: PassportApiException) {
                    Result.failure(exception)
                }
            }
        }

    /**
     * Runs block in the given context and returns its Result; with a null context it never runs
     * block and returns a failure carrying "Context not provided".
     */
    private suspend fun <T> safeWithContext(
        context: CoroutineContext?,
        block: suspend CoroutineScope.() -> Result<T>,
    ): Result<T> {
        DBUtilApp.assertsAreIgnored()
        return if (context != null) {
            withContext(context, block)
        } else {
            val exception = RuntimeException("Context not provided")
            Result.failure(exception)
        }
    }
}
