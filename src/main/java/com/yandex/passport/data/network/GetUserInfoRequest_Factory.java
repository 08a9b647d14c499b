/*
 * Builds objects on demand for dependency injection, with one class serving several products
 * picked by an integer id. A constructor stores six providers and the id; each later get() call
 * reads that id, calls every provider once and passes their results, cast to the needed types,
 * into a new constructor call. Id 8 yields an update-billing-contacts middleware, ids 0 to 7
 * throw, and every other id yields a remote config object. The field names do not describe what
 * each slot carries for the products built here, so the mapping in get() is the only guide.
 */
package com.yandex.passport.data.network;

import android.content.Context;

import com.yandex.pay.base.core.usecases.contacts.GetContactsStateFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase;
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase;
import com.yandex.pay.base.data.middleware.UpdateBillingContactsMiddleware;
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiImpl;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigDependencies;
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl;
import com.yandex.pay.di.session.SyncConfigReporter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetUserInfoRequest_Factory implements Factory {
    // Selects which object get() builds
    public final int classId;
    /**
     * The only slot typed as dagger.internal.Provider, while the other five use
     * javax.inject.Provider.
     */
    public final Provider usingMasterTokenRequestUseCaseProvider;
    public final javax.inject.Provider coroutineDispatchersProvider;
    public final javax.inject.Provider okHttpRequestUseCaseProvider;
    public final javax.inject.Provider backendReporterProvider;
    public final javax.inject.Provider responseTransformerProvider;
    public final javax.inject.Provider requestFactoryProvider;

    /**
     * The two seven-argument constructors differ only in whether the fifth or the sixth parameter
     * is the dagger.internal.Provider, and overload resolution picks between them on that. Here
     * the fifth goes to usingMasterTokenRequestUseCaseProvider and the fourth to
     * responseTransformerProvider.
     */
    public GetUserInfoRequest_Factory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, Provider provider5, javax.inject.Provider provider6, int i) {
        this.classId = i;
        this.coroutineDispatchersProvider = provider;
        this.okHttpRequestUseCaseProvider = provider2;
        this.backendReporterProvider = provider3;
        this.usingMasterTokenRequestUseCaseProvider = provider5;
        this.responseTransformerProvider = provider4;
        this.requestFactoryProvider = provider6;
    }

    /**
     * The sixth parameter, the dagger.internal.Provider, fills
     * usingMasterTokenRequestUseCaseProvider, and the fifth fills requestFactoryProvider.
     */
    public GetUserInfoRequest_Factory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, Provider provider6, int i) {
        this.classId = i;
        this.coroutineDispatchersProvider = provider;
        this.okHttpRequestUseCaseProvider = provider2;
        this.backendReporterProvider = provider3;
        this.responseTransformerProvider = provider4;
        this.requestFactoryProvider = provider5;
        this.usingMasterTokenRequestUseCaseProvider = provider6;
    }

    /**
     * Takes no id and always stores 6, with the dagger.internal.Provider as the fourth parameter.
     */
    public GetUserInfoRequest_Factory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6) {
        this.classId = 6;
        this.coroutineDispatchersProvider = provider;
        this.okHttpRequestUseCaseProvider = provider2;
        this.backendReporterProvider = provider3;
        this.usingMasterTokenRequestUseCaseProvider = provider4;
        this.responseTransformerProvider = provider5;
        this.requestFactoryProvider = provider6;
    }

    /**
     * Takes no id and always stores 3, with the dagger.internal.Provider first.
     */
    public GetUserInfoRequest_Factory(Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6) {
        this.classId = 3;
        this.usingMasterTokenRequestUseCaseProvider = provider;
        this.coroutineDispatchersProvider = provider2;
        this.okHttpRequestUseCaseProvider = provider3;
        this.backendReporterProvider = provider4;
        this.responseTransformerProvider = provider5;
        this.requestFactoryProvider = provider6;
    }

    @Override
    public final Object get() {
        // Negative ids and ids above 8 fall to the default branch. For example, 9 or -1 builds a
        // RemoteConfigImpl.
        switch (this.classId) {
            // Ids 0-7 cut: no file creates them and each tied this file to classes in no file (GetUserInfoRequest, the announcers, SsoApplicationsResolver, ErrorSlab, the roundabout logo slabs, ChallengeHelper, MasterCredentialsProvider, StartRegistrationUseCase).
            case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
                throw new IllegalStateException("Unknown classId: " + this.classId);
            case 8:
                // Arguments are evaluated left to right, so the providers are called in this
                // order. A provider returning the wrong type raises ClassCastException before the
                // constructor runs.
                return new UpdateBillingContactsMiddleware((GetContactsStateFlowUseCase) this.coroutineDispatchersProvider.get(), (GetRequiredFieldsFlowUseCase) this.okHttpRequestUseCaseProvider.get(), (AwaitSettingsUseCase) this.backendReporterProvider.get(), (ValidateContactUseCase) this.responseTransformerProvider.get(), (BillingContactsRepositoryImpl) this.requestFactoryProvider.get(), (RemoteConfigImpl) this.usingMasterTokenRequestUseCaseProvider.get());
            default:
                // The Context comes from coroutineDispatchersProvider, and
                // RemoteConfigDependencies comes from the fifth-read slot,
                // usingMasterTokenRequestUseCaseProvider.
                return new RemoteConfigImpl((Context) this.coroutineDispatchersProvider.get(), (SyncConfigReporter) this.okHttpRequestUseCaseProvider.get(), (MobilePaymentApiImpl) this.backendReporterProvider.get(), (TrustEnvironment) this.responseTransformerProvider.get(), (RemoteConfigDependencies) this.usingMasterTokenRequestUseCaseProvider.get(), (AuthFacadeImpl) this.requestFactoryProvider.get());
        }
    }
}
