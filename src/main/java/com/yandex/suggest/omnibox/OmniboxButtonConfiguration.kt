/*
 * Pairs the condition for showing a button with its click handler; DEFAULT always shows the button
 * and has no handler.
 */
package com.yandex.suggest.omnibox

import android.view.View
import com.yandex.suggest.features.ButtonShowCondition

data class OmniboxButtonConfiguration(
    val showCondition: ButtonShowCondition,
    val onClickListener: View.OnClickListener?
) {
    companion object {
        val DEFAULT = OmniboxButtonConfiguration(ButtonShowCondition.Always, null)
    }
}
