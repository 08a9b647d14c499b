/*
 * Factory type for the card list component that adds nothing to IComponentFactory.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist.di;

import com.yandex.pay.core.di.components.abstrations.IComponentFactory;

public interface CardListComponent$Factory extends IComponentFactory {
}
