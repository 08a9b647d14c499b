package com.yandex.browser.lib;

import java.util.concurrent.Callable;

import javax.inject.Provider;

/**
 * Callable that returns what its provider gives, so a provider's work can be prefetched on an
 * executor.
 */
public final class ProviderCallable implements Callable {
    public final Provider provider;

    public ProviderCallable(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object call() {
        return this.provider.get();
    }
}
