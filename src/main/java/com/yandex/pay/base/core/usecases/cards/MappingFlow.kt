package com.yandex.pay.base.core.usecases.cards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [source] through the collector selected by [classId].
 */
internal class MappingFlow<T, R>(private val source: Flow<T>, private val classId: Int) : Flow<R> {
  /**
   * A new collector is built on every collect call. classId values 0, 17, 18 and 20 to 28 each pick a fixed
   * collector and mode, and any other value falls through to MappingCollector mode 18.
   */
  override suspend fun collect(collector: FlowCollector<R>) {
    when (classId) {
      // classId and the collector's mode are separate numberings. For example, classId 17 selects
      // MappingCollector mode 1, and classId 25 selects mode 13.
      0 -> source.collect(MappingCollector<T, R>(collector, 0))
      // Ids 1 to 16 (the iot web collectors, WebQueryParamsServiceStartMapCollector and
      // WebViewModelAuthorizationRequestsFilterCollector, in no file) are cut: no file creates them.
      17 -> source.collect(MappingCollector<T, R>(collector, 1))
      18 -> source.collect(MappingCollector<T, R>(collector, 2))
      // Id 19 (MappingCollector mode 3, BouncerAction.AccountSelected, a type in no file) is cut:
      // no file creates it.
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
