/*
 * Adds no members to IComponentFactory. It only gives that factory contract its own type, which
 * can be named where such a factory is requested.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.di;

import com.yandex.pay.core.di.components.abstrations.IComponentFactory;

public interface CashbackComponent$Factory extends IComponentFactory {
}
