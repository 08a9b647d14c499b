/*
 * Holds the splash and server-error view-model factories that create() case 0 fills.
 */
package com.yandex.pay.token.di.sdk;

import dagger.internal.InstanceFactory;

public final class DaggerSdkComponent$SplashComponentImpl {
    public InstanceFactory factoryProvider;
    public InstanceFactory factoryProvider2;
}
