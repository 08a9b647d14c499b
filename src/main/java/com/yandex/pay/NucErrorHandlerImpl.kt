package com.yandex.pay

import com.yandex.browser.turboapps.api.mojom.`AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder`
import com.yandex.div.core.view2.backbutton.`BackKeyPressedHelper$OnBackClickListener`
import com.yandex.alice.voice.`SpeechkitRecognizer$Callback`
import com.yandex.browser.sync.signin.portal.`PortalAuthSigninHelper$Callback`
import com.yandex.browser.ytp.ui.`YtpPopups$Client`
import com.yandex.iot.sdk.di.`DaggerSdkComponent$SdkComponentImpl`

import android.app.Application
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import coil.util._Collections
import com.yandex.alice.voice.SpeechkitRecognizer
import com.yandex.android.common.logger.Log
import com.yandex.auth.browser.api.result.PassportTurboAppJwtTokenInfo
import com.yandex.browser.base.utils.Callback
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId
import com.yandex.browser.onboarding.CommonPopupFactoryImpl
import com.yandex.browser.portal.auth.api.PortalAccountInfo
import com.yandex.browser.startup.BarrierHolder
import com.yandex.browser.sync.signin.portal.PortalAuthSigninHelper
import com.yandex.browser.tabs.WebPageContextMenuListener
import com.yandex.browser.tabs.tablist.TabListController
import com.yandex.browser.tabs.tablist.TabListReportHelper
import com.yandex.browser.tabs.turboapps.TurboAppTabController
import com.yandex.browser.turboapps.api.mojom.AuthError
import com.yandex.browser.turboapps.api.mojom.PortalAuthError
import com.yandex.browser.yandex.suggest.voice.input.YazekaSuggestVoiceInputController
import com.yandex.browser.yandex.suggest.voice.input.YazekaSuggestVoiceInputState
import com.yandex.browser.ytp.ui.YtpPopups
import com.yandex.clid.ClidIntentReporter
import com.yandex.div.core.actions.DivActionTypedUpdateStructureHandler
import com.yandex.div.core.expression.variables.TwoWayVariableBinder
import com.yandex.div.core.player.DivPlayer
import com.yandex.div.core.view2.divs.`DivVideoBinder$observeElapsedTime$callbacks$1$setViewStateChangeListener$1`
import com.yandex.div.core.view2.divs.tabs.DivTabsAdapter
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.divpro.di.ViewModule
import com.yandex.feedsdk.health.HealthFacade
import com.yandex.images.EmptyImageCache
import com.yandex.iot.alice.di.AliceModule
import com.yandex.iot.js.JsParsers
import com.yandex.iot.qr.di.QrJsApiModule
import com.yandex.iot.sdk.IotSdkDependencies
import com.yandex.iot.web.di.WebLinkModule
import com.yandex.iot.web.di.WebModule
import com.yandex.iot.web.di.WebUiModule
import com.yandex.lib.listvideoplayer.MergedLambda
import com.yandex.morda.div2.Div2CardSpec
import com.yandex.oem.callerid.ICallerIdInfo
import com.yandex.oem.callerid.api.ApiException
import com.yandex.oem.callerid.api.InfoResponse
import com.yandex.oem.callerid.common.Callback as CallerIdCallback
import com.yandex.onboarding.ResetByFeature
import com.yandex.payment.divkit.di.SelectModule
import flex.parser.content.ContentIssue
import java.io.Serializable
import java.util.Collections
import java.util.Objects
import org.json.JSONArray
import org.json.JSONObject

/**
 * Each callback method casts nucErrorHandler to the type that method needs, so calling a method
 * that does not match the held object throws ClassCastException. classId only changes behaviour in
 * onSuccess(Any?) and in the Int constructor.
 */
