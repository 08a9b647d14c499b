// Stand-in for the analytics SDK's real-time monitoring client (an analytics service): holds the host's service reporter.
package io.appmetrica.analytics.rtmwrapper.internal;

public final class ServiceReporterProviderWrapper {
    public final RtmServiceReporter serviceReporter;

    public ServiceReporterProviderWrapper(RtmServiceReporter serviceReporter) {
        this.serviceReporter = serviceReporter;
    }
}
