package com.yandex.smartcamera.search2.freeze.search

import com.yandex.smartcamera.search.CbirPage

/**
 * Equality follows the single cbirPage field.
 */
data class ChangeTabByCbirPage(
    val cbirPage: CbirPage,
) : DelegatedAction
