/*
 * Gathers the details of one MAPI POST request in public, loosely typed fields and turns them into
 * a MapiRequestDetails. Callers assign the fields directly and then call build(), which casts each
 * field to the type the constructor expects. The constructor also assembles a list of log tags
 * from the "RequestDetailsBuilder" tags.
 */
package core.network.mapi.model;

import flex.logger.FlexLogTag;
import flex.logger.FlexLogger$createFlexTags$1$1;
import flex.logger.internal.LogUtilsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Collects a MAPI request's details; build() casts each field to its type. (The long-tap, music and
 * tutorial roles this class also held moved to LongTapSearchController, StandbyAnimationController
 * and DivStoriesTutorialStoriesController.)
 */
public final class RequestDetailsBuilder {
    public boolean isPreload;
    public boolean isInitialRequest;
    public final Object request;
    /**
     * Starts null, and a null field passes through build() unchanged, because casting null never
     * fails.
     */
    public Object url;
    public Object message;
    public Object xRequestId;
    public Object totalDurationInMillis;
    public Object startedAtMillis;
    public Object parseDurationInMillis;
    public Object finishedAtMillis;
    public Object responseCode;
    public Object requestDurationInMillis;
    public Object additional;

    public RequestDetailsBuilder(MapiPostRequest request) {
        this.request = request;
        // Defaults to an empty map, so build() passes a non-null map unless a caller sets null.
        this.additional = MapsKt.emptyMap();
        ArrayList tags = LogUtilsKt.logTags("RequestDetailsBuilder");
        List builder = CollectionsKt.createListBuilder();
        // The "flex" tag goes first, before any copied tags.
        builder.add(new FlexLogTag("flex"));
        // Tags for which this filter returns true are dropped. The others are copied as new tags
        // that keep only their value.
        Sequence sequence = SequencesKt.filterNot(CollectionsKt.asSequence(tags),
                (Function1) new FlexLogger$createFlexTags$1$1(0));
        Iterator iterator = sequence.iterator();
        while (iterator.hasNext()) {
            String value = ((FlexLogTag) iterator.next()).value;
            builder.add(new FlexLogTag(value));
        }
        CollectionsKt.build(builder);
    }

    public MapiRequestDetails build() {
        // A wrongly typed field fails here with ClassCastException. For example, a boxed Integer
        // 250 in startedAtMillis fails because Integer is not Long.
        return new MapiRequestDetails((MapiPostRequest) request, (String) url, (Integer) responseCode, (String) message,
                (String) xRequestId, (Long) startedAtMillis, (Long) finishedAtMillis, (Long) requestDurationInMillis,
                (Long) parseDurationInMillis, (Long) totalDurationInMillis, (Map) additional);
    }
}
