// Stand-in for the app store push SDK's stored push token state (ServiceAdapterHub.fromJson builds it).
package ru.rustore.sdk.pushclient.storage;

public final class PushTokenStorage$TokenState {
    public final String lastDeliveredPushToken;
    public final boolean pushTokenDelivered;

    public PushTokenStorage$TokenState(String lastDeliveredPushToken, boolean pushTokenDelivered) {
        this.lastDeliveredPushToken = lastDeliveredPushToken;
        this.pushTokenDelivered = pushTokenDelivered;
    }
}
