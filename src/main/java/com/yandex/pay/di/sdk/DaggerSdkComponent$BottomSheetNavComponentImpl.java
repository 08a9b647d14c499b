/*
 * Holds one InstanceFactory slot for the bottom sheet navigation component and the $r8$classId
 * fixed at construction.
 */
package com.yandex.pay.di.sdk;

import dagger.internal.InstanceFactory;

public final class DaggerSdkComponent$BottomSheetNavComponentImpl {
    public InstanceFactory factoryProvider;
    public final int $r8$classId;

    public DaggerSdkComponent$BottomSheetNavComponentImpl(int classId) {
        this.$r8$classId = classId;
    }
}
