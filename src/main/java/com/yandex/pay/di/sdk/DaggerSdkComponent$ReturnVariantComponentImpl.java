/*
 * Groups fourteen mutable provider slots with a final integer classId fixed by the constructor. It
 * has the same six generic Provider slots and the same two concretely typed factories as the
 * continue-variant holder. It differs in having five InstanceFactory slots instead of three, and
 * it adds getUserDetailsUseCaseProvider, typed as AccountTracker_Factory. Every slot starts null
 * and is set and read through its public field.
 */
package com.yandex.pay.di.sdk;

import com.yandex.passport.internal.ui.domik.RegRouter_Factory;
import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.pay.core.network.api.pay.YPayApiImpl_Factory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class DaggerSdkComponent$ReturnVariantComponentImpl {
    public InstanceFactory factoryProvider;
    public InstanceFactory factoryProvider2;
    public InstanceFactory factoryProvider3;
    public InstanceFactory factoryProvider4;
    public InstanceFactory factoryProvider5;
    public Provider cardNetworkWithPatternCheckerProvider;
    public Provider expirationDateFormatterProvider;
    public Provider cardBindingInteractorProvider;
    public Provider cardNumberFormatterProvider;
    public Provider luhnValidatorProvider;
    public Provider numberLengthValidatorProvider;
    public RegRouter_Factory networkImageFacadeProvider;
    public YPayApiImpl_Factory validationFacadeProvider;
    public AccountTracker_Factory getUserDetailsUseCaseProvider;
    public final int classId;

    public DaggerSdkComponent$ReturnVariantComponentImpl(int i) {
        this.classId = i;
    }
}
