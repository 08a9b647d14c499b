// Stand-in for the AppMetrica analytics SDK: the reporter's RTM part.
package io.appmetrica.analytics;

public interface ReporterYandexExtension {
    void updateRtmConfig(RtmConfig config);

    void reportRtmError(RtmErrorEvent event);
}
