/*
 * Holds a single mutable Dagger InstanceFactory slot that starts null.
 */
package com.yandex.pay.di.sdk;

import dagger.internal.InstanceFactory;

public final class DaggerSdkComponent$LoginOnBoardingComponentImpl {
    public InstanceFactory factoryProvider;
}
