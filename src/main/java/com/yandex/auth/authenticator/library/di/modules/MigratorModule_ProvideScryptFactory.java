/*
 * Supplies a Scrypt from MigratorModule.INSTANCE.provideScrypt with no inputs, and create()
 * returns one shared factory from a nested holder class.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.backup.Scrypt;
import com.yandex.chatlist.UtilsKt;

import dagger.internal.Factory;

public final class MigratorModule_ProvideScryptFactory implements Factory<Scrypt> {
    @Override
    public Scrypt get() {
        return provideScrypt();
    }

    public static MigratorModule_ProvideScryptFactory create() {
        return MigratorModule_ProvideScryptFactory.InstanceHolder.INSTANCE;
    }

    public static Scrypt provideScrypt() {
        Scrypt scrypt = MigratorModule.INSTANCE.provideScrypt();
        // As in the Metrica factory, the module's result goes through
        // UtilsKt.checkNotNullFromProvides before it is returned.
        UtilsKt.checkNotNullFromProvides(scrypt);
        return scrypt;
    }

    public static final class InstanceHolder {
        private static final MigratorModule_ProvideScryptFactory INSTANCE = new MigratorModule_ProvideScryptFactory();

        private InstanceHolder() {}
    }
}
