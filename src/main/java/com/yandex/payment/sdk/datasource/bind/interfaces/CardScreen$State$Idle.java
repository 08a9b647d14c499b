/*
 * Stateless screen state as one shared INSTANCE; connectUi sets it on every attached screen.
 */
package com.yandex.payment.sdk.datasource.bind.interfaces;

public final class CardScreen$State$Idle extends CardScreen$State {

    public static final CardScreen$State$Idle INSTANCE = new CardScreen$State$Idle();
}
