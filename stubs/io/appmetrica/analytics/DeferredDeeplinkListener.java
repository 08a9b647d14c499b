// Stand-in for the AppMetrica analytics SDK: gets the deferred deeplink of an install.
package io.appmetrica.analytics;

public interface DeferredDeeplinkListener {
    enum Error {
        NO_REFERRER
    }

    void onDeeplinkLoaded(String deeplink);

    void onError(Error error, String referrer);
}
