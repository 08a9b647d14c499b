// Stand-in for the AppMetrica push SDK (a push service that sends nothing here): hears new push tokens, by transport.
package io.appmetrica.analytics.push;

import java.util.Map;

public interface TokenUpdateListener {
    void onTokenUpdated(Map<String, String> tokens);
}
