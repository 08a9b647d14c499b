/*
 * Names the factory for this DI component and adds nothing to IComponentFactory.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.di;

import com.yandex.pay.core.di.components.abstrations.IComponentFactory;

public interface BillingContactListComponent$Factory extends IComponentFactory {}
