// Stand-in for the analytics SDK's real-time monitoring client (an analytics service): what the crash wrapper reports.
package io.appmetrica.analytics.rtmwrapper.internal;

public interface IRtmCrashWrapper {
    void reportException(String message, Throwable exception);
}
