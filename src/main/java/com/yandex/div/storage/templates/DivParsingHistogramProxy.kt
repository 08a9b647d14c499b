/*
 * Wraps a reporter factory so that it runs only on first access to reporter.
 */
package com.yandex.div.storage.templates

import com.yandex.div.histogram.DivParsingHistogramReporter

internal class DivParsingHistogramProxy(reporter: () -> DivParsingHistogramReporter) {

    val reporter by lazy { reporter() }
}
