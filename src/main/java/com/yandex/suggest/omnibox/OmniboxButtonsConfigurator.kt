package com.yandex.suggest.omnibox

import android.util.SparseArray
import com.yandex.suggest.OmniboxViewConfiguration

internal class OmniboxButtonsConfigurator(
    omnibox: Omnibox,
    configuration: OmniboxViewConfiguration,
    private val styleAttributes: OmniboxButtonsStyleAttributes,
    private val customFeaturesVisibilityListener: OmniboxCustomFeaturesVisibilityListener
) {

    /**
     * Sparse arrays keyed by plain int, so keys are not boxed as they would be in a map.
     */
    private val buttonsFeatures = SparseArray<OmniboxButtonFeature>()
    private val customFeatures = SparseArray<OmniboxCustomFeature>()
}
