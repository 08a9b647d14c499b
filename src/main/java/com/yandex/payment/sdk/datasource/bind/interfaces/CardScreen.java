/*
 * Screen contract taking any CardScreen$State; CardInputMediator sets Idle on connect and Error on
 * failure.
 */
package com.yandex.payment.sdk.datasource.bind.interfaces;

public interface CardScreen {
    void setState(CardScreen$State state);
}
