/*
 * Implementers receive a BaseConfigProvider through setInternalConfigProvider, its only method.
 */
package com.yandex.quark.contracts.internal;

import com.yandex.quark.config.BaseConfigProvider;

public interface InternalConfigProviderConsumer {
    void setInternalConfigProvider(BaseConfigProvider configProvider);
}
