package com.yandex.browser.report.metrica;

import android.app.Application;

import com.yandex.camera.util.CameraTypeChecker;

import java.util.HashSet;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class MetricaEventsFilterFactory$$ExternalSyntheticLambda0 implements Function0 {
    public final int classId;
    public final CameraTypeChecker holder;

    public MetricaEventsFilterFactory$$ExternalSyntheticLambda0(CameraTypeChecker cameraTypeChecker, int i) {
        this.classId = i;
        this.holder = cameraTypeChecker;
    }

    @Override
    public final Object invoke() {
        // Case 0 builds the blacklist filter; any other value builds the outdated-events filter.
        switch (this.classId) {
            case 0:
                String[] stringArray = ((Application) this.holder.workerHandler).getResources().getStringArray(com.yandex.yazeka.R.array.bro_statistics_metrica_event_blacklist);
                // The HashSet is sized from the array length so filling it does not rehash.
                // Duplicate names collapse into one entry.
                return new MetricaBlacklistedEventsFilter(ArraysKt.toCollection(stringArray, new HashSet<String>(MapsKt.mapCapacity(stringArray.length))));
            default:
                MetricaReportingConfigsManager manager = (MetricaReportingConfigsManager) this.holder.uiHandler;
                MetricaOutdatedEventsFilter filter = new MetricaOutdatedEventsFilter();
                MetricaOutdatedEventsFilter$1 filterObserver = new MetricaOutdatedEventsFilter$1(filter);
                // Subscribe first, then apply the current config at once if it is already there,
                // so the filter never misses a config.
                manager.observers.addObserver(filterObserver);
                if (manager._configReady) {
                    filterObserver.newConfigAvailable(manager.whitelistedEvents, manager.whitelistedVersions, manager.expirationTimeInDays);
                }
                return filter;
        }
    }
}
