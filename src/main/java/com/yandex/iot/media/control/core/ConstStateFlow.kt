/*
 * A StateFlow whose value is always 0: collect emits 0 once and then never returns, staying
 * suspended on the collecting coroutine's Job.
 */
package com.yandex.iot.media.control.core

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class ConstStateFlow : StateFlow<Int> {
  @OptIn(InternalCoroutinesApi::class)
  override suspend fun collect(collector: FlowCollector<Int>): Nothing {
    collector.emit(0)
    val job = coroutineContext[Job]
    while (true) {
      // Once that job stops being active, its cancellation exception is thrown, which is the only
      // way collect ends.
      if (job?.isActive == false) throw job.getCancellationException()
      job?.join()
    }
  }

  override val replayCache: List<Int>
    get() = listOf(value)

  override val value
    get() = 0
}
