/*
 * Marks the factory type for the card-binding component and adds no members to IComponentFactory.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di;

import com.yandex.pay.core.di.components.abstrations.IComponentFactory;

public interface CardBindingComponent$Factory extends IComponentFactory {}
