package com.yandex.pay.di.activity.features;

import com.yandex.pay.data.metrica.BoltTypeHolder_Factory;

public abstract class FeaturesModule_Companion_ProvideFeaturesComponentsStoreFactory$InstanceHolder {
    /**
     * Shared factory whose id (29) has no case of its own, so each get() builds a
     * FeaturesComponentsStore.
     */
    public static final BoltTypeHolder_Factory INSTANCE = new BoltTypeHolder_Factory(29);
}
