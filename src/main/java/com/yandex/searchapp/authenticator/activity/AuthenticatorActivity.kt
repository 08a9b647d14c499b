/*
 * Hosts an authenticator entry point in an activity. onCreate registers two Passport result
 * launchers whose callbacks publish into replaying shared flows, and picks an EntryPointConfig
 * from a one-shot service config or from the launching intent. It then creates the entry point and
 * renders its Content. When the config came from the service, the entry point's run flow is also
 * collected for the activity's lifecycle. onNewIntent routes later intents to the entry point by
 * login extra or URI kind, and window focus is mirrored into a state flow.
 */
package com.yandex.searchapp.authenticator.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.coroutineScope
import coil.util.DrawableUtilsApp as DrawableUtils
import com.galraro.time.setDecorFitsSystemWindows
import com.yandex.auth.authenticator.library.deps.EntryPointConfig
import com.yandex.auth.authenticator.library.entry_point.YandexKeyEntryPoint
import com.yandex.passport.api.PassportAuthorizationResult
import com.yandex.passport.api.PassportConfirmQrResult
import com.yandex.auth.browser.api.result.PassportConfirmQrResult as QrResult
import com.yandex.auth.browser.api.result.PassportLoginResult
import com.yandex.auth.browser.api.result.PassportResultLauncher
import com.yandex.auth.browser.external.ExternalLoginLauncher
import com.yandex.auth.browser.external.ExternalPassportApiFacade
import com.yandex.auth.browser.external.toPassportAuthorizationResult
import com.yandex.auth.browser.external.toPassportPassportConfirmQrResult
import com.yandex.browser.BaseBrowserActivity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.YazekaAppMainApplicationComponent
import com.yandex.browser.ComponentsUsage
import com.yandex.browser.config.Features
import com.yandex.searchapp.authenticator.AuthenticatorFactory
import com.yandex.searchapp.authenticator.impl.AuthenticatorFacadeImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.getApplicationComponent

class AuthenticatorActivity : BaseBrowserActivity() {

    // One-shot config: taken once and cleared from the holder
    private val otpRequestConfigFromService: EntryPointConfig? = DrawableUtils.config.also {
        // Clearing happens at construction, so any later instance finds null here and builds its
        // config from the intent instead.
        DrawableUtils.config = null
    }

    lateinit var entryPoint: YandexKeyEntryPoint

    /**
     * Built on first access without synchronization; the first access is in onCreate, on the main
     * thread.
     */
    private val authenticatorFacade: AuthenticatorFacadeImpl by lazy(LazyThreadSafetyMode.NONE) {
        return@lazy AuthenticatorFactory.obtainFacadeUiProcess(applicationContext, lifecycle)
    }

    lateinit var authLauncher: ExternalLoginLauncher
    lateinit var confirmByQrLauncher: PassportResultLauncher<android.net.Uri>

    /**
     * Starts false until the first onWindowFocusChanged; as a StateFlow it drops repeated equal
     * values.
     */
    private val mutableWindowFocusChanged = MutableStateFlow(false)
    val windowFocusChanged: StateFlow<Boolean> = mutableWindowFocusChanged.asStateFlow()

    /**
     * replay = 1 lets a collector that subscribes after the login result arrived still receive the
     * latest result.
     */
    val passportAuthorizationResult = MutableSharedFlow<PassportAuthorizationResult>(
        replay = 1,
        extraBufferCapacity = 0,
    )
    val passportConfirmQrResult = MutableSharedFlow<PassportConfirmQrResult>(
        replay = 1,
        extraBufferCapacity = 0,
    )
    /**
     * True only for an instance restored from saved state, and reset after the first onNewIntent.
     */
    private var resumedAfterDestruction = false

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentsUsage.setComponentsUsed()
        super.onCreate(savedInstanceState)
        // Returning here leaves the lateinit launchers and entryPoint unset, so the later members
        // assume this check passed.
        if (!Features.AUTHENTICATOR.isAvailable) return
        val cachePassportApiFacadeJavaImpl: ExternalPassportApiFacade =
            (lazy<YazekaAppMainApplicationComponent>(LazyThreadSafetyMode.NONE) { getApplicationComponent() }
                .value as `Yatagan$YazekaAppMainApplicationComponent`).cachePassportApiFacadeJavaImpl()

