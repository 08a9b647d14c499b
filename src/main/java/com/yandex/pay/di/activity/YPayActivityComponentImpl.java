package com.yandex.pay.di.activity;

import com.yandex.pay.core.di.feature.FeaturesComponentsStoreProvider;
import com.yandex.pay.core.di.feature.ProjectFeatureDependencies;
import com.yandex.pay.di.sdk.DaggerSdkComponent$CartComponentFactory;
import com.yandex.pay.feature.auth.impl.api.dependencies.InitAuthDependencies;
import com.yandex.pay.feature.nfc.api.NfcFeatureDependencies;
import com.yandex.pay.token.di.sdk.ActivityComponent;

/**
 * The payment activity's component; the generated DaggerSdkComponent$YPayActivityComponentImplImpl
 * builds it under the session component. The base screens read it as the shared ActivityComponent,
 * and the features it starts as their dependencies.
 */
public abstract class YPayActivityComponentImpl extends ActivityComponent implements ProjectFeatureDependencies,
        NfcFeatureDependencies, InitAuthDependencies, FeaturesComponentsStoreProvider {

    public abstract DaggerSdkComponent$CartComponentFactory paymentComponentFactory();
}
