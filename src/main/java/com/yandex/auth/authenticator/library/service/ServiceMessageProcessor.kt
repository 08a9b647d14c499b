/*
 * Answers cross-process requests carried in Android Messages: a request's `what` picks either the
 * OTP path or the open path, and any other code is left Unprocessed. Both paths first load the
 * Account.Yandex accounts and read a login from the request's Bundle `obj`. They then log a
 * "received" event, build a result and log a "result" event. A result either holds a ready reply
 * Message built by simpleResponse, or an OpenYandexKey config that the caller acts on. The mutable
 * currentAccount, set from outside, makes OTP requests skip the login lookup entirely.
 */
package com.yandex.auth.authenticator.library.service

import android.os.Bundle
import android.os.Message

import androidx.core.os.bundleOf

import com.yandex.auth.authenticator.library.deps.EntryPointConfig
import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.library.entry_point.PassportIntegrationFlowVersion
import com.yandex.auth.authenticator.library.security.Biometry
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.models.findMostRecentByMachineReadableLogin
import com.yandex.auth.authenticator.models.version
import com.yandex.auth.authenticator.otp.IOnDemandOtpGeneratorFactory
import com.yandex.auth.authenticator.otp.OneTimePassword
import com.yandex.auth.authenticator.repository.IAccountsRepository

