/*
 * Gives the outcome of a waitlist signup: success, or an error whose HTTP code is null when the
 * call threw.
 */
package com.yandex.browser.yazeka.beta.mode.domain.model

internal sealed interface YazekaBetaModeAddToWaitlistResult {
  data object Success : YazekaBetaModeAddToWaitlistResult

  data class Error(val responseCode: Int?, val throwable: Throwable?) :
    YazekaBetaModeAddToWaitlistResult
}
