/*
 * Function0 that builds one of two filters from the factory it holds, chosen by the int given at
 * construction. 0 builds a blacklist filter from a string-array resource. Any other value builds
 * an outdated-events filter tied to the configs manager.
 */
package com.yandex.browser.report.metrica;

import java.util.HashSet;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class MetricaEventsFilterFactory$$ExternalSyntheticLambda0 implements Function0 {
    public final int classId;
    public final MetricaEventsFilterFactory holder;

    public MetricaEventsFilterFactory$$ExternalSyntheticLambda0(MetricaEventsFilterFactory factory, int i) {
        this.classId = i;
        this.holder = factory;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                String[] stringArray = this.holder.application.getResources().getStringArray(com.yandex.yazeka.R.array.bro_statistics_metrica_event_blacklist);
                // Copies the resource strings into a HashSet presized for the array length;
                // duplicate names collapse into one entry.
                return new MetricaBlacklistedEventsFilter(ArraysKt.toCollection(stringArray, new HashSet<String>(MapsKt.mapCapacity(stringArray.length))));
            default:
                MetricaReportingConfigsManager manager = this.holder.configsManager;
                MetricaOutdatedEventsFilter filter = new MetricaOutdatedEventsFilter();
                MetricaOutdatedEventsFilterObserver filterObserver = new MetricaOutdatedEventsFilterObserver(filter);
                // Registers the observer first, then feeds it the current config at once if one is
                // already ready, so the filter gets a config whether it arrived before or after
                // this call.
                manager.observers.addObserver(filterObserver);
                if (manager._configReady) {
                    filterObserver.newConfigAvailable(manager.whitelistedEvents, manager.whitelistedVersions, manager.expirationTimeInDays);
                }
                return filter;
        }
    }
}
