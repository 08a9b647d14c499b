/*
 * Static provider: getClass throws on a null module, then a new Recorder$6 built with the fixed
 * value 20 is returned.
 */
package com.yandex.passport.internal.ui.common;

import androidx.camera.video.Recorder$6;

import dagger.internal.Factory;

public abstract class StoreFactoryModule_ProvideStoreFactoryFactory implements Factory {
    public static Recorder$6 provideStoreFactory(StoreFactoryModule storeFactoryModule) {
        storeFactoryModule.getClass();
        return new Recorder$6(20);
    }
}
