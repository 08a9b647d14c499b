package com.yandex.passport.common.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import com.galraro.cookies.concept.`Either$Left`
import com.galraro.cookies.concept.`Either$Right`
import com.yandex.divpro.repository.`ScreensRepository$saveData$1$1`
import com.yandex.iot.js.Promise as JsPromise
import com.yandex.iot.authorization.domain.AuthorizationFacade
import com.yandex.iot.authorization.domain.AuthorizationRequest
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.enrollment.js.VoiceEnrollmentResult
import com.yandex.iot.enrollment.js.`VoiceEnrollmentResult$Cancel`
import com.yandex.iot.enrollment.js.`VoiceEnrollmentResult$Error`
import com.yandex.iot.enrollment.js.`VoiceEnrollmentResult$StartEnrollmentWithStation`
import com.yandex.iot.enrollment.js.VoiceprintError
import com.yandex.iot.general.domain.js.handlers.SaveFileJsHandler
import com.yandex.iot.interfaces.auth.AuthorizationAccount
import com.yandex.iot.interfaces.payment.AddPaymentCardError
import com.yandex.iot.js.JsSerializers
import com.yandex.iot.payment.domain.js.dto.AddPaymentCardOptions
import com.yandex.iot.payment.presentation.PaymentIntent
import com.yandex.iot.permissions.domain.PermissionRequestManager
import com.yandex.iot.permissions.domain.dto.PermissionRequest
import com.yandex.iot.permissions.domain.dto.PermissionType
import com.yandex.iot.qr.core.ManualInputScreen
import com.yandex.iot.qr.core.QrData
import com.yandex.iot.qr.core.QrType
import com.yandex.iot.qr.domain.js.ScanQrJsRequest
import com.yandex.iot.qr.domain.js.ScanQrV3JsRequest
import com.yandex.iot.qr.domain.js.dto.PresetName
import com.yandex.iot.qr.domain.js.dto.QrJsData
import com.yandex.iot.qr.domain.js.dto.QrV3JsData
import com.yandex.iot.qr.ui.QrActivityOnCreate4
import com.yandex.iot.quasar.domain.js.dto.ApWifiSsid
import com.yandex.iot.quasar.domain.js.dto.AuthOnlyPairingSoundOptions
import com.yandex.iot.quasar.domain.js.dto.IntroductionSoundOptions
import com.yandex.iot.quasar.domain.js.dto.PairingSoundOptions
import com.yandex.iot.quasar.domain.js.dto.QuasarError
import com.yandex.iot.quasar.domain.js.handlers.GetApDeviceWifiListJsHandler
import com.yandex.iot.quasar.domain.js.handlers.PlayAuthOnlyPairingSoundJsHandler
import com.yandex.iot.quasar.domain.js.handlers.PlayIntroductionSoundJsHandler
import com.yandex.iot.quasar.domain.js.handlers.PlayPairingSoundJsHandler
import com.yandex.iot.report.domain.Event
import com.yandex.iot.report.domain.EventReporter
import com.yandex.iot.storage.domain.config.ConfigRepository
import com.yandex.iot.storage.domain.urlconfig.UrlRule
import com.yandex.iot.storage.dto.ChangeConfigurationError
import com.yandex.iot.storage.dto.ChangeConfigurationResolveEntity
import com.yandex.iot.storage.dto.Config
import com.yandex.iot.storage.dto.SettingsConfig
import com.yandex.iot.url.config.UrlConfig
import com.yandex.media.domain.interactor.VideoDownloadInteractor
import com.yandex.media.domain.model.DownloadResult
import com.yandex.media.presentation.cancel.CancelDownloadVideoErrorEnum
import com.yandex.media.presentation.cancel.FailureCancelDownloadResponse
import com.yandex.media.presentation.handlers.cancel.CancelDownloadJs
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.internal.MailExternalAuthCredentials
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.common.ApplicationDetailsProviderImpl
import com.yandex.passport.internal.network.client.`BackendClient$getMasterTokenByMailishPasswordExt$1`
import com.yandex.passport.internal.network.requester.`BackendRequester$$ExternalSyntheticLambda5`
import com.yandex.passport.internal.usecase.FetchModernAccountUseCase
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import yads.jf

/**
 * Shared body of several coroutine blocks; [classId] selects the block that runs.
 */
