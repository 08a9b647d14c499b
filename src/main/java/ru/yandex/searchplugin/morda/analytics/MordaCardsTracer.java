/*
 * Defines tracing for morda cards across requests, layouts, wrappers, saving and errors. Every
 * method has a default. Most are empty, while traceLayouts and traceWrappers turn their input into
 * HomeLayoutElement collections and forward it to traceSuccess. An implementation that overrides
 * traceSuccess therefore receives both kinds of call.
 */
package ru.yandex.searchplugin.morda.analytics;

import com.yandex.morda.div2.Div2CardWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import ru.yandex.json.HomeLayoutElement;

public interface MordaCardsTracer {
    public static final MordaCardsTracer$Companion Companion = MordaCardsTracer$Companion.$$INSTANCE;

    default void logData(int accuracy) {
    }

    default void onRequestFinished(int accuracy, boolean needReset) {
    }

    default void traceError(String id, String stage, String message) {
    }

    default void traceError(Collection errors, MordaCardsTracer$$ExternalSyntheticLambda0 transform) {
    }

    /**
     * Layout elements are forwarded unchanged, together with a transform built with class id 2
     * that reads each element's id.
     */
    default void traceLayouts(String id, Collection<HomeLayoutElement> layoutElements) {
        traceSuccess(id, layoutElements, new MordaCardsTracer$$ExternalSyntheticLambda0(this, 2));
    }

    default void traceSaving(Collection statuses, MordaCardsTracer$$ExternalSyntheticLambda0 transform) {
    }

    default void traceSuccess(String id, Collection<HomeLayoutElement> statuses, Function1<? super HomeLayoutElement, String> transform) {
    }

    default void traceWrappers(String id, List<Div2CardWrapper> wrappers) {
        Collection arrayList;
        // A null wrapper list is forwarded as a null collection rather than an empty one, so
        // traceSuccess must accept null.
        if (wrappers != null) {
            Iterable iterable = wrappers;
            // Kotlin's collectionSizeOrDefault returns the real size here because a List is a
            // Collection, so the list is presized exactly. The 10 applies only to iterables of
            // unknown size.
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Div2CardWrapper wrapper : wrappers) {
                // Each wrapper contributes its card's layout element in list order, so three
                // wrappers give three elements.
                arrayList.add(wrapper.mCard.mLayoutElement);
            }
        } else {
            arrayList = null;
        }
        traceSuccess(id, arrayList, new MordaCardsTracer$$ExternalSyntheticLambda0(this, 1));
    }
}
