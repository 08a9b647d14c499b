/*
 * Lets a component receive the AliceDialogTriggerHandler it should use, through one setter.
 */
package com.yandex.quark.contracts.internal.dialog;

import com.yandex.quark.contracts.internal.alice.impl.AliceDialogTriggerHandler;

public interface DialogTriggerHandlerConsumer {
    void setDialogTriggerHandler(AliceDialogTriggerHandler handler);
}
