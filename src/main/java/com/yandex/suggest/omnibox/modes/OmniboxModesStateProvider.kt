package com.yandex.suggest.omnibox.modes

/**
 * Gives the modes state of the omnibox in use, null while there is none.
 */
interface OmniboxModesStateProvider {
    val modesState: OmniboxModesState?
}
