// Stand-in for the AppMetrica push SDK (a push service that sends nothing here): a user's action on a push.
package io.appmetrica.analytics.push.event;

public final class PushEvent {
    public final String pushId;
    public final String actionId;

    private PushEvent(String pushId, String actionId) {
        this.pushId = pushId;
        this.actionId = actionId;
    }

    public static PushEvent openEvent(String pushId) {
        return new PushEvent(pushId, null);
    }

    public static PushEvent additionalActionEvent(String pushId, String actionId) {
        return new PushEvent(pushId, actionId);
    }
}
