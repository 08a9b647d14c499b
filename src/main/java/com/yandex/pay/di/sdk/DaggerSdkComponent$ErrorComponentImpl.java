/*
 * Pairs a reassignable Dagger factory with an integer fixed at construction.
 */
package com.yandex.pay.di.sdk;

import dagger.internal.Factory;

public final class DaggerSdkComponent$ErrorComponentImpl {
    /**
     * Null until assigned from outside.
     */
    public Factory factoryProvider;
    public final int classId;

    public DaggerSdkComponent$ErrorComponentImpl(int i) {
        this.classId = i;
    }
}
