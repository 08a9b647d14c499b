/*
 * Wraps a source flow so that collecting it feeds each source value through one adapter collector,
 * chosen by an integer code, and from there to the caller's collector. Nothing runs until collect
 * is called, and each call collects source afresh. The code given here is not the number the
 * adapter receives; the table below translates it.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.iot.web.domain.WebQueryParamsServiceStartMapCollector
import com.yandex.iot.web.presentation.WebViewModelAuthorizationRequestsFilterCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [source] through the collector selected by [classId].
 */
internal class MappingFlow<T, R>(private val source: Flow<T>, private val classId: Int) : Flow<R> {
  /**
   * For example, flow code 0 builds MappingCollector code 0 (card unwrapping), and 25 builds code
   * 13 (drop the Initial payment method state). Code 28 builds code 17 (contacts unwrapping), and
   * any code above 28 or below 0 builds code 18 (single selected contact).
   */
  override suspend fun collect(collector: FlowCollector<R>) {
    when (classId) {
      0 -> source.collect(MappingCollector<T, R>(collector, 0))
      // Codes 1 and 3 to 16 pass the caller's collector along with the numbers 11, 13, 15, 17, 18
      // and 20 to 29.
      1 -> source.collect(WebQueryParamsServiceStartMapCollector<T, R>(collector, 11))
      // The caller's collector is not passed to this adapter.
      2 -> source.collect(WebViewModelAuthorizationRequestsFilterCollector() as FlowCollector<T>)
      3 -> source.collect(WebQueryParamsServiceStartMapCollector<T, R>(collector, 13))
      4 -> source.collect(WebQueryParamsServiceStartMapCollector<T, R>(collector, 15))
      5 -> source.collect(WebQueryParamsServiceStartMapCollector<T, R>(collector, 17))
      6 -> source.collect(WebQueryParamsServiceStartMapCollector<T, R>(collector, 18))
      7 -> source.collect(WebQueryParamsServiceStartMapCollector<T, R>(collector, 20))
      8 -> source.collect(WebQueryParamsServiceStartMapCollector<T, R>(collector, 21))
      9 -> source.collect(WebQueryParamsServiceStartMapCollector<T, R>(collector, 22))
      10 -> source.collect(WebQueryParamsServiceStartMapCollector<T, R>(collector, 23))
      11 -> source.collect(WebQueryParamsServiceStartMapCollector<T, R>(collector, 24))
      12 -> source.collect(WebQueryParamsServiceStartMapCollector<T, R>(collector, 25))
      13 -> source.collect(WebQueryParamsServiceStartMapCollector<T, R>(collector, 26))
      14 -> source.collect(WebQueryParamsServiceStartMapCollector<T, R>(collector, 27))
      15 -> source.collect(WebQueryParamsServiceStartMapCollector<T, R>(collector, 28))
      16 -> source.collect(WebQueryParamsServiceStartMapCollector<T, R>(collector, 29))
      17 -> source.collect(MappingCollector<T, R>(collector, 1))
      18 -> source.collect(MappingCollector<T, R>(collector, 2))
      19 -> source.collect(MappingCollector<T, R>(collector, 3))
      20 -> source.collect(MappingCollector<T, R>(collector, 4))
      21 -> source.collect(MappingCollector<T, R>(collector, 5))
      22 -> source.collect(MappingCollector<T, R>(collector, 6))
      23 -> source.collect(MappingCollector<T, R>(collector, 7))
      24 -> source.collect(MappingCollector<T, R>(collector, 8))
      25 -> source.collect(MappingCollector<T, R>(collector, 13))
      26 -> source.collect(MappingCollector<T, R>(collector, 15))
      27 -> source.collect(MappingCollector<T, R>(collector, 16))
      28 -> source.collect(MappingCollector<T, R>(collector, 17))
      else -> source.collect(MappingCollector<T, R>(collector, 18))
    }
  }
}
