// Stand-in for the AppMetrica analytics SDK: a reporter with its RTM part.
package io.appmetrica.analytics;

public interface IReporterYandex extends IReporter, ReporterYandexExtension {
}
