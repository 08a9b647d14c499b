package com.yandex.divpro.core

import com.yandex.div.internal.KLog
import com.yandex.div.internal.Log
import com.yandex.divpro.DivProParams
import com.yandex.divpro.repository.ConditionsRepository

import kotlinx.coroutines.CoroutineScope

/**
 * Handle cyclic errors.
 * Failed attempts to show a screen are counted in the config preferences.
 * After repeated failures the storage is cleaned and a cyclic crash is reported.
 */
internal class CyclicErrorsCatcher(
  internal val coroutineScope: CoroutineScope,
  internal val conditionsRepository: ConditionsRepository,
  private val divProParams: DivProParams,
  private val rtmReporter: RTMReporter,
  private val cacheCleaner: CacheCleaner
) {

  fun onFail() {
    // The view-attempt counter is dropped on every failure, whichever branch follows.
    resetViewAttempts()
    // With CYCLIC_ERROR_MAX_COUNT = 2, the first failure stores 1. The second sees 1 >= 1, so it
    // resets the count, cleans and reports.
    if (failedAttemptsCount >= CYCLIC_ERROR_MAX_COUNT - 1 /* we are at next step right now */) {
      if (Log.isAtLeast(1)) {
        KLog.print(6, TAG, "Clean storage because of cyclic errors. Data may be incorrect.")
      }
      resetFailedAttempts()
      cacheCleaner.clean()
      rtmReporter.reportError(ErrorTypeCyclicCrash.Instance)
    } else {
      failedAttemptsCount++
    }
  }

  /**
   * Kept in configPrefs, so the count outlives this object. Missing key reads as 0.
   */
  private var failedAttemptsCount: Int
    get() = conditionsRepository.configPrefs.getInt("attempt_to_show_screen_failed", 0)
    set(value) {
      conditionsRepository.configPrefs.edit().putInt("attempt_to_show_screen_failed", value).apply()
    }

  private fun resetViewAttempts() {
    conditionsRepository.configPrefs.edit().remove("attempt_to_show_screen").apply()
  }

  private fun resetFailedAttempts() {
    conditionsRepository.configPrefs.edit().remove("attempt_to_show_screen_failed").apply()
  }

  private companion object {
    const val CYCLIC_ERROR_MAX_COUNT = 2
    val TAG = "DivProCyclicErrorsCatcher"
  }
}
