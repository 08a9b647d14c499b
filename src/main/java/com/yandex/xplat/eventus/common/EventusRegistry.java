/*
 * Holds three static singletons that are created once, when the class loads: a YSDate whose value
 * is TypeSupport.int64(0), an EmptyEventReporter and an EventAggregatorProvider.
 */
package com.yandex.xplat.eventus.common;

import com.yandex.xplat.common.TypeSupport;

import com.yandex.xplat.common.YSDate;

import org.chromium.base.MultiFunctionAdapter;

public abstract class EventusRegistry {

    public static final YSDate eventIdProvider;

    public static final EmptyEventReporter eventReporterInstance;

    public static final EventAggregatorProvider aggregatorProviderInstance;

    static {
        new MultiFunctionAdapter(13);
        YSDate date = new YSDate();
        date.value = TypeSupport.int64(0);
        eventIdProvider = date;
        eventReporterInstance = new EmptyEventReporter();
        aggregatorProviderInstance = new EventAggregatorProvider();
    }
}
