/*
 * Immutable snapshot of the join-waitlist form, holding the entered email, an optional
 * string-resource error, validity, two consent flags and loading; the defaults describe an empty,
 * idle form.
 */
package com.yandex.browser.yazeka.beta.mode.presentation

import androidx.annotation.StringRes

data class YazekaBetaModeJoinWaitlistState(
    val email: String = "",
    @StringRes val errorMessage: Int? = null,
    val isEmailValid: Boolean = false,
    val isDataProcessingConsentChecked: Boolean = false,
    val isMarketingConsentChecked: Boolean = false,
    val isLoading: Boolean = false,
)
