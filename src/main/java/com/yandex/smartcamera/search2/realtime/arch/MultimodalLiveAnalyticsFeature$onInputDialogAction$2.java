/*
 * Reports the input dialog's submission from a captured DelegatedAction. With classId 0 it treats
 * the action as SubmitText and logs the search-button event with its text; with any other value it
 * treats it as SubmitVoiceRequest and logs the voice-finished event with its text. create copies
 * the feature and the action into a new instance, mapping classId to 0 or 1, and invoke runs that
 * copy with Unit. The action's runtime type must match classId, or the cast in invokeSuspend
 * throws ClassCastException before logging.
 */
package com.yandex.smartcamera.search2.realtime.arch;

import androidx.pdf.SandboxedPdfDocument$$ExternalSyntheticLambda8;

import com.yandex.browser.pdf.ui.compose.PdfViewerContentScreenKt$$ExternalSyntheticLambda17;
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature;
import com.yandex.smartcamera.search2.analytics.SearchV2Analytics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

public final class MultimodalLiveAnalyticsFeature$onInputDialogAction$2 extends SuspendLambda
        implements Function2<Object, Object, Object> {
    // 0 reports a submitted text query, anything else a finished voice request.
    public final int classId;
    public final MultimodalLiveAnalyticsFeature this$0;
    /**
     * Action captured when the lambda is built and read only in invokeSuspend; its subtype must
     * agree with classId.
     */
    public final InputDialogFeature.DelegatedAction $idDelegatedAction;

    public MultimodalLiveAnalyticsFeature$onInputDialogAction$2(MultimodalLiveAnalyticsFeature feature,
            InputDialogFeature.DelegatedAction action, Continuation continuation, int classId) {
        super(2, continuation);
        this.classId = classId;
        this$0 = feature;
        $idDelegatedAction = action;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Any classId other than 0 becomes 1. For example, 5 yields a voice-request copy that
        // reads SubmitVoiceRequest.text.
        switch (classId) {
            case 0:
                {
                    InputDialogFeature.DelegatedAction action = $idDelegatedAction;
                    return new MultimodalLiveAnalyticsFeature$onInputDialogAction$2(this$0, action, continuation, 0);
                }
            default:
                {
                    InputDialogFeature.DelegatedAction action = $idDelegatedAction;
                    return new MultimodalLiveAnalyticsFeature$onInputDialogAction$2(this$0, action, continuation, 1);
                }
        }
    }

    @Override
    public final Object invoke(Object collectorArg, Object continuationArg) {
        int id = classId;
        FlowCollector collector = (FlowCollector) collectorArg;
        Continuation continuation = (Continuation) continuationArg;
        // Both branches build a new copy bound to the given continuation and run it immediately
        // with Unit; the collector is only cast and never used to emit.
        switch (id) {
            case 0:
                return ((MultimodalLiveAnalyticsFeature$onInputDialogAction$2) create(collector, continuation))
                        .invokeSuspend(Unit.INSTANCE);
            default:
                return ((MultimodalLiveAnalyticsFeature$onInputDialogAction$2) create(collector, continuation))
                        .invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (classId) {
            case 0:
                {
                    // A failed resume result is rethrown here, so no event is sent.
                    ResultKt.throwOnFailure(result);
                    SearchV2Analytics searchV2Analytics = this$0.searchV2Analytics;
                    // Throws ClassCastException if the captured action is not SubmitText. The text
                    // is copied into the event's parameter object.
                    String text = ((InputDialogFeature.DelegatedAction.SubmitText) $idDelegatedAction).text;
                    searchV2Analytics.logsProvider.reportEvent("SMARTCAMERA_SEARCH_MM_QUERY_TEXT_INPUT_SCREEN_SEARCH_BTN_TAP",
                            new PdfViewerContentScreenKt$$ExternalSyntheticLambda17(text, null, 1, false));
                    return Unit.INSTANCE;
                }
            default:
                {
                    ResultKt.throwOnFailure(result);
                    SearchV2Analytics searchV2Analytics = this$0.searchV2Analytics;
                    // Throws ClassCastException if the captured action is not SubmitVoiceRequest.
                    String text = ((InputDialogFeature.DelegatedAction.SubmitVoiceRequest) $idDelegatedAction).text;
                    searchV2Analytics.logsProvider.reportEvent("SMARTCAMERA_SEARCH_MM_QUERY_TEXT_INPUT_VOICE_FINISHED",
                            new SandboxedPdfDocument$$ExternalSyntheticLambda8(text, null, 1, 11));
                    return Unit.INSTANCE;
                }
        }
    }
}
