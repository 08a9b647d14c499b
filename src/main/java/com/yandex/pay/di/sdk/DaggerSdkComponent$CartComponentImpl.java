/*
 * Holds one InstanceFactory slot for the cart component and the $r8$classId fixed at construction.
 */
package com.yandex.pay.di.sdk;

import dagger.internal.InstanceFactory;

public final class DaggerSdkComponent$CartComponentImpl {
    public InstanceFactory factoryProvider;
    public final int $r8$classId;

    public DaggerSdkComponent$CartComponentImpl(int classId) {
        this.$r8$classId = classId;
    }
}
