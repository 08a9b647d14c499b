// Stand-in for the AppMetrica analytics SDK: gets the deferred deeplink of an install.
package io.appmetrica.analytics;

public interface DeferredDeeplinkListener {
    enum Error {
        NOT_A_FIRST_LAUNCH, NO_REFERRER, PARSE_ERROR, UNKNOWN
    }

    void onDeeplinkLoaded(String deeplink);

    void onError(Error error, String referrer);
}
