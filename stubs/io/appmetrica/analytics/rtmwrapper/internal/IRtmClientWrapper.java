// Stand-in for the analytics SDK's real-time monitoring client (an analytics service): what the monitoring wrapper reports.
package io.appmetrica.analytics.rtmwrapper.internal;

import org.json.JSONObject;

public interface IRtmClientWrapper {
    void reportException(String description, Throwable exception);

    void reportException(String description, String exception);

    void reportEvent(JSONObject event);

    void reportError(JSONObject error);

    void updateRtmConfig(String rtmConfig);
}
