/*
 * Marker interface declaring no members beyond those of IComponentFactory.
 */
package com.yandex.pay.base.presentation.features.error.split.di;

import com.yandex.pay.core.di.components.abstrations.IComponentFactory;

public interface ErrorComponent$Factory extends IComponentFactory {
}
