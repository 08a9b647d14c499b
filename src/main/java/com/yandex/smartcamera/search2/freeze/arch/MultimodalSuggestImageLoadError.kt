package com.yandex.smartcamera.search2.freeze.arch

/**
 * Throwable does not override equals, so two errors match only when they are the same instance.
 */
internal class MultimodalSuggestImageLoadError(
    val error: Throwable
) : FreezeFeature.Action {
    override fun hashCode(): Int = error.hashCode()

    override fun equals(other: Any?): Boolean =
        this === other || (other is MultimodalSuggestImageLoadError && error == other.error)

    override fun toString(): String = "MultimodalSuggestImageLoadError(error=$error)"
}
