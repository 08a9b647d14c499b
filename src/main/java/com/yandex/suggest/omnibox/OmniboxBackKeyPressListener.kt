package com.yandex.suggest.omnibox

/**
 * Installed on the edit field only below TIRAMISU, where back is delivered as a key press.
 */
class OmniboxBackKeyPressListener(
    private val omnibox: Omnibox
) : BackKeyPressListener {
}
