package com.yandex.passport.internal.provider.communication;

/**
 * Performs the host's push-token requests over the host's properties.
 */
public final class HostPushTokenPerformer {
    public final HostProperty property;

    public HostPushTokenPerformer(HostProperty property) {
        this.property = property;
    }
}