@KeyScoped
public class ServiceMessageProcessor(
    private val otpGeneratorFactory: IOnDemandOtpGeneratorFactory,
    private val yandexKeyOpener: YandexKeyOpener,
    private val reporter: IMetricaReporter,
    private val biometry: Biometry,
    private val accountRepository: IAccountsRepository,
) {
    /**
     * When non-null, every OTP request that gets past the account load is answered with an OTP for
     * this account, whatever login or flow version the request carries. The open path never reads
     * it.
     */
    public var currentAccount: Account? = null

    /**
     * Unknown `what` codes get no reply and no metrics event.
     */
    public fun processMessageOnServerSide(
        message: Message,
        passportIntegrationFlowVersion: PassportIntegrationFlowVersion,
    ): MessageOnServerSideProcessingResult {
        return when (message.what) {
            MSG_OTP_REQUEST -> processOtpRequestMessage(message, passportIntegrationFlowVersion)
            MSG_OPEN_REQUEST -> processOpenRequestMessage(message)
            else -> MessageOnServerSideProcessingResult.Unprocessed
        }
    }

    /**
     * @property message message to be sent back as response, if such a response should be sent.
     * @property externalKeyOpened `true` only if non-yandex key was opened for user to see, `false`
     * otherwise.
     */
    public sealed interface MessageOnServerSideProcessingResult {
        public class Processed(
            public val message: Message,
            public val externalKeyOpened: Boolean,
        ) : MessageOnServerSideProcessingResult

        public object Unprocessed : MessageOnServerSideProcessingResult

        /**
         * No reply is built for this result; any answer to the requester has to come from the
         * config's callback.
         */
        public class OpenYandexKey(
            public val config: EntryPointConfig,
        ) : MessageOnServerSideProcessingResult
    }

    private fun processOtpRequestMessage(
        message: Message,
        passportIntegrationFlowVersion: PassportIntegrationFlowVersion,
    ): MessageOnServerSideProcessingResult {
        // The property is copied into a local so it can be smart-cast below and is read only once
        // per request.
        val currentAccount = currentAccount
        // If the repository load throws, a bad-configuration reply with hasAccounts = false is
        // returned instead of propagating the exception.
        val accounts = loadAccounts()
            ?: return MessageOnServerSideProcessingResult.Processed(
                otpResponse(
                    OtpGenerationException.badConfigurationResult(hasAccounts = false)
                ),
                externalKeyOpened = false,
            )

        // MRL_VALUE wins over UID_VALUE, and a uid is turned into a Login through its toString. If
        // `obj` is not a Bundle, or neither key is present, login is null and is still passed on.
        val login = message.getString(MRL_VALUE)?.let(::Login)
            ?: message.getString(UID_VALUE)
                ?.let(::Uid)
                ?.let(::reinterpretAsLogin)

        reporter.log(MetricaEvents.OtpRequestFromPassportReceived(login))

        val result = when {
            currentAccount != null -> {
                MessageOnServerSideProcessingResult.Processed(
                    otpResponse(Result.success(otpGeneratorFactory.invoke(currentAccount).generate(currentAccount).value)),
                    externalKeyOpened = false,
                )
            }

            else -> when (passportIntegrationFlowVersion) {
                PassportIntegrationFlowVersion.V1 -> {
                    processIntegrationFlowV1(login, accounts)
                }

                PassportIntegrationFlowVersion.V2 -> {
                    processIntegrationFlowV2(login, accounts, message)
                }
            }
        }

        // OpenYandexKey is logged with externalKeyOpened = true, because the caller is expected to
        // open the key screen for it.
        when (result) {
            is MessageOnServerSideProcessingResult.OpenYandexKey -> logOtpRequestResult(login, true)
            is MessageOnServerSideProcessingResult.Processed -> logOtpRequestResult(
                login,
                externalKeyOpened = result.externalKeyOpened,
            )

            MessageOnServerSideProcessingResult.Unprocessed -> logOtpRequestResult(
                login,
                externalKeyOpened = false,
            )
        }

        return result
    }

    private fun reinterpretAsLogin(uid: Uid): Login {
        return Login(uid.toString())
    }

    /**
     * Reads from `obj` rather than the Message's data Bundle, matching how simpleResponse packs
     * replies.
     */
    private fun Message.getString(key: String): String? =
        (obj as? Bundle)?.getString(key)

    /**
     * V1 always replies at once with a Processed result and never asks the caller to open
     * anything.
     */
    private fun processIntegrationFlowV1(
        login: Login?,
        accounts: List<Account.Yandex>,
    ): MessageOnServerSideProcessingResult {
        return MessageOnServerSideProcessingResult.Processed(
            otpResponse(getOtpResultForMachineReadableLogin(login, accounts)),
            externalKeyOpened = false,
        )
    }

    private fun processIntegrationFlowV2(
        login: Login?,
        accounts: List<Account.Yandex>,
        message: Message,
    ): MessageOnServerSideProcessingResult {
        // Takes the first account whose machineReadableLogin is equal to the login. Unlike V1,
        // there is no biometry or PIN check and no most-recent choice.
        val account = login
            ?.let { mrl ->
                accounts.find { it.machineReadableLogin == mrl }
            }
        return if (login != null && account != null) {
            // The request is copied because the system recycles the original Message after
            // handling, while the callback may run much later and still needs replyTo.
            val msg = Message.obtain(message)
            MessageOnServerSideProcessingResult.OpenYandexKey(
                EntryPointConfig.OpenAccount(login.toString()) {
                    // replyTo is dereferenced with no null check, so a V2 requester must set it.
                    // The callback's String is wrapped as a OneTimePassword and sent as a success
                    // reply.
                    msg.replyTo.send(otpResponse(Result.success(OneTimePassword(it))))
                },
            )
        } else {
            // A null login and a login with no match both land here. hasAccounts reports only
            // whether the list is non-empty.
            MessageOnServerSideProcessingResult.Processed(
                otpResponse(OtpGenerationException.accountNotFoundResult(accounts.isNotEmpty())),
                externalKeyOpened = false,
            )
        }
    }

    /**
     * A missing login becomes a bad-argument failure. Otherwise the result comes from
     * generateOtpForMachineReadableLogin.
     */
    private fun getOtpResultForMachineReadableLogin(
        login: Login?,
        accounts: List<Account.Yandex>,
    ): Result<OneTimePassword> =
        login
            ?.let {
                generateOtpForMachineReadableLogin(it, accounts)
            } ?: run {
            // Without a login, hasAccounts only reflects whether any Yandex account exists.
            OtpGenerationException.badArgumentResult(hasAccounts = accounts.isNotEmpty())
        }

    /**
     * Checks run in a fixed order: biometry, then account lookup, then PIN. So with biometry off
     * and an empty list the reply is noBiometryResult(false), not accountNotFoundResult(false).
     */
    private fun generateOtpForMachineReadableLogin(
        login: Login,
        accounts: List<Account.Yandex>,
    ): Result<OneTimePassword> {
        // The same flag is passed as the has-accounts value to every error factory below.
        val isProcessed = accounts.isNotEmpty()

        val biometryStatus = biometry.getAvailabilityStatus(Biometry.ALLOWED_AUTHENTICATORS)
        if (biometryStatus != Biometry.Status.ENABLED) {
            return OtpGenerationException.noBiometryResult(isProcessed)
        }

        val account = accounts.findMostRecentByMachineReadableLogin(login)
            ?: return OtpGenerationException.accountNotFoundResult(isProcessed)

        if (shouldTypePin(account)) {
            return OtpGenerationException.noPinForAccountResult(isProcessed)
        }

        return Result.success(otpGeneratorFactory.invoke(account).generate(account).value)
    }

    private fun shouldTypePin(account: Account.Yandex): Boolean {
        // A PIN is required only for V1 accounts. `!= true` treats both a null pin and an invalid
        // pin as missing.
        return account.version == Account.Yandex.Version.V1 && account.secret.pin?.isValid() != true
    }

    /**
     * On success the string goes into the Bundle unchanged. On failure it becomes "ERROR:
     * <message>", or "ERROR: Unknown" when the exception has no message; for example, a message
     * "x" gives "ERROR: x". The Bundle is set as `obj` of a Message with no target Handler.
     */
    private fun simpleResponse(
        valueOrError: Result<String>,
        key: Int,
        bundleKey: String,
    ): Message {
        val error = valueOrError.exceptionOrNull()

        val value = if (error == null) {
            valueOrError.getOrThrow()
        } else {
            formatErrorResult(error.message)
        }
        return Message.obtain(
            null,
            key,
            bundleOf(bundleKey to value)
        )
    }

    private fun formatErrorResult(errorMessage: String?): String =
        "$ERROR: ${errorMessage ?: "Unknown"}"

    /**
     * Replies use what = MSG_OTP_RESPONSE and put the password's toString under OTP_VALUE.
     */
    internal fun otpResponse(value: Result<OneTimePassword>): Message =
        simpleResponse(value.map { it.toString() }, MSG_OTP_RESPONSE, OTP_VALUE)

    /**
     * The default is a success holding an empty OneTimePassword, so a plain open reply still uses
     * the OTP_VALUE key, but with what = MSG_OPEN_RESPONSE.
     */
    private fun openResponse(value: Result<OneTimePassword> = Result.success(OneTimePassword(""))) =
        simpleResponse(value.map { it.toString() }, MSG_OPEN_RESPONSE, OTP_VALUE)

    /**
     * Any exception from load gives null, which callers treat as a configuration failure. An empty
     * list is not a failure. Non-Yandex accounts are dropped.
     */
    private fun loadAccounts() =
        runCatching { accountRepository.load().filterIsInstance<Account.Yandex>() }.getOrNull()

    private fun processOpenRequestMessage(
        message: Message,
    ): MessageOnServerSideProcessingResult {
        // Only MRL_VALUE is read here; UID_VALUE is ignored on this path.
        val login = message.getString(MRL_VALUE)
            ?.let(::Login)
        val accounts = loadAccounts()
            ?: return MessageOnServerSideProcessingResult.Processed(
                openResponse(
                    OtpGenerationException.badConfigurationResult(hasAccounts = false)
                ),
                externalKeyOpened = false,
            )

        reporter.log(MetricaEvents.OpenRequestFromPassportReceived(login))

        // A missing login is a bad argument with hasAccounts = true, unlike the OTP path, where it
        // depends on whether accounts exist.
        val result = when {
            login == null -> MessageOnServerSideProcessingResult.Processed(
                openResponse(OtpGenerationException.badArgumentResult(hasAccounts = true)),
                externalKeyOpened = false,
            )

            else -> processOpeningFromNonYandexKeyApp(login, accounts, null)
        }

        // OpenYandexKey counts as not processed, since no reply has been sent yet.
        when (result) {
            is MessageOnServerSideProcessingResult.OpenYandexKey -> logOpenRequestResult(
                login,
                processed = false,
                externalKeyOpened = true,
            )

            is MessageOnServerSideProcessingResult.Processed -> logOpenRequestResult(
                login,
                processed = true,
                externalKeyOpened = result.externalKeyOpened,
            )

            MessageOnServerSideProcessingResult.Unprocessed -> logOpenRequestResult(
                login,
                processed = false,
                externalKeyOpened = false,
            )
        }

        return result
    }

    private fun logOtpRequestResult(
        login: Login?,
        externalKeyOpened: Boolean,
    ) {
        reporter.log(MetricaEvents.OtpRequestFromPassportResult(login, externalKeyOpened))
    }

    private fun logOpenRequestResult(login: Login?, processed: Boolean, externalKeyOpened: Boolean) {
        reporter.log(MetricaEvents.OpenRequestFromPassportResult(login, processed, externalKeyOpened))
    }

    /**
     * If any Yandex account exists, this asks the caller to open the key screen for the login,
     * passing doneCallback on (the open path passes null). With no accounts, it tries to launch
     * the external app and replies with an empty success whether or not the launch worked.
     * externalKeyOpened records whether it did.
     */
    private fun processOpeningFromNonYandexKeyApp(
        login: Login,
        accounts: List<Account.Yandex>,
        doneCallback: ((String) -> Unit)?,
    ): MessageOnServerSideProcessingResult {
        return when {
            accounts.isNotEmpty() -> MessageOnServerSideProcessingResult.OpenYandexKey(
                EntryPointConfig.OpenAccount(
                    login.toString(),
                    doneCallback,
                ),
            )

            else -> MessageOnServerSideProcessingResult.Processed(
                openResponse(),
                externalKeyOpened = yandexKeyOpener.openExternal(login),
            )
        }
    }

    /**
     * Request and reply codes come in pairs: 10 is answered with 11, and 12 with 13. Both reply
     * types carry their payload under OTP_VALUE.
     */
    public companion object {
        public const val MRL_VALUE: String = "MRL_VALUE"
        public const val UID_VALUE: String = "UID_VALUE"

        public const val OTP_VALUE: String = "OTP_VALUE"
        public const val ERROR: String = "ERROR"
        public const val MSG_OTP_REQUEST: Int = 10
        public const val MSG_OTP_RESPONSE: Int = 11
        public const val MSG_OPEN_REQUEST: Int = 12
        public const val MSG_OPEN_RESPONSE: Int = 13
    }
}
