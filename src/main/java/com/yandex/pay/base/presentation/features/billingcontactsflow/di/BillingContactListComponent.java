/*
 * Exposes the three view-model factories of the billing contacts flow: contact list, create on the
 * payment step, and edit. The edit and create factories build their view model from a
 * SavedStateHandle.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.di;

import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactListViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment.EditContactViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep.CreateBillingContactViewModel_Factory_Impl;

public interface BillingContactListComponent {
    BillingContactListViewModel_Factory_Impl getBillingContactListViewModelFactory();
    CreateBillingContactViewModel_Factory_Impl getCreateBillingContactViewModelFactory();
    /**
     * Despite the billing name, this returns the factory for EditContactViewModel from the
     * managment package.
     */
    EditContactViewModel_Factory_Impl getEditBillingContactViewModelFactory();
}
