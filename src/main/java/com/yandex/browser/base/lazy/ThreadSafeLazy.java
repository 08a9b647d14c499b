/*
 * Adapts a javax.inject.Provider to the Lazy interface through a kotlin.Lazy. The provider's get()
 * runs on first access under the lazy's default synchronized mode, and the result is reused after
 * that. get() returns impl.getValue() for every kind.
 */
package com.yandex.browser.base.lazy;

import com.yandex.browser.base.utils.Functions$wrap$3;
import com.yandex.yatagan.Lazy;

import javax.inject.Provider;

import kotlin.LazyKt;

public final class ThreadSafeLazy implements Lazy {
    public final int kind;
    public final kotlin.Lazy impl;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return this.impl.getValue();
            default:
                return this.impl.getValue();
        }
    }

    public ThreadSafeLazy(Provider provider, int kind) {
        this.kind = kind;
        // Kind 1 wraps the provider in a method reference, and any other kind in a
        // Functions$wrap$3 built over Provider.get.
        switch (kind) {
            case 1:
                this.impl = LazyKt.lazy(provider::get);
                return;
            default:
                this.impl = LazyKt.lazy(new Functions$wrap$3(0, provider, Provider.class, "get", "get()Ljava/lang/Object;", 0, 1));
                return;
        }
    }
}
