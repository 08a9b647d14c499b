package com.yandex.iot.media.control.glagol.musix.likee

/**
 * One list of the like storage (likes or dislikes): whether it could be loaded, the library
 * revision it was loaded at and the track ids in it. Its readers name the three fields
 * refreshing (isUsable), shared (revision) and scaffold (tracks).
 */
class LikeStorageEntry {
    @JvmField
    var refreshing: Boolean = false

    @JvmField
    var shared: Int? = null

    @JvmField
    var scaffold: Set<String> = emptySet()

    override fun toString(): String = "LikeStorageEntry(isUsable=$refreshing, revision=$shared, tracks=$scaffold)"
}
