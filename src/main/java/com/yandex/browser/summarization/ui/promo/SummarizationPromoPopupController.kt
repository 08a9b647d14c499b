package com.yandex.browser.summarization.ui.promo

import androidx.compose.runtime.`ComposerKt$$ExternalSyntheticLambda0`
import com.yandex.browser.summarization.internal.ui.promo.SummarizationPromoPopupFactory
import com.yandex.browser.summarization.internal.ui.promo.SummarizationPromoRestrictionManager

/**
 * Shows a summarization promo popup at most once at a time (the merged AppLaunchInfo's kind 10,
 * moved here): the factory builds it and the restriction manager limits and records its shows.
 * Both are cast where used, as the merged class did: the video controller passes a merged name.
 */
class SummarizationPromoPopupController(
    private val popupFactory: Any?,
    private val restrictionManager: Any?,
) {
    /** The popup while it is shown; its button callback clears it. */
    @JvmField
    var popup: Any? = null

    /**
     * popup holds the popup once it is shown, so further calls do nothing while it is
     * set. It is stored only when show() returns true, so a refused popup leaves the slot null and
     * a later call tries again. This method never clears it.
     */
    fun showIfNecessary(function: (Any?) -> Unit) {
        if (popup != null) { // showing
            return
        }

        val manager = restrictionManager as SummarizationPromoRestrictionManager
        val shown = (popupFactory as SummarizationPromoPopupFactory).create(
            manager.getPopupRestrictions(),
            manager::onPopupShown,
            `ComposerKt$$ExternalSyntheticLambda0`(19, this, function)
        )
        if (shown.show()) {
            popup = shown
        }
    }
}
