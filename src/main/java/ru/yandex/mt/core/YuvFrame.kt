package ru.yandex.mt.core

/**
 * A frame with its payload and three ints. A camera frame holds the YUV buffer, its format type,
 * width and height; other users put their own payload and values in the same slots, and classId
 * tells the kinds apart.
 */
class YuvFrame @JvmOverloads constructor(
    @JvmField val buffer: Any?,
    @JvmField val type: Int,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val classId: Int = 0
)
