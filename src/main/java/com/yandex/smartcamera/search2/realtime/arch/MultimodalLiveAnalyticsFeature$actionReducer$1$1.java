/*
 * Logs one fixed analytics event through the owning feature's searchV2Analytics each time this
 * suspend lambda runs with a FlowCollector argument, and never emits anything to that collector.
 * The classId picks the event: 0 to 3 report a bare event name, 4 reports an event with an extra
 * parameter object, and 5 and the default branch call
 * mmInputDialogVoicePermissionRationaleBtnClick with 1 or 2. The caller invokes it with a
 * collector and a continuation. invoke then builds a fresh copy through create, carrying over
 * classId and the feature, and runs that copy's invokeSuspend with Unit, which returns
 * Unit.INSTANCE on every path.
 */
package com.yandex.smartcamera.search2.realtime.arch;

import androidx.pdf.compose.PdfViewerLambda1;

import com.yandex.smartcam.analytics.LogsProviderImpl;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

public final class MultimodalLiveAnalyticsFeature$actionReducer$1$1 extends SuspendLambda
        implements Function2<Object, Object, Object> {
    // Selects which analytics event this lambda reports.
    public final int classId;
    /**
     * Feature whose searchV2Analytics supplies the logsProvider; create passes it unchanged to
     * every copy.
     */
    public final MultimodalLiveAnalyticsFeature this$0;

    public MultimodalLiveAnalyticsFeature$actionReducer$1$1(MultimodalLiveAnalyticsFeature feature,
            Continuation continuation, int classId) {
        // The arity 2 matches Function2, whose two arguments are the collector and the
        // continuation.
        super(2, continuation);
        this.classId = classId;
        this$0 = feature;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored, and any classId outside 0 to 5 becomes 6. For example,
        // classId 9 yields a copy with 6, which invokeSuspend sends to its default branch and so
        // calls mmInputDialogVoicePermissionRationaleBtnClick(2).
        switch (classId) {
            case 0:
                return new MultimodalLiveAnalyticsFeature$actionReducer$1$1(this$0, continuation, 0);
            case 1:
                return new MultimodalLiveAnalyticsFeature$actionReducer$1$1(this$0, continuation, 1);
            case 2:
                return new MultimodalLiveAnalyticsFeature$actionReducer$1$1(this$0, continuation, 2);
            case 3:
                return new MultimodalLiveAnalyticsFeature$actionReducer$1$1(this$0, continuation, 3);
            case 4:
                return new MultimodalLiveAnalyticsFeature$actionReducer$1$1(this$0, continuation, 4);
            case 5:
                return new MultimodalLiveAnalyticsFeature$actionReducer$1$1(this$0, continuation, 5);
            default:
                return new MultimodalLiveAnalyticsFeature$actionReducer$1$1(this$0, continuation, 6);
        }
    }

    @Override
    public final Object invoke(Object collectorArg, Object continuationArg) {
        // Every branch does the same thing: it casts the arguments, builds a new instance bound to
        // the given continuation and runs it at once, so no coroutine state is reused between
        // calls. A first argument that is not a FlowCollector throws ClassCastException before
        // anything is logged.
        int id = classId;
        FlowCollector collector = (FlowCollector) collectorArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (id) {
            case 0:
                return ((MultimodalLiveAnalyticsFeature$actionReducer$1$1) create(collector, continuation))
                        .invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((MultimodalLiveAnalyticsFeature$actionReducer$1$1) create(collector, continuation))
                        .invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((MultimodalLiveAnalyticsFeature$actionReducer$1$1) create(collector, continuation))
                        .invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((MultimodalLiveAnalyticsFeature$actionReducer$1$1) create(collector, continuation))
                        .invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((MultimodalLiveAnalyticsFeature$actionReducer$1$1) create(collector, continuation))
                        .invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((MultimodalLiveAnalyticsFeature$actionReducer$1$1) create(collector, continuation))
                        .invokeSuspend(Unit.INSTANCE);
            default:
                return ((MultimodalLiveAnalyticsFeature$actionReducer$1$1) create(collector, continuation))
                        .invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (classId) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure, so nothing is reported in
                // that case. With a plain Unit, execution continues.
                ResultKt.throwOnFailure(result);
                LogsProviderImpl.reportEvent$default(this$0.searchV2Analytics.logsProvider,
                        "IMAGE_SEARCH_KEYBOARD_BTN_TAP");
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                LogsProviderImpl.reportEvent$default(this$0.searchV2Analytics.logsProvider,
                        "SMARTCAMERA_SEARCH_MM_QUERY_TEXT_INPUT_VOICE_PERMISSION_RATIONALE_SHOW");
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(result);
                LogsProviderImpl.reportEvent$default(this$0.searchV2Analytics.logsProvider,
                        "SMARTCAMERA_SEARCH_MM_QUERY_TEXT_INPUT_VOICE_PERMISSION_REQUEST");
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(result);
                LogsProviderImpl.reportEvent$default(this$0.searchV2Analytics.logsProvider,
                        "SMARTCAMERA_SEARCH_MM_QUERY_TEXT_INPUT_SCREEN_BACK_BTN_TAP");
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(result);
                // Unlike cases 0 to 3, this event carries a parameter object built from the given
                // arguments.
                this$0.searchV2Analytics.logsProvider.reportEvent("SMARTCAMERA_SEARCH_MM_QUERY_TEXT_INPUT_SCREEN_VOICE_BTN_TAP",
                        new PdfViewerLambda1(null, 1, 17));
                return Unit.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(result);
                // Cases 5 and default share one analytics method and differ only in the argument
                // passed.
                this$0.searchV2Analytics.mmInputDialogVoicePermissionRationaleBtnClick(1);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                this$0.searchV2Analytics.mmInputDialogVoicePermissionRationaleBtnClick(2);
                return Unit.INSTANCE;
        }
    }
}
