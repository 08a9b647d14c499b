package com.yandex.div.histogram

/** Measures how long the parsing of cards and templates takes; the app's callers only hold it. */
interface DivParsingHistogramReporter
