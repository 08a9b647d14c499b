package com.yandex.div.storage.templates

internal class DivParsingHistogramProxy(reporter: () -> ParsingHistogramReporter) {

    /**
     * The reporter factory runs only on first access; later reads reuse its result.
     */
    val reporter by lazy { reporter() }
}