@Suppress("UNCHECKED_CAST")
class CollectEffectsContinuation(
    val classId: Int,
    val lifecycle: Any?,
    val effects: Any?,
    val latestOnEffectDelegate: Any?
) : suspend (Any?) -> Any? {

    /**
     * Each classId reads lifecycle, effects and latestOnEffectDelegate as different types, and a
     * mismatch fails at the cast with ClassCastException. No kept block reads receiver.
     * Any id outside 0..28 runs loginWithMail, which is also the only block returning a value
     * other than Unit.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (classId) {
            2 -> startVoicePrintEnrollment()
            5 -> openPaymentDialog()
            6 -> addPaymentCard()
            7 -> requestPermissions()
            8 -> scanQr()
            9 -> scanQrFromJsData()
            10 -> scanQrV3()
            12 -> collectLatestErrors()
            13 -> scrollToNewItem()
            16 -> getApDeviceWifiList()
            17 -> playAuthOnlyPairingSound()
            18 -> playIntroductionSound()
            19 -> playPairingSound()
            23 -> changeConfiguration()
            27 -> cancelDownloadVideo()
            // Kinds 0, 1, 3, 4, 11, 14, 15, 20-22, 24-26 and 28 cut: no file creates them and each tied this file to classes or members in no file.
            0, 1, 3, 4, 11, 14, 15, 20, 21, 22, 24, 25, 26, 28 -> throw IllegalStateException("Unknown classId: $classId")
            else -> loginWithMail()
        }
    }

    private fun startVoicePrintEnrollment(): Unit {
        val continuation = latestOnEffectDelegate as JsPromise
        // The handler holds the empty enrollment feature, which always answers with an error.
        val result: VoiceEnrollmentResult = `VoiceEnrollmentResult$Error`.INSTANCE

        // Every outcome is answered as Right, with each result mapped to its own VoiceprintError.
        when (result) {
            `VoiceEnrollmentResult$Cancel`.INSTANCE -> continuation.complete(`Either$Right`<Any?, Any?>(VoiceprintError.Cancel))
            `VoiceEnrollmentResult$StartEnrollmentWithStation`.INSTANCE -> continuation.complete(
                `Either$Right`<Any?, Any?>(VoiceprintError.EnrollmentWithStation)
            )
            `VoiceEnrollmentResult$Error`.INSTANCE -> continuation.complete(`Either$Right`<Any?, Any?>(VoiceprintError.BackendError))
        }

        return Unit
    }

    private suspend fun openPaymentDialog(): Unit {
        val options = effects as AddPaymentCardOptions
        (lifecycle as SuspendConsumer<Any?>).consume(
            PaymentIntent.OpenDialog(
                options.regionId,
                options.theme, latestOnEffectDelegate as JsPromise
            )
        )
        return Unit
    }

    private suspend fun addPaymentCard(): Unit {
        val callback = effects as JsPromise
        val handler = lifecycle as SaveFileJsHandler
        val authorizationFacade = handler.reporter as AuthorizationFacade

        // The account comes first. Without a native default email the call is answered with
        // PaymentSdkError and no dialog opens. A Right result counts as having no email.
        val either = authorizationFacade.processAuthorizationRequest(AuthorizationRequest.GetAccount)
        val nativeDefaultEmail: String? = when (either) {
            is `Either$Left`<*, *> -> (either.left as AuthorizationAccount?)?.nativeDefaultEmail
            else -> null
        }
        if (nativeDefaultEmail == null) {
            callback.complete(`Either$Right`<Any?, Any?>(AddPaymentCardError.PaymentSdkError("noEmail", "user has no email")))
            return Unit
        }

        withContext(
            handler.dispatchers.main,
            `ScreensRepository$saveData$1$1`(
                handler, latestOnEffectDelegate as AddPaymentCardOptions, callback, null, 6
            ) as suspend CoroutineScope.() -> Any?
        )
        // Runs only after the main-dispatcher block returns, and its result is not used.
        authorizationFacade.processAuthorizationRequest(AuthorizationRequest.GetAuthToken())
        return Unit
    }

    private suspend fun requestPermissions(): Unit {
        val permissionType = effects as PermissionType
        val manager = lifecycle as PermissionRequestManager

        // The main-dispatcher block completes before the request is queued and the launcher fires.
        withContext(Dispatchers.Main) {
            QrActivityOnCreate4.waitResumedForPermissions(manager)
        }
        manager.consumer.consume(
            PermissionRequest.Add(permissionType, latestOnEffectDelegate as Function1<Any?, Unit>)
        )
        // All permission strings of the type are requested in a single launch.
        manager.requestLauncher.launch((permissionType.values as Collection<String>).associateWith<String, ((Boolean) -> Unit)?> { null })
        return Unit
    }

    private suspend fun scanQr(): Unit {
        (lifecycle as SuspendConsumer<Any?>).consume(
            ScanQrJsRequest(
                effects as QrData,
                latestOnEffectDelegate as JsPromise
            )
        )
        return Unit
    }

    private suspend fun scanQrFromJsData(): Unit {
        // redirectButtonText is null when the JS data has no redirect button.
        val jsData = effects as QrJsData
        (lifecycle as SuspendConsumer<Any?>).consume(
            ScanQrJsRequest(
                QrData(
                    title = jsData.title,
                    titleHint = jsData.titleHint,
                    description = jsData.description,
                    popUpFailText = jsData.popUpFailText,
                    regularExpressions = jsData.regularExpressions,
                    redirectButtonText = jsData.redirectButton?.text,
                    descriptionWithMarkdown = jsData.descriptionWithMarkdown
                ),
                latestOnEffectDelegate as JsPromise
            )
        )
        return Unit
    }

    private suspend fun scanQrV3(): Unit {
        val jsData = effects as QrV3JsData
        val preset = jsData.preset
        val name = preset?.name
        // With no preset every QR type is accepted. Because this when covers PresetName
        // exhaustively, a new preset name needs its own branch.
        val qrType = when (name) {
            null -> QrType.ALL
            PresetName.MATTER -> QrType.MATTER
        }
        // A missing multiply flag means single scanning.
        val multiply = jsData.multiply ?: false
        val textContent = jsData.textContent
        (lifecycle as SuspendConsumer<Any?>).consume(
            ScanQrV3JsRequest(
                QrData(
                    title = textContent?.title,
                    description = textContent?.description,
                    submitButton = textContent?.submitButton,
                    regularExpressions = jsData.regularExpressions,
                    enterCodeManuallyButtonTitle = textContent?.enterCodeManuallyButtonTitle,
                    switchLightButton = textContent?.switchLightButton,
                    camera1xButton = textContent?.camera1xButton,
                    camera2xButton = textContent?.camera2xButton,
                    backButton = textContent?.backButton,
                    errorWrongQrCode = textContent?.errorWrongQrCode,
                    errorQrCodeAlreadyAdded = textContent?.errorQrCodeAlreadyAdded,
                    errorQrCodeNotFound = textContent?.errorQrCodeNotFound,
                    errorSomeImagesNotRecognized = textContent?.errorSomeImagesNotRecognized,
                    multiply = multiply,
                    qrType = qrType,
                    inputScreen = preset?.option?.let {
                        // The manual input screen exists only when the preset carries an option,
                        // and is null otherwise.
                        ManualInputScreen(
                            title = it.title,
                            description = it.description,
                            submitButtonText = it.submitButtonText,
                            codeInputPlaceholder = it.codeInputPlaceholder,
                            codeInputA11YLabel = it.codeInputA11YLabel,
                            errorEmptyDigitalCode = it.errorEmptyDigitalCode,
                            errorWrongDigitalCode = it.errorWrongDigitalCode,
                            errorWrongCodeLength = it.errorWrongCodeLength
                        )
                    }
                ),
                latestOnEffectDelegate as JsPromise
            )
        )
        return Unit
    }

    private suspend fun collectLatestErrors(): Unit {
        (lifecycle as Flow<Any?>).collectLatest {
            // collectLatest cancels the running block 11 when a new error arrives, along with its
            // 2000 ms delay. The newer error then sets its own message, shows it again and hides
            // it after a full 2000 ms of its own. lifecycle is passed as null because showError
            // reads only effects (the visibility state) and latestOnEffectDelegate (the message
            // state).
            CollectEffectsContinuation(11, null, effects, latestOnEffectDelegate).invoke(it)
        }
        return Unit
    }

    private suspend fun scrollToNewItem(): Unit {
        val lastSize = latestOnEffectDelegate as MutableIntState
        val list = lifecycle as List<*>
        // Scrolls only when the list grew. On an equal or shorter list it does not scroll, and an
        // empty list never asks for index -1. Example: lastSize 3, list size 5 scrolls to index 4.
        if (list.size > lastSize.intValue) {
            (effects as LazyListState).scrollToItem(list.size - 1, 0)
        }

        // Recorded even when no scroll happened, so a shrink followed by growth is measured from
        // the smaller size.
        lastSize.intValue = list.size
        return Unit
    }

    private suspend fun getApDeviceWifiList(): Unit {
        val callback = latestOnEffectDelegate as JsPromise
        val response = (lifecycle as GetApDeviceWifiListJsHandler).quasarCommunicator
            .getWifiList(effects as String)

        val error = response.error
        // A reported error wins over any list. valueOf maps it by name and throws
        // IllegalArgumentException if QuasarError has no constant of that name.
        if (error != null) {
            callback.complete(`Either$Right`<Any?, Any?>(QuasarError.valueOf(error.name)))
        } else {
            val ssids = response.ssid
            if (ssids != null) {
                callback.complete(
                    `Either$Left`<Any?, Any?>(
                        ssids.map { ssid ->
                            ApWifiSsid(ssid.level, ssid.secure, ssid.ssid)
                        }
                    )
                )
            } else {
                // A missing list becomes QuasarError.EMPTY, while an empty list is still sent as
                // Left with no items.
                callback.complete(`Either$Right`<Any?, Any?>(QuasarError.EMPTY))
            }
        }
        return Unit
    }

    private suspend fun playAuthOnlyPairingSound(): Unit {
        val handler = lifecycle as PlayAuthOnlyPairingSoundJsHandler
        val options = effects as AuthOnlyPairingSoundOptions
        // The Wi-Fi arguments are fixed values here, and only the token code and volume come from
        // the options.
        val error = handler.pairingSoundController
            .play(handler.coroutineScope, "", options.xTokenCode, false, "none", "", options.volume)
        val callback = latestOnEffectDelegate as JsPromise
        callback.complete(
            if (error != null) `Either$Right`<Any?, Any?>(QuasarError.valueOf(error.name))
            else `Either$Left`<Any?, Any?>(Unit)
        )
        return Unit
    }

    private suspend fun playIntroductionSound(): Unit {
        val handler = lifecycle as PlayIntroductionSoundJsHandler
        val options = effects as IntroductionSoundOptions
        // options.authCode is sent as the xTokenCode.
        val error = handler.pairingSoundController
            .play(handler.coroutineScope, "", options.authCode, false, "none", "", options.volume)
        val callback = latestOnEffectDelegate as JsPromise
        callback.complete(
            if (error != null) `Either$Right`<Any?, Any?>(QuasarError.valueOf(error.name))
            else `Either$Left`<Any?, Any?>(Unit)
        )
        return Unit
    }

    private suspend fun playPairingSound(): Unit {
        val handler = lifecycle as PlayPairingSoundJsHandler
        val options = effects as PairingSoundOptions
        val error = handler.pairingSoundController
            .play(
                handler.coroutineScope, options.ssid, options.xTokenCode, options.hidden, options.wifiType,
                options.password, options.volume,
            )
        val callback = latestOnEffectDelegate as JsPromise
        callback.complete(
            if (error != null) `Either$Right`<Any?, Any?>(QuasarError.valueOf(error.name))
            else `Either$Left`<Any?, Any?>(Unit)
        )
        return Unit
    }

    private suspend fun changeConfiguration(): Unit {
        val resolve = latestOnEffectDelegate as JsPromise
        val config = effects as Config
        val handler = lifecycle as SaveFileJsHandler
        val configRepository = handler.reporter as ConfigRepository
        // The repository is updated before the url rules are checked, so a config answered with a
        // parse error has already been passed to updateConfig.
        configRepository.updateConfig(config)
        val settings: SettingsConfig? = config.settings
        val urlConfig = settings?.urlConfig
        // Rules are checked only for a non-empty urlConfig. A null or empty one skips straight to
        // the success answer.
        if (urlConfig != null && !urlConfig.isEmpty()) {
            // The config is accepted only if a rule matches the base url and every pattern compiles.
            var isValid = false
            try {
                val urlRules = urlConfig.map { UrlRule(it) }
                if (urlRules.isEmpty()) {
                    isValid = true
                } else {
                    var matchesBaseUrl = false
                    var hasInvalidPattern = false
                    for (rule in urlRules) {
                        // Only the first match against iotBaseUrl matters, but every pattern is
                        // still compiled. One pattern that fails to compile rejects the whole
                        // config even after a match: rules [matching, uncompilable] give isValid
                        // false.
                        if (!matchesBaseUrl && rule.matches((handler.activity as UrlConfig).iotBaseUrl)) {
                            matchesBaseUrl = true
                        }
                        val isPatternValid = try {
                            Pattern.compile(rule.pattern)
                            true
                        } catch (e: Throwable) {
                            false
                        }
                        if (!isPatternValid) {
                            hasInvalidPattern = true
                        }
                    }
                    isValid = matchesBaseUrl && !hasInvalidPattern
                }
            } catch (e: Throwable) {
                // Any failure while checking the rules counts as a parse error.
            }
            if (!isValid) {
                resolve.complete(
                    `Either$Right`<Any?, Any?>(ChangeConfigurationError("Config parse error"))
                )
                return Unit
            }
        }

        // The answer pairs the new config with the current relevant one, or with a default
        // Config() when none is held.
        val currentConfig = (configRepository._relevantConfigState.value as Config?) ?: Config()
        resolve.complete(
            `Either$Left`<Any?, Any?>(
                ChangeConfigurationResolveEntity(config, currentConfig)
            )
        )
        return Unit
    }

    private suspend fun cancelDownloadVideo(): Unit {
        val handler = lifecycle as SaveFileJsHandler
        val callback = latestOnEffectDelegate as JsPromise
        try {
            val interactor = handler.activity as VideoDownloadInteractor
            val downloadId = (effects as CancelDownloadJs).downloadId
            val blockFactory = interactor.repository.blockFactory as JsSerializers
            // Runs on the IO dispatcher. Success answers Left(Unit), Error answers FAILED, and any
            // other result answers UNKNOWN.
            val response = withContext(
                Dispatchers.IO,
                jf(blockFactory, downloadId, null, 11) as suspend CoroutineScope.() -> DownloadResult
            )
            when (response) {
                is DownloadResult.Success -> {
                    callback.complete(`Either$Left`<Any?, Any?>(Unit))
                }

                is DownloadResult.Error -> {
                    callback.complete(
                        `Either$Right`<Any?, Any?>(FailureCancelDownloadResponse(CancelDownloadVideoErrorEnum.FAILED))
                    )
                }

                else -> {
                    callback.complete(
                        `Either$Right`<Any?, Any?>(FailureCancelDownloadResponse(CancelDownloadVideoErrorEnum.UNKNOWN))
                    )
                }
            }
        } catch (exception: Exception) {
            // An exception anywhere above, including the casts, is answered with FAILED before it
            // is reported.
            val message = "Cancel failed: ${exception.message}"
            callback.complete(
                `Either$Right`<Any?, Any?>(FailureCancelDownloadResponse(CancelDownloadVideoErrorEnum.FAILED))
            )
            (handler.reporter as EventReporter).report(Event.ErrorReport(message, exception))
        }
        return Unit
    }

    private suspend fun loginWithMail(): Any? {
        val loginController = lifecycle as LoginController
        val fetchAndSaveModernAccountUseCase = loginController.fetchAndSaveModernAccountUseCase
        val environment = effects as Environment
        val backendClient = loginController.clientChooser.getBackendClient(environment)
        val credentials = latestOnEffectDelegate as MailExternalAuthCredentials

        val backendRequester = backendClient.backendRequester
        val masterCredentials = backendClient.masterCredentials
        val applicationDetailsProvider = backendClient.applicationDetailsProvider as ApplicationDetailsProviderImpl
        val analyticalData = backendClient.analyticsHelper.getAnalyticalDataForStatbox(
            applicationDetailsProvider.applicationPackageName,
            applicationDetailsProvider.applicationVersion
        )
        // The master token is requested with the app's decrypted credentials, analytics data and
        // both the IMAP and SMTP settings of the mail account.
        val masterToken = backendClient.execute(
            backendRequester.post(
                `BackendRequester$$ExternalSyntheticLambda5`(
                    masterCredentials.decryptedId,
                    masterCredentials.decryptedSecret,
                    analyticalData,
                    credentials.imapLogin,
                    credentials.imapPassword,
                    credentials.imapHost,
                    credentials.imapPort,
                    credentials.imapSsl,
                    credentials.smtpLogin,
                    credentials.smtpPassword,
                    credentials.smtpHost,
                    credentials.smtpPort,
                    credentials.smtpSsl,
                    credentials.email
                )
            ),
            `BackendClient$getMasterTokenByMailishPasswordExt$1`.INSTANCE
        ) as MasterToken

        // The use case result is returned unchanged to the caller of invoke.
        return fetchAndSaveModernAccountUseCase.execute(
            FetchModernAccountUseCase.Params(
                environment,
                0L,
                masterToken,
                11,
                AnalyticsFromValue.MAILISH_GIMAP
            )
        )
    }
}
