package com.yandex.suggest.omnibox.modes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The omnibox's own modes state over the modes that the provider gives; no mode is on at first.
 */
class DefaultOmniboxModesState(private val provider: OmniboxModesConfigurationProvider) : OmniboxModesState {
    @JvmField
    val _currentMode = MutableLiveData<OmniboxModeConfiguration?>(null)

    override val currentMode: LiveData<OmniboxModeConfiguration?>
        get() = _currentMode

    /**
     * Turns on the provider's mode with this id, or turns the mode off for null. An id that the
     * provider doesn't know turns the mode off as well.
     */
    fun setCurrentMode(id: String?) {
        _currentMode.value = id?.let { modeId -> provider.modes.firstOrNull { it.id == modeId } }
    }
}
