/*
 * The look and state of the action button. Data-class equality lets the controller skip an
 * unchanged style. The resource fields default to -1.
 */
package com.yandex.suggest.omnibox

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes

data class OmniboxActionButtonStyle(
    @DrawableRes val backgroundRes: Int = -1,
    @StyleRes val textAppearance: Int = -1,
    @StringRes val textRes: Int = -1,
    val isTextVisible: Boolean = true,
    val isIconVisible: Boolean = false,
    val isEnabled: Boolean = true,
)
