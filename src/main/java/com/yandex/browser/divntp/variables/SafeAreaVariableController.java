package com.yandex.browser.divntp.variables;

import com.yandex.browser.datausage.AggregatedBucketLazyFactory;
import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Builds a map of the four safe_area_* variables. getVariablesCreator is still left to subclasses
 * to implement.
 */
public abstract class SafeAreaVariableController extends BaseVariablesController {
    public final Object variablesCreator;

    public SafeAreaVariableController(Yatagan$PilotServiceComponent$ProviderImpl divContext) {
        super(divContext);
        this.variablesCreator = MapsKt.mapOf(new Pair[]{new Pair<>("safe_area_left", new AggregatedBucketLazyFactory(12)), new Pair<>("safe_area_top", new AggregatedBucketLazyFactory(13)), new Pair<>("safe_area_right", new AggregatedBucketLazyFactory(14)), new Pair<>("safe_area_bottom", new AggregatedBucketLazyFactory(15))});
    }
}
