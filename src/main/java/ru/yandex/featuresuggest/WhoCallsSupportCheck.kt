package ru.yandex.featuresuggest

import ru.yandex.searchplugin.whocalls.WhoCallsUiManager

/**
 * Tells whether the who-calls entry joins the feature list (kind 25 of the merged
 * PaletteExternalSyntheticLambda0, the only kind SupportedFeaturesProvider creates).
 */
internal class WhoCallsSupportCheck(
    private val provider: SupportedFeaturesProvider
) : () -> Boolean {
    override fun invoke(): Boolean {
        val whoCallsUiManager = provider.whoCallsFeatureAvailabilityProvider.whoCallsUiManager
        if (whoCallsUiManager.isPresent()) {
            whoCallsUiManager.get() as WhoCallsUiManager
        }
        return false
    }
}
