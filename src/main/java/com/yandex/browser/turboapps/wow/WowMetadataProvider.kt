/*
 * Declares a data holder for an app's name, rating and reviews count, each of which may be absent.
 */
package com.yandex.browser.turboapps.wow

internal class WowMetadataProvider {
    data class Metadata(
        val name: String?,
        val rating: Double?,
        val reviewsCount: Int?
    )
}
