/*
 * Holds the style attributes and the custom-feature visibility listener used for the omnibox
 * buttons. Two sparse arrays keyed by int map to button views, which may be null, and to custom
 * features paired with their views.
 */
package com.yandex.suggest.omnibox

import android.util.SparseArray
import android.view.View
import com.yandex.suggest.OmniboxViewConfiguration
import com.yandex.suggest.omnibox.customfeature.OmniboxCustomFeature

internal class OmniboxButtonsConfigurator(
    omnibox: Omnibox,
    configuration: OmniboxViewConfiguration,
    val styleAttributes: OmniboxButtonsStyleAttributes,
    val customFeaturesVisibilityListener: OmniboxCustomFeature.VisibilityListener
) {

    val buttonsFeatures = SparseArray<View?>()
    val customFeatures = SparseArray<Pair<OmniboxCustomFeature, View>>()
}
