/*
 * Dependency component that exposes the metrics initializer.
 */
package ru.yandex.searchplugin.dagger;

import com.yandex.browser.report.metrica.initialization.MetricaInitializer;

public interface StartCoreComponent {

    MetricaInitializer getMetricaInitializer();
}
