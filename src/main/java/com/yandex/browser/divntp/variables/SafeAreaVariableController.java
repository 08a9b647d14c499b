/*
 * Supplies the four safe-area div variables (left, top, right and bottom), each from its own
 * factory. They come through a map built once in the constructor and returned by an overridable
 * getter.
 */
package com.yandex.browser.divntp.variables;

import com.yandex.browser.datausage.AggregatedBucketLazyFactory;

import com.yandex.div.data.Variable;
import com.yandex.yatagan.Lazy;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

/**
 * Builds a map of the four safe_area_* variables; subclasses add their own to it.
 */
public abstract class SafeAreaVariableController extends BaseVariablesController {
    public final Object variablesCreator;

    public SafeAreaVariableController(Lazy divContext) {
        super(divContext);
        this.variablesCreator = MapsKt.mapOf(new Pair[]{new Pair<>("safe_area_left", new AggregatedBucketLazyFactory(12)), new Pair<>("safe_area_top", new AggregatedBucketLazyFactory(13)), new Pair<>("safe_area_right", new AggregatedBucketLazyFactory(14)), new Pair<>("safe_area_bottom", new AggregatedBucketLazyFactory(15))});
    }

    @Override
    public Map<String, Function0<Variable>> getVariablesCreator() {
        // The field is typed Object, so this cast is unchecked; a wrong entry type would surface
        // only when a value is used.
        return (Map<String, Function0<Variable>>) this.variablesCreator;
    }
}
