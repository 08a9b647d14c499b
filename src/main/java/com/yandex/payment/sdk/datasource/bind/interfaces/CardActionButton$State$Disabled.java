/*
 * Button state that disables the action button; CardInputMediator gives its int title as 1 or 2.
 */
package com.yandex.payment.sdk.datasource.bind.interfaces;

public final class CardActionButton$State$Disabled extends CardActionButton$State {
    public final int title;

    public CardActionButton$State$Disabled(int title) {
        this.title = title;
    }
}
