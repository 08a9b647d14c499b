/*
 * Re-runs the omnibox's button visibility and ordering pass whenever a custom feature reports a
 * visibility change.
 */
package com.yandex.suggest.omnibox

import com.yandex.suggest.omnibox.customfeature.OmniboxCustomFeature

class OmniboxVisibilityListener(
    private val omnibox: Omnibox
) : OmniboxCustomFeature.VisibilityListener {
    override fun onVisibilityChanged(isVisible: Boolean) {
        omnibox.renderButtonFeatures()
    }
}
