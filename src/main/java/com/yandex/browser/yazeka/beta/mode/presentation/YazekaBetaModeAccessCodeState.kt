package com.yandex.browser.yazeka.beta.mode.presentation

import androidx.annotation.StringRes

/**
 * The access-code screen: the error to show under the code field, if any, and whether a code is
 * being validated.
 */
data class YazekaBetaModeAccessCodeState(
    @StringRes val errorMessage: Int? = null,
    val isLoading: Boolean = false,
)
