/*
 * Adapts one held object to several callback interfaces. Speech recognition events update a voice
 * input controller's state and omnibox text. Caller-id results and errors are converted and
 * forwarded to a card spec. Player callbacks register an observer on a player or seek it, and page
 * transforms rebind visible tabs. The held object is set at construction, and each callback casts
 * it to the one type that callback drives, so a given instance only serves the callbacks that
 * match its object.
 */
package com.yandex.pay

import com.yandex.div.core.view2.backbutton.`BackKeyPressedHelper$OnBackClickListener`
import com.yandex.alice.voice.`SpeechkitRecognizer$Callback`
import com.yandex.browser.ytp.ui.`YtpPopups$Client`

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.yandex.android.common.logger.Log
import com.yandex.browser.onboarding.CommonPopupFactoryImpl
import com.yandex.browser.yandex.suggest.voice.input.YazekaSuggestVoiceInputController
import com.yandex.browser.yandex.suggest.voice.input.YazekaSuggestVoiceInputState
import com.yandex.div.core.expression.variables.TwoWayVariableBinder
import com.yandex.div.core.player.DivPlayer
import com.yandex.div.core.view2.divs.`DivVideoBinder$observeElapsedTime$callbacks$1$setViewStateChangeListener$1`
import com.yandex.div.core.view2.divs.tabs.DivTabsAdapter
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.lib.listvideoplayer.MergedLambda
import com.yandex.morda.div2.Div2CardSpec
import com.yandex.oem.callerid.ICallerIdInfo
import com.yandex.oem.callerid.api.ApiException
import com.yandex.oem.callerid.api.InfoResponse
import com.yandex.oem.callerid.common.Callback as CallerIdCallback
import com.yandex.onboarding.ResetByFeature
import java.io.Serializable
import java.util.Collections
import java.util.Objects
import org.json.JSONObject

/**
 * Each callback method casts nucErrorHandler to the type that method needs, so calling a method
 * that does not match the held object throws ClassCastException. classId only changes behaviour in
 * the Int constructor.
 */
