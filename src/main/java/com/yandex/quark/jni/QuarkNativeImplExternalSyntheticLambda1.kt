package com.yandex.quark.jni

import com.yandex.quark.alice.impl.`RequestSource$Voice`
import com.yandex.quark.alice.config.`VoiceMode$Voice`
import NAlice.NAliceApi.TLocalIoTSourceOutlineHelper

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.media.AudioManager
import android.view.View
import android.view.ViewStub

import androidx.core.os.create
import androidx.room.`RoomDatabase$$ExternalSyntheticLambda5`

import com.yandex.browser.flexntp.actions.AuthAction
import com.yandex.divpro.core.ScreenEventNotifier
import com.yandex.imagesearch.externalmode.QrScannerFacadeImpl
import com.yandex.iot.js.JsSerializers
import com.yandex.iot.ui.domain.UiLoadBarrier_Factory
import com.yandex.pay.data.rum.RumReporterImplSendEvent2
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.data.PaymentSdkEnvironment
import com.yandex.payment.sdk.core.data.Result
import com.yandex.payment.sdk.core.utils.filterForSelectScreen
import com.yandex.payment.sdk.di.DaggerFlagsComponent
import com.yandex.payment.sdk.di.modules.XFlagsModule_ProvideFlagsStoreFactory
import com.yandex.payment.sdk.ui.preselect.select.PreselectViewModel
import com.yandex.quark.alice.EventSource
import com.yandex.quark.alice.VoiceRequestOptions
import com.yandex.quark.alice.config.VoiceMode
import com.yandex.quark.alice.impl.AliceImpl
import com.yandex.quark.alice.impl.AliceImplExternalSyntheticLambda11
import com.yandex.quark.alice.impl.RequestSource
import com.yandex.quark.analytics.Metrica
import com.yandex.quark.antirobot.SyncValidatorTokenProvider
import com.yandex.quark.audio.AudioPlayerObserver
import com.yandex.quark.audio.AudioSink
import com.yandex.quark.capability.Capability
import com.yandex.quark.capability.mapper.internal.jni.NativeData
import com.yandex.quark.config.JniConfigListener
import com.yandex.quark.connectionObserver.InternetConnectionState
import com.yandex.quark.contracts.internal.alice.errors.internal.AliceCapabilityError
import com.yandex.quark.contracts.internal.alice.internal.DirectivesListener
import com.yandex.quark.logger.Logger
import com.yandex.quark.oknyx.DefaultOknyxView
import com.yandex.quark.oknyx.OknyxAnimationDispatcher
import com.yandex.quark.oknyx.OknyxState
import com.yandex.quark.utils.Disposable
import com.yandex.quark.utils.Result as QuarkResult
import com.yandex.quark.volume.VolumeManager
import com.yandex.searchapp.flexntp.FlexNtpApplicationUpdateController
import com.yandex.searchapp.flexntp.actions.auth.PortalAuthActionHandler
import com.yandex.smartcam.BottomSheetHeightProviderExternalSyntheticLambda0
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.ThemeProviderDarkThemeObserver
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcam.imageutils.WrappedYUV
import com.yandex.smartcam.qr.Frame
import com.yandex.smartcam.qr.SmartCameraQrScannerFacade
import com.yandex.smartcam.screen.RequestPermissionUiController
import com.yandex.smartcam.screen.SmartCameraScreenViewHolder
import com.yandex.smartcam.screen.fullscreens.DivProController
import com.yandex.smartcam.screen.fullscreens.DivProControllerScreenObserver
import com.yandex.smartcam.view.AutoScrollableNSVExternalSyntheticLambda0
import com.yandex.smartcamera.promo.div.PromoImagePrefetcher_Factory
import com.yandex.smartcamera.promo.impl.PromoDivPrefetcher_Factory
import com.yandex.xplat.payment.sdk.ExtendedEventReporter
import com.yandex.xplat.xflags.Flags
import com.yandex.quark.speechmode.internal.audio.SpeechModeHeadsetObserver
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import dagger.internal.DoubleCheck

import flex.actions.factory.handler.ModularActionDispatcher
import flex.core.action.DocumentContext
import flex.core.model.Action
import flex.feature.action.handler.ActionHandler

import io.noties.markwon.MarkwonVisitorImpl
import io.noties.markwon.RegistryImpl

import kotlinx.coroutines.launch

import okhttp3.OkHttpClient
import okhttp3.Request

import okio.Path

import ru.rustore.sdk.pushclient.util.SharedStateHolder
import ru.yandex.mt.image_tracker.TrackerImage
import ru.yandex.searchplugin.update.ApplicationUpdateController

import java.util.TimeZone

