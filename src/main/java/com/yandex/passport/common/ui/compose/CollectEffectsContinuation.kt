/*
 * Runs one of several suspend blocks picked by classId. Each block reads the three constructor
 * values lifecycle, effects and latestOnEffectDelegate as the types it needs. Most blocks turn a
 * request from the JS side into a call on a handler, communicator or consumer, then complete a
 * JsPromise with Either$Left on success or Either$Right carrying an error value. The scan blocks
 * only hand the promise on inside a request. scrollToNewItem keeps a size in a MutableIntState
 * between runs. loginWithMail trades mail credentials for a master token and then fetches and
 * saves an account.
 */
package com.yandex.passport.common.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import com.galraro.cookies.concept.`Either$Left`
import com.galraro.cookies.concept.`Either$Right`
import com.yandex.iot.js.Promise as JsPromise
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.enrollment.js.VoiceEnrollmentResult
import com.yandex.iot.enrollment.js.`VoiceEnrollmentResult$Cancel`
import com.yandex.iot.enrollment.js.`VoiceEnrollmentResult$Error`
import com.yandex.iot.enrollment.js.`VoiceEnrollmentResult$StartEnrollmentWithStation`
import com.yandex.iot.enrollment.js.VoiceprintError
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
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.internal.MailExternalAuthCredentials
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.common.ApplicationDetailsProviderImpl
import com.yandex.passport.internal.network.client.`BackendClient$getMasterTokenByMailishPasswordExt$1`
import com.yandex.passport.internal.network.requester.`BackendRequester$$ExternalSyntheticLambda5`
import com.yandex.passport.internal.usecase.FetchModernAccountUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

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
        // Ids named in the throwing branch fail with IllegalStateException instead of falling
        // through to loginWithMail. So 11 throws, while 29 or -1 logs in.
        return when (classId) {
            2 -> startVoicePrintEnrollment()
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
            // Kinds 5, 6, 23 and 27 moved, bodies unchanged, to SaveFileJsHandler$OpenPaymentDialogBlock/$AddPaymentCardBlock/$ChangeConfigurationBlock/$CancelDownloadBlock (com.yandex.iot.general.domain.js.handlers).
            // Kinds 0, 1, 3, 4, 11, 14, 15, 20-22, 24-26 and 28 cut: no file creates them and each tied this file to classes or members in no file.
            0, 1, 3, 4, 5, 6, 11, 14, 15, 20, 21, 22, 23, 24, 25, 26, 27, 28 -> throw IllegalStateException("Unknown classId: $classId")
            else -> loginWithMail()
        }
    }

    private fun startVoicePrintEnrollment(): Unit {
        // The cast runs first, so a wrong delegate type fails before any branch completes the
        // promise.
        val continuation = latestOnEffectDelegate as JsPromise
        // The handler holds the empty enrollment feature, which always answers with an error.
        val result: VoiceEnrollmentResult = `VoiceEnrollmentResult$Error`.INSTANCE

        // The when compares against singleton instances. Every branch completes through
        // Either$Right, so whichever result arrives, the promise always settles as a
        // VoiceprintError.
        when (result) {
            `VoiceEnrollmentResult$Cancel`.INSTANCE -> continuation.complete(`Either$Right`<Any?, Any?>(VoiceprintError.Cancel))
            `VoiceEnrollmentResult$StartEnrollmentWithStation`.INSTANCE -> continuation.complete(
                `Either$Right`<Any?, Any?>(VoiceprintError.EnrollmentWithStation)
            )
            `VoiceEnrollmentResult$Error`.INSTANCE -> continuation.complete(`Either$Right`<Any?, Any?>(VoiceprintError.BackendError))
        }

        return Unit
    }

    private suspend fun requestPermissions(): Unit {
        val permissionType = effects as PermissionType
        val manager = lifecycle as PermissionRequestManager

        // withContext runs only the wait on Dispatchers.Main and then returns to the caller's
        // dispatcher for the steps below.
        withContext(Dispatchers.Main) {
            QrActivityOnCreate4.waitResumedForPermissions(manager)
        }
        // The PermissionRequest.Add pairing the type with its callback is consumed before the
        // launcher starts, so the request is recorded before the system prompt is launched.
        manager.consumer.consume(
            PermissionRequest.Add(permissionType, latestOnEffectDelegate as Function1<Any?, Unit>)
        )
        // associateWith maps each permission string to null. Two strings give a two-entry map, and
        // a repeated string becomes a single key.
        manager.requestLauncher.launch((permissionType.values as Collection<String>).associateWith<String, ((Boolean) -> Unit)?> { null })
        return Unit
    }

    /**
     * No promise is completed here. The JsPromise travels inside ScanQrJsRequest together with the
     * QrData taken from effects as is.
     */
    private suspend fun scanQr(): Unit {
        (lifecycle as SuspendConsumer<Any?>).consume(
            ScanQrJsRequest(
                effects as QrData,
                latestOnEffectDelegate as JsPromise
            )
        )
        return Unit
    }

    /**
     * Converts the JS payload into the same QrData shape that scanQr takes, so both paths send a
     * ScanQrJsRequest.
     */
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
        // The when must be exhaustive over a nullable PresetName. A missing preset or name gives
        // QrType.ALL, MATTER gives QrType.MATTER, and any new PresetName constant needs a branch
        // here before this compiles.
        val qrType = when (name) {
            null -> QrType.ALL
            PresetName.MATTER -> QrType.MATTER
        }
        // If the JS data omits multiply, it is treated as false.
        val multiply = jsData.multiply ?: false
        // With no textContent, every text field in the QrData below is null, while
        // regularExpressions, multiply and qrType are still set.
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
                        // Built only when both preset and its option are present; otherwise
                        // inputScreen is null.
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

    /**
     * collectLatest cancels the handling of an earlier value as soon as a newer one is emitted.
     * The call suspends until the flow completes, so the Unit below is reached only then.
     */
    private suspend fun collectLatestErrors(): Unit {
        (lifecycle as Flow<Any?>).collectLatest {
            CollectEffectsContinuation(11, null, effects, latestOnEffectDelegate).invoke(it)
        }
        return Unit
    }

    private suspend fun scrollToNewItem(): Unit {
        // Holds the list size seen on the previous run, which is how growth is detected between
        // runs.
        val lastSize = latestOnEffectDelegate as MutableIntState
        val list = lifecycle as List<*>
        // Scrolls only when the list grew. For example, with a last size of 3 and a list of 5, it
        // scrolls to index 4 at offset 0. Going from 5 down to 2 does not scroll.
        if (list.size > lastSize.intValue) {
            (effects as LazyListState).scrollToItem(list.size - 1, 0)
        }

        // Updated on every run, shrinks included, so after 5 to 2 the next growth is measured from
        // 2.
        lastSize.intValue = list.size
        return Unit
    }

    private suspend fun getApDeviceWifiList(): Unit {
        val callback = latestOnEffectDelegate as JsPromise
        // effects is the string argument passed straight to getWifiList.
        val response = (lifecycle as GetApDeviceWifiListJsHandler).quasarCommunicator
            .getWifiList(effects as String)

        val error = response.error
        // The error is checked first, so a response carrying both an error and SSIDs still
        // completes as an error. The mapping goes by constant name, so QuasarError.valueOf throws
        // IllegalArgumentException if no constant has that name.
        if (error != null) {
            callback.complete(`Either$Right`<Any?, Any?>(QuasarError.valueOf(error.name)))
        } else {
            val ssids = response.ssid
            // A non-null but empty list completes as Either$Left with an empty list. Only a null
            // list gives QuasarError.EMPTY.
            if (ssids != null) {
                callback.complete(
                    `Either$Left`<Any?, Any?>(
                        ssids.map { ssid ->
                            ApWifiSsid(ssid.level, ssid.secure, ssid.ssid)
                        }
                    )
                )
            } else {
                callback.complete(`Either$Right`<Any?, Any?>(QuasarError.EMPTY))
            }
        }
        return Unit
    }

    private suspend fun playAuthOnlyPairingSound(): Unit {
        val handler = lifecycle as PlayAuthOnlyPairingSoundJsHandler
        val options = effects as AuthOnlyPairingSoundOptions
        val error = handler.pairingSoundController
            .play(handler.coroutineScope, "", options.xTokenCode, false, "none", "", options.volume)
        val callback = latestOnEffectDelegate as JsPromise
        // A null error from play means success, which completes the promise with
        // Either$Left(Unit). Any error maps by name to QuasarError.
        callback.complete(
            if (error != null) `Either$Right`<Any?, Any?>(QuasarError.valueOf(error.name))
            else `Either$Left`<Any?, Any?>(Unit)
        )
        return Unit
    }

    private suspend fun playIntroductionSound(): Unit {
        val handler = lifecycle as PlayIntroductionSoundJsHandler
        val options = effects as IntroductionSoundOptions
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
        // Unlike the two sound blocks above, all network values here come from options, in the
        // order ssid, code, hidden, wifi type, password, volume.
        val error = handler.pairingSoundController
            .play(
                handler.coroutineScope, options.ssid, options.xTokenCode, options.hidden, options.wifiType,
                options.password, options.volume,
            )
        val callback = latestOnEffectDelegate as JsPromise
        // Completes exactly as the other sound blocks do: null error gives Either$Left(Unit),
        // otherwise the same-named QuasarError.
        callback.complete(
            if (error != null) `Either$Right`<Any?, Any?>(QuasarError.valueOf(error.name))
            else `Either$Left`<Any?, Any?>(Unit)
        )
        return Unit
    }

    private suspend fun loginWithMail(): Any? {
        val loginController = lifecycle as LoginController
        val fetchAndSaveModernAccountUseCase = loginController.fetchAndSaveModernAccountUseCase
        val environment = effects as Environment
        // The environment taken from effects picks the backend client, and that client supplies
        // the requester, credentials, analytics helper and application details used below.
        val backendClient = loginController.clientChooser.getBackendClient(environment)
        val credentials = latestOnEffectDelegate as MailExternalAuthCredentials

        val backendRequester = backendClient.backendRequester
        val masterCredentials = backendClient.masterCredentials
        val applicationDetailsProvider = backendClient.applicationDetailsProvider as ApplicationDetailsProviderImpl
        // The statbox analytical data is built from the application's package name and version and
        // sent along with the login request.
        val analyticalData = backendClient.analyticsHelper.getAnalyticalDataForStatbox(
            applicationDetailsProvider.applicationPackageName,
            applicationDetailsProvider.applicationVersion
        )
        // Posts the client's decrypted id and secret, the analytics data, the IMAP and SMTP login,
        // password, host, port and SSL flag, and the email. The parsed result is cast to
        // MasterToken, so any other result type fails with ClassCastException.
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

        // The master token from the step above feeds the fetch-and-save call with the same
        // environment. Its result is what invoke returns for this block.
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
