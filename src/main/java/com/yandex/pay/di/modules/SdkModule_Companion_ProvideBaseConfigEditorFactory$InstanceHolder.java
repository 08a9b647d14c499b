package com.yandex.pay.di.modules;

import com.yandex.pay.token.data.config.EnvironmentConverter_Factory;

public abstract class SdkModule_Companion_ProvideBaseConfigEditorFactory$InstanceHolder {
    /**
     * Shared id-1 factory: each get() builds a BaseConfigEditorImpl.
     */
    public static final EnvironmentConverter_Factory INSTANCE = new EnvironmentConverter_Factory(1);
}
