/*
 * Wraps the DocumentFetchOutput that a finished flex NTP preload produced.
 */
package com.yandex.browser.flexntp

import flex.loader.DocumentFetchOutput

internal class SubmitPreloadResult(
    val value: DocumentFetchOutput
)
