/*
 * Abstract one-argument Kotlin function type used as the reportStatistics callback.
 */
package com.yandex.browser.videobackgrounds;

import kotlin.jvm.functions.Function1;

public abstract class TabBackgroundVideoReporter$$ExternalSyntheticLambda0 implements Function1 {
}
