/*
 * Empty interface used as the logger argument type of MetricaReporting.logParamsInternal.
 */
package com.yandex.browser.report.metrica;

public interface MetricaReporting$Logger {
}
