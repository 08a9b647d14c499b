package com.yandex.smartcamera.search2.freeze.search

import yads.CbirInputConfig

/**
 * Equality follows the single config field.
 */
data class OpenMultimodalInput(
    val config: CbirInputConfig,
) : DelegatedAction
