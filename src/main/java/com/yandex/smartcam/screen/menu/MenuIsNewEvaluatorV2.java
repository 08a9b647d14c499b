/*
 * Hands out a Function0 from evaluate, ignoring the passed function and building a new object each
 * call.
 */
package com.yandex.smartcam.screen.menu;

import com.yandex.browser.datausage.AggregatedBucketLazyFactory;

import kotlin.jvm.functions.Function0;

public final class MenuIsNewEvaluatorV2 {
    public final Function0 evaluate(Function0 function) {
        return new AggregatedBucketLazyFactory(22);
    }
}
