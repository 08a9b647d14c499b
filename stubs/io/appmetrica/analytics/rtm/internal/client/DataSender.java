// Stand-in for the analytics SDK's real-time monitoring client (an analytics service): sending data goes nowhere.
package io.appmetrica.analytics.rtm.internal.client;

import io.appmetrica.analytics.rtmwrapper.internal.ServiceReporterProviderWrapper;

public final class DataSender {
    public final ServiceReporterProviderWrapper provider;
    public final ReporterDescriptor descriptor;

    public DataSender(ServiceReporterProviderWrapper provider, ReporterDescriptor descriptor) {
        this.provider = provider;
        this.descriptor = descriptor;
    }

    public void sendData(String data, String action) {
    }
}
