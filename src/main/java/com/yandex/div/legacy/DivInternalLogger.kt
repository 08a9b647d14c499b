/*
 * Lets one class serve as many unrelated callbacks, each of which forwards the call to a single
 * target object. A constructor stores that target in reporterLazy and also sets classId. Every
 * override casts reporterLazy to the type it needs and reads or updates that target's state, so
 * only the overrides that match the stored object can run without a ClassCastException. classId is
 * read only by the integer constructor, onFailure and onSuccess(Any?), where it chooses between
 * two targets that implement the same interface. Both fields are set once in a constructor and
 * never change afterwards.
 */
package com.yandex.div.legacy

import com.yandex.messenger.websdk.internal.auth.`AuthenticationImpl$AuthCallback`
import com.yandex.payment.sdk.datasource.bind.interfaces.`CardScreen$State`
import com.yandex.payment.sdk.core.data.`Result$Success`
import com.yandex.payment.sdk.core.data.`Result$Error`
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.lifecycle.MutableLiveData
import coil.util._Lifecycles
import com.google.crypto.tink.`Registry$$ExternalSyntheticBUOutline0`
import com.google.gson.Gson
import com.evraro.cookies.PropertyKt
import com.yandex.camera.CameraApi
import com.yandex.div.core.expression.local.ChildPathUnitCache
import com.yandex.div.core.expression.variables.TwoWayVariableBinder
import com.yandex.div.core.state.DivPathUtils
import com.yandex.div.core.state.DivStatePath
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.Div2Builder
import com.yandex.div.core.view2.divs.widgets.DivSwitchView
import com.yandex.div.core.widget.LoadableImageView
import com.yandex.div.legacy.view.tab.BaseDivTabbedCardUi
import com.yandex.div2.Div
import com.yandex.div2.DivState
import com.yandex.divpro.FailReason
import com.yandex.divpro.ScreenInfo
import com.yandex.divpro.ShowCallback
import com.yandex.divpro.core.ScreenController
import com.yandex.feedsdk.`FeedSdkDependencies$$ExternalSyntheticLambda0`
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent`
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl`
import com.yandex.feedsdk.scaffold.ScaffoldTypeDescriptor
import com.yandex.images.ImagesLogger
import com.yandex.io.JniAliceCapabilityLambda9
import com.yandex.io.shared.SafeAudioTrackWrapper
import com.yandex.iot.sdk.di.`DaggerSdkComponent$SdkComponentImpl`
import com.yandex.iot.sdk.di.`DaggerSdkComponent$UiComponentFactory`
import com.yandex.iot.sdk.di.`DaggerSdkComponent$WebViewModelComponentFactory`
import com.yandex.iot.sdk.di.`DaggerSdkComponent$QrActivityComponentFactory`
import com.yandex.iot.sdk.di.`DaggerSdkComponent$QrModelComponentFactory`
import com.yandex.iot.sdk.di.`DaggerSdkComponent$QrMultipleActivityComponentFactory`
import com.yandex.iot.web.di.WebModule
import com.yandex.messenger.websdk.internal.PageLoadMetricsReporter
import com.yandex.messenger.websdk.internal.auth.AuthenticationImpl
import com.yandex.messenger.websdk.internal.web.`JsInterface$$ExternalSyntheticLambda2`
import com.yandex.messenger.websdk.internal.webview.ChatWebViewClient
import com.yandex.messenger.websdk.internal.webview.`ChatWebViewClient$onPageFinished$1$$ExternalSyntheticLambda0`
import com.yandex.messenger.websdk.internal.webview.ChatWebViewController
import com.yandex.oem.callerid.api.YandexOemApiClient
import com.yandex.passport.internal.ui.domik.phone_number.PhoneNumberViewModel
import com.yandex.pay.NucErrorHandlerImpl
import com.yandex.payment.common.interfaces.NfcCallbacks
import com.yandex.payment.divkit.challenger.DKChallengerViewModel
import com.yandex.payment.divkit.verify.DKVerifyCardViewModel
import com.yandex.payment.sdk.core.PaymentApi
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.data.Result
import com.yandex.payment.sdk.core.data.SbpChallengeResultInfo
import com.yandex.payment.sdk.core.utils.Result as SdkResult
import com.yandex.payment.sdk.datasource.bind.BindCardMediatorLive
import com.yandex.payment.sdk.datasource.bind.interfaces.CardScreen
import com.yandex.xplat.payment.sdk.Analytics
import com.yandex.xplat.payment.sdk.CardField
import com.yandex.xplat.payment.sdk.ExtendedEventReporter
import com.yandex.xplat.xflags.FlagsLogger
import com.yandex.yazeka.R
import core.kotlinx.parser.polymorphic.SerializerSelector
import io.ktor.http.QueryAppKt as QueryKt
import kotlin.jvm.internal.ClassReference
import kotlin.properties.ReadOnlyProperty
import kotlin.random.`Random$$ExternalSyntheticBUOutline0`
import kotlin.reflect.KProperty
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.serialization.KSerializer
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.yandex.NetworkInterceptorsBarrier
import retrofit2.converter.gson.GsonConverterFactory
import ru.talnetro.webview.WebViewSslErrorHandler
import ru.yandex.video.`PlaybackParameters$copy$6`
import yads.AliceV2ChatListViewController
import yads.CameraUiCallback
import java.util.concurrent.TimeUnit