        // Launchers are registered during onCreate, before the activity starts, as the Activity
        // Result API requires.
        authLauncher = cachePassportApiFacadeJavaImpl.createExternalLoginRegistrar(ActivityResultCallback<PassportLoginResult> { result ->
            val passportAuthorizationResultYkeyCustomThemeUi = result.toPassportAuthorizationResult()
            passportAuthorizationResult.tryEmit(passportAuthorizationResultYkeyCustomThemeUi)
        }).register(this)

        confirmByQrLauncher = cachePassportApiFacadeJavaImpl.createAuthByQrRegistrar(ActivityResultCallback<QrResult> { result ->
            val passportConfirmQrResultYkeyCustomThemeUi = result.toPassportPassportConfirmQrResult()
            passportConfirmQrResult.tryEmit(passportConfirmQrResultYkeyCustomThemeUi)
        }).register(this)

        // Lets content draw edge to edge behind the system bars.
        window.setDecorFitsSystemWindows(false)

        resumedAfterDestruction = savedInstanceState != null

        // Priority runs service config, then pictures notification payload, then TRACK_ID, then a
        // QR link on a fresh start only. For example, a data URI with no TRACK_ID on a restored
        // activity gives null, so the QR add is not reapplied.
        val entryPointConfig = otpRequestConfigFromService ?: run {
            val intent = intent

            val data = intent?.data
            val machineReadableLogin = intent.extras?.getString("MACHINE_READABLE_LOGIN")

            if (data != null) {
                val trackId = intent.extras?.getString("TRACK_ID")
                if (authenticatorFacade.application.isPicturesLoginNotificationPayload(data)) {
                    EntryPointConfig.StartFromNotificationPayload(data)
                } else if (trackId != null) {
                    EntryPointConfig.LoginWithTrackId(trackId, machineReadableLogin)
                } else if (savedInstanceState == null) {
                    EntryPointConfig.AddAccountFromQr.from(data)
                } else null

            } else {
                // Without data, only a MACHINE_READABLE_LOGIN extra selects a config; the track-id
                // and QR paths need a URI.
                if (machineReadableLogin != null) {
                    EntryPointConfig.OpenAccount(machineReadableLogin, null)
                } else null
            }
        }

        // The theme lambda's body is in no file: without a provider the entry point keeps its own
        // theme.
        val entryPointDeps = AuthenticatorEntryPointDeps(
            PassportLoginImplementationOwnerImpl(this),
            null,
            WindowFocusChangedEventOwnerImpl(this),
        )

        // entryPointConfig may be null here, leaving the start screen to the entry point.
        entryPoint = authenticatorFacade.application.createEntryPoint(this, entryPointDeps, entryPointConfig)

        otpRequestConfigFromService?.let {
            // The job is tied to the lifecycle scope and is cancelled when the activity is
            // destroyed.
            lifecycle.coroutineScope.launch(
                (lazy<YazekaAppMainApplicationComponent>(LazyThreadSafetyMode.NONE) { getApplicationComponent() }
                    .value as `Yatagan$YazekaAppMainApplicationComponent`)
                    .cacheApplicationCoroutineDispatchersImpl().mainImmediate
            ) {
                entryPoint.run().collect(CloseActivityAfterOtpCollector(this@AuthenticatorActivity))
            }
        }

        setContent { entryPoint.Content() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val uri = intent.data

        // An intent without a URI is handled only if it carries a login extra; otherwise it is
        // ignored.
        if (uri == null) {
            intent.extras
                ?.getString("MACHINE_READABLE_LOGIN")
                ?.let { entryPoint.handleAccountOpening(it) }
        } else if (EntryPointConfig.AddAccountFromQr.from(uri)?.let {
                entryPoint.handleDirectAddAccountLink(it.otpauthLink)
            } != null) {
            // nothing to do
        } else if (authenticatorFacade.application.isPicturesLoginNotificationPayload(uri)) {
            entryPoint.handlePictureLink(
                if (!resumedAfterDestruction && intent.data != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                } else intent
            )
        } else {
            entryPoint.handleDeepLink(intent)
        }
        // Only the first new intent after restoration counts as restored.
        resumedAfterDestruction = false
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Published so entry point code can react to focus through
        // WindowFocusChangedEventOwnerImpl.
        mutableWindowFocusChanged.value = hasFocus
    }

}
