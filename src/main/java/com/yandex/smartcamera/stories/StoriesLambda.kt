/*
 * Runs one of many small behaviours on a captured value and an input, picking the behaviour by
 * classId, so one function type can serve as many different callbacks. Both fields are fixed at
 * construction and every call casts them to the types the chosen branch expects. The branches fall
 * into groups: state reducers that copy a captured sub-state into a freeze or realtime state, view
 * callbacks that restyle buttons or update layouts and listeners, builders of cancel effects, and
 * network and payment steps that return promises or polling results. The two payment branches keep
 * flags on their captured handler, so some of their actions happen only on the first poll that
 * reaches that status.
 */
package com.yandex.smartcamera.stories

import com.yandex.smartcamera.text.view.`TextVocalizerWrapper$VocalizerState`
import android.graphics.RectF
import android.net.Uri
import android.widget.Toast
import androidx.compose.material.decodeJSONItem
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.yandex.smartcamera.multiplatform.arch.cancel
import coil.util._Lifecycles
import com.evraro.cookies.resultError
import com.evraro.cookies.resultValue
import com.yandex.browser.lib.tabui.group.movegroups.MoveTabToGroup
import com.yandex.chatlist.UtilsLambda
import com.yandex.div.core.Div2Context
import com.yandex.div.core.view2.Div2View
import com.yandex.smartcam.ApplicationInfoProviderImpl
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcam.tracking.BaseTrackingControllerWithFrameDump
import com.yandex.smartcam.util.QueryParamsBuilder
import com.yandex.smartcam.util.UserInfoBuilder
import com.yandex.smartcam.util.`StringUtilsKt$$ExternalSyntheticLambda0` as StringUtilsLambda
import com.yandex.smartcamera.camera.tracking.TrackerFeature
import com.yandex.smartcamera.multimodal.arch.EffectId
import com.yandex.smartcamera.multimodal.arch.InputDialogAttachmentFeature
import com.yandex.smartcamera.multimodal.arch.VoiceFeature
import com.yandex.smartcamera.multiplatform.arch.Effect
import com.yandex.smartcamera.promo.impl.PromoEngineOnStart
import com.yandex.smartcamera.search2.freeze.arch.BottomSheetContent
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature
import com.yandex.smartcamera.search2.freeze.homework.HomeworkFeature
import com.yandex.smartcamera.search2.freeze.search.SearchFeature
import com.yandex.smartcamera.search2.freeze.search.SearchPreviewViewController
import com.yandex.smartcamera.search2.freeze.text.TextFeature
import com.yandex.smartcamera.search2.freeze.text.TextToSpeechController
import com.yandex.smartcamera.search2.freeze.view.ResultsViewLambda
import com.yandex.smartcamera.search2.realtime.arch.DetectionsViewFeature
import com.yandex.smartcamera.search2.realtime.arch.MultimodalLiveFeature
import com.yandex.smartcamera.search2.realtime.arch.RealtimeFeature
import com.yandex.smartcamera.search2.view.ShareMenuViewController
import com.yandex.smartcamera.text.TextModeFacade
import com.yandex.smartcamera.text.TextModeFacadeReference
import com.yandex.smartcamera.text.view.EntitiesHolderLambda
import com.yandex.smartcamera.text.view.EntitiesTextBottomSheetResultsViewHolder
import com.yandex.smartcamera.text.view.TextVocalizerWrapper
import com.yandex.smartcamera.textcore.tracking.TextCoreTrackingController
import com.yandex.suggest.model.NavigationSuggest
import com.yandex.suggest.omnibox.attachments.OmniboxAttachmentViewConfigurator
import com.yandex.videoeditor.VideoEditorLambda
import com.yandex.xplat.common.BoundExecutor
import com.yandex.xplat.common.DefaultUri
import com.yandex.xplat.common.DefaultNetworkResponse
import com.yandex.xplat.common.DeferImpl
import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.KromiseLambda
import com.yandex.xplat.common.KromiseValueLambda
import com.yandex.xplat.common.NetworkInterceptor
import com.yandex.xplat.common.NetworkIntermediate
import com.yandex.xplat.common.NetworkRequest
import com.yandex.xplat.common.PollingStep
import com.yandex.xplat.payment.sdk.BaseSbpResponse
import com.yandex.xplat.payment.sdk.BillingServiceError
import com.yandex.xplat.payment.sdk.BindSbpTokenResponse
import com.yandex.xplat.payment.sdk.CardField
import com.yandex.xplat.payment.sdk.ChallengeCallback
import com.yandex.xplat.payment.sdk.CheckBindingPaymentResponse
import com.yandex.xplat.payment.sdk.CheckVerificationPollingHandler
import com.yandex.xplat.payment.sdk.CheckVerificationResponse
import com.yandex.xplat.payment.sdk.PaymentChallengeInfo
import com.yandex.yazeka.R
import io.appmetrica.analytics.impl.`C0$$ExternalSyntheticLambda0`
import io.noties.markwon.RegistryImpl
import java.net.URI
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import ru.yandex.mt.ui.dict.DefaultHorizontalTabsTouchEvents
import ru.yandex.se.scarab.api.common.UserId
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl

