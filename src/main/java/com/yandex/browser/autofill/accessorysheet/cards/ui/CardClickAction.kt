/*
 * Binds one card to a click callback and invokes it with that card.
 */
package com.yandex.browser.autofill.accessorysheet.cards.ui

import com.yandex.browser.autofill.accessorysheet.cards.data.Card

class CardClickAction(
    private val onClick: Function1<Card, Unit>,
    private val card: Card,
) : Function0<Unit> {
    override fun invoke() {
        onClick.invoke(card)
    }
}
