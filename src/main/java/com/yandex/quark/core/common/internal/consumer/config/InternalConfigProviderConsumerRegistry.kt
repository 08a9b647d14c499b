/*
 * Declares a registry that is itself an InternalConfigProviderConsumer, and its name, setter and
 * ReplayCache go unchanged to BaseConsumerRegistry.
 */
package com.yandex.quark.core.common.internal.consumer.config

import com.yandex.quark.config.BaseConfigProvider
import com.yandex.quark.contracts.internal.InternalConfigProviderConsumer
import com.yandex.quark.contracts.internal.consumer.BaseConsumerRegistry
import com.yandex.quark.contracts.internal.consumer.cache.ReplayCache

/**
 * InternalConfigProviderSetter fits the setter parameter.
 */
internal class InternalConfigProviderConsumerRegistry(
    name: String,
    setter: (InternalConfigProviderConsumer, BaseConfigProvider) -> Unit,
    cache: ReplayCache
) : BaseConsumerRegistry(name, setter, cache), InternalConfigProviderConsumer
