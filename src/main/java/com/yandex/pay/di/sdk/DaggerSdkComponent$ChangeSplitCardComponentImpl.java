/*
 * Holds three mutable Dagger InstanceFactory slots, each null until assigned, with no constructor
 * logic and no methods.
 */
package com.yandex.pay.di.sdk;

import dagger.internal.InstanceFactory;

public final class DaggerSdkComponent$ChangeSplitCardComponentImpl {
    public InstanceFactory factoryProvider;
    public InstanceFactory factoryProvider2;
    public InstanceFactory factoryProvider3;
}
