/*
 * Defines a hook that inspects external navigation parameters and returns a result that may carry
 * a replacement URL or a flag not to override.
 */
package com.yandex.browser.tabs.navigation.external

import com.yandex.browser.tabs.navigation.ExternalNavigationParams

interface ExternalAppNavigationProcessor {
    data class ProcessResult(
        val newUrl: String? = null,
        val shouldNotOverride: Boolean = false
    )

    fun process(params: ExternalNavigationParams): ProcessResult
}
