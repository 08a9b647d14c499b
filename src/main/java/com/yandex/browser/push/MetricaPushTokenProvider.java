/*
 * Looks up the push token for a named transport from AppMetrica Push, but only after the
 * initializer's idle task has set mIsFinished. Before that point, and on every failure path, the
 * result is the empty string, never null.
 */
package com.yandex.browser.push;

import io.appmetrica.analytics.push.AppMetricaPush;

import java.util.Map;

public final class MetricaPushTokenProvider {
    public final SearchAppMetricaPushInitializer mInitializer;

    public MetricaPushTokenProvider(SearchAppMetricaPushInitializer initializer) {
        this.mInitializer = initializer;
    }

    public final String getPushToken(String transport) {
        Map tokens;
        SearchAppMetricaPushInitializer searchAppMetricaPushInitializer = this.mInitializer;
        if (searchAppMetricaPushInitializer.mIsFinished) {
            try {
                // An IllegalStateException from the SDK is treated the same as having no tokens.
                tokens = AppMetricaPush.getTokens();
            } catch (IllegalStateException e) {
                tokens = null;
            }
            if (tokens != null && !tokens.isEmpty()) {
                String token = (String) tokens.get(transport);
                // A transport with no entry in the map yields "".
                return token != null ? token : "";
            }
        }
        return "";
    }
}
