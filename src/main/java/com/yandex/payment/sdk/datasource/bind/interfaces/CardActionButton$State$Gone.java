/*
 * Stateless button state exposed as one shared INSTANCE; it declares no fields.
 */
package com.yandex.payment.sdk.datasource.bind.interfaces;

public final class CardActionButton$State$Gone extends CardActionButton$State {

    public static final CardActionButton$State$Gone INSTANCE = new CardActionButton$State$Gone();
}
