package com.yandex.pay.di.activity;

import com.yandex.pay.di.sdk.DaggerSdkComponent$CartComponentFactory;

/**
 * The payment activity's component; the generated DaggerSdkComponent$YPayActivityComponentImplImpl
 * builds it under the session component.
 */
public abstract class YPayActivityComponentImpl {

    public abstract DaggerSdkComponent$CartComponentFactory paymentComponentFactory();
}
