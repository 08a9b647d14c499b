/*
 * Wipes stored div data and cache headers in one background coroutine, so clean() returns before
 * the wipe has finished.
 */
package com.yandex.divpro.core

import com.yandex.div.storage.DivDataRepositoryImpl
import com.yandex.divpro.repository.CacheHeadersHolderImpl

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CacheCleaner (
  private val coroutineScope: CoroutineScope,
  private val dispatcher: CoroutineDispatcher,
  private val storage: DivDataRepositoryImpl,
  private val cacheHeadersHolder: CacheHeadersHolderImpl
) {
  /**
   * Removes all stored data and cache headers.
   */
  fun clean() {
    coroutineScope.launch(dispatcher) {
      // A predicate that accepts every entry removes all stored data.
      storage.clean {
        true
      }
      cacheHeadersHolder.clear()
    }
  }
}
