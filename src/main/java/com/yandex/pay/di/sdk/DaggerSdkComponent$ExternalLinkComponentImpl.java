/*
 * Holds one mutable Dagger InstanceFactory slot, null until assigned, and a final integer classId
 * that the constructor fixes once.
 */
package com.yandex.pay.di.sdk;

import dagger.internal.InstanceFactory;

public final class DaggerSdkComponent$ExternalLinkComponentImpl {
    public InstanceFactory factoryProvider;
    public final int classId;

    public DaggerSdkComponent$ExternalLinkComponentImpl(int i) {
        this.classId = i;
    }
}
