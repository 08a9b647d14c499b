/*
 * Adapts a Kotlin Lazy map to Function0: the first invoke() computes the map, and later calls
 * return the same cached instance.
 */
package com.yandex.smartcam.screen.featuresfeed;

import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class FeaturesFeedV2LazyProvider implements Function0 {

    private final Lazy<Map<String, Object>> lazy;

    public FeaturesFeedV2LazyProvider(Lazy<Map<String, Object>> lazy) {
        this.lazy = lazy;
    }

    @Override
    public Object invoke() {
        return lazy.getValue();
    }
}
