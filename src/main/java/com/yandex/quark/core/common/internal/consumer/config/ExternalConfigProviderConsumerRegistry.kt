/*
 * Declares a registry that is itself an ExternalConfigProviderConsumer, and its name, setter and
 * ReplayCache go unchanged to BaseConsumerRegistry.
 */
package com.yandex.quark.core.common.internal.consumer.config

import com.yandex.quark.config.BaseConfigProvider
import com.yandex.quark.contracts.internal.ExternalConfigProviderConsumer
import com.yandex.quark.contracts.internal.consumer.BaseConsumerRegistry
import com.yandex.quark.contracts.internal.consumer.cache.ReplayCache

/**
 * ExternalConfigProviderSetter fits the setter parameter.
 */
internal class ExternalConfigProviderConsumerRegistry(
    name: String,
    setter: (ExternalConfigProviderConsumer, BaseConfigProvider) -> Unit,
    cache: ReplayCache
) : BaseConsumerRegistry(name, setter, cache), ExternalConfigProviderConsumer
