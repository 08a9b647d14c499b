/*
 * Analytics event defined only by the name passed to its constructor. getParams always returns an
 * empty map.
 */
package ru.rustore.sdk.pushclient.analytics;

import com.vk.push.common.analytics.BaseAnalyticsEvent;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class SimpleAnalyticsEvent extends BaseAnalyticsEvent {
    public SimpleAnalyticsEvent(String name) {
        super(name);
    }

    @Override // com.vk.push.common.analytics.BaseAnalyticsEvent
    public final Map<String, Object> getParams() {
        return MapsKt.emptyMap();
    }
}
