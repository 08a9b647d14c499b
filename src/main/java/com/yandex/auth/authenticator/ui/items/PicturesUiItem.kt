/*
 * Holds an optional image URL and an optional name for each of four grid corners, and lets callers
 * read either one by a PictureUiItemPosition value. As a data class, two items with the same eight
 * values compare equal.
 */
package com.yandex.auth.authenticator.ui.items

import com.yandex.auth.authenticator.common.Uri

/**
 * UI model of four pictures with their image urls and names
 */
data class PicturesUiItem internal constructor(val topLeftImageUrl: Uri?,
                                               val topRightImageUrl: Uri?,
                                               val bottomLeftImageUrl: Uri?,
                                               val bottomRightImageUrl: Uri?,
                                               val topLeftImageName: String?,
                                               val topRightImageName: String?,
                                               val bottomLeftImageName: String?,
                                               val bottomRightImageName: String?) {

    /**
     * Indexing operator, so item[position] returns that corner's URL. The when covers every enum
     * value, so a new position will not compile here until it is mapped.
     */
    operator fun get(position: PictureUiItemPosition): Uri? {
        return when (position) {
            PictureUiItemPosition.TOP_LEFT -> topLeftImageUrl
            PictureUiItemPosition.TOP_RIGHT -> topRightImageUrl
            PictureUiItemPosition.BOTTOM_LEFT -> bottomLeftImageUrl
            PictureUiItemPosition.BOTTOM_RIGHT -> bottomRightImageUrl
        }
    }

    /**
     * Uses the same corner mapping as get, but returns the name; null means that corner has no
     * name.
     */
    fun getName(position: PictureUiItemPosition): String? {
        return when (position) {
            PictureUiItemPosition.TOP_LEFT -> topLeftImageName
            PictureUiItemPosition.TOP_RIGHT -> topRightImageName
            PictureUiItemPosition.BOTTOM_LEFT -> bottomLeftImageName
            PictureUiItemPosition.BOTTOM_RIGHT -> bottomRightImageName
        }
    }
}
