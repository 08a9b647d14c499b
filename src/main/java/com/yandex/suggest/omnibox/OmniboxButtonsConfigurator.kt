package com.yandex.suggest.omnibox

import android.util.SparseArray
import com.yandex.suggest.OmniboxViewConfiguration

internal class OmniboxButtonsConfigurator(
    omnibox: Omnibox,
    configuration: OmniboxViewConfiguration,
    val styleAttributes: OmniboxButtonsStyleAttributes,
    val customFeaturesVisibilityListener: OmniboxCustomFeaturesVisibilityListener
) {

    /**
     * Sparse arrays keyed by plain int, so keys are not boxed as they would be in a map.
     */
    val buttonsFeatures = SparseArray<OmniboxButtonFeature>()
    val customFeatures = SparseArray<OmniboxCustomFeature>()
}
