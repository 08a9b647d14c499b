/*
 * A feature component that implements FeatureComponent and exposes one Dagger Provider field,
 * bindBankSdkFeatureProvider.
 */
package com.yandex.pay.feature.plus.sdk.impl.internal.di;

import com.yandex.pay.core.di.feature.FeatureComponent;

import dagger.internal.Provider;

public final class DaggerPlusSdkFeatureComponent$PlusSdkFeatureComponentImpl implements FeatureComponent {
    public Provider bindBankSdkFeatureProvider;
}
