/*
 * Button contract: the mediator pushes its state and click action here.
 */
package com.yandex.payment.sdk.datasource.bind.interfaces;

import kotlin.jvm.functions.Function0;

public interface CardActionButton {
    void setState(CardActionButton$State state);

    void setOnClick(Function0 action);
}
