/*
 * Component factory type that adds no members to IComponentFactory.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di;

import com.yandex.pay.core.di.components.abstrations.IComponentFactory;

public interface ReturnVariantComponent$Factory extends IComponentFactory {
}
