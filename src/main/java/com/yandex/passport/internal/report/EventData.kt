package com.yandex.passport.internal.report

import com.yandex.xplat.xflags.Flag

/**
 * Iteration yields only params, in list order; the event flag is excluded.
 */
internal class EventData(
    val event: Flag,
    val params: List<Any>,
) : Iterable<Any> by params
