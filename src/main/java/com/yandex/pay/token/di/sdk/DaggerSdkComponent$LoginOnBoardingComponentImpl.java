/*
 * Holds one public provider field assigned from outside; no logic.
 */
package com.yandex.pay.token.di.sdk;

import dagger.internal.InstanceFactory;

public final class DaggerSdkComponent$LoginOnBoardingComponentImpl {
   public InstanceFactory factoryProvider;
}
