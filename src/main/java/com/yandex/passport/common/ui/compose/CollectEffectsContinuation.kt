package com.yandex.passport.common.ui.compose

import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.wifi.WifiNetworkSpecifier
import android.os.SystemClock
import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.L
import com.galraro.cookies.concept.Either
import com.galraro.cookies.concept.`Either$Left`
import com.galraro.cookies.concept.`Either$Right`
import com.galraro.cookies.coroutines.SafeCancellableContinuationWrapper
import com.galraro.logging.KLog
import com.galraro.mvi.`Store$bindSource$$inlined$map$1$2`
import com.galraro.visum.layouts.FrameLayoutBuilder
import com.yandex.browser.iot.ui.IotWebInterface
import com.yandex.clid.`BrandIdHolder$$ExternalSyntheticLambda0`
import com.yandex.divpro.core.`ScreenController$hide$1`
import com.yandex.divpro.repository.`ScreensRepository$saveData$1$1`
import com.yandex.iot.js.Promise as JsPromise
import com.yandex.io.all.`AllLauncher$initialize$2`
import com.yandex.iot.authorization.domain.AuthorizationFacade
import com.yandex.iot.authorization.domain.AuthorizationRequest
import com.yandex.iot.authorization.state.Authorization
import com.yandex.iot.common.app.StartupTimeController
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.connectivity.domain.NetworkManager21
import com.yandex.iot.connectivity.domain.NetworkManagerConnectivityService
import com.yandex.iot.enrollment.js.VoiceEnrollmentResult
import com.yandex.iot.enrollment.js.`VoiceEnrollmentResult$Cancel`
import com.yandex.iot.enrollment.js.`VoiceEnrollmentResult$Error`
import com.yandex.iot.enrollment.js.`VoiceEnrollmentResult$StartEnrollmentWithStation`
import com.yandex.iot.enrollment.js.VoiceprintError
import com.yandex.iot.general.domain.js.handlers.SaveFileJsHandler
import com.yandex.iot.interfaces.auth.AuthorizationAccount
import com.yandex.iot.interfaces.payment.AddPaymentCardError
import com.yandex.iot.js.JsSerializers
import com.yandex.iot.js.jsonCoder
import com.yandex.iot.media.control.core.MediaCover
import com.yandex.iot.music.js.handlers.`ObserveMusicStateJsHandler$handle$1$2`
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
import com.yandex.iot.qr_multiple.ui.`QrMultipleViewModel$accept$1`
import com.yandex.iot.qr_multiple.ui.model.QrSingleLiveEvent
import com.yandex.iot.quasar.domain.js.dto.ApWifiSsid
import com.yandex.iot.quasar.domain.js.dto.AuthOnlyPairingSoundOptions
import com.yandex.iot.quasar.domain.js.dto.ConnectToWifiOptions
import com.yandex.iot.quasar.domain.js.dto.IntroductionSoundOptions
import com.yandex.iot.quasar.domain.js.dto.PairingSoundOptions
import com.yandex.iot.quasar.domain.js.dto.ProvideCloudConfigOptions
import com.yandex.iot.quasar.domain.js.dto.ProvideConfigOptions
import com.yandex.iot.quasar.domain.js.dto.QuasarError
import com.yandex.iot.quasar.domain.js.handlers.ConnectToWifiJsHandler
import com.yandex.iot.quasar.domain.js.handlers.GetApDeviceWifiListJsHandler
import com.yandex.iot.quasar.domain.js.handlers.PlayAuthOnlyPairingSoundJsHandler
import com.yandex.iot.quasar.domain.js.handlers.PlayIntroductionSoundJsHandler
import com.yandex.iot.quasar.domain.js.handlers.PlayPairingSoundJsHandler
import com.yandex.iot.quasar.domain.js.handlers.ProvideAuthOnlyConfigJsHandler
import com.yandex.iot.quasar.domain.js.handlers.ProvideCloudConfigJsHandler
import com.yandex.iot.quasar.domain.js.handlers.ProvideConfigJsHandler
import com.yandex.iot.quasar.domain.js.handlers.`ProvideConfigJsHandler$handle$1$1$$ExternalSyntheticLambda0`
import com.yandex.iot.report.domain.Event
import com.yandex.iot.report.domain.EventReporter
import com.yandex.iot.storage.domain.config.ConfigRepository
import com.yandex.iot.storage.domain.urlconfig.UrlRule
import com.yandex.iot.storage.dto.ChangeConfigurationError
import com.yandex.iot.storage.dto.ChangeConfigurationResolveEntity
import com.yandex.iot.storage.dto.Config
import com.yandex.iot.storage.dto.SettingsConfig
import com.yandex.iot.ui.presentation.bottomsheet.BarrierBottomSheetBehavior
import com.yandex.iot.ui.presentation.bottomsheet.IotBottomsheetUi
import com.yandex.iot.url.config.UrlConfig
import com.yandex.iot.web.domain.`JsApi$$ExternalSyntheticLambda0`
import com.yandex.iot.web.js.JsScriptGenerator
import com.yandex.iot.web.presentation.WebIntent
import com.yandex.media.domain.interactor.VideoDownloadInteractor
import com.yandex.media.domain.model.DownloadResult
import com.yandex.media.domain.model.VideoDownloadRequest
import com.yandex.media.presentation.cancel.CancelDownloadVideoErrorEnum
import com.yandex.media.presentation.cancel.FailureCancelDownloadResponse
import com.yandex.media.presentation.handlers.cancel.CancelDownloadJs
import com.yandex.media.presentation.handlers.download.DownloadVideoJsHandler
import com.yandex.media.presentation.handlers.download.JsVideo
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.mvi.`Store$wireWith$1`
import com.yandex.passport.internal.MailExternalAuthCredentials
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.common.ApplicationDetailsProviderImpl
import com.yandex.passport.internal.network.client.`BackendClient$getMasterTokenByMailishPasswordExt$1`
import com.yandex.passport.internal.network.requester.`BackendRequester$$ExternalSyntheticLambda5`
import com.yandex.passport.internal.usecase.FetchModernAccountUseCase
import com.yandex.quasar.am.XTokenCodeType
import com.yandex.quasar.analytics.BLERequestWifiError
import com.yandex.quasar.ble.QuasarDiscoveryController
import io.ktor.events.Events
import java.io.Closeable
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.`FlowKt__LimitKt$take$2$1`
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import org.chromium.net.NetworkChangeNotifierAutoDetect
import org.zaldaren.compound.`Store$createOneShotOutputSource$$inlined$map$2`
import org.slf4j.helpers.Util
import yads.jf
import yads.t62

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
     * mismatch fails at the cast with ClassCastException. receiver is read only by 1, 4 and 11.
     * Any id outside 0..28 runs loginWithMail, which is also the only block returning a value
     * other than Unit.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (classId) {
            0 -> collectEffects()
            1 -> observeNetwork(receiver as ProducerScope<*>)
            2 -> startVoicePrintEnrollment()
            3 -> loadCover()
            4 -> collectStateChanges(receiver as CoroutineScope)
            5 -> openPaymentDialog()
            6 -> addPaymentCard()
            7 -> requestPermissions()
            8 -> scanQr()
            9 -> scanQrFromJsData()
            10 -> scanQrV3()
            11 -> showError(receiver as QrSingleLiveEvent.ShowError)
            12 -> collectLatestErrors()
            13 -> scrollToNewItem()
            14 -> collectWithRect()
            15 -> connectToWifi()
            16 -> getApDeviceWifiList()
            17 -> playAuthOnlyPairingSound()
            18 -> playIntroductionSound()
            19 -> playPairingSound()
            20 -> provideAuthOnlyConfig()
            21 -> provideCloudConfig()
            22 -> provideConfig()
            23 -> changeConfiguration()
            24 -> collectIntoFrameLayout()
            25 -> collectIntoBottomSheet()
            26 -> injectCustomScript()
            27 -> cancelDownloadVideo()
            28 -> downloadVideo()
            else -> loginWithMail()
        }
    }

    /**
     * repeatOnLifecycle restarts the block each time the lifecycle reaches STARTED and cancels it
     * when it drops below. It returns only once the lifecycle is destroyed, so effects emitted
     * while stopped are not collected here.
     */
    private suspend fun collectEffects(): Unit {
        (lifecycle as Lifecycle).repeatOnLifecycle(
            Lifecycle.State.STARTED,
            `Store$wireWith$1`(
                effects as Flow<*>,
                latestOnEffectDelegate as MutableState<*>,
                null,
                4
            ) as suspend CoroutineScope.() -> Unit
        )
        return Unit
    }

    private suspend fun observeNetwork(scope: ProducerScope<*>): Unit {
        val networkManager = effects as NetworkManagerConnectivityService

        // The network callback is created on the main dispatcher, and the resulting Closeable is
        // kept for the close handler.
        val callback = withContext(
            networkManager.coroutineDispatchers.main,
            `ScreenController$hide$1`(
                latestOnEffectDelegate as NetworkManager21, scope, null, 7
            ) as suspend CoroutineScope.() -> Closeable
        )

        // Keeps the producer open until the channel is closed or its collector cancels. Only then
        // does the lambda run with the manager and the callback.
        scope.awaitClose(
            `BrandIdHolder$$ExternalSyntheticLambda0`(
                4,
                networkManager, callback
            ) as () -> Unit
        )
        return Unit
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

    private suspend fun loadCover(): Unit {
        val state = lifecycle as MutableState<Any?>
        // The state changes only after awaitReal returns, and is left untouched if it throws or
        // the coroutine is cancelled.
        state.value = Util.awaitReal(effects as MediaCover)
        return Unit
    }

    private suspend fun collectStateChanges(scope: CoroutineScope): Unit {
        val flow = effects as StateFlow<Any?>
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, null, "LaunchedEffect started with $flow")
        }
        // previous lives across emissions, so the collector can compare each new value with the
        // last one it saw.
        val previous = Ref.ObjectRef<Any?>()
        // The current value is skipped, only later changes are handled.
        flow.drop(1).collect(
            `FlowKt__LimitKt$take$2$1`(
                previous, scope, latestOnEffectDelegate as MutableState<*>, 15
            ) as FlowCollector<Any?>
        )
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

    private suspend fun showError(event: QrSingleLiveEvent.ShowError): Unit {
        // The message is written before visibility turns true, so the error never appears showing
        // the previous text.
        val isVisible = effects as MutableState<Any?>
        (latestOnEffectDelegate as MutableState<Any?>).value = event.message
        isVisible.value = true
        // The error stays visible for 2000 ms. If this coroutine is cancelled during the delay,
        // the next line is skipped and the visibility state is left true.
        delay(2000L)
        isVisible.value = false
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

    private suspend fun collectWithRect(): Unit {
        (lifecycle as Flow<Any?>)
            .collect(
                `Store$bindSource$$inlined$map$1$2`(
                    27, latestOnEffectDelegate as MutableState<*>, effects as Rect
                ) as FlowCollector<Any?>
            )
        return Unit
    }

    private suspend fun connectToWifi(): Unit {
        val wifiManager = (lifecycle as ConnectToWifiJsHandler).wifiManager
        val ssid = (effects as ConnectToWifiOptions).ssid
        val systemService = wifiManager.context.getSystemService("connectivity")
        val manager = systemService as? ConnectivityManager
        val events = if (manager == null) null else Events(manager, 14)

        // Without a ConnectivityManager the answer is false and no request is made. Both outcomes
        // are sent as Left(isConnected).
        val isConnected: Boolean = if (events == null) {
            false
        } else {
            val request: NetworkRequest? = NetworkRequest.Builder()
                .addTransportType(1)
                .setNetworkSpecifier(WifiNetworkSpecifier.Builder().setSsid(ssid).build())
                .build()
            // Resumed by the network callback once the request is answered.
            suspendCancellableCoroutine { continuation ->
                val wrapper = SafeCancellableContinuationWrapper(continuation)
                val callback = NetworkChangeNotifierAutoDetect.MyNetworkCallback(events, wrapper)
                if (request != null) {
                    // A failing requestNetwork is only logged and not rethrown.
                    try {
                        (events.handlers as ConnectivityManager).requestNetwork(request, callback)
                    } catch (e: Throwable) {
                        Log.e("ConnectivityManager", "requestNetwork", e)
                    }
                }
            }
        }
        (latestOnEffectDelegate as JsPromise)
            .complete(`Either$Left`<Any?, Any?>(isConnected))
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

    private suspend fun provideAuthOnlyConfig(): Unit {
        val handler = lifecycle as ProvideAuthOnlyConfigJsHandler
        // The id must be a JSON string. Any other element makes decodeFromJsonElement throw before
        // provideConfig is called.
        val id = jsonCoder.decodeFromJsonElement(String.serializer(), effects as JsonElement)
        // The auth-only config passes null ssid and password, hidden true and wifiType "none".
        handler.quasarDiscoveryController.provideConfig(
            id, null, null, true, "none", handler.appDelegate,
            handler.amCodeProvider,
            `ProvideConfigJsHandler$handle$1$1$$ExternalSyntheticLambda0`(
                latestOnEffectDelegate as `JsApi$$ExternalSyntheticLambda0`, 1
            )
        )
        return Unit
    }

    private suspend fun provideCloudConfig(): Unit {
        val handler = lifecycle as ProvideCloudConfigJsHandler
        val options = effects as ProvideCloudConfigOptions
        val quasarDiscoveryController: QuasarDiscoveryController = handler.quasarDiscoveryController
        val getCode = `ProvideConfigJsHandler$handle$1$1$$ExternalSyntheticLambda0`(
            latestOnEffectDelegate as `JsApi$$ExternalSyntheticLambda0`, 2
        )
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, null, "provideCloudConfig was requested")
        }
        quasarDiscoveryController.analytics.report(BLERequestWifiError.PROVIDE_CLOUD_CONFIG_START)
        // The request is reported to analytics before provisioning starts, and it always uses the
        // IoT cloud code type.
        quasarDiscoveryController.provideConfigInternal(
            options.id, options.ssid, options.password, options.hidden, options.wifiType,
            options.clientId, options.clientSecret, options.encryptedClientId, options.encryptedClientSecret,
            options.deviceName, XTokenCodeType.IOT_CLOUD_CODE, handler.appDelegate, handler.amCodeProvider, getCode,
        )
        return Unit
    }

    private suspend fun provideConfig(): Unit {
        val handler = lifecycle as ProvideConfigJsHandler
        val options = effects as ProvideConfigOptions
        handler.quasarDiscoveryController
            .provideConfig(
                options.id, options.ssid, options.password, options.hidden, options.wifiType,
                handler.appDelegate, handler.amCodeProvider,
                `ProvideConfigJsHandler$handle$1$1$$ExternalSyntheticLambda0`(
                    latestOnEffectDelegate as `JsApi$$ExternalSyntheticLambda0`, 0
                ),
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

    private suspend fun collectIntoFrameLayout(): Unit {
        (effects as Flow<Any?>).collect(
            `Store$bindSource$$inlined$map$1$2`(
                29, lifecycle as FrameLayoutBuilder, latestOnEffectDelegate as IotBottomsheetUi
            ) as FlowCollector<Any?>
        )
        return Unit
    }

    private suspend fun collectIntoBottomSheet(): Unit {
        (effects as Flow<Any?>).collect(
            com.yandex.passport.common.mvi.`Store$bindSource$$inlined$map$1$2`(
                1, lifecycle as BarrierBottomSheetBehavior, latestOnEffectDelegate as IotBottomsheetUi
            ) as FlowCollector<Any?>
        )
        return Unit
    }

    private suspend fun injectCustomScript(): Unit {
        val owner = lifecycle as t62

        val startController = owner.k as StartupTimeController
        // Converts the monotonic clock into wall time using the controller's pair of base
        // readings. With baseWallTime 1_000_000, baseMonotonicTime 500 and elapsedRealtime 800,
        // the stored time is 1_000_300.
        val startTime = startController.baseWallTime - startController.baseMonotonicTime + SystemClock.elapsedRealtime()
        startController.events.add(StartupTimeController.Event("web_init_js_start", startTime))

        val script = (owner.a as JsScriptGenerator).script
        // first() suspends until the script source emits, so the end event below also covers that
        // wait and the JsLoaded intent.
        val customScript = `Store$createOneShotOutputSource$$inlined$map$2`(script, 13).first() as String
        (effects as IotWebInterface).customScript = customScript
        (latestOnEffectDelegate as `AllLauncher$initialize$2`).invoke(WebIntent.JsLoaded)

        val endController = owner.k as StartupTimeController
        val endTime = endController.baseWallTime - endController.baseMonotonicTime + SystemClock.elapsedRealtime()
        endController.events.add(StartupTimeController.Event("web_init_js_end", endTime))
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

    private suspend fun downloadVideo(): Unit {
        val handler = lifecycle as DownloadVideoJsHandler
        val callback = latestOnEffectDelegate as `JsApi$$ExternalSyntheticLambda0`

        try {
            val video: JsVideo = jsonCoder.decodeFromJsonElement(JsVideo.serializer(), effects as JsonElement)
            val authState = handler.authorizationFlow.value
            // An unauthorized state and a missing token both send Error(1) to
            // downloadVideoCallback and stop before any request is built.
            if (authState !is Authorization.Authorized) {
                callback.invoke("downloadVideoCallback", L.mapToJsCallback(DownloadResult.Error(1, null)))
                return Unit
            }

            val token = authState.token
            if (token == null) {
                callback.invoke("downloadVideoCallback", L.mapToJsCallback(DownloadResult.Error(1, null)))
                return Unit
            }

            val request = VideoDownloadRequest(video.name, video.link, video.extension, token)
            val interactor = handler.videoDownloadInteractor.get()
            val repository = interactor.repository
            // The flow is cold, so nothing starts until collect below, which forwards each emitted
            // value through the callback.
            val downloads = flow(
                `QrMultipleViewModel$accept$1`(repository, request, null, 10) as suspend FlowCollector<Any?>.() -> Unit
            )
            downloads.collect(`ObserveMusicStateJsHandler$handle$1$2`(callback, 2) as FlowCollector<Any?>)
        } catch (exception: Exception) {
            // A null exception message is reported as "Unknown error". The JS side receives
            // Error(10) before the report is sent.
            val errorMessage: String = exception.message ?: "Unknown error"
            callback.invoke("downloadVideoCallback", L.mapToJsCallback(DownloadResult.Error(10, null)))
            handler.reporter.report(Event.ErrorReport(errorMessage, exception))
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