// Shared implementation of several callbacks; classId selects the behaviour and reporterLazy holds its target.
class DivInternalLogger : TwoWayVariableBinder.Callbacks, BaseDivTabbedCardUi.AbstractTabBar.Host,
    LoadableImageView.ImageTransformer, ShowCallback, SerializerSelector, CameraApi.Callback,
    ReadOnlyProperty<Any?, Any?>, VisualTransformation, `AuthenticationImpl$AuthCallback`,
    WebViewSslErrorHandler.Callback, SdkResult,
    NfcCallbacks, CardScreen {
    /**
     * Chooses the branch in constructor(Int), onFailure and onSuccess(Any?); no other method reads
     * it, so for all other calls the type of the stored target decides which overrides work.
     */
    @JvmField
    val classId: Int

    /**
     * Target of every override, cast on each use. It may hold a caller-supplied object, a
     * serializer map, a string array, a MutableLiveData, a service or a WebModule, depending on
     * which constructor ran.
     */
    @JvmField
    val reporterLazy: Any?

    override fun onFail(reason: FailReason) {
        (reporterLazy as ScreenController).reporter.screenShowTriggered = null
    }

    /**
     * Stores the target together with the caller's classId without checking that they agree, so
     * the caller must pair a target with the classId its intended overrides expect.
     */
    constructor(target: Any?, classId: Int) {
        this.classId = classId
        this.reporterLazy = target
    }

    constructor(list: ArrayList<ScaffoldTypeDescriptor>) {
        classId = 13
        // associateBy returns a LinkedHashMap, which is why select can cast to that type; if two
        // descriptors share a type, the later descriptor's serializer wins.
        reporterLazy = list.associateBy({ it.type }, { it.serializer })
    }

    constructor(reporterLazy: Array<String>, outline: `Registry$$ExternalSyntheticBUOutline0`?) {
        classId = 16
        this.reporterLazy = reporterLazy
    }

    /**
     * Pairs with onFail(FailReason): success reports that the screen was shown, and failure clears
     * the reporter's screenShowTriggered instead.
     */
    override fun onSuccess(info: ScreenInfo) {
        (reporterLazy as ScreenController).reporter.onScreenShown()
    }

    /**
     * Runs the controller's error callback only while cameraApi is set; onFail(Exception) clears
     * cameraApi, so after a camera failure this does nothing.
     */
    override fun onSuccess() {
        val reporterLazy = this.reporterLazy as AliceV2ChatListViewController
        if (reporterLazy.cameraApi != null) {
            val callback = reporterLazy.errorCallback as JniAliceCapabilityLambda9?
            if (callback != null) {
                callback.run()
            }
        }
    }

    constructor(classId: Int) {
        this.classId = classId
        // 19 starts a MutableLiveData at 0 and 21 builds a network service; any other value falls
        // back to WebModule(3), the target type that filter requires.
        when (classId) {
            19 -> reporterLazy = MutableLiveData(Integer.valueOf(0))
            21 -> {
                val builder = OkHttpClient.Builder()
                val unit = TimeUnit.SECONDS
                // All three timeouts are 5 seconds and apply separately, so connecting, reading
                // and writing each have their own 5-second limit.
                builder.connectTimeout(5L, unit)
                builder.readTimeout(5L, unit)
                builder.writeTimeout(5L, unit)
                val barrier = NetworkInterceptorsBarrier(1)
                // OkHttp runs application interceptors in the order they were added, so the
                // barrier sees each request before the logging interceptor.
                builder.interceptors().add(barrier)
                val interceptor = HttpLoggingInterceptor(`FeedSdkDependencies$$ExternalSyntheticLambda0`(29))
                interceptor.level = HttpLoggingInterceptor.Level.NONE
                builder.interceptors().add(interceptor)
                val client = builder.build()
                val logger = RetrofitBuilder()
                logger.baseUrl("https://callerid.example/")
                logger.client = client
                val gson = Gson()
                val factory = GsonConverterFactory.create(gson)
                logger.converterFactories.add(factory)
                // create produces an implementation of the service interface; that implementation,
                // not the client, becomes the stored target.
                val service = logger.build()
                    .create(YandexOemApiClient.OemApiService::class.java) as YandexOemApiClient.OemApiService
                reporterLazy = service
            }
            else -> reporterLazy = WebModule(3)
        }
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val s = PropertyKt.transformToMatter(text.text)
        // The WebModule target is passed as the offset mapping between positions in the original
        // text and in the transformed text.
        return TransformedText(AnnotatedString(s), reporterLazy as WebModule)
    }

    override fun getEventReporter(): ExtendedEventReporter {
        return (reporterLazy as DKVerifyCardViewModel).eventReporter
    }

    /**
     * Reads QueryKt.sdkHolder on every call instead of caching it, so reads made before the holder
     * is set fall through to the null return. Later reads build a fresh factory each time.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        val reporterLazy = this.reporterLazy as ClassReference
        val sdkHolder = QueryKt.sdkHolder
        if (sdkHolder != null) {
            val nucErrorHandler = sdkHolder.nucErrorHandler as `DaggerSdkComponent$SdkComponentImpl`
            // The stored class reference is compared against five factory classes; every branch
            // except the Qr model one passes the component's sdkComponentImpl to the new factory.
            val factory: Any? = when (reporterLazy) {
                `DaggerSdkComponent$UiComponentFactory`::class -> {
                    val sdkComponentImpl = nucErrorHandler.sdkComponentImpl
                    `DaggerSdkComponent$UiComponentFactory`(sdkComponentImpl)
                }
                `DaggerSdkComponent$WebViewModelComponentFactory`::class -> {
                    val sdkComponentImpl = nucErrorHandler.sdkComponentImpl
                    `DaggerSdkComponent$WebViewModelComponentFactory`(sdkComponentImpl)
                }
                `DaggerSdkComponent$QrActivityComponentFactory`::class -> {
                    val sdkComponentImpl = nucErrorHandler.sdkComponentImpl
                    `DaggerSdkComponent$QrActivityComponentFactory`(sdkComponentImpl)
                }
                `DaggerSdkComponent$QrModelComponentFactory`::class -> {
                    val sdkComponentImpl = nucErrorHandler.sdkComponentImpl
                    `DaggerSdkComponent$QrModelComponentFactory`()
                }
                `DaggerSdkComponent$QrMultipleActivityComponentFactory`::class -> {
                    val sdkComponentImpl = nucErrorHandler.sdkComponentImpl
                    `DaggerSdkComponent$QrMultipleActivityComponentFactory`(sdkComponentImpl)
                }
                else -> null
            }
            // A null factory means no branch matched the stored class.
            if (factory != null) {
                return factory
            }
        }
        // Reached when the holder is absent or the class is unmatched: this throws
        // IllegalStateException naming the stored target, so the null below is never returned.
        `Random$$ExternalSyntheticBUOutline0`.`m$2`(reporterLazy, "can't provide ")
        return null
    }

    // The contact error mapping (map/mapError) is cut: no file creates that branch any more
    // (ContactChangesErrorMapper in pay does it).

    /**
     * Cancels the SSL handler kept in the wrapper's delegate; if no handler is stored, the call
     * does nothing.
     */
    override fun onCanceled() {
        val delegate = (reporterLazy as SafeAudioTrackWrapper).delegate as SslErrorHandler?
        if (delegate != null) {
            delegate.cancel()
        }
    }

    override fun onCancelled() {
    }

    /**
     * Logs the auth error, clears both loading flags, switches the controller to ConnectionError
     * and then schedules a reload retry, in that order. onNewToken later cancels any pending
     * retry.
     */
    override fun onError(e: Throwable) {
        val reporterLazy = this.reporterLazy as ChatWebViewClient
        val controller = reporterLazy.controller
        val analytics = controller.analytics
        val message = e.message
        // Substitutes an empty string for a throwable without a message, so the event always
        // carries a message value.
        val s = message ?: ""
        analytics.sendEvent("wm_auth_error", mapOf(Pair("message", s)))
        reporterLazy.authInProgress = false
        reporterLazy.successLoading = false
        controller.refreshState(ChatWebViewController.State.ConnectionError(e))
        controller.reloadHelper.retryLoadLater()
    }

    /**
     * Clears cameraApi so that onSuccess() stops firing the error callback, clears the serializer
     * field on the flags logger reached through errorHandler, and reports the failure with a fixed
     * error code.
     */
    override fun onFail(e: Exception) {
        val reporterLazy = this.reporterLazy as AliceV2ChatListViewController
        reporterLazy.cameraApi = null
        ((reporterLazy.errorHandler as NucErrorHandlerImpl).nucErrorHandler as FlagsLogger).serializer = null
        (reporterLazy.cameraUiCallback as CameraUiCallback).onCameraError("IMAGE_SEARCH_ERROR_CAMERA_OPEN", e)
    }

    /**
     * Both branches cast the argument to PaymentKitError, so any other failure type throws.
     */
    override fun onFailure(o: Any?) {
        when (classId) {
            26 -> {
                val e = o as PaymentKitError
                (this.reporterLazy as DKChallengerViewModel).resultLiveData
                    .postValue(DKChallengerViewModel.SbpResult.Error(e))
            }
            else -> {
                // For any classId other than 26, the target is a producer scope. trySend does not
                // suspend; if the channel is closed or full, the send fails without throwing and
                // the result is ignored.
                val e = o as PaymentKitError
                val reporterLazy = this.reporterLazy as ProducerScope<Any?>
                val error = `Result$Error`(e)
                reporterLazy.trySend(error)
            }
        }
    }

    /**
     * On a successful token, logs the success, opens the port channel, marks the page loaded,
     * stamps the auth moment, clears authInProgress and drops pending reloads. It then subscribes
     * to later token changes and stores that subscription on the controller.
     */
    override fun onNewToken() {
        val reporterLazy = this.reporterLazy as ChatWebViewClient
        val controller = reporterLazy.controller
        controller.analytics.sendEvent("wm_auth_successful")
        controller.openPortChannel()
        controller.messengerPageLoaded = true
        val moments = controller.pageLoadMetricsReporter.`isAppStartedFromLauncherIntent$delegate` as PageLoadMetricsReporter.PageMoments?
        if (moments != null) {
            // elapsedRealtime is monotonic and keeps counting during deep sleep, so wall-clock
            // changes do not affect the stamp; it is skipped when no page moments exist.
            moments.authSucceeded = SystemClock.elapsedRealtime()
        }
        reporterLazy.authInProgress = false
        // Drops pending actions, so a retry scheduled by onError does not reload the page after
        // authentication has already succeeded.
        controller.reloadHelper.removeAllPendingActions()
        val authenticationImpl = controller.authenticationImpl
        val lambda = `ChatWebViewClient$onPageFinished$1$$ExternalSyntheticLambda0`(reporterLazy, 0)
        authenticationImpl.analytics.sendEvent("wm_auth_subscribe_on_next_token_changes")
        authenticationImpl.authTokenChangeListeners.add(lambda)
        val subscription = `JsInterface$$ExternalSyntheticLambda2`(1, authenticationImpl, lambda)
        controller.tokenChangeSubscription = subscription
    }

    /**
     * Mirrors onCanceled, but lets the stored SSL handler proceed; again nothing happens when the
     * handler is null.
     */
    override fun onProceeded() {
        val delegate = (reporterLazy as SafeAudioTrackWrapper).delegate as SslErrorHandler?
        if (delegate != null) {
            delegate.proceed()
        }
    }

    fun onProgressCall(inProgress: Boolean) {
        (reporterLazy as PhoneNumberViewModel).onProgress(inProgress)
    }

    /**
     * With classId 26, the argument is the challenge result for the challenger view model; with
     * any other classId, it is a payment forwarded as `Result$Success`.
     */
    override fun onSuccess(o: Any?) {
        when (classId) {
            26 -> {
                val info = o as SbpChallengeResultInfo
                val reporterLazy = this.reporterLazy as DKChallengerViewModel
                val eventReporter = reporterLazy.eventReporter
                val resultLiveData = reporterLazy.resultLiveData
                val status = info.status
                // Example: attemptsLeft 0 with a wrong guess reports the limit event and posts
                // ErrorNoAttempts, without updating verifyInfoLiveData. attemptsLeft 0 with a
                // correct guess still takes the else branch and posts Success. attemptsLeft 2 with
                // a wrong guess posts the status and then a wrong-answer error.
                if (info.attemptsLeft == 0 && !status.isCorrect()) {
                    val event = CardField.sbpChallengerAttemptsLimit(reporterLazy.getVerificationId())
                    (eventReporter as Analytics).reportEvent(event)
                    resultLiveData.postValue(DKChallengerViewModel.SbpResult.ErrorNoAttempts())
                } else {
                    val correct = status.isCorrect()
                    val event = CardField.sbpChallengerGuessResult(reporterLazy.getVerificationId(), correct)
                    (eventReporter as Analytics).reportEvent(event)
                    // The status is posted before the result, so observers of verifyInfoLiveData
                    // receive it whether the guess was right or wrong.
                    reporterLazy.verifyInfoLiveData.postValue(status)
                    if (status.isCorrect()) {
                        resultLiveData.postValue(DKChallengerViewModel.SbpResult.Success)
                    } else {
                        val challengeInfo = reporterLazy.info
                        // orFalse turns a null info or a null isSmsChallenge into false, so the
                        // wrong-amount message is the default.
                        val error = if (_Lifecycles.orFalse(challengeInfo?.isSmsChallenge())) {
                            DKChallengerViewModel.SbpResult.AbstractError(R.string.paymentsdk_challenger_wrong_sms)
                        } else {
                            DKChallengerViewModel.SbpResult.AbstractError(R.string.paymentsdk_challenger_wrong_amount)
                        }
                        resultLiveData.postValue(error)
                    }
                }
            }
            else -> {
                val payment = o as PaymentApi.Payment
                val reporterLazy = this.reporterLazy as ProducerScope<Any?>
                val success = `Result$Success`(payment)
                // As in onFailure, trySend never suspends, and a closed channel makes the send
                // fail silently.
                reporterLazy.trySend(success)
            }
        }
    }

    override fun onVariableChanged(o: Any?) {
        // A null value leaves the switch unchanged, while a non-Boolean value throws on the cast.
        val checked = o as Boolean?
        if (checked != null) {
            (reporterLazy as DivSwitchView).setChecked(checked)
        }
    }

    /**
     * Builds a view for div with a Div2Builder from the provider, binds it along a state path
     * rooted at 0, then sizes it from the div's width and height.
     */
    fun prepareView(context: BindingContext, div: Div): View {
        val builder = (reporterLazy as `Yatagan$FeedSdkComponent$ProviderImpl`).get() as Div2Builder
        // 0L.toString() gives "0", so the path list starts with the same top-level id that is
        // passed to DivStatePath.
        val s = 0L.toString()
        val base = div.value()
        // DivState blocks get their id through DivPathUtils, others use their own id, and a null
        // id falls back to the ChildPathUnitCache value.
        val id = if (base is DivState) {
            DivPathUtils.`getId$div_release`(base)
        } else {
            base.id
        }
        val list = listOf(s, id ?: ChildPathUnitCache.`getValue$div_release`(0))
        val path = DivStatePath(0L, emptyList(), list, 8)
        val view = builder.createView(div, context, path)
        // Binding uses the same path as creation, so state lookups during bind match the created
        // view.
        builder.viewBinder.bind(context, view, div, path)
        val value = div.value()
        val expressionResolver = context.expressionResolver
        val displayMetrics = view.context.resources.displayMetrics
        // Width and height are resolved through the expression resolver and display metrics into
        // layout-param sizes.
        view.layoutParams = ViewGroup.LayoutParams(
            ImagesLogger.toLayoutParamsSize(value.width, displayMetrics, expressionResolver, null),
            ImagesLogger.toLayoutParamsSize(value.height, displayMetrics, expressionResolver, null)
        )
        view.isFocusable = true
        return view
    }

    // The filter's "<" relation (kind 11) moved to
    // com.yandex.experiments.filter.grammar.terminal.relation.LessRelation, its one creator's class.

    override fun select(s: String): KSerializer<*>? {
        // An unknown type name yields null, since the map has no entry for it.
        return (reporterLazy as LinkedHashMap<String, *>)[s] as KSerializer<*>?
    }

    /**
     * The CardScreen state is written straight into the bind mediator's screenState.
     */
    override fun setState(state: `CardScreen$State`) {
        (reporterLazy as BindCardMediatorLive).screenState.value = state
    }

    override fun setViewStateChangeListener(listener: `PlaybackParameters$copy$6`?) {
        (reporterLazy as DivSwitchView).setOnCheckedChangeListener(listener)
    }

    override fun transform(drawable: Drawable): Drawable {
        // Ignores the incoming drawable and always returns the stored one, so every image gets the
        // same drawable.
        return reporterLazy as Drawable
    }
}
