/*
 * Builds pending-media descriptions for a switch to the next, previous or current item, using a
 * list of cached media and an index into it. get picks the target by the request's ordinal,
 * records the direction in status, and passes the cached target or the current item's neighbour to
 * toPendingOrEmpty. A cached target supplies id, titles and colours directly. A neighbour's cover
 * can only supply colours, computed asynchronously by getPromisedPlayerColors on the scope that
 * get stores, so get must run first.
 */
package com.yandex.iot.media.control.glagol

import android.content.Context


import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.media.control.core.AsyncMediaCover
import com.yandex.iot.media.control.core.MediaCoverItem
import com.yandex.iot.media.control.core.MediaNeighbour
import com.yandex.iot.media.control.core.MediaState
import com.yandex.iot.media.control.core.RealDeviceController
import com.yandex.iot.media.control.core.RealMediaCover

import java.util.LinkedList

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

import yads.`bl0$$ExternalSyntheticLambda0`

class GlagolPlaylistCache(
    val context: Context,
    val coroutineDispatchers: IotSdkCoroutineDispatchers,
) {

    /**
     * Ordered cached items; currentIndex points into this list and must stay in bounds whenever it
     * is non-empty.
     */
    val cachedStorage = LinkedList<MediaState.Media>()
    var currentIndex: Int = 0
    lateinit var coroutineScope: CoroutineScope

    /**
     * Returns null on an empty list, and callers then fall back to "unknown" for the id.
     */
    fun currentCachedMedia() = if (cachedStorage.isNotEmpty()) {
        cachedStorage[currentIndex]
    } else {
        null
    }

    /**
     * Last direction requested; the current branch and unknown types leave it unchanged.
     */
    var status = UNINITIALISED

    suspend fun get(mediaCode: RealDeviceController.MediaType): MediaState.PendingMedia? {
        // Reset on each call from the caller's context, so colour jobs started later run as
        // children of that coroutine.
        coroutineScope = CoroutineScope(coroutineContext)
        val media: MediaState.Media?
        val neighbour: MediaNeighbour?
        // Branches follow mediaCode's ordinal: next, previous, current
        when (mediaCode.ordinal) {
            0 -> {
                status = NEXT
                // Example: with size 3 and index 2, lastIndex is 2, so there is no cached next and
                // the neighbour is used instead.
                media = if (cachedStorage.isNotEmpty() && currentIndex < cachedStorage.lastIndex) {
                    cachedStorage[currentIndex + 1]
                } else null
                neighbour = currentCachedMedia()?.neighbours?.nextOne
            }
            1 -> {
                status = PREV
                media = if (cachedStorage.isNotEmpty() && currentIndex != 0) {
                    cachedStorage[currentIndex - 1]
                } else null
                neighbour = currentCachedMedia()?.neighbours?.previousOne
            }
            2 -> {
                // Read before clearing, so the pending item keeps the id of the item that was
                // current.
                val cachedMedia = currentCachedMedia()
                cachedStorage.clear()
                currentIndex = 0
                return MediaState.PendingMedia(
                    mediaCode,
                    cachedMedia?.id ?: currentCachedMedia()?.id ?: "unknown",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
            }
            else -> {
                `bl0$$ExternalSyntheticLambda0`.m()
                return null
            }
        }
        return media.toPendingOrEmpty(mediaCode, neighbour)
    }

    /**
     * A URL cover yields a Deferred of colours computed on the stored scope; a stub cover yields
     * none.
     */
    fun MediaCoverItem.getPromisedPlayerColors() = when (this) {
        MediaCoverItem.StubCover -> null
        is MediaCoverItem.UrlCover -> coroutineScope.async { url.getPlayerColors(context, coroutineDispatchers) }
        else -> {
            `bl0$$ExternalSyntheticLambda0`.m()
            null
        }
    }

    fun MediaState.Media?.toPendingOrEmpty(mediaCode: RealDeviceController.MediaType, neighbour: MediaNeighbour?): MediaState.PendingMedia? {
        return when {
            // Precedence: the cached target first, then the neighbour, then a pending item that
            // carries only the current id.
            this != null -> {
                val id = currentCachedMedia()?.id ?: "unknown"
                MediaState.PendingMedia(
                    mediaCode,
                    id,
                    this.id,
                    title,
                    subtitle,
                    playerColors,
                    null,
                    currentCachedMedia()?.playerColors
                )
            }

            neighbour != null -> MediaState.PendingMedia(
                mediaCode,
                currentCachedMedia()?.id ?: "unknown",
                null,
                null,
                null,
                null,
                when (val cover = neighbour.cover) {
                    is AsyncMediaCover -> {
                        when {
                            // Only a promise that has already completed is read, so this never
                            // suspends; a cover still loading gives no colours.
                            cover.promise.isCompleted -> (cover.promise.getCompleted() as RealMediaCover).item.getPromisedPlayerColors()
                            else -> null
                        }
                    }
                    is RealMediaCover -> cover.item.getPromisedPlayerColors()
                    else -> {
                        `bl0$$ExternalSyntheticLambda0`.m()
                        // This return exits toPendingOrEmpty itself, so the whole result is null.
                        return null
                    }
                },
                currentCachedMedia()?.playerColors
            )
            else -> MediaState.PendingMedia(mediaCode, currentCachedMedia()?.id ?: "unknown", null, null, null, null, null, null)
        }
    }

    companion object {
        const val UNINITIALISED = 1
        const val NEXT = 2
        const val PREV = 3
    }
}