/**
 * One callable that serves many call sites: classId picks the branch, and first and second are
 * cast to that branch's types only when invoke runs. A pair that does not match its classId is
 * accepted at construction and fails with ClassCastException at invoke.
 */
class QuarkNativeImplExternalSyntheticLambda1(val classId: Int, val first: Any?, val second: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when(classId) {
            0 -> {
                return QuarkNativeImpl.onInternetConnectionState(first as QuarkNativeImpl, this.second as InternetConnectionState)
            }
            1 -> {
                val result = first as Result<List<PaymentMethod>>
                val model = this.second as PreselectViewModel
                when (result) {
                    is Result.Error -> {
                        model.stateLiveData.value = PreselectViewModel.State.Error(result.error)
                    }
                    is Result.Success -> {
                        val methods = result.value.filterForSelectScreen()
                        model.paymentMethodsLiveData.value = methods
                        // The ArrayList constructor copies the list, so paymentMethods and the
                        // LiveData value are separate lists.
                        model.paymentMethods = ArrayList<PaymentMethod>(methods)
                        // Exactly one method is selected directly, without showing the select
                        // screen. An empty filtered list goes to prepareAndShowSelect, just like
                        // two or more methods.
                        if (model.paymentMethods.size == 1) {
                            model.selectPaymentMethod(model.paymentMethods.first(), false)
                        } else {
                            model.prepareAndShowSelect()
                        }
                    }
                }
                return Unit
            }

            2 -> {
                val impl = first as RegistryImpl
                val env = this.second as PaymentSdkEnvironment
                val context = impl.origin as Context
                val flagsPlugins = impl.plugins as ExtendedEventReporter
                // Dependencies of the flags component: context, environment and event reporter
                val deps = SharedStateHolder(context, env, flagsPlugins)
                Flags._flagsPerfLogger = Path.Companion(14)
                // Each provider is wrapped in DoubleCheck.provider, so each dependency is built at
                // most once and then shared. Providers must be created after the providers they
                // take as arguments: storeProvider before the network provider, and the prefs and
                // extra providers before the flags provider.
                val component = DaggerFlagsComponent.FlagsComponentImpl()
                val storeProvider = DoubleCheck.provider(XFlagsModule_ProvideFlagsStoreFactory(deps, 2))
                component.provideNetworkProvider = DoubleCheck.provider(PromoImagePrefetcher_Factory(deps, storeProvider, 5))
                val flagsStoreProvider = DoubleCheck.provider(XFlagsModule_ProvideFlagsStoreFactory(deps, 0))
                component.provideFlagsStoreProvider = flagsStoreProvider
                val networkProvider = component.provideNetworkProvider
                DoubleCheck.provider(UiLoadBarrier_Factory(deps, networkProvider, flagsStoreProvider, 18))
                component.providePrefsProvider = DoubleCheck.provider(XFlagsModule_ProvideFlagsStoreFactory(deps, 3))
                val extraProvider = DoubleCheck.provider(XFlagsModule_ProvideFlagsStoreFactory(deps, 4))
                val prefsProvider = component.providePrefsProvider
                component.provideFlagsProvider = DoubleCheck.provider(PromoDivPrefetcher_Factory(deps, prefsProvider, extraProvider, 9))
                component.provideFeatureFlagsStoreProvider = DoubleCheck.provider(XFlagsModule_ProvideFlagsStoreFactory(deps, 1))
                return component
            }
            3 -> {
                val impl = first as AliceImpl
                val result = impl.aliceCapability.addDirectivesListener(this.second as DirectivesListener)
                return when (result) {
                    is QuarkResult.Success -> result
                    is QuarkResult.Failure -> QuarkResult.Failure((result.error as AliceCapabilityError).toQuarkError())
                }
            }
            4 -> {
                val impl = first as AliceImpl
                val options = this.second as VoiceRequestOptions
                // While a dialog is active, no new conversation starts. The caller still gets a
                // Success, holding Disposable.Null.
                return if (impl.aliceState.isDialogActive) {
                    QuarkResult.Success(Disposable.Null)
                } else {
                    val mode = impl.figureOutVoiceMode(`RequestSource$Voice`.INSTANCE)
                    impl.lastKnownRequestSessionVoiceMode = `VoiceMode$Voice`.INSTANCE
                    // A null eventSource is replaced with a new EventSource(). Every other field
                    // is carried over unchanged.
                    val opts = if (options.eventSource == null) {
                        VoiceRequestOptions(options.dialogId, options.folderId, EventSource(), options.asrTopic,
                            options.playJingle, options.requestId)
                    } else {
                        options
                    }
                    val started = impl.aliceCapability.startConversation(opts, mode)
                    // A successful start is mapped to a disposable bound to impl. A failure passes
                    // through and then gets the same AliceCapabilityError-to-Quark error
                    // conversion as the add-listener branch.
                    val mapped = when (started) {
                        is QuarkResult.Success -> QuarkResult.Success(AliceImplExternalSyntheticLambda11(impl, 1))
                        is QuarkResult.Failure -> started
                    }
                    when (mapped) {
                        is QuarkResult.Success -> mapped
                        is QuarkResult.Failure -> QuarkResult.Failure((mapped.error as AliceCapabilityError).toQuarkError())
                    }
                }
            }

            5 -> {
                val nativeData = first as NativeData
                return NativeData.set(nativeData, this.second as Logger)
            }
            6 -> {
                return QuarkNativeImpl.onJniConfigListener(first as QuarkNativeImpl, this.second as JniConfigListener)
            }
            7 -> {
                return QuarkNativeImpl.onSyncValidatorTokenProvider(first as QuarkNativeImpl, this.second as SyncValidatorTokenProvider)
            }
            8 -> {
                return QuarkNativeImpl.onTimeZone(first as QuarkNativeImpl, this.second as TimeZone)
            }
            9 -> {
                return QuarkNativeImpl.onList(first as QuarkNativeImpl, this.second as List<String>)
            }

            10 -> {
                return QuarkNativeImpl.onMetrica(first as QuarkNativeImpl, this.second as Metrica)
            }
            11 -> {
                return QuarkNativeImpl.onCapability(first as QuarkNativeImpl, this.second as Capability)
            }
            12 -> {
                return QuarkNativeImpl.onVolumeManager(first as QuarkNativeImpl, this.second as VolumeManager)
            }
            13 -> {
                return QuarkNativeImpl.onSupportedFeaturesListener(first as QuarkNativeImpl, this.second as JniSupportedFeaturesListener)
            }
            14 -> {
                return QuarkNativeImpl.onAudioSink(first as QuarkNativeImpl, this.second as AudioSink)
            }
            15 -> {
                return QuarkNativeImpl.onAudioPlayerObserver(first as QuarkNativeImpl, this.second as AudioPlayerObserver)
            }
            16 -> {
                val view = first as DefaultOknyxView
                val state = this.second as OknyxState
                val controller = view.oknyxControllerImpl
                // Only a real change is applied, so setting the same state again logs nothing and
                // does not touch the animation dispatcher. The log line is written before the
                // assignment so it shows the old state.
                if (controller.state as OknyxState != state) {
                    (controller.logger as Logger)
                        .debug("OknyxController", "setState(" + (controller.state as OknyxState) + " -> " + state + ")")
                    controller.state = state
                    (controller.animationDispatcher as OknyxAnimationDispatcher).setState(state)
                    // State listeners are not expected to be registered here
                    val iterator = (controller.listeners as ArrayList<*>).iterator()
                    // Any registered listener makes this throw, after the state and animation have
                    // already been updated.
                    if (iterator.hasNext()) {
                        throw TLocalIoTSourceOutlineHelper.unexpectedElement(iterator)
                    }
                }
                return Unit
            }
            17 -> {
                (first as SpeechModeHeadsetObserver).update(this.second as AudioManager)
                return Unit
            }
            18 -> {
                val request = Request.Builder()
                    .url(first as String)
                    .head()
                    .build()
                // execute() sends the HEAD request synchronously and blocks the calling thread
                // until the response arrives or an IOException is thrown. The returned OkHttp
                // Response must be closed by the caller. The client is taken from a Lazy, so the
                // first call also creates it.
                return ((this.second as JsSerializers).escapedIdentical as Lazy<*>).value.let { it as OkHttpClient }
                    .newCall(request).execute()
            }
            19 -> {
                val controller = first as FlexNtpApplicationUpdateController
                val activity = this.second as Activity
                // Returns null until the fragment is initialised, so callers must handle the
                // absence of a controller.
                return if (!controller.fragment.isInitialised) {
                    null
                } else {
                    val panel = create<View>(controller.rootView,
                        R.id.update_app_morda_panel_stub,
                        R.id.update_app_morda_panel)
                    ApplicationUpdateController(panel, activity)
                }
            }
            20 -> {
                val portalServiceHandler = first as Optional<*>
                val actionHandler = this.second as Optional<*>
                // The portal auth handler wins when present. Otherwise the second Optional's get()
                // is used, so that one must hold a value.
                val portalHandler: ActionHandler? = portalServiceHandler.value as PortalAuthActionHandler?
                return portalHandler ?: actionHandler.get() as ActionHandler
            }
            21 -> {
                val actionDispatcher = first as MarkwonVisitorImpl
                val authAction = this.second as AuthAction
                (actionDispatcher.builder as ModularActionDispatcher)
                    .dispatch(authAction.onSuccess, actionDispatcher.renderProps as DocumentContext,
                        actionDispatcher.nodes as Map<String, Any>)
                return Unit
            }
            22 -> {
                val actionDispatcher = first as MarkwonVisitorImpl
                val action = this.second as Action
                (actionDispatcher.builder as ModularActionDispatcher)
                    .dispatch(action, actionDispatcher.renderProps as DocumentContext,
                        actionDispatcher.nodes as Map<String, Any>)
                return Unit
            }
            23 -> {
                (first as ThemeProvider).removeThemeChangedObserver(this.second as ThemeProviderDarkThemeObserver)
                return Unit
            }
            24 -> {
                val qrScannerFacade = first as SmartCameraQrScannerFacade
                val image = this.second as TrackerImage
                // use() is called before any property is read, and checkCorrectness runs before
                // every read of width, height, frameCounter, data and bytesPerRow.
                image.use()
                image.checkCorrectness()
                val width = image.width
                image.checkCorrectness()
                val height = image.height
                image.checkCorrectness()
                val frameCounter = image.frameCounter
                image.checkCorrectness()
                val data = image.data
                image.checkCorrectness()
                val bytesPerRow = image.bytesPerRow
                val rawImage = Frame(frameCounter,
    width,
                    height,
                    bytesPerRow,
                    data)
                val wrappedInvoke = BottomSheetHeightProviderExternalSyntheticLambda0(image, 15)
                val job = qrScannerFacade.scope.launch(block = RumReporterImplSendEvent2(qrScannerFacade,
                        rawImage,
                        null))
                // The completion handler runs when the job ends for any reason, including
                // cancellation or failure, so the image callback runs even if recognition never
                // finishes.
                job.invokeOnCompletion(`RoomDatabase$$ExternalSyntheticLambda5`(6, wrappedInvoke))
                // Only the latest job is kept, and assigning it replaces the reference to any
                // earlier one.
                qrScannerFacade.qrProcessingJob = job
                return Unit
            }
            25 -> {
                val wrappedImage = first as WrappedImage
                val qrScannerFacade = this.second as SmartCameraQrScannerFacade
                if (wrappedImage is WrappedYUV) {
                    val image = wrappedImage.yuv
                    // YUV input has no frame counter, so -1 is used, and the row stride is passed
                    // as 1.
                    val rawImage = Frame(-1.toLong(),
    image.width,
                        image.height,
                        1,
                        image.yuvData)
                    val wrappedInvoke = AutoScrollableNSVExternalSyntheticLambda0(8)
                    val job = qrScannerFacade.scope.launch(block = RumReporterImplSendEvent2(qrScannerFacade,
                            rawImage,
                            null))
                    job.invokeOnCompletion(`RoomDatabase$$ExternalSyntheticLambda5`(6, wrappedInvoke))
                    qrScannerFacade.qrProcessingJob = job
                } else {
                    // Non-YUV images go through a Bitmap. When the conversion returns null, the
                    // frame is dropped without any error.
                    val bitmap = wrappedImage.toBitmap()
                    if (bitmap != null) {
                        qrScannerFacade.onBitmap(bitmap)
                    }
                }
                return Unit
            }
            26 -> {
                val frame = first as Frame
                val qrScanner = (this.second as SmartCameraQrScannerFacade).qrScanner
                val data = frame.data
                return (qrScanner as QrScannerFacadeImpl).recognizer()
                    .tryToRecognizeFromBytesMulti(frame.width,
    frame.height, frame.rowStride, data)
            }
            27 -> {
                val qrScannerFacade = first as SmartCameraQrScannerFacade
                return (qrScannerFacade.qrScanner as QrScannerFacadeImpl).recognizer()
                    .tryToRecognizeFromBitmapMulti(this.second as Bitmap)
            }
            28 -> {
                val controller = first as RequestPermissionUiController
                val screenHolder = this.second as SmartCameraScreenViewHolder
                // The flag is set before inflating. After inflate() the stub leaves the hierarchy,
                // so this lookup works only once per root view.
                controller.isRequestPermissionLayoutInflated = true
                return screenHolder.rootView.findViewById<ViewStub>(R.id.smartcamera_camera_permission_layout_stub).inflate()
            }

            else -> {
                val controller = first as DivProController
                val observer = this.second as DivProControllerScreenObserver
                val observers = (controller.divPro.component.screenEventNotifierProvider.get() as ScreenEventNotifier).observers
                // When the notifier has no observer collection, there is nothing to remove and the
                // call does nothing.
                observers?.remove(observer)
                return Unit
            }
        }
    }
}
