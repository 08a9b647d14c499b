package com.yandex.auth.authenticator.library.entry_point

import android.net.Uri
import android.os.Message
import android.os.RemoteException

import androidx.fragment.app.FragmentActivity

import com.yandex.auth.authenticator.library.deps.AppExperimentsProvider
import com.yandex.auth.authenticator.library.deps.EntryPointConfig
import com.yandex.auth.authenticator.library.deps.YandexKeyEntryPointDeps
import com.yandex.auth.authenticator.library.push.IPushServiceHandler
import com.yandex.auth.authenticator.library.ui.extra.ShortcutSupportManager
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.limited.PassportTwoFactorOtpProvider

/**
 * Application-level entry into the Yandex Key library, created by [YandexKeyApplicationFactory].
 */
public interface YandexKeyApplication {
    public fun setupTheme()

    /**
     * Suspends, so it must be called from a coroutine.
     */
    public suspend fun checkIfAccountExists(machineReadableLogin: String): Boolean

    /**
     * OpenInternalKey carries an EntryPointConfig of the type accepted here. A null config is
     * allowed.
     */
    public fun createEntryPoint(
        activity: FragmentActivity,
        deps: YandexKeyEntryPointDeps,
        config: EntryPointConfig?,
    ): YandexKeyEntryPoint

    public fun isPicturesLoginNotificationPayload(uri: Uri): Boolean

    /**
     * Handles a message coming to the authentication service
     * @param message Message received by the authentication service
     * @param passportIntegrationFlowVersion see [PassportIntegrationFlowVersion]
     * @return result of message handling, see [AuthenticationServiceMessageProcessingResult]
     */
    @Throws(RemoteException::class)
    public fun processAuthenticationServiceMessage(
        message: Message,
        passportIntegrationFlowVersion: PassportIntegrationFlowVersion,
    ): AuthenticationServiceMessageProcessingResult

    public val hasAccounts: Boolean

    public val hasYandexAccounts: Boolean

    public val pushServiceHandler: IPushServiceHandler

    public val passportTwoFactorOtpProvider: PassportTwoFactorOtpProvider

    public val appExperimentsProvider: AppExperimentsProvider

    public val shortcutSupportManager: ShortcutSupportManager

    /**
     * Suspends, so it must be called from a coroutine.
     */
    public suspend fun uidsForPushSubscription(): List<PassportUid>

    /**
     * Sealed, so callers can handle all three outcomes with an exhaustive when. Adding a case
     * breaks those call sites until they handle it.
     */
    public sealed interface AuthenticationServiceMessageProcessingResult {
        /**
         * Means the message was handled; [success] is the operation result
         */
        public class Result(
            public val success: Boolean,
        ) : AuthenticationServiceMessageProcessingResult

        /**
         * Means the internal key UI should be opened with the given [config]
         */
        public class OpenInternalKey(
            public val config: EntryPointConfig,
        ) : AuthenticationServiceMessageProcessingResult

        /**
         * Means the external key app was opened
         */
        public object ExternalKeyOpened : AuthenticationServiceMessageProcessingResult
    }
}
