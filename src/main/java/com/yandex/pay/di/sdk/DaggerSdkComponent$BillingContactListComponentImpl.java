/*
 * Exposes three billing contact view model factories through BillingContactListComponent, each
 * getter unwrapping one InstanceFactory field and casting what it returns. The fields are public
 * and start out null, so they must be assigned before any getter runs, or get() throws
 * NullPointerException. A field holding a different factory type makes the cast throw
 * ClassCastException.
 */
package com.yandex.pay.di.sdk;

import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase_Factory;
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactListViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactListComponent;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment.EditContactViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep.CreateBillingContactViewModel_Factory_Impl;

import dagger.internal.InstanceFactory;

public final class DaggerSdkComponent$BillingContactListComponentImpl implements BillingContactListComponent {
    public CreateContactUseCase_Factory createContactUseCaseProvider;
    public InstanceFactory factoryProvider;
    public InstanceFactory factoryProvider2;
    public InstanceFactory factoryProvider3;
    public CreateContactUseCase_Factory removeContactUseCaseProvider;
    public CreateContactUseCase_Factory updateContactUseCaseProvider;

    @Override // com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactListComponent
    public final BillingContactListViewModel_Factory_Impl getBillingContactListViewModelFactory() {
        // The list factory sits in factoryProvider, but the numbering does not follow getter
        // order: the create factory is in factoryProvider3 and the edit factory in
        // factoryProvider2.
        return (BillingContactListViewModel_Factory_Impl) this.factoryProvider.get();
    }

    @Override // com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactListComponent
    public final CreateBillingContactViewModel_Factory_Impl getCreateBillingContactViewModelFactory() {
        return (CreateBillingContactViewModel_Factory_Impl) this.factoryProvider3.get();
    }

    @Override // com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactListComponent
    public final EditContactViewModel_Factory_Impl getEditBillingContactViewModelFactory() {
        return (EditContactViewModel_Factory_Impl) this.factoryProvider2.get();
    }
}
