/*
 * Factory type for the cart component that adds nothing to IComponentFactory.
 */
package com.yandex.pay.base.presentation.features.cart.impl.di;

import com.yandex.pay.core.di.components.abstrations.IComponentFactory;

public interface CartComponent$Factory extends IComponentFactory {
}
