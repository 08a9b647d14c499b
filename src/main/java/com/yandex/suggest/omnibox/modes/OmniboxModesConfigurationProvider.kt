package com.yandex.suggest.omnibox.modes

/**
 * Gives the modes that an omnibox may be switched into.
 */
interface OmniboxModesConfigurationProvider {
    val modes: List<OmniboxModeConfiguration.NonSelectableByUser>
}
