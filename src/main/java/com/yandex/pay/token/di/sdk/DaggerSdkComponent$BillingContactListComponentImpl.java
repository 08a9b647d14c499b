/*
 * Child dependency-injection component that hands out three view-model factories for the billing
 * contact flows. Each getter reads a public InstanceFactory field and casts its value. Those
 * fields are assigned from outside this class, so they must be set before any getter runs.
 */
package com.yandex.pay.token.di.sdk;

import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.passport.sloth.ui.SlothUi_Factory;
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase_Factory;
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactListViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactListComponent;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment.EditContactViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep.CreateBillingContactViewModel_Factory_Impl;

import dagger.internal.InstanceFactory;

public final class DaggerSdkComponent$BillingContactListComponentImpl implements BillingContactListComponent {
   public CreateContactUseCase_Factory createContactUseCaseProvider;
   public AccountTracker_Factory getCurrentRequiredFieldsUseCaseProvider;
   public InstanceFactory factoryProvider;
   public SlothUi_Factory selectBillingContactUseCaseProvider;
   public CreateContactUseCase_Factory removeContactUseCaseProvider;
   public CreateContactUseCase_Factory updateContactUseCaseProvider;
   public InstanceFactory factoryProvider2;
   public InstanceFactory factoryProvider3;

   @Override
   public final BillingContactListViewModel_Factory_Impl getBillingContactListViewModelFactory() {
      // InstanceFactory.get returns the one instance it wraps, so every call yields the same
      // object. The cast needs that instance to be a BillingContactListViewModel_Factory_Impl,
      // otherwise it throws ClassCastException.
      return (BillingContactListViewModel_Factory_Impl) factoryProvider.get();
   }

   @Override
   public final EditContactViewModel_Factory_Impl getEditBillingContactViewModelFactory() {
      // Same pattern, reading factoryProvider2 and casting to the edit factory type.
      return (EditContactViewModel_Factory_Impl) factoryProvider2.get();
   }

   @Override
   public final CreateBillingContactViewModel_Factory_Impl getCreateBillingContactViewModelFactory() {
      // Same pattern, reading factoryProvider3 and casting to the create factory type.
      return (CreateBillingContactViewModel_Factory_Impl) factoryProvider3.get();
   }
}
