/*
 * Holds the card binding component's providers as public mutable fields, all null until assigned.
 * They cover the interactor, the card network checker, the formatters, the validators, the facades
 * and five InstanceFactory view model factory slots, along with the $r8$classId fixed at
 * construction.
 */
package com.yandex.pay.di.sdk;

import com.yandex.passport.internal.ui.domik.RegRouter_Factory;
import com.yandex.pay.core.network.api.pay.YPayApiImpl_Factory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class DaggerSdkComponent$CardBindingComponentImpl {
    public Provider cardBindingInteractorProvider;
    public Provider cardNetworkWithPatternCheckerProvider;
    public Provider cardNumberFormatterProvider;
    public Provider expirationDateFormatterProvider;
    public InstanceFactory factoryProvider;
    public InstanceFactory factoryProvider2;
    public InstanceFactory factoryProvider3;
    public InstanceFactory factoryProvider4;
    public InstanceFactory factoryProvider5;
    public Provider luhnValidatorProvider;
    public RegRouter_Factory networkImageFacadeProvider;
    public Provider numberLengthValidatorProvider;
    public YPayApiImpl_Factory validationFacadeProvider;
    /**
     * Final, so the id chosen by the constructor never changes afterwards.
     */
    public final int $r8$classId;

    public DaggerSdkComponent$CardBindingComponentImpl(int classId) {
        this.$r8$classId = classId;
    }
}
