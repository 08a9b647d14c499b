/*
 * Exposes lazily opened Passport account storage as an accounts API and merges in the current
 * account held by currentAccountApi. Each suspend query runs on the IO dispatcher inside
 * withCatchExceptions, which reports an InterruptedException and returns a fallback value instead.
 * Reads fall back to the current account, or put it first, when the database lacks it. setAccounts
 * replaces the stored list inside runAsTransaction and passes the change to the reporter if one is
 * present.
 */
package com.yandex.auth.browser.db.internal

import android.app.Application
import com.yandex.auth.browser.api.AccountsUpdateSource
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.db.api.PassportAccountsDatabaseApi
import com.yandex.auth.browser.db.api.PassportCurrentAccountDatabaseApi
import com.yandex.auth.browser.db.internal.account.toEntity
import com.yandex.auth.browser.db.internal.report.PassportDatabaseReportManager
import com.yandex.browser.kotlin.CoroutineDispatchers
import com.yandex.browser.report.realtime.RTErrorDelegate
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.yatagan.Optional
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.map

@Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER")
internal class PassportDatabaseFacadeImpl(
    private val application: Application,
    private val databaseFactory: PassportDatabaseFactory,
    private val dispatchers: CoroutineDispatchers,
    private val reporter: Optional<
        @JvmSuppressWildcards PassportDatabaseReportManager
    >,
    private val currentAccountApi: PassportCurrentAccountDatabaseApi,
) : PassportDatabaseFacade {

    /**
     * Created on first access, so constructing the facade does not open the database; the first
     * API call opens it.
     */
    private val database by lazy { databaseFactory.create(application) }

    override val accountsApi = object : PassportAccountsDatabaseApi {
        override suspend fun accountByAndroidAccountName(name: String): PassportAccountInfo? =
            withContext(dispatchers.io) {
                // The database is queried first; only when it has no match is the current account
                // returned, and only if its Android account name equals name. An
                // InterruptedException yields null.
                withCatchExceptions(null, "accountByName(String)") {
                    database.accountsDao().accountByAndroidAccountName(name)
                        ?: currentAccountApi.accountFlow().value
                            ?.takeIf { it.androidAccount.name == name }
                }
            }

        override suspend fun accountByUid(uid: AccountUid): PassportAccountInfo? =
            withContext(dispatchers.io) {
                // The DAO is queried by uid value and environment separately, while the fallback
                // compares the whole AccountUid against the current account.
                withCatchExceptions(null, "accountByUid(AccountUid)") {
                    database.accountsDao().accountByUid(
                        uid.value, uid.environment,
                    ) ?: currentAccountApi.accountFlow().value
                        ?.takeIf { it.uid == uid }
                }
            }

        override suspend fun accounts(): List<PassportAccountInfo> =
            withContext(dispatchers.io) {
                withCatchExceptions(emptyList(), "accounts()") {
                    val accounts = database.accountsDao().allAccounts()
                    // Nothing is written back; the current account is only added to the returned
                    // list, and an interruption returns an empty list.
                    mergeCurrentAccount(accounts)
                }
            }

        // This runs without withContext or withCatchExceptions. The current account is read again
        // on each DAO emission, so a change to the current account alone does not produce a new
        // list.
        override fun accountsFlow() =
            database.accountsDao().allAccountsFlow().map(::mergeCurrentAccount)

        override suspend fun setAccounts(
            source: AccountsUpdateSource,
            accounts: List<PassportAccountInfo>,
        ): Unit = withContext(dispatchers.io) {
            @Suppress("UNREACHABLE_CODE")
            withCatchExceptions(Unit, "setAccounts(List<PassportAccountInfo>)") {
                // Clearing and reinserting run inside runAsTransaction together with the report
                // call. An empty accounts list leaves no stored accounts.
                database.runAsTransaction {
                    val accountEntities = accounts.map { it.toEntity() }
                    database.accountsDao().apply {
                        clearAccounts()
                        for (entity in accountEntities) {
                            insertAccount(entity)
                        }
                    }
                    // The report receives the entity forms that were just inserted and is skipped
                    // when the Optional is empty.
                    reporter.orNull()?.logAccountListChanged(
                        source = source,
                        accounts = accountEntities,
                    )
                }
            }
        }
    }

    /**
     * Duplicates are detected by uid only. Example: stored [A, B] with current C gives [C, A, B];
     * with current A gives [A, B]; with no current account gives [A, B].
     */
    private fun mergeCurrentAccount(
        accounts: List<PassportAccountInfo>,
    ): List<PassportAccountInfo> {
        val currentAccount = currentAccountApi.accountFlow().value
        if (currentAccount != null) {
            // check if current account is already in list
            for (account in accounts) {
                if (account.uid == currentAccount.uid) {
                    return accounts
                }
            }
            // insert current account in the beginning of list
            return listOf(currentAccount) + accounts
        } else {
            return accounts
        }
    }

    /**
     * Logs the method name as a service error and attaches the exception's stack trace through the
     * delegate, which is cast to RTErrorDelegate.
     */
    private fun reportExceptionToReDirLog(method: String, exception: Throwable) {
        RedirLogReporter.logServiceError(
            "morda",
            "am_cache_error",
            method,
            null,
        ) { delegate -> (delegate as RTErrorDelegate).setStacktrace(exception) }
    }

    /**
     * Only InterruptedException is caught here; any other exception from block reaches the caller.
     */
    private inline fun <T> withCatchExceptions(
        exceptionalResult: T,
        method: String,
        block: () -> T,
    ) = try {
        block()
    } catch (try_catch_exception: InterruptedException) {
        this.reportExceptionToReDirLog(method, try_catch_exception)
        exceptionalResult
    }
}
