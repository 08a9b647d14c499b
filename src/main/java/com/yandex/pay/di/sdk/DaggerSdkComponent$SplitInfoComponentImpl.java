/*
 * Pairs a Dagger Factory, set after construction, with an integer classId fixed at creation.
 */
package com.yandex.pay.di.sdk;

import dagger.internal.Factory;

public final class DaggerSdkComponent$SplitInfoComponentImpl {
  public Factory factoryProvider;

  public final int classId;

  public DaggerSdkComponent$SplitInfoComponentImpl(int classId) {
    this.classId = classId;
  }
}
