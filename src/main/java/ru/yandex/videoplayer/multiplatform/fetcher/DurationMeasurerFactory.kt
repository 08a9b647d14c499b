package ru.yandex.videoplayer.multiplatform.fetcher

import melvirix.parser.Parser

/**
 * Holds what each DurationMeasurer of a [FetcherProgressAccumulator] is built from, when a run of
 * parallel requests starts.
 */
class DurationMeasurerFactory(@JvmField val ac: Parser)
