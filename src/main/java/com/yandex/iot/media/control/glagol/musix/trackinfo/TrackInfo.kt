/*
 * Cover and packed color int for one track; either may be null.
 */
package com.yandex.iot.media.control.glagol.musix.trackinfo

import com.yandex.iot.media.control.core.MediaCoverItem

data class TrackInfo(
    val cover: MediaCoverItem.UrlCover?,
    val colorInt: Int?
)
