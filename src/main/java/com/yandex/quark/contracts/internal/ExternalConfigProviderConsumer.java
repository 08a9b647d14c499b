/*
 * Implementers receive a BaseConfigProvider through setExternalConfigProvider, its only method.
 */
package com.yandex.quark.contracts.internal;

import com.yandex.quark.config.BaseConfigProvider;

public interface ExternalConfigProviderConsumer {
    void setExternalConfigProvider(BaseConfigProvider externalConfigProvider);
}
