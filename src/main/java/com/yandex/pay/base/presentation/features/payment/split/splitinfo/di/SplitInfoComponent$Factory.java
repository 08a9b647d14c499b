/*
 * Component factory type with no members beyond those of IComponentFactory.
 */
package com.yandex.pay.base.presentation.features.payment.split.splitinfo.di;

import com.yandex.pay.core.di.components.abstrations.IComponentFactory;

public interface SplitInfoComponent$Factory extends IComponentFactory {
}
