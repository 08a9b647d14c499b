/*
 * Gives the outcome of checking an access code: valid, invalid, or an error with an optional HTTP
 * code and cause.
 */
package com.yandex.browser.yazeka.beta.mode.domain.model

internal sealed interface YazekaBetaModeAccessCodeValidationResult {
  data object Valid : YazekaBetaModeAccessCodeValidationResult

  data object Invalid : YazekaBetaModeAccessCodeValidationResult

  data class Error(val responseCode: Int?, val throwable: Throwable?) :
    YazekaBetaModeAccessCodeValidationResult
}
