/*
 * Supplies a kotlinx CoroutineDispatcher from MigratorModule.INSTANCE.provideCoroutineDispatcher
 * with no inputs; create() returns a single factory kept in a nested holder class.
 */
package com.yandex.auth.authenticator.library.di.modules;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MigratorModule_ProvideCoroutineDispatcherFactory implements Factory<CoroutineDispatcher> {
    @Override
    public CoroutineDispatcher get() {
        // Calls the module on every request, so whether the same dispatcher comes back each time
        // is up to the module.
        return provideCoroutineDispatcher();
    }

    public static MigratorModule_ProvideCoroutineDispatcherFactory create() {
        return MigratorModule_ProvideCoroutineDispatcherFactory.InstanceHolder.INSTANCE;
    }

    public static CoroutineDispatcher provideCoroutineDispatcher() {
        return MigratorModule.INSTANCE.provideCoroutineDispatcher();
    }

    public static final class InstanceHolder {
        private static final MigratorModule_ProvideCoroutineDispatcherFactory INSTANCE = new MigratorModule_ProvideCoroutineDispatcherFactory();

        private InstanceHolder() {}
    }
}
