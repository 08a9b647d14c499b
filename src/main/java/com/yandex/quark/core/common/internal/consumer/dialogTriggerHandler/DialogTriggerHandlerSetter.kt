/*
 * Adapts setDialogTriggerHandler into a function object matching the setter type of
 * DialogTriggerHandlerConsumerRegistry.
 */
package com.yandex.quark.core.common.internal.consumer.dialogTriggerHandler

import com.yandex.quark.contracts.internal.alice.impl.AliceDialogTriggerHandler
import com.yandex.quark.contracts.internal.dialog.DialogTriggerHandlerConsumer

/**
 * Public, unlike most sibling setter objects, which are internal.
 */
object DialogTriggerHandlerSetter : (DialogTriggerHandlerConsumer, AliceDialogTriggerHandler) -> Unit {
    override fun invoke(consumer: DialogTriggerHandlerConsumer, handler: AliceDialogTriggerHandler) {
        consumer.setDialogTriggerHandler(handler)
    }
}
