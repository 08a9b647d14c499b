/*
 * Holds an event reporter, an Analytics value and a network interceptor, each set once in the
 * constructor. The constructor takes them in a different order from the field declarations, and
 * the Analytics argument is stored in $environment.
 */
package com.yandex.payment.sdk.di.modules;

import com.yandex.xplat.common.NetworkInterceptor;
import com.yandex.xplat.payment.sdk.Analytics;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;

public final class BaseModule$provideAdditionalComponent$1 {
    public final Analytics $environment;
    public final ExtendedEventReporter $eventReporter;
    public final NetworkInterceptor $networkInterceptor;

    public BaseModule$provideAdditionalComponent$1(ExtendedEventReporter extendedEventReporter, Analytics analytics, NetworkInterceptor networkInterceptor) {
        this.$eventReporter = extendedEventReporter;
        this.$environment = analytics;
        this.$networkInterceptor = networkInterceptor;
    }
}