class NucErrorHandlerImpl(
    @JvmField
    var nucErrorHandler: Any?,
    @JvmField
    val classId: Int
) : WebPageContextMenuListener, Callback.WithOneArgAndError<Any?, Any?>, `PortalAuthSigninHelper$Callback`,
    `SpeechkitRecognizer$Callback`, DivActionTypedUpdateStructureHandler.Structure,
    `BackKeyPressedHelper$OnBackClickListener`, TwoWayVariableBinder.Callbacks<Long>, TypeHelper<JSONObject>,
    ViewPager.PageTransformer, CallerIdCallback {
    constructor(popupFactory: CommonPopupFactoryImpl, ytpClient: `YtpPopups$Client`) : this(ytpClient, 12)

    constructor(feature: ResetByFeature) : this(Collections.singletonList(feature), 29)

    // Moved: the Context constructor (kind 0) to the webview impl WebViewFacadeImpl$SslErrorHandlerHolder.

    /**
     * Only ids 17 and 26 get a prebuilt holder. 17 gets a fresh empty JSONObject, which
     * getTypeDefault returns. Any other id holds null until reassigned.
     */
    constructor(classId: Int) : this(
        when (classId) {
            17 -> JSONObject()
            26 -> MergedLambda(9)
            else -> null
        },
        classId
    )

    constructor(application: Application, dependencies: IotSdkDependencies) : this(
        `DaggerSdkComponent$SdkComponentImpl`(
            dependencies, QrJsApiModule(3), SelectModule(5), QrJsApiModule(5), ClidIntentReporter(),
            WebUiModule(1), WebLinkModule(1), EmptyImageCache(29), WebUiModule(2), ViewModule(26), SelectModule(6),
            WebLinkModule(2), WebLinkModule(4), WebUiModule(3), WebModule(0), WebUiModule(4), EmptyImageCache(26),
            AliceModule(0), application.applicationContext
        ),
        25
    )

    /**
     * Only Unsupported and Corrupted are reported. Any other ContentIssue throws
     * NoWhenBranchMatchedException.
     */
    fun handle(errorType: ContentIssue) {
        val healthFacade = nucErrorHandler as HealthFacade
        when (errorType) {
            is ContentIssue.Unsupported -> {
                healthFacade.reportUnsupportedContentReceived(errorType.query, errorType.requestId, errorType.contentType)
            }

            is ContentIssue.Corrupted -> {
                healthFacade.reportCorruptedContentReceived(
                    errorType.query,
                    errorType.requestId,
                    errorType.contentType,
                    errorType.throwable
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun onTouchEvent(ev: MotionEvent) {
        val reportHelper = (nucErrorHandler as TabListController).mReportHelper.get() as TabListReportHelper
        val tabListScrolling = reportHelper.mHistogramHepler.histograms.tabListScrolling
        tabListScrolling.endPositionUs = ev.eventTime
        val action = ev.action
        // Action codes follow MotionEvent: 0 DOWN, 1 UP, 2 MOVE, 3 CANCEL.
        if (action == 0 || action == 3) {
            tabListScrolling.enableInitialDiscontinuity = false
            tabListScrolling.buildCalled = false
        }
        // After any event, the first flag is true only for MOVE and the second only for UP. DOWN
        // and CANCEL leave both false.
        tabListScrolling.enableInitialDiscontinuity = action == 2
        tabListScrolling.buildCalled = action == 1
    }

    override fun onError(error: Serializable) {
        val exception = error as ApiException
        if (Log.isEnabled()) {
            exception.message
        }
        (nucErrorHandler as Div2CardSpec).onError(exception.message ?: "")
    }

    // Cut: kind 20's Expression role (the negation), created by no file; it stands in
    // com.yandex.experiments.filter.grammar.Not.

    /**
     * The key is an array position in text. A non-numeric key throws NumberFormatException, and an
     * out-of-range position yields null from opt.
     */
    override fun get(index: String): DivActionTypedUpdateStructureHandler.Structure? {
        val value = (nucErrorHandler as JSONArray).opt(index.toInt())
        return when (value) {
            is JSONArray -> NucErrorHandlerImpl(value, 14)
            is JSONObject -> JsParsers(value, 15)
            // A missing slot and an explicit JSON null both read as "no structure". Strings and
            // numbers become NonStructure.
            null, JSONObject.NULL -> null
            else -> DivActionTypedUpdateStructureHandler.Structure.NonStructure
        }
    }

    override fun set(index: String, value: Any?) {
        val jsonArrayProxy = nucErrorHandler as JSONArray
        val intIndex = index.toInt()
        // An index equal to length() is allowed and appends, so a length-3 array accepts 0..3. A
        // negative index or one past that throws.
        if (intIndex < 0 || intIndex > jsonArrayProxy.length()) {
            throw IndexOutOfBoundsException()
        }
        // Failures from put, such as a JSONException, are swallowed, and the array is left
        // unchanged.
        runCatching {
            jsonArrayProxy.put(intIndex, value)
        }
    }

    override fun isTypeValid(value: Any): Boolean = value is JSONObject

    /**
     * This returns the held instance itself, so changes made by a caller show up in later
     * defaults.
     */
    override val typeDefault: JSONObject get() = nucErrorHandler as JSONObject

    /**
     * On success the error argument is always null. Failures pass a null result instead.
     */
    override fun onSuccess(token: PortalAccountInfo) {
        val callback = nucErrorHandler as BarrierHolder
        callback.call(_Collections.toPortalUserInfo(token), null)
    }

    override fun onError(error: Any?) {
        (nucErrorHandler as `AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder`).call(
            error as AuthError?,
            null as String?
        )
    }

    /**
     * Error code 1 marks a failed sign-in; onCancelled uses 2 so callers can tell the two apart.
     */
    override fun onError() {
        val callback = nucErrorHandler as BarrierHolder
        val error = PortalAuthError(0)
        error.errorCode = 1
        callback.call(null, error)
    }

    /**
     * Power levels are forwarded only while Recording. Readings that arrive in any other state are
     * dropped.
     */
    override fun onVoicePowerChange(value: Float) {
        val controller = nucErrorHandler as YazekaSuggestVoiceInputController
        if (controller._voiceInputState.value is YazekaSuggestVoiceInputState.Recording) {
            controller._voiceFractionsFlow.tryEmit(value)
        }
    }

    override fun onRecognizeStart() {
        val controller = nucErrorHandler as YazekaSuggestVoiceInputController
        if (Log.isEnabled()) {
            Objects.toString(controller.voiceInputState.value)
        }
    }

    override fun onRecognize(text: String, isLast: Boolean) {
        val controller = nucErrorHandler as YazekaSuggestVoiceInputController
        val state = controller.voiceInputState.value
        if (Log.isEnabled()) {
            Objects.toString(state)
        }
        // Results that arrive after recognition returned to Idle are ignored.
        if (state is YazekaSuggestVoiceInputState.Idle) {
            return
        }
        // Whitespace-only results become null rather than an empty string.
        var recognizedText: String? = text.trim().takeIf { it.isNotEmpty() }
        if (isLast) {
            val initialText = state.initialText
            val committedText = state.committedText
            // The final text joins committed and new text with one space. For example, committed
            // "hello" plus "world" gives "hello world", and a blank result keeps "hello". With no
            // committed text, the new text stands alone and may be null.
            if (committedText != null && committedText.length != 0) {
                recognizedText = if (recognizedText == null) {
                    state.committedText
                } else {
                    "${state.committedText} $recognizedText"
                }
            }
            controller._voiceInputState.value = state.copyInputState(initialText, recognizedText, null)
            // Recognition is finished here only if it was already Processing. Otherwise the state
            // just takes the final text.
            if (state is YazekaSuggestVoiceInputState.Processing) {
                controller.finishRecognition()
            }
        } else {
            // Interim results only replace the partial text; committed text is untouched.
            controller._voiceInputState.value = state.copyInputState(partialText = recognizedText)
        }
        // The omnibox is refreshed after both interim and final results.
        controller.setCurrentVoiceTextToOmnibox()
    }

    override fun onRecognizeFinish() {
        val controller = nucErrorHandler as YazekaSuggestVoiceInputController
        if (Log.isEnabled()) {
            Objects.toString(controller.voiceInputState.value)
        }
    }

    override fun onSuccess(info: Any?) {
        // Id 4 expects a turbo-app JWT token. Every other id expects a caller-id InfoResponse.
        when (this.classId) {
            4 -> {
                val tokenInfo = info as PassportTurboAppJwtTokenInfo
                (nucErrorHandler as `AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder`).call(
                    null,
                    tokenInfo.value
                )
            }
            else -> {
                val response = info as InfoResponse
                val callerIdInfo = ICallerIdInfo()
                callerIdInfo.reqid = response.reqid
                // A missing polarity is reported as "neutral", so the field is never null.
                callerIdInfo.polarity = response.polarity ?: "neutral"
                callerIdInfo.phonenum = response.phonenum
                callerIdInfo.description = response.description
                callerIdInfo.source = response.source
                (nucErrorHandler as Div2CardSpec).onSuccess(callerIdInfo)
            }
        }
    }

    override fun onCancelled() {
        val error = PortalAuthError(0)
        error.errorCode = 2
        (nucErrorHandler as BarrierHolder).call(null, error)
    }

    override fun openUriInNewTab(params: WebPageContextMenuListener.NewTabParams) {
        val turboAppTabController = nucErrorHandler as TurboAppTabController
        val uri = params.url
        val urlString = uri.toString()
        // Every tab opened here counts as a long-tap child tab.
        val loadUriParams = LoadUriParams(uri).apply {
            setFromLongTap()
            setOpenChildTab(params.activate)
            mShouldIgnoreAppPicker = params.shouldIgnoreAppPicker
            mTabGroupId = params.tabGroupId
        }
        // The referrer and its policy are copied only when the context has one.
        params.contextParams.mReferrer?.let {
            loadUriParams.mReferrer = it.url
            loadUriParams.mReferrerPolicy = it.policy
        }
        // URLs inside the turbo app scope open as that app, keyed by its base URL, and with no
        // launcher application.
        if (turboAppTabController.isUrlInTurboAppScope(urlString)) {
            val baseUrl = turboAppTabController.mBaseUrl
            baseUrl.endsWith("/")
            loadUriParams.mTurboAppId = baseUrl
            // Turbo app tabs are moved out of an incognito group into the default group.
            if (loadUriParams.mTabGroupId?.isIncognito() == true) {
                loadUriParams.mTabGroupId = DefaultTabGroupId.INSTANCE
            }
            loadUriParams.mLauncherApplicationId = ""
        }
        turboAppTabController.mDelegate.openTab(loadUriParams)
    }

    override fun setViewStateChangeListener(viewStateChangeListener: (Long) -> Unit) {
        (nucErrorHandler as DivPlayer).addObserver(
            `DivVideoBinder$observeElapsedTime$callbacks$1$setViewStateChangeListener$1`(viewStateChangeListener)
        )
    }

    override fun onVariableChanged(value: Long?) {
        // A null value means the variable was cleared, and no seek happens.
        value?.let { (nucErrorHandler as DivPlayer).seek(it) }
    }

    override fun transformPage(page: View, position: Float) {
        val divTabsAdapter = nucErrorHandler as DivTabsAdapter
        // Only pages strictly less than one page away from the centre are bound, and only when
        // data is not being set. Pages without a binding are skipped.
        if (!divTabsAdapter.mInSetData && position > -1f && position < 1f) {
            (divTabsAdapter.mBindings[page] ?: return).bind()
        }
    }
}
