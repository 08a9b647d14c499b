/*
 * Groups the preview storage, a lazily supplied palette data controller and the preview usage
 * controller into one value.
 */
package com.yandex.browser.flexntp

import com.yandex.browser.flexntp.data.MordaPreviewStorage
import com.yandex.yatagan.Lazy

/**
 * Being a data class, equality and copy cover all three fields; the palette controller's type is
 * star-projected.
 */
data class LoadControllerMordaPreviewDependencies(
        val mordaPreviewStorage: MordaPreviewStorage,
        val paletteDataController: Lazy<*>,
        val flexMordaPreviewUsageController: FlexMordaPreviewUsageController,
)
