package com.yandex.suggest.omnibox.modes

import androidx.lifecycle.LiveData

/**
 * The omnibox's current mode, null while no mode is on; observers hear each change.
 */
interface OmniboxModesState {
    val currentMode: LiveData<OmniboxModeConfiguration?>
}
