/*
 * Holds one mutable InstanceFactory field and an integer classId fixed at construction.
 */
package com.yandex.pay.di.sdk;

import dagger.internal.InstanceFactory;

public final class DaggerSdkComponent$SplitInfoComponentImpl {
  public InstanceFactory factoryProvider;

  public final int classId;

  public DaggerSdkComponent$SplitInfoComponentImpl(int classId) {
    this.classId = classId;
  }
}
