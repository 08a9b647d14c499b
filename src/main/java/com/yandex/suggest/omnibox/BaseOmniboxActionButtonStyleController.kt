/*
 * Holds the action button's style in a LiveData and derives it from defaultSuggest. A navigation
 * suggest gives the navigate label, and any other suggest or no suggest gives the search label.
 * Callers set defaultSuggest and then call updateStyle, and the buttons observe _style.
 */
package com.yandex.suggest.omnibox

import androidx.lifecycle.MutableLiveData
import com.yandex.suggest.model.FullSuggest
import com.yandex.suggest.model.SuggestHelper
import com.yandex.yazeka.R

open class BaseOmniboxActionButtonStyleController : OmniboxActionButtonStyleController {

    var defaultSuggest: FullSuggest? = null

    /**
     * The style used before the first updateStyle call. The lazy delegate is not synchronized, so
     * it must only be touched from one thread.
     */
    open val defultStyle by lazy(LazyThreadSafetyMode.NONE) { OmniboxActionButtonStyle() }

    /**
     * Created already holding defultStyle, so an observer gets a value as soon as it starts
     * observing.
     */
    val _style by lazy(LazyThreadSafetyMode.NONE) { MutableLiveData<OmniboxActionButtonStyle>(defultStyle) }

    val currentSuggestIsNavigation: Boolean
        get() = defaultSuggest?.run { SuggestHelper.isNavigationSuggest(this) } ?: false

    /**
     * Styles compare by data-class equality, so an equal style is not emitted unless force is
     * true, which makes observers apply it again.
     */
    fun updateStyle(force: Boolean) {
        val currentStyle = computeStyle()
        if (_style.value != currentStyle || force) {
            _style.value = currentStyle
        }
    }

    open fun computeStyle(): OmniboxActionButtonStyle {
        return if (currentSuggestIsNavigation) {
            OmniboxActionButtonStyle(
                backgroundRes = R.drawable.suggest_omnibox_action_button_yandex,
                textRes = R.string.suggest_omnibox_navigate_button,
                isIconVisible = false
            )
        } else {
            OmniboxActionButtonStyle(
                backgroundRes = R.drawable.suggest_omnibox_action_button_yandex,
                textRes = R.string.suggest_omnibox_search_button,
                isIconVisible = false
            )
        }
    }
}
