/*
 * Bundles the morda preview storage, a palette provider and the preview usage controller so they
 * can be passed together as one value.
 */
package com.yandex.browser.flexntp

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl` as ProviderImpl
import com.yandex.browser.flexntp.data.MordaPreviewStorage

data class LoadControllerMordaPreviewDependencies(
        val mordaPreviewStorage: MordaPreviewStorage,
        val paletteDataController: ProviderImpl,
        val flexMordaPreviewUsageController: FlexMordaPreviewUsageController,
)
