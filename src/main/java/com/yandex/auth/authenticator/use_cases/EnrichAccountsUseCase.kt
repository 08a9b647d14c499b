/*
 * Refreshes Yandex accounts with matching data from the account manager provider. Regular accounts
 * and Yandex accounts with no match are kept as given. If the provider fails with anything other
 * than cancellation, the input list is returned unchanged.
 */
package com.yandex.auth.authenticator.use_cases

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.updateWithPassportAccount
import com.yandex.auth.authenticator.passport.IAccountManagerAccountsProvider
import com.yandex.auth.authenticator.passport.PassportAccount
import java.util.concurrent.CancellationException
import kotlin.jvm.JvmInline

/**
 * Получает информацию об аккаунтах из Android Accounts Manager и обновляет информацию сохраненных аккаунтов.
 */
class EnrichAccountsUseCase(
    private val accountsSource: IAccountManagerAccountsProvider
) : UseCase<EnrichAccountsUseCase.Arguments, List<Account>> {
    @JvmInline
    value class Arguments(val accounts: List<Account>)

    override suspend fun execute(arguments: Arguments): List<Account> {
        val passportAccounts: List<PassportAccount>? = try {
            accountsSource.getAccounts()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null // при ошибке аккаунты возвращаются без изменений
        }
        if (passportAccounts != null) {
            val uids = arguments.accounts.mapNotNull { (it as? Account.Yandex)?.uid }
            // With no Yandex uids there is nothing to match, so the input list is returned as it
            // is.
            if (uids.isNotEmpty()) {
                // The map is keyed by uid; if the provider reports several accounts with the same
                // uid, associateBy keeps the last one.
                val passportAccountsByUid = passportAccounts
                    .filter { uids.contains(it.uid) }
                    .associateBy { it.uid }
                // The order and size of the input list are preserved; only matched Yandex entries
                // are replaced.
                return arguments.accounts.map { account ->
                    when (account) {
                        is Account.Regular -> account
                        is Account.Yandex -> passportAccountsByUid[account.uid]?.let {
                            account.updateWithPassportAccount(it)
                        } ?: account
                    }
                }
            }
        }
        return arguments.accounts
    }
}
