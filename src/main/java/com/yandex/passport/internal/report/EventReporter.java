/*
 * Sends an event and its parameters to the Reporter when the reporting feature is enabled. Common
 * parameters come first and the event's own parameters follow. They are then flattened into an
 * insertion-ordered map from name to value.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.features.ReportingFeature;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class EventReporter {
    public final CommonParamsProvider commonParamsProvider;
    public final ReportingFeature feature;
    public final Reporter reporter;

    public EventReporter(Reporter reporter, CommonParamsProvider commonParamsProvider, ReportingFeature feature) {
        this.reporter = reporter;
        this.commonParamsProvider = commonParamsProvider;
        this.feature = feature;
    }

    public final void reportEvent(EventData data) {
        // Returns before any parameters are built, so the provider is not called when the feature
        // is disabled.
        if (!feature.isEnabled()) return;

        String eventName = data.getEvent().toString();
        Collection paramList = (Collection) data.getParams();

        // Merge common params and provided params
        List allParams = CollectionsKt.plus(
                (Collection) commonParamsProvider.getCommonParams(),
                (Collection) paramList
        );

        // Map params to name -> value
        int capacity = MapsKt.mapCapacity(
                CollectionsKt.collectionSizeOrDefault(allParams, 10)
        );
        // mapCapacity gives about size/0.75+1, so five parameters yield 7, which this line raises
        // to the floor of 16.
        if (capacity < 16) capacity = 16;
        Map map = new LinkedHashMap(capacity);

        for (Object element : allParams) {
            Param param = (Param) element;
            String name = param.getName();
            String value = param.getValue();
            // A repeated name overwrites the earlier value. An event parameter therefore overrides
            // a common one with the same name but keeps that name's earlier position.
            map.put(name, value);
        }

        reporter.report(eventName, map);
    }
}
