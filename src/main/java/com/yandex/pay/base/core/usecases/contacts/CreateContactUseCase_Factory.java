/*
 * Dagger factory that builds one of three contact use cases, chosen by the integer id fixed at
 * construction: 0 gives CreateContactUseCase, 1 gives RemoveContactUseCase and any other value
 * gives UpdateContactUseCase. The same five provider fields feed every case, but the object each
 * one supplies is cast to a different type per case, so a field's name matches its role only in
 * case 0. Every get call asks each provider again and returns a new instance.
 */
package com.yandex.pay.base.core.usecases.contacts;

import com.yandex.passport.internal.ui.domik.RegRouter_Factory;
import com.yandex.pay.base.core.usecases.network.contacts.DeleteContactUseCase;
import com.yandex.pay.base.data.repositories.contacts.ContactsRepositoryImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateContactUseCase_Factory implements Factory {
    public final int $id;
    public final Provider contactsRepositoryProvider;
    public final Provider dispatchersProvider;
    public final Provider metricaProvider;
    public final Provider apiCreateContactsUseCaseProvider;
    public final RegRouter_Factory contactChangesErrorMapperProvider;

    /**
     * Parameters arrive in a different order from the fields: the first goes to
     * dispatchersProvider and the fifth to metricaProvider, so callers must pass them in exactly
     * this order.
     */
    public CreateContactUseCase_Factory(dagger.internal.Provider provider, Provider provider2, Provider provider3, RegRouter_Factory provider4, Provider provider5, int id) {
        this.$id = id;
        this.dispatchersProvider = provider;
        this.contactsRepositoryProvider = provider2;
        this.apiCreateContactsUseCaseProvider = provider3;
        this.contactChangesErrorMapperProvider = provider4;
        this.metricaProvider = provider5;
    }

    @Override
    public final Object get() {
        switch (this.$id) {
            case 0: {
                return new CreateContactUseCase((DefaultCoroutineDispatchers)this.dispatchersProvider.get(), (ContactsRepositoryImpl)this.contactsRepositoryProvider.get(), 
                        (com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase)this.apiCreateContactsUseCaseProvider.get(), (ContactChangesErrorMapper)this.contactChangesErrorMapperProvider.get(), (Metrica)this.metricaProvider.get());
            }
            // In this case contactsRepositoryProvider must yield a DeleteContactUseCase and
            // apiCreateContactsUseCaseProvider a ContactsRepositoryImpl; providers wired for case
            // 0 would fail these casts with a ClassCastException.
            case 1: {
                return new RemoveContactUseCase((DefaultCoroutineDispatchers)this.dispatchersProvider.get(), (DeleteContactUseCase)this.contactsRepositoryProvider.get(), 
                        (ContactsRepositoryImpl)this.apiCreateContactsUseCaseProvider.get(), (ContactChangesErrorMapper)this.contactChangesErrorMapperProvider.get(), (Metrica)this.metricaProvider.get());
            }
            default: {
                return new UpdateContactUseCase((DefaultCoroutineDispatchers)this.dispatchersProvider.get(), (com.yandex.pay.base.core.usecases.network.contacts.UpdateContactUseCase)this.contactsRepositoryProvider.get(), 
                        (ContactsRepositoryImpl)this.apiCreateContactsUseCaseProvider.get(), (ContactChangesErrorMapper)this.contactChangesErrorMapperProvider.get(), (Metrica)this.metricaProvider.get());
            }
        }
    }
}
