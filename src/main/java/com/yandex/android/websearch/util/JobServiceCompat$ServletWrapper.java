package com.yandex.android.websearch.util;

/**
 * What a JobServiceCompat$ServiceBase publishes once created: the service itself (client) and the
 * job handler its subclass built (startStopController), which the job callbacks are forwarded to.
 */
public final class JobServiceCompat$ServletWrapper {
    public final Object client;
    public final Object startStopController;

    public JobServiceCompat$ServletWrapper(Object client, Object startStopController) {
        this.client = client;
        this.startStopController = startStopController;
    }
}
