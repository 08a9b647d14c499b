/*
 * Records per-card trace data for the home screen. Each tracing method does no work itself: it
 * builds a lambda holding this tracer and its arguments and hands it to
 * mordaThreadHandler.doOnThread. The trace map, the requested-id set and both restoring flags are
 * public state for those lambdas. The tracer starts with an empty set and with both restoring
 * flags true.
 */
package ru.yandex.searchplugin.morda.analytics;

import androidx.activity.compose.BackHandlerKt$$ExternalSyntheticLambda0;
import androidx.collection.ArraySet;

import com.yandex.alice.huawei.WakeupService$$ExternalSyntheticLambda0;
import com.yandex.android.websearch.QueryArgs;
import com.yandex.alicekit.core.utils.LooperHandler;
import com.yandex.music.view.RealStrategy$$ExternalSyntheticLambda0;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

import okhttp3.internal.connection.RealConnection$$ExternalSyntheticLambda0;

import ru.yandex.json.HomeLayoutElement;
import ru.yandex.searchplugin.utils.MordaHandlers;

public final class MordaCardsTracerImpl implements MordaCardsTracer {
    public final LooperHandler mordaThreadHandler;
    public final QueryArgs.ParamMap trace;
    public final ArraySet requestedIds;
    public boolean isRestoring;
    public boolean wasRestoring;

    public MordaCardsTracerImpl(MordaHandlers mordaHandlers) {
        // workerHandler must be a LooperHandler, or construction fails with a
        // ClassCastException.
        this.mordaThreadHandler = (LooperHandler) mordaHandlers.workerHandler;
        this.trace = new QueryArgs.ParamMap(3);
        this.requestedIds = new ArraySet(0);
        // Both flags start true; none of the methods shown here clears them.
        this.isRestoring = true;
        this.wasRestoring = true;
    }

    /**
     * Reads the size and string form of a non-null collection and keeps neither; a null collection
     * does nothing.
     */
    public static void log(Collection collection) {
        if (collection != null) {
            collection.size();
            collection.toString();
        }
    }

    @Override // ru.yandex.searchplugin.morda.analytics.MordaCardsTracer
    public final void logData(int i) {
        // Hands this tracer and i to doOnThread; the trailing int goes to the lambda unchanged.
        this.mordaThreadHandler.doOnThread(new WakeupService$$ExternalSyntheticLambda0(this, i, 18));
    }

    @Override // ru.yandex.searchplugin.morda.analytics.MordaCardsTracer
    public final void onRequestFinished(int i, boolean z) {
        // The flag comes before the tracer in this lambda's arguments, unlike the order of this
        // method's parameters.
        this.mordaThreadHandler.doOnThread(new BackHandlerKt$$ExternalSyntheticLambda0(z, this, i));
    }

    @Override // ru.yandex.searchplugin.morda.analytics.MordaCardsTracer
    public final void traceError(String id, String stage, String message) {
        // Stage is passed before id here, the reverse of this method's parameter order.
        this.mordaThreadHandler.doOnThread(new RealStrategy$$ExternalSyntheticLambda0(this, stage, id, message, 19));
    }

    @Override // ru.yandex.searchplugin.morda.analytics.MordaCardsTracer
    public final void traceError(Collection collection, MordaCardsTracer$$ExternalSyntheticLambda0 transform) {
        // This overload and traceSaving share the same lambda class but pass transform and this in
        // opposite orders along with ids 4 and 5, so the order and the id must change together.
        this.mordaThreadHandler.doOnThread(new RealConnection$$ExternalSyntheticLambda0(collection, transform, this, 4));
    }

    @Override // ru.yandex.searchplugin.morda.analytics.MordaCardsTracer
    public final void traceSaving(Collection statuses, MordaCardsTracer$$ExternalSyntheticLambda0 transform) {
        this.mordaThreadHandler.doOnThread(new RealConnection$$ExternalSyntheticLambda0(statuses, this, transform, 5));
    }

    @Override // ru.yandex.searchplugin.morda.analytics.MordaCardsTracer
    public final void traceSuccess(String id, Collection<HomeLayoutElement> statuses, Function1<? super HomeLayoutElement, String> transform) {
        // The id goes first, then the statuses, this tracer and transform, with id 20.
        this.mordaThreadHandler.doOnThread(new RealStrategy$$ExternalSyntheticLambda0(id, statuses, this, transform, 20));
    }
}
