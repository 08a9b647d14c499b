package com.yandex.passport.internal.report

/**
 * Iteration yields only params, in list order; the event is excluded.
 */
internal class EventData(
    val event: Event,
    val params: List<Any>,
) : Iterable<Any> by params
