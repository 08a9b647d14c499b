// Stand-in for the AppMetrica push SDK (a push service that sends nothing here): one push transport's token and registration.
package io.appmetrica.analytics.push.provider.api;

public interface PushServiceController {
    PushServiceExecutionRestrictions getExecutionRestrictions();

    String getToken();

    String getTransportId();

    boolean register();

    boolean shouldSendToken(String token);
}
