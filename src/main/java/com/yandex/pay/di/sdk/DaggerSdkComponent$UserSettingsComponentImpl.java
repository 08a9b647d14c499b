/*
 * Holds two mutable InstanceFactory fields plus an integer classId that the constructor fixes for
 * the object's lifetime.
 */
package com.yandex.pay.di.sdk;

import dagger.internal.InstanceFactory;

public final class DaggerSdkComponent$UserSettingsComponentImpl {
  public InstanceFactory factoryProvider;

  public InstanceFactory factoryProvider2;

  public final int classId;

  public DaggerSdkComponent$UserSettingsComponentImpl(int classId) {
    this.classId = classId;
  }
}
