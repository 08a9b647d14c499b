package com.yandex.browser.books.tts.promo

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Builds the popup view of [VocalizationPromoPopupViewController] for its lazy view delegate,
 * moved out of ComposerImpl$$ExternalSyntheticLambda0 (kind 6).
 */
class `VocalizationPromoPopupViewController$ViewFactory`(
    private val controller: VocalizationPromoPopupViewController,
    private val data: LiveData<*>,
    private val owner: LifecycleOwner,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val context = controller.context
        val bookDelegate = controller.bookDelegate
        // Creates a new popup view on each invocation; nothing is cached here.
        return VocalizationPromoPopupView(context, bookDelegate, data, owner)
    }
}
