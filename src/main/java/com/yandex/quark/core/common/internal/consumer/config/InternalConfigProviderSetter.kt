/*
 * Adapts setInternalConfigProvider into a two-argument function object for use as a registry
 * setter.
 */
package com.yandex.quark.core.common.internal.consumer.config

import com.yandex.quark.config.BaseConfigProvider
import com.yandex.quark.contracts.internal.InternalConfigProviderConsumer

internal object InternalConfigProviderSetter : (InternalConfigProviderConsumer, BaseConfigProvider) -> Unit {
    /**
     * Forwards the provider unchanged to the consumer.
     */
    override fun invoke(consumer: InternalConfigProviderConsumer, provider: BaseConfigProvider) {
        consumer.setInternalConfigProvider(provider)
    }
}
