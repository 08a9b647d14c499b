/*
 * Dagger factory whose static provider returns a new DefaultStoreFactory on every call.
 */
package com.yandex.passport.internal.ui.common;

import com.arkivanov.mvikotlin.core.store.StoreFactory;
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory;

import dagger.internal.Factory;

public abstract class StoreFactoryModule_ProvideStoreFactoryFactory implements Factory {
    public static StoreFactory provideStoreFactory(StoreFactoryModule storeFactoryModule) {
        // getClass() serves as a null check, throwing NullPointerException for a null module.
        storeFactoryModule.getClass();
        return new DefaultStoreFactory();
    }
}