class NucErrorHandlerImpl(
    @JvmField
    var nucErrorHandler: Any?,
    @JvmField
    val classId: Int
) : `SpeechkitRecognizer$Callback`, `BackKeyPressedHelper$OnBackClickListener`, TwoWayVariableBinder.Callbacks<Long>, TypeHelper<JSONObject>,
    ViewPager.PageTransformer, CallerIdCallback {
    /**
     * The popup factory argument is not stored; only the client is kept, with id 12.
     */
    constructor(popupFactory: CommonPopupFactoryImpl, ytpClient: `YtpPopups$Client`) : this(ytpClient, 12)

    /**
     * The feature is held as an immutable one-element list under id 29.
     */
    constructor(feature: ResetByFeature) : this(Collections.singletonList(feature), 29)

    // Moved: the Context constructor (kind 0) to the webview impl WebViewFacadeImpl$SslErrorHandlerHolder.

    constructor(classId: Int) : this(
        when (classId) {
            // Id 17 holds a new empty JSONObject, which typeDefault later returns.
            17 -> JSONObject()
            // Id 26 holds MergedLambda(9); any other id holds null, so every callback on such an
            // instance fails its cast.
            26 -> MergedLambda(9)
            else -> null
        },
        classId
    )

    // Cut: the (Application, IotSdkDependencies) constructor (kind 25) now stands in
    // com.yandex.browser.iot.view.IotFragmentFactory$SdkHolder, and handle(ContentIssue) (kind 22) in
    // com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ContentIssueHandler; kind 13 (a holder only) is
    // com.yandex.feedsdk.di.FlexModuleProviders$FiltersFlowUseCase.

    // Cut: kind 1 (onTouchEvent) now stands in com.yandex.browser.tabs.tablist.TabListController$TouchEventListener.

    override fun onError(error: Serializable) {
        // The error must be an ApiException, and a null message is forwarded as an empty string.
        val exception = error as ApiException
        if (Log.isEnabled()) {
            exception.message
        }
        (nucErrorHandler as Div2CardSpec).onError(exception.message ?: "")
    }

    // Cut: kind 20's Expression role (the negation), created by no file; it stands in
    // com.yandex.experiments.filter.grammar.Not.

    // Cut: kind 14 (get/set of a JSON array step) now stands in com.yandex.iot.js.JsParsers$ArrayStructure.

    override fun isTypeValid(value: Any): Boolean = value is JSONObject

    /**
     * Works only when the held object is a JSONObject, as with id 17; otherwise the cast throws.
     */
    override val typeDefault: JSONObject get() = nucErrorHandler as JSONObject

    // Cut: kind 5 (onSuccess(PortalAccountInfo), onError(), onCancelled()) now stands in
    // com.yandex.browser.turboapps.api.portalauth.PortalAuthBackendImpl$SigninCallback, and kind 4
    // (onError(Any?) and onSuccess's id-4 branch) in com.yandex.browser.turboapps.api.auth.AuthBackendImpl$UserInfoCallback.

    override fun onVoicePowerChange(value: Float) {
        val controller = nucErrorHandler as YazekaSuggestVoiceInputController
        // Power levels are emitted only while recording, and tryEmit never suspends the
        // recognizer's callback.
        if (controller._voiceInputState.value is YazekaSuggestVoiceInputState.Recording) {
            controller._voiceFractionsFlow.tryEmit(value)
        }
    }

    /**
     * Apart from the cast, start and finish change no state; they only stringify the current state
     * when logging is enabled.
     */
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
        // Results that arrive after the input has gone idle are dropped without touching state or
        // the omnibox.
        if (state is YazekaSuggestVoiceInputState.Idle) {
            return
        }
        // Whitespace-only text becomes null, so it is neither stored as text nor appended after
        // committed text.
        var recognizedText: String? = text.trim().takeIf { it.isNotEmpty() }
        if (isLast) {
            val initialText = state.initialText
            val committedText = state.committedText
            // On the final result, committed text is joined in front of the new text: committed
            // "hello" with recognized " world " gives "hello world". Empty recognized text leaves
            // just "hello", and with no committed text the recognized text is used alone.
            if (committedText != null && committedText.length != 0) {
                recognizedText = if (recognizedText == null) {
                    state.committedText
                } else {
                    "${state.committedText} $recognizedText"
                }
            }
            // Writes a copy of the state built from its initial text and the merged text, with
            // null as the last argument.
            controller._voiceInputState.value = state.copyInputState(initialText, recognizedText, null)
            // Recognition is finished only when the state was already Processing; in other states
            // the final text is stored and the session stays open.
            if (state is YazekaSuggestVoiceInputState.Processing) {
                controller.finishRecognition()
            }
        } else {
            // A partial result only replaces partialText in the copied state.
            controller._voiceInputState.value = state.copyInputState(partialText = recognizedText)
        }
        // Runs after both branches, so the omnibox follows every result that is not dropped as
        // idle.
        controller.setCurrentVoiceTextToOmnibox()
    }

    override fun onRecognizeFinish() {
        val controller = nucErrorHandler as YazekaSuggestVoiceInputController
        if (Log.isEnabled()) {
            Objects.toString(controller.voiceInputState.value)
        }
    }

    override fun onSuccess(info: Any?) {
        val response = info as InfoResponse
        val callerIdInfo = ICallerIdInfo()
        callerIdInfo.reqid = response.reqid
        // A missing polarity defaults to "neutral"; the other fields are copied as they are.
        callerIdInfo.polarity = response.polarity ?: "neutral"
        callerIdInfo.phonenum = response.phonenum
        callerIdInfo.description = response.description
        callerIdInfo.source = response.source
        (nucErrorHandler as Div2CardSpec).onSuccess(callerIdInfo)
    }

    // Cut: kind 2 (openUriInNewTab) now stands in com.yandex.browser.tabs.turboapps.TurboAppTabController$ContextMenuListener.

    override fun setViewStateChangeListener(viewStateChangeListener: (Long) -> Unit) {
        (nucErrorHandler as DivPlayer).addObserver(
            `DivVideoBinder$observeElapsedTime$callbacks$1$setViewStateChangeListener$1`(viewStateChangeListener)
        )
    }

    override fun onVariableChanged(value: Long?) {
        // A null value is ignored; otherwise the player seeks to the given value.
        value?.let { (nucErrorHandler as DivPlayer).seek(it) }
    }

    override fun transformPage(page: View, position: Float) {
        val divTabsAdapter = nucErrorHandler as DivTabsAdapter
        // Rebinds only pages strictly within one page of centre and never while the adapter is
        // setting data. For example, position 0.5 rebinds and -1 does not. Pages that have no
        // binding are skipped.
        if (!divTabsAdapter.mInSetData && position > -1f && position < 1f) {
            (divTabsAdapter.mBindings[page] ?: return).bind()
        }
    }
}
