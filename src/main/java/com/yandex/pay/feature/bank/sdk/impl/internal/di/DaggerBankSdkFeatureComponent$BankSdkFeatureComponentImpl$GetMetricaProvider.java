/*
 * Serves five kinds of dependency through one Dagger Provider class, chosen by the integer id
 * given at construction. Each get call reads the value from the activity component passed in, or
 * from a provider that component holds. It passes the value through checkNotNullFromComponent and
 * then returns it. Nothing is cached here, so each call asks the component again.
 */
package com.yandex.pay.feature.bank.sdk.impl.internal.di;

import com.yandex.chatlist.UtilsKt;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl;
import com.yandex.pay.di.sdk.DaggerSdkComponent$YPayActivityComponentImplImpl;
import com.yandex.pay.features.banksdk.BankSdkFeatureAuthFacadeImpl;
import com.yandex.pay.features.plussdk.PlusSdkFeatureAuthFacadeImpl;

import dagger.internal.Provider;

public final class DaggerBankSdkFeatureComponent$BankSdkFeatureComponentImpl$GetMetricaProvider implements Provider {

    /**
     * Ids 0 and 3 both yield Metrica, 1 the bank SDK auth facade, 2 the remote config, and any
     * other value the Plus SDK auth facade.
     */
    public final int classId;
    public final DaggerSdkComponent$YPayActivityComponentImplImpl bankSdkFeatureDependencies;

    /**
     * Nothing checks the id here; a value outside 0 to 3 falls through to the default branch in
     * get.
     */
    public DaggerBankSdkFeatureComponent$BankSdkFeatureComponentImpl$GetMetricaProvider(DaggerSdkComponent$YPayActivityComponentImplImpl dependencies, int classId) {
        this.classId = classId;
        this.bankSdkFeatureDependencies = dependencies;
    }

    // The class id selects which dependency this provider hands out.
    @Override
    public final Object get() {
        int i = this.classId;
        DaggerSdkComponent$YPayActivityComponentImplImpl bankSdkFeatureDependencies = this.bankSdkFeatureDependencies;
        switch (i) {
            case 0:
                Metrica preconditionNotNullFromComponent = bankSdkFeatureDependencies.getMetrica();
                UtilsKt.checkNotNullFromComponent(preconditionNotNullFromComponent);
                return preconditionNotNullFromComponent;
            case 1:
                // The cast throws ClassCastException if the component's provider returns another
                // type.
                BankSdkFeatureAuthFacadeImpl preconditionNotNullFromComponent2 = (BankSdkFeatureAuthFacadeImpl) bankSdkFeatureDependencies.bankSdkFeatureAuthFacadeImplProvider.get();
                UtilsKt.checkNotNullFromComponent(preconditionNotNullFromComponent2);
                return preconditionNotNullFromComponent2;
            case 2:
                // Reaches through the session component, so that component's remote config
                // provider must be set up before this runs.
                RemoteConfigImpl preconditionNotNullFromComponent3 = (RemoteConfigImpl) bankSdkFeatureDependencies.sessionComponentImpl.provideRemoteConfig$impl_releaseProvider.get();
                UtilsKt.checkNotNullFromComponent(preconditionNotNullFromComponent3);
                return preconditionNotNullFromComponent3;
            case 3:
                Metrica preconditionNotNullFromComponent4 = bankSdkFeatureDependencies.getMetrica();
                UtilsKt.checkNotNullFromComponent(preconditionNotNullFromComponent4);
                return preconditionNotNullFromComponent4;
            // Reached for any id other than 0 to 3, for example 4 or -1.
            default:
                PlusSdkFeatureAuthFacadeImpl preconditionNotNullFromComponent5 = (PlusSdkFeatureAuthFacadeImpl) bankSdkFeatureDependencies.plusSdkFeatureAuthFacadeImplProvider.get();
                UtilsKt.checkNotNullFromComponent(preconditionNotNullFromComponent5);
                return preconditionNotNullFromComponent5;
        }
    }
}
