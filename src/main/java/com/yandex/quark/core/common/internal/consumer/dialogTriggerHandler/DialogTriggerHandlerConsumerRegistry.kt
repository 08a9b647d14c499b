/*
 * Declares a registry that is itself a DialogTriggerHandlerConsumer, forwarding its name, a setter
 * taking an AliceDialogTriggerHandler, and a ReplayCache to BaseConsumerRegistry.
 */
package com.yandex.quark.core.common.internal.consumer.dialogTriggerHandler

import com.yandex.quark.contracts.internal.alice.impl.AliceDialogTriggerHandler
import com.yandex.quark.contracts.internal.consumer.BaseConsumerRegistry
import com.yandex.quark.contracts.internal.consumer.cache.ReplayCache
import com.yandex.quark.contracts.internal.dialog.DialogTriggerHandlerConsumer

/**
 * DialogTriggerHandlerSetter matches this setter type.
 */
internal class DialogTriggerHandlerConsumerRegistry(
    name: String,
    setter: (DialogTriggerHandlerConsumer, AliceDialogTriggerHandler) -> Unit,
    cache: ReplayCache
) : BaseConsumerRegistry(name, setter, cache), DialogTriggerHandlerConsumer
