/*
 * Groups eleven mutable Dagger provider slots with a final integer classId fixed by the
 * constructor. Three slots are InstanceFactory and six use the generic Provider interface. The
 * other two are typed to the concrete RegRouter_Factory and YPayApiImpl_Factory classes. The class
 * has no methods, so every slot is null until it is set directly through its public field.
 */
package com.yandex.pay.di.sdk;

import com.yandex.passport.internal.ui.domik.RegRouter_Factory;
import com.yandex.pay.core.network.api.pay.YPayApiImpl_Factory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class DaggerSdkComponent$ContinueVariantComponentImpl {
    public InstanceFactory factoryProvider;
    public InstanceFactory factoryProvider2;
    public InstanceFactory factoryProvider3;
    public Provider cardNetworkWithPatternCheckerProvider;
    public Provider expirationDateFormatterProvider;
    public Provider cardBindingInteractorProvider;
    public Provider cardNumberFormatterProvider;
    public Provider luhnValidatorProvider;
    public Provider numberLengthValidatorProvider;
    public RegRouter_Factory networkImageFacadeProvider;
    public YPayApiImpl_Factory validationFacadeProvider;
    public final int classId;

    /**
     * Only the id is set here, so the provider slots are still null when construction returns.
     */
    public DaggerSdkComponent$ContinueVariantComponentImpl(int i) {
        this.classId = i;
    }
}
