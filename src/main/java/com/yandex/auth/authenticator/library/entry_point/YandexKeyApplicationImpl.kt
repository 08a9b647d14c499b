/*
 * Implements the library's application facade on top of a dependency component and a passport
 * component. Construction sets up logging and theme support, starts an experiments update in the
 * background and tries a picture preload. Every account query rereads the stored accounts through
 * getAccounts, which turns any load failure into null, so a failed load reads the same as having
 * no accounts. Each entry point is built for one activity from a new activity subcomponent and a
 * view-models subcomponent. Authentication service messages go to the message processor, and its
 * outcome is mapped to the facade's own result type.
 */
package com.yandex.auth.authenticator.library.entry_point

import android.net.Uri
import android.os.Message
import android.os.RemoteException
import androidx.fragment.app.FragmentActivity
import com.yandex.auth.authenticator.library.deps.AppExperimentsProvider
import com.yandex.auth.authenticator.library.deps.EntryPointConfig
import com.yandex.auth.authenticator.library.deps.YandexKeyEntryPointDeps
import com.yandex.auth.authenticator.library.deps.YandexKeyTheme
import com.yandex.auth.authenticator.library.deps.YandexKeyThemeProvider
import com.yandex.auth.authenticator.library.di.components.KeyComponent
import com.yandex.auth.authenticator.library.di.components.KeyPassportComponent
import com.yandex.auth.authenticator.library.extensions.uri
import com.yandex.auth.authenticator.library.push.IPushServiceHandler
import com.yandex.auth.authenticator.library.service.ServiceMessageProcessor
import com.yandex.auth.authenticator.library.ui.extra.ShortcutSupportManager
import com.yandex.auth.authenticator.logging.LoggerInitializer
import com.yandex.auth.authenticator.models.AccountBlueprint
import com.yandex.auth.authenticator.ui.items.AppTheme
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.api.impl.PassportEnvironmentImpl
import com.yandex.passport.api.limited.PassportTwoFactorOtpProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class YandexKeyApplicationImpl(
    private val component: KeyComponent,
    private val passportComponent: KeyPassportComponent
) : YandexKeyApplication {

    /**
     * The experiments update is launched and not awaited, so construction returns before
     * experiments finish updating.
     */
    init {
        LoggerInitializer.init()
        component.themeSupport.initialize()
        updateExperiments()
        preloadPictures()
    }

    /**
     * Catches every Throwable, errors included, and returns null; callers use orEmpty,
     * isNullOrEmpty or == true, so a failed load counts as no accounts.
     */
    private fun getAccounts(): List<AccountBlueprint>? = try {
        component.accountsFileSystemDataSource.load()
    } catch (e: Throwable) {
        null
    }

    /**
     * The returned lambda calls themeProvider each time it is invoked, so a later theme change by
     * the host is seen on the next read instead of being fixed when the entry point is created.
     */
    private fun getAppThemeProvider(themeProvider: YandexKeyThemeProvider): () -> AppTheme = {
        when (themeProvider()) {
            YandexKeyTheme.SYSTEM -> AppTheme.SYSTEM
            YandexKeyTheme.LIGHT -> AppTheme.LIGHT
            YandexKeyTheme.DARK -> AppTheme.DARK
        }
    }

    /**
     * init discards this Result, so a failed preload is ignored and does not stop construction.
     */
    private fun preloadPictures(): Result<Unit> = runCatching {
        component.picturePreloadManager.update()
    }

    /**
     * Creates a new scope on each call, and the returned Job is not kept, so nothing here can
     * cancel or await the update.
     */
    private fun updateExperiments(): Job = CoroutineScope(Dispatchers.IO).launch {
        component.experimentsManager.update()
    }

    override fun createEntryPoint(
        activity: FragmentActivity,
        deps: YandexKeyEntryPointDeps,
        config: EntryPointConfig?
    ): YandexKeyEntryPoint {
        // A new activity subcomponent per call binds this activity, the host's focus and login
        // owners, and the config, which may be null.
        val component = this.component.activityComponent.activity(activity)
            .windowFocusChangedEventOwner(deps.windowFocusChangedEventOwner)
            .passportLoginImplementationOwner(deps.passportLoginImplementationOwner)
            .entryPointConfig(config)
            .build()
        // When deps supplies no themeProvider, null is passed through and no AppTheme mapping is
        // made.
        val component1 = this.component.viewModelsComponent.create(
            themeProvider = deps.themeProvider?.let { getAppThemeProvider(it) }
        )
        return YandexKeyEntryPointImpl(component, component1)
    }

    override val appExperimentsProvider: AppExperimentsProvider
        get() = component.appExperimentsProvider

    /**
     * Reloads from storage on every read and is false both for an empty list and for a failed
     * load.
     */
    override val hasAccounts: Boolean
        get() = !getAccounts().isNullOrEmpty()

    override val hasYandexAccounts: Boolean
        get() = getAccounts()?.any { it is AccountBlueprint.Yandex } == true

    override val passportTwoFactorOtpProvider: PassportTwoFactorOtpProvider
        get() = passportComponent.twoFactorOtpProvider

    override val pushServiceHandler: IPushServiceHandler
        get() = component.pushServiceHandler

    override val shortcutSupportManager: ShortcutSupportManager
        get() = component.shortcutSupportManager

    override suspend fun checkIfAccountExists(machineReadableLogin: String): Boolean =
        withContext(Dispatchers.Default) {
            val accounts = getAccounts().orEmpty()
            accounts.any {
                // Only Yandex accounts match, and case is ignored, so "User" matches a stored
                // "user"; a null stored login never equals the non-null argument.
                it is AccountBlueprint.Yandex && it.machineReadableLogin
                    ?.toString()
                    .equals(machineReadableLogin, true)
            }
        }

    override suspend fun uidsForPushSubscription(): List<PassportUid> =
        withContext(Dispatchers.Default) {
            // Every returned uid is tagged with this single configured environment, not one per
            // account.
            val environment = component.config.passportEnvironment.kPassportEnvironment.environment
            val accounts = getAccounts().orEmpty()
            accounts.asSequence()
                .filterIsInstance<AccountBlueprint.Yandex>()
                .mapNotNull { it.uid?.asNumber }
                .map { PassportUidImpl(PassportEnvironmentImpl.from(environment.integer), it) }
                .toList()
        }

    override fun isPicturesLoginNotificationPayload(uri: Uri): Boolean {
        // Returns false when the extension yields no uri.
        return uri.uri?.let { component.navigationPathProvider.isIdentityConfirmationUri(it) } == true
    }

    @Throws(RemoteException::class)
    override fun processAuthenticationServiceMessage(
        message: Message,
        passportIntegrationFlowVersion: PassportIntegrationFlowVersion
    ): YandexKeyApplication.AuthenticationServiceMessageProcessingResult {
        val result = component.serviceMessageProcessor.processMessageOnServerSide(
            message, passportIntegrationFlowVersion
        )
        return when (result) {
            is ServiceMessageProcessor.MessageOnServerSideProcessingResult.OpenYandexKey -> {
                YandexKeyApplication.AuthenticationServiceMessageProcessingResult.OpenInternalKey(
                    result.config
                )
            }

            is ServiceMessageProcessor.MessageOnServerSideProcessingResult.Processed -> {
                // Only the processed case replies to the sender's Messenger; a RemoteException
                // from send propagates to the caller.
                message.replyTo.send(result.message)
                if (result.externalKeyOpened) {
                    YandexKeyApplication.AuthenticationServiceMessageProcessingResult.ExternalKeyOpened
                } else {
                    YandexKeyApplication.AuthenticationServiceMessageProcessingResult.Result(true)
                }
            }

            is ServiceMessageProcessor.MessageOnServerSideProcessingResult.Unprocessed -> {
                YandexKeyApplication.AuthenticationServiceMessageProcessingResult.Result(false)
            }
        }
    }

    override fun setupTheme() {
        component.themeSupport.setupTheme()
    }
}
