/*
 * Holds the card list view model factory slot, filled by CardListComponentFactory.create, plus a
 * fixed $r8$classId.
 */
package com.yandex.pay.di.sdk;

import dagger.internal.InstanceFactory;

public final class DaggerSdkComponent$CardListComponentImpl {
    public InstanceFactory factoryProvider;
    public final int $r8$classId;

    public DaggerSdkComponent$CardListComponentImpl(int classId) {
        this.$r8$classId = classId;
    }
}
