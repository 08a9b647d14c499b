/*
 * Pairs a type string with a transport held behind a Lazy, built only when requested.
 */
package com.yandex.feedsdk.analytics;

import com.yandex.yatagan.Lazy;

public final class AnalyticsTransportDescriptor {
    public final String type;
    public final Lazy transport;

    public AnalyticsTransportDescriptor(String type, Lazy transport) {
        this.type = type;
        this.transport = transport;
    }
}
