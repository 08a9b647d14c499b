/*
 * Lists the kinds of button show strategies. Only the omnibox mode variant carries data, a mode id
 * string.
 */
package com.yandex.suggest.features

sealed interface ButtonShowStrategy {
    data object WithUserSelectableMode : ButtonShowStrategy
    data object WithUserNonSelectableMode : ButtonShowStrategy
    data class WithOmniboxMode(val modeId: String) : ButtonShowStrategy
    data object WithAttachments : ButtonShowStrategy
    data object EmptyInput : ButtonShowStrategy
    data object UserInput : ButtonShowStrategy
}
