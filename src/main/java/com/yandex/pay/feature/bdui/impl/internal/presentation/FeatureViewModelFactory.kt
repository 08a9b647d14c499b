package com.yandex.pay.feature.bdui.impl.internal.presentation

import com.yandex.pay.core.mvi.components.DefaultStoreConfig

/**
 * Assisted factory of a feature's view model: the caller passes only the store config.
 */
internal interface FeatureViewModelFactory<VM> {
    fun create(config: DefaultStoreConfig): VM
}
