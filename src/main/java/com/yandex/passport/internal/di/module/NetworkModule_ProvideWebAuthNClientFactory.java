/*
 * Produces one of three objects depending on classId, reusing the same two provider slots for
 * different types in each branch. Branch 0 and the default branch check Google Play Services
 * availability on a Context. They return a Google-backed implementation when it is available and a
 * stub otherwise. Branch 1 combines coroutine dispatchers and an OkHttpClient into a
 * BaseOkHttpUseCase.
 */
package com.yandex.passport.internal.di.module;

import android.content.Context;

import androidx.tracing.TraceApp;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.sloth.credentialmanager.GoogleCredentialManagerImpl;
import com.yandex.passport.internal.sloth.credentialmanager.StubCredentialManagerInterface;
import com.yandex.passport.internal.sloth.webauthn.GoogleApiClientWebAuthN;
import com.yandex.passport.internal.sloth.webauthn.StubWebAuthNClient;

import dagger.internal.Factory;

import io.appmetrica.analytics.IReporterYandex;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideWebAuthNClientFactory implements Factory {
    /**
     * Holds a Context only for classId 0; for 1 it must yield CoroutineDispatchers and for other
     * ids an IReporterYandex, otherwise the cast in get() throws ClassCastException.
     */
    public final Provider applicationContextProvider;
    /**
     * Holds a FlagRepository for classId 0, an OkHttpClient for 1 and a Context for any other id.
     */
    public final Provider flagRepositoryProvider;
    public final int classId;
    public final NetworkModule module;

    public NetworkModule_ProvideWebAuthNClientFactory(NetworkModule module, Provider provider, Provider provider2, int i) {
        this.classId = i;
        this.module = module;
        this.applicationContextProvider = provider;
        this.flagRepositoryProvider = provider2;
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                Context context = (Context) this.applicationContextProvider.get();
                FlagRepository flagRepository = (FlagRepository) this.flagRepositoryProvider.get();
                this.module.getClass();
                // The check runs on every call, before anything is constructed; when it reports
                // false the stub is returned and the fetched flag repository is not passed
                // anywhere.
                if (true == TraceApp.getAreGooglePlayServicesAvailable(context)) {
                    return new GoogleApiClientWebAuthN(flagRepository);
                }
                return new StubWebAuthNClient();
            case 1:
                CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) this.applicationContextProvider.get();
                OkHttpClient okHttpClient = (OkHttpClient) this.flagRepositoryProvider.get();
                this.module.getClass();
                return new BaseOkHttpUseCase(coroutineDispatchers, okHttpClient);
            default:
                IReporterYandex iReporterYandex = (IReporterYandex) this.applicationContextProvider.get();
                Context context2 = (Context) this.flagRepositoryProvider.get();
                this.module.getClass();
                // Same availability check, but on the Context from the second provider; the
                // reporter is handed only to the Google implementation.
                if (true == TraceApp.getAreGooglePlayServicesAvailable(context2)) {
                    return new GoogleCredentialManagerImpl(iReporterYandex);
                }
                return new StubCredentialManagerInterface();
        }
    }
}
