// Stand-in for the AppMetrica analytics SDK's reporter with its RTM part: drops RTM errors too.
package io.appmetrica.analytics.impl;

import io.appmetrica.analytics.IReporterYandex;
import io.appmetrica.analytics.RtmConfig;
import io.appmetrica.analytics.RtmErrorEvent;

public class Ok extends Ak implements IReporterYandex {
    public RtmConfig rtmConfig;

    public Ok(String apiKey) {
        super(apiKey);
    }

    public static void a(Ok reporter, String message, Throwable error) {
        reporter.reportError(message, error);
    }

    public static void a(Ok reporter, String message, String errorEnvironment) {
        reporter.reportError(message, errorEnvironment);
    }

    @Override
    public void updateRtmConfig(RtmConfig config) {
        rtmConfig = config;
    }

    @Override
    public void reportRtmError(RtmErrorEvent event) {
    }
}
