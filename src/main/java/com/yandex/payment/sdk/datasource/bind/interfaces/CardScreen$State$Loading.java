/*
 * Stateless screen state held as one shared INSTANCE, with no fields.
 */
package com.yandex.payment.sdk.datasource.bind.interfaces;

public final class CardScreen$State$Loading extends CardScreen$State {

    public static final CardScreen$State$Loading INSTANCE = new CardScreen$State$Loading();
}
