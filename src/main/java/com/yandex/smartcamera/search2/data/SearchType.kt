/*
 * Describes what a search targets: one detected object, the full image, or a crop session named by
 * its id.
 */
package com.yandex.smartcamera.search2.data

public sealed interface SearchType {

    public data class Detection(public val detection: DetectionDto) : SearchType

    public data object FullImage : SearchType

    public data class Crop(public val cropSessionId: String) : SearchType
}
