/*
 * Implements FeatureComponent using only three public provider fields, each null until assigned.
 * The getRemoteConfigProvider field holds a GetMetricaProvider, and what it returns is set by that
 * provider's class id, not by either name.
 */
package com.yandex.pay.feature.bank.sdk.impl.internal.di;

import com.yandex.pay.core.di.feature.FeatureComponent;

import dagger.internal.Provider;

import ru.yandex.mt.translate.dagger.DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideIoDispatcherProvider;

public final class DaggerBankSdkFeatureComponent$BankSdkFeatureComponentImpl implements FeatureComponent {
    public Provider bindBankSdkFeatureProvider;
    public DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideIoDispatcherProvider getBankSdkAdapterProvider;
    public DaggerBankSdkFeatureComponent$BankSdkFeatureComponentImpl$GetMetricaProvider getRemoteConfigProvider;
}
