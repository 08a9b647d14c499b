/*
 * Marker interface adding no members to IComponentFactory.
 */
package com.yandex.pay.base.presentation.features.externallink.di;

import com.yandex.pay.core.di.components.abstrations.IComponentFactory;

public interface ExternalLinkComponent$Factory extends IComponentFactory {
}
