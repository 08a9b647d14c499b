/*
 * Dagger factory whose get asks the set provider for a set on every call and wraps it in a new
 * object. classId chooses which kind of object is built.
 */
package com.yandex.iot.links;

import com.yandex.pay.core.network.headers.DeviceHeadersProviderImpl;

import dagger.internal.Factory;
import dagger.internal.SetFactory;

import java.util.Set;

public final class DeeplinkHandler_Factory implements Factory {
    // Selects which type this shared factory builds.
    public final int classId;
    public final SetFactory handlersProvider;

    public DeeplinkHandler_Factory(SetFactory setFactory, int classId) {
        this.classId = classId;
        this.handlersProvider = setFactory;
    }

    public final Object get() {
        switch (this.classId) {
            case 0: {
                Object handlers = this.handlersProvider.get();
                return new DeeplinkHandler((Set) handlers);
            }
            // Any classId other than 0, negatives included, builds a DeviceHeadersProviderImpl
            // from the same set.
            default: {
                Object handlers = this.handlersProvider.get();
                return new DeviceHeadersProviderImpl((Set) handlers);
            }
        }
    }
}
