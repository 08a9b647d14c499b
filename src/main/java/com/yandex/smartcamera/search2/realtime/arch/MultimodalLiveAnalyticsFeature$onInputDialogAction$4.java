/*
 * Reports one of three search analytics events from a single Kotlin suspend lambda whose classId
 * picks the event. invoke casts its arguments to a flow collector and a continuation, create
 * builds a fresh instance bound to that continuation, and invokeSuspend sends the event. Each
 * event is sent through the owning feature's searchV2Analytics.logsProvider and uses fields read
 * from the captured MultimodalLiveFeature.State. invokeSuspend returns Unit directly in every
 * branch and never suspends.
 */
package com.yandex.smartcamera.search2.realtime.arch;

import com.yandex.browser.dropoldcache.DropCacheBackgroundTaskLambda0;
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature;
import com.yandex.smartcamera.multimodal.data.SuggestItem;
import com.yandex.smartcamera.search2.analytics.SearchV2Analytics;
import com.yandex.xplat.payment.sdk.BindingService$$ExternalSyntheticLambda12;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

public final class MultimodalLiveAnalyticsFeature$onInputDialogAction$4 extends SuspendLambda
        implements Function2<Object, Object, Object> {
    // Selects which analytics event this lambda reports.
    public final int classId;
    /**
     * Owning feature; only its searchV2Analytics field is used here.
     */
    public final MultimodalLiveAnalyticsFeature this$0;
    /**
     * Captured state; its fields are read only when invokeSuspend runs, not at construction.
     */
    public final MultimodalLiveFeature.State $state;

    public MultimodalLiveAnalyticsFeature$onInputDialogAction$4(MultimodalLiveAnalyticsFeature feature,
            MultimodalLiveFeature.State state, Continuation continuation, int classId) {
        // Arity 2 matches Function2: the flow collector and the continuation passed to invoke.
        super(2, continuation);
        this.classId = classId;
        this$0 = feature;
        $state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is dropped; each branch copies the same feature, state and id into a
        // new instance, so the copy reports the same event as the original.
        switch (classId) {
            case 0:
                {
                    MultimodalLiveFeature.State state = $state;
                    return new MultimodalLiveAnalyticsFeature$onInputDialogAction$4(this$0, state, continuation, 0);
                }
            case 1:
                {
                    MultimodalLiveFeature.State state = $state;
                    return new MultimodalLiveAnalyticsFeature$onInputDialogAction$4(this$0, state, continuation, 1);
                }
            default:
                {
                    MultimodalLiveFeature.State state = $state;
                    return new MultimodalLiveAnalyticsFeature$onInputDialogAction$4(this$0, state, continuation, 2);
                }
        }
    }

    @Override
    public final Object invoke(Object collectorArg, Object continuationArg) {
        int id = classId;
        // The collector is cast only to be handed to create, which ignores it; no value is ever
        // emitted into the flow.
        FlowCollector collector = (FlowCollector) collectorArg;
        Continuation continuation = (Continuation) continuationArg;
        // The three branches are identical: each runs a fresh copy with Unit as the resume value.
        switch (id) {
            case 0:
                return ((MultimodalLiveAnalyticsFeature$onInputDialogAction$4) create(collector, continuation))
                        .invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((MultimodalLiveAnalyticsFeature$onInputDialogAction$4) create(collector, continuation))
                        .invokeSuspend(Unit.INSTANCE);
            default:
                return ((MultimodalLiveAnalyticsFeature$onInputDialogAction$4) create(collector, continuation))
                        .invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (classId) {
            case 0:
                {
                    // Rethrows if the resume value carries a failure, so no event is reported in
                    // that case.
                    ResultKt.throwOnFailure(result);
                    SearchV2Analytics searchV2Analytics = this$0.searchV2Analytics;
                    InputDialogFeature.State inputDialog = $state.inputDialog;
                    // With no input dialog, the text is null and the else branch reports an empty
                    // title list.
                    String inputText = inputDialog != null ? inputDialog.text : null;
                    List suggests;
                    List suggestTitles;
                    if (inputDialog != null && (suggests = inputDialog.suggests) != null) {
                        Iterable iterable = (Iterable) suggests;
                        // Capacity is the collection size, or 10 when the iterable is not a
                        // Collection.
                        ArrayList titles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable,
                                10));
                        suggestTitles = titles;
                        // Titles keep the order of the suggests; for example, three suggests give
                        // a three-entry list, with one title per item.
                        for (SuggestItem item : (Iterable<SuggestItem>) iterable) {
                            titles.add(item.getTitle());
                        }
                    } else {
                        suggestTitles = CollectionsKt.emptyList();
                    }
                    // Sends the dialog text and suggest titles with the screen-open event; the two
                    // null arguments are passed unchanged.
                    searchV2Analytics.logsProvider.reportEvent("SMARTCAMERA_SEARCH_MM_QUERY_TEXT_INPUT_SCREEN_OPEN",
                            new DropCacheBackgroundTaskLambda0(inputText, null, null, suggestTitles, 1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ResultKt.throwOnFailure(result);
                    SearchV2Analytics searchV2Analytics = this$0.searchV2Analytics;
                    // Hint events use the top-level state text, not the input dialog's text.
                    String text = $state.text;
                    // The two hint events differ only in event name and in the integer passed with
                    // the text.
                    searchV2Analytics.logsProvider.reportEvent("SMARTCAMERA_SEARCH_MM_QUERY_TEXT_HINT_CLOSE_BTN_TAP",
                            new BindingService$$ExternalSyntheticLambda12(text, 24));
                    return Unit.INSTANCE;
                }
            default:
                {
                    ResultKt.throwOnFailure(result);
                    SearchV2Analytics searchV2Analytics = this$0.searchV2Analytics;
                    String text = $state.text;
                    searchV2Analytics.logsProvider.reportEvent("SMARTCAMERA_SEARCH_MM_QUERY_TEXT_HINT_TAP",
                            new BindingService$$ExternalSyntheticLambda12(text, 23));
                    return Unit.INSTANCE;
                }
        }
    }
}
