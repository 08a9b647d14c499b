/*
 * Turns each loaded account into a diagnostic AccountDetails entry for the app status report. The
 * secret is described by its length, its validity and the symbols that fail validation, and the
 * pin is described the same way where the account has one. The secret value itself is not put into
 * the entry.
 */
package com.yandex.auth.authenticator.metrics.app_status

import com.yandex.auth.authenticator.common.SecretValidator
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.accountType
import com.yandex.auth.authenticator.models.otpAlgorithmType

object AppStatusReportAccountDetailsGenerator {
    fun generate(
        accounts: List<Account>,
    ): List<AppStatusReport.AccountDetails> {
        // The output keeps input order with one entry per account. An empty account list gives an
        // empty list.
        return accounts.map { account ->
            val secretLength = account.secret.value.length
            val isSecretValid = SecretValidator.isValid(account.secret.value)
            // The offending symbols reported by the validator are joined with commas into a single
            // string.
            val incorrectSymbols = SecretValidator.incorrectSymbolsInSecret(account.secret.value).joinToString(",")
            val secretValidity = AppStatusReport.SecretValidity(secretLength, isSecretValid, incorrectSymbols)
            // Pin details exist only for the non-Regular subtype with a non-null pin. The second
            // cast inside let cannot fail, because let runs only after the safe cast has
            // succeeded. The entry records the actual pin length, the stored pinLength and
            // isValid, so any mismatch between the two lengths shows in the report.
            val pinValidity = (account as? Account.Yandex)?.secret?.pin
                ?.let { AppStatusReport.PinCodeValidity(it.length, (account as Account.Yandex).pinLength, it.isValid()) }
            AppStatusReport.AccountDetails(
                type = account.secret.accountType,
                uid = getUidValue(account),
                login = account.login.value,
                machineReadableLogin = (account as? Account.Yandex)?.machineReadableLogin?.value,
                service = getService(account),
                algorithmType = account.otpAlgorithmType,
                secretKeyAlgorithm = account.secret.algorithm,
                secretValidity = secretValidity,
                pinCodeValidity = pinValidity,
                creationType = account.creationType,
            )
        }
    }

    /**
     * The when has no else branch, so adding an Account subtype stops this from compiling until
     * that subtype is handled. Service comes only from a Regular account's issuer, which may
     * itself be null.
     */
    private fun getService(account: Account): String? {
        return when (account) {
            is Account.Regular -> account.issuer?.value
            is Account.Yandex -> null
        }
    }

    /**
     * Mirror of getService: only the non-Regular subtype has a uid, and even that may be null.
     */
    private fun getUidValue(account: Account): String? {
        return when (account) {
            is Account.Regular -> null
            is Account.Yandex -> account.uid?.value
        }
    }
}
