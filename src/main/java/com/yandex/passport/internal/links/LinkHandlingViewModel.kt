/*
 * Backs link handling by holding the card URI and collaborators for accounts, auto-login,
 * preferences, flags and reporting, and it publishes results through linkHandlingResult. Pay URIs
 * are checked against the pay host. An account is taken from the caller or, failing that, chosen
 * by auto-login among stored accounts that pass the login filter. Session ids set on the shared
 * params provider are cleared when the model is cleared.
 */
package com.yandex.passport.internal.links

import android.net.Uri
import androidx.lifecycle.MediatorLiveData
import com.yandex.passport.internal.ModernAccount
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.autologin.AutoLoginUseCase
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.filter.AccountFilterRepository
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.report.CommonParamsProvider
import com.yandex.passport.internal.report.reporters.LinkHandlingReporter
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.internal.ui.base.BaseViewModel
import java.net.UnknownHostException

class LinkHandlingViewModel(
    val currentAccountManager: CurrentAccountManager,
    val accountsRetriever: AccountsRetriever,
    val reporter: LinkHandlingReporter,
    val cardUri: Uri,
    val autoLoginUseCase: AutoLoginUseCase,
    val preferenceStorage: PreferenceStorage,
    val flagsRepository: FlagRepository,
    val commonParamsProvider: CommonParamsProvider,
    val accountFilterRepository: AccountFilterRepository
) : BaseViewModel() {

    val linkHandlingResult = MediatorLiveData<Any>(1)

    // Only hosts under the pay domain are accepted for pay links.
    private fun checkPayUri(uri: Uri) {
        // A null host becomes the text "null", which fails both checks, so a URI without a host
        // also throws.
        val host = uri.host.toString()
        // The suffix check needs the leading dot: "a.pay.yandex.ru" passes, but "xpay.yandex.ru"
        // fails.
        if (host != "pay.yandex.ru" && !host.endsWith(".pay.yandex.ru")) {
            throw UnknownHostException("Unknown host ${uri.host} in $uri")
        }
    }

    /**
     * Returns the given account unchanged. Otherwise it re-enables auto-login for every filtered
     * account and returns what AutoLoginUseCase picks, or null if that fails.
     */
    private suspend fun getAccountOrNull(account: ModernAccount?, loginProperties: LoginProperties): ModernAccount? {
        // Retrieval and filtering run even when an account is passed in, before that early return.
        val accounts = accountsRetriever.retrieve().getModernAccounts()
        val filteredAccounts = accountFilterRepository.filterAccounts(accounts, loginProperties.filter)

        if (account != null) {
            return account
        } else {
            for (filteredAccount in filteredAccounts) {
                preferenceStorage.ByUid(filteredAccount.uid).setAutoLoginDisabled(false)
            }
        }

        val result = autoLoginUseCase.execute(
            AutoLoginUseCase.Params(2, filteredAccounts)
        )
        return result.getOrNull()
    }

    override fun onCleared() {
        // Resets both session ids on the shared provider so they do not outlive this model.
        commonParamsProvider.paySessionIdParam = null
        commonParamsProvider.qrWithourQrSessionIdParam = null
        super.onCleared()
    }
}