// Single function object whose behaviour is selected by classId, applied to the captured value.
class StoriesLambda(
    val captured: Any?,
    val classId: Int
) : Function1<Any?, Any?> {
    /**
     * The result is either a new value or Unit for branches that act only through side effects. If
     * captured or input is not the type a branch expects, the cast throws ClassCastException. Any
     * classId outside 0 to 28 falls through to the final binding-payment branch, not to an error.
     */
    override operator fun invoke(input: Any?): Any? {
        return when (classId) {
            // The input modifier is not changed; the result is a new composed Modifier whose
            // factory holds a reference to close() bound to this controller instance.
            0 -> {
                val impl = captured as StoriesControllerImpl
                val modifier = input as Modifier
                val close = TextModeFacadeReference(0, impl, StoriesControllerImpl::class.java, "close", "close()V", 0, 12)
                modifier.composed(KromiseValueLambda(close, 23))
            }
            // A reducer that replaces only homeworkState; copy keeps every other field of the
            // image state as it was.
            1 -> {
                val state = captured as HomeworkFeature.State
                (input as FreezeFeature.State.ImageState).copy(homeworkState = state)
            }
            // Same as the homework reducer, but it swaps in the text sub-state.
            2 -> {
                val state = captured as TextFeature.State
                (input as FreezeFeature.State.ImageState).copy(textState = state)
            }
            // The flag is inverted: input true turns touch handling off on the scalable layout,
            // and false turns it back on.
            3 -> {
                val controller = captured as SearchPreviewViewController
                val value = input as Boolean
                controller.freezePreviewViewHolder.scalableLayout.canHandleTouchEvents = !value
                Unit
            }
            4 -> {
                val content = captured as SearchFeature.ResultsContent
                SearchFeature.ResultsState(content)
            }
            // Unlike the other reducers, this one builds a fresh view state, so any field other
            // than showTabs is not carried over from the previous one.
            5 -> {
                val state = captured as SearchFeature.ResultsState
                val showTabs = (input as SearchFeature.ResultsViewState).showTabs
                SearchFeature.ResultsViewState(state, showTabs)
            }
            // A null captured content means there is nothing to apply, and the state is returned
            // unchanged.
            6 -> {
                val content = captured as TextFeature.ResultsState.Content?
                val state = input as TextFeature.State
                if (content != null) state.copy(resultsState = content) else state
            }
            7 -> {
                // Writing to stateFlow is how the vocalizer state reaches collectors of this
                // controller; the call returns nothing.
                val controller = captured as TextToSpeechController
                val state = input as `TextVocalizerWrapper$VocalizerState`
                controller.stateFlow.value = state
                Unit
            }
            // Branches 8 to 10 share one rule. If either the new inner state or the current
            // preview is null, the current preview (which may be null) is returned. Otherwise the
            // preview is rebuilt with the new inner state and its layersVisible flag is kept. For
            // example, Text(old, true) plus new state s gives Text(s, true).
            8 -> {
                val state = captured as TextFeature.PreviewState?
                val text = input as FreezeFeature.PreviewState.Text?
                if (state != null && text != null) FreezeFeature.PreviewState.Text(state, text.layersVisible) else text
            }
            9 -> {
                val state = captured as HomeworkFeature.PreviewState?
                val homework = input as FreezeFeature.PreviewState.Homework?
                if (state != null && homework != null) FreezeFeature.PreviewState.Homework(state, homework.layersVisible) else homework
            }
            10 -> {
                val state = captured as SearchFeature.PreviewState?
                val search = input as FreezeFeature.PreviewState.Search?
                if (state != null && search != null) FreezeFeature.PreviewState.Search(state, search.layersVisible) else search
            }
            // If either side is null, content is returned unchanged. Otherwise header and
            // complimentsPromo are kept and only the tab content is replaced.
            11 -> {
                val tabContent = captured as BottomSheetContent.TabContent?
                val content = input as BottomSheetContent.Content?
                if (tabContent != null && content != null) {
                    BottomSheetContent.Content(content.header, tabContent, content.complimentsPromo)
                } else {
                    content
                }
            }
            // Ignores captured. While an input dialog is open, it returns an effect that cancels
            // every voice, multimodal and attachment effect id and maps the result. Otherwise it
            // returns an effect over an empty flow, which emits nothing.
            12 -> {
                if ((input as MultimodalLiveFeature.State).inputDialog != null) {
                    val effectIds = VoiceFeature.EffectId.entries + EffectId.entries
                    cancel<Any?>(*(InputDialogAttachmentFeature.EffectId.entries + effectIds).toTypedArray())
                        .map(ResultsViewLambda(28))
                } else {
                    Effect(emptyFlow())
                }
            }
            13 -> {
                // Cancels all realtime effect ids and adds an effect whose flow runs the start
                // step for this feature.
                val feature = captured as RealtimeFeature
                val effect = cancel<Any?>(*RealtimeFeature.EffectId.entries.toTypedArray())
                effect.plus(Effect(flow(PromoEngineOnStart(feature, null, 22))))
            }
            14 -> {
                // Reducer that swaps only the tracker sub-state inside the realtime state.
                val state = captured as TrackerFeature.State
                (input as RealtimeFeature.State).copy(trackerState = state)
            }
            15 -> {
                // Reducer that swaps only the detections-view sub-state inside the realtime state.
                val state = captured as DetectionsViewFeature.State
                (input as RealtimeFeature.State).copy(detectionsViewState = state)
            }
            16 -> {
                val controller = captured as ShareMenuViewController
                // The listener is optional; when it is null the click does nothing.
                controller.clickListener?.invoke()
                Unit
            }
            17 -> {
                val context = captured as Div2Context
                // Each call creates a new Div2View on the captured context; nothing is cached.
                Div2View(context)
            }
            18 -> {
                val facade = captured as TextModeFacade
                val rect = input as RectF
                // The same rectangle goes to both the layout and the detections layer, so overlays
                // line up with the scaled view.
                facade.scalableLayout.setViewBoundsRect(rect)
                facade.trackingResultsController.detectionsLayer.setViewBoundsRect(rect)
                Unit
            }
            19 -> {
                val registry = captured as RegistryImpl
                val builder = input as QueryParamsBuilder
                // The application and user info providers are read from the registry's pending and
                // plugins fields; the casts fail if those fields hold other types.
                builder.appInfo(registry.pending as ApplicationInfoProviderImpl)
                builder.userInfo(registry.plugins as UserInfoProviderImpl, StringUtilsLambda(16) as (UserInfoBuilder) -> Unit)
                Unit
            }
            20 -> {
                // Ordinal 0 shows the pause action and ordinal 1 the continue action. Ordinal 2
                // leaves the button untouched. Ordinal 3 shows an error toast and resets the
                // button to plain speak, and any other ordinal resets it without a toast. Each
                // time, the click listener is replaced as well as the icon and text, so the
                // earlier action does not stay attached.
                val holder = captured as EntitiesTextBottomSheetResultsViewHolder
                // Button look and action depend on the vocalizer state
                when ((input as `TextVocalizerWrapper$VocalizerState`).ordinal) {
                    0 -> {
                        val button = holder.speechButton
                        val listener = EntitiesHolderLambda(holder, 4)
                        button.setIconResource(R.drawable.smartcamera_text_speech_pause_icon)
                        button.setText(R.string.smartcamera_text_action_pause_speaking)
                        button.setOnClickListener(VideoEditorLambda(18, holder, listener))
                    }
                    1 -> {
                        val button = holder.speechButton
                        val listener = EntitiesHolderLambda(holder, 3)
                        button.setIconResource(R.drawable.smartcamera_text_speech_start_icon)
                        button.setText(R.string.smartcamera_text_action_continue_speaking)
                        button.setOnClickListener(VideoEditorLambda(18, holder, listener))
                    }
                    2 -> {}
                    3 -> {
                        Toast.makeText(holder.context, R.string.smartcamera_text_action_speak_error, Toast.LENGTH_SHORT).show()
                        val button = holder.speechButton
                        val listener = EntitiesHolderLambda(holder, 5)
                        button.setIconResource(R.drawable.smartcamera_text_speech_start_icon)
                        button.setText(R.string.smartcamera_text_action_speak)
                        button.setOnClickListener(VideoEditorLambda(18, holder, listener))
                    }
                    else -> {
                        val button = holder.speechButton
                        val listener = EntitiesHolderLambda(holder, 5)
                        button.setIconResource(R.drawable.smartcamera_text_speech_start_icon)
                        button.setText(R.string.smartcamera_text_action_speak)
                        button.setOnClickListener(VideoEditorLambda(18, holder, listener))
                    }
                }
                Unit
            }
            21 -> {
                val controller: BaseTrackingControllerWithFrameDump = captured as TextCoreTrackingController
                val image = input as WrappedImage
                // Keeps only the latest detection image; each set replaces the one before it.
                controller.lastDetectionImageRef.set(image)
                Unit
            }
            22 -> {
                val configurator = captured as OmniboxAttachmentViewConfigurator
                // A LinkedHashMap yields its values in insertion order, so attachments render in
                // the order they were added.
                configurator.renderAttachments((input as LinkedHashMap<*, *>).values.toList())
                val omnibox = configurator.omnibox
                // View.post runs the follow-up on the omnibox's UI queue after the current work,
                // so it runs after the render above.
                omnibox.post(`C0$$ExternalSyntheticLambda0`(omnibox, 26))
                Unit
            }
            // Ignores input and returns the suggestion's short URL.
            23 -> (captured as NavigationSuggest).mShortUrl
            24 -> {
                // Reports the start of the request first. Missing X-Request-ID or traceparent
                // headers are reported as empty strings, and the host comes from the built HTTP
                // request.
                val intermediate = captured as NetworkIntermediate
                val request = input as NetworkRequest
                val delegate = intermediate.delegate
                val reportPerformRequestStart = delegate.reportPerformRequestStart
                reportPerformRequestStart(
                    request.targetPath(),
                    request.headersExtra().getString("X-Request-ID") ?: "",
                    request.headersExtra().getString("traceparent") ?: "",
                    delegate.createHttpRequest(request).url.host
                )
                // The deferred is bound to the callback executor, so the enqueue callback
                // completes the promise on that executor.
                val executor = delegate.callbackExecutor.executor as BoundExecutor
                val defer = DeferImpl<DefaultNetworkResponse>(executor)
                // The call is asynchronous; the promise is returned at once and settles when the
                // enqueued callback completes the deferred.
                delegate.httpClient.newCall(delegate.createHttpRequest(request))
                    .enqueue(DefaultHorizontalTabsTouchEvents(defer, delegate, request, 5))
                defer.promise
            }
            // Hands the request to the captured interceptor and returns its result as is.
            25 -> (captured as NetworkInterceptor).intercept(input as NetworkRequest)
            26 -> {
                (captured as ChallengeCallback).showChallenge(input as PaymentChallengeInfo)
                Unit
            }
            27 -> {
                val item = captured as JSONItem
                val map = (input as JSONItem).tryCastAsMapJSONItem()
                // Status, status code and description come from the captured JSON decoded as a
                // base response, while purchase_token is read from the input map. The response
                // combines the two.
                val response = decodeJSONItem(item, KromiseLambda(17)).tryGetValue() as BaseSbpResponse
                val purchaseToken = map.tryGetString("purchase_token")
                BindSbpTokenResponse(response.status, response.statusCode, response.statusDescription, purchaseToken)
            }
            28 -> {
                // Maps each verification status to one polling outcome. Success finishes the
                // polling and failure ends it with an error. The in_progress, created and
                // 3ds_required statuses go to handleURL. 3ds_status_received asks for a retry. Any
                // other status ends with an error that names the status, status code and rc.
                val handler = captured as CheckVerificationPollingHandler
                val response = input as CheckVerificationResponse
                val rc = response.rc
                val status = response.status
                when (status) {
                    "success" -> resultValue(PollingStep.done)
                    "failure" -> resultError(
                        BillingServiceError(
                            CardField.rCodeToErrorKind(rc), 2, null, status,
                            "Card verification failed with rc: $rc}"
                        )
                    )
                    "in_progress" -> handler.handleURL(response)
                    "3ds_status_received" -> {
                        // The flag makes hide3ds run only on the first 3ds_status_received poll;
                        // later polls with that status just retry.
                        if (!handler.received3dsStatus) {
                            handler.received3dsStatus = true
                            handler.callback.hide3ds()
                        }
                        resultValue(PollingStep.retry)
                    }
                    "created" -> handler.handleURL(response)
                    "3ds_required" -> handler.handleURL(response)
                    else -> resultError(
                        BillingServiceError(
                            CardField.rCodeToErrorKind(rc), 2, null, status,
                            "Undefined binding verification status: " +
                                "<VerificationResponse: status - $status, status code - ${response.statusCode}, rc - $rc>"
                        )
                    )
                }
            }
            else -> {
                // Handles one binding-payment poll. Success finishes the polling.
                // wait_for_notification may hand over the payment link and then asks for a retry.
                // Every other status ends with an error.
                val handler = captured as UserId
                val response = input as CheckBindingPaymentResponse
                val qrcId = response.qrcId
                val sbpUrl = response.sbpUrl
                val status = response.status
                if (status == "success") {
                    resultValue(PollingStep.done)
                } else if (status == "wait_for_notification") {
                    try {
                        // The payment link is handed over only once
                        if (sbpUrl != null && qrcId != null && !handler.valid) {
                            // The flag is set before the URL is parsed, so even a link that fails
                            // to parse is not tried again on a later poll.
                            handler.valid = true
                            var uri: DefaultUri? = null
                            try {
                                // Going through java.net.URI first makes a malformed string throw;
                                // any throwable leaves uri null instead of escaping.
                                uri = DefaultUri(Uri.parse(URI(sbpUrl).toString()))
                            } catch (e: Throwable) {
                            }
                            if (uri == null) {
                                // An unparseable link ends the polling with an error that quotes
                                // the URL, the response status and its description.
                                return resultError(
                                    BillingServiceError(
                                        6, 3, null, response.status,
                                        "Invalid url \"$sbpUrl\" for property \"payment_form_url\" in response: " +
                                            "<DiehardResponse: status - ${response.status}, desc - ${response.statusDescription}>"
                                    )
                                )
                            }
                            val onMoveToGroup = (handler.yandexUid as MoveTabToGroup).onMoveToGroup
                            // The parsed URI and qrcId are passed to the captured callback through
                            // a task handed to _Lifecycles.onMain.
                            _Lifecycles.onMain(UtilsLambda(onMoveToGroup, uri, qrcId, 13))
                        }
                        // Retry is returned whether or not the link was handed over on this poll,
                        // so polling goes on until the status changes.
                        resultValue(PollingStep.retry)
                    } catch (e: RuntimeException) {
                        // Any RuntimeException raised while handling the link becomes an error
                        // result instead of propagating to the poller.
                        resultError(CardField.challengeHandlingError(response, e))
                    }
                } else {
                    // The error kind is derived from the whole response, and the message includes
                    // the unknown status and its description.
                    resultError(
                        BillingServiceError(
                            CardField.diehardStatusToKind(response), 3, null, status,
                            "Undefined binding payment status: " +
                                "<DiehardResponse: status - $status, desc - ${response.statusDescription}>"
                        )
                    )
                }
            }
        }
    }
}
