package com.yandex.browser.lib.slidepanel.details.flex

import com.yandex.browser.autofill.service.data.DatasetBuilder

/**
 * Наблюдатель документов, связанный с держателем высот контента
 */
internal class ContentHeightHolderTracker(
    val builder: DatasetBuilder
)
