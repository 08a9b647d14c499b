/*
 * Delivers an avatar download result back to BottomSheetAccountApiImpl. On success it republishes
 * the captured fields with the bitmap. Success and error both clear the owner's
 * avatarDownloadCallback so a new download can start.
 */
package ru.yandex.searchplugin.menu.sheet.model.api

import com.yandex.images.CachedBitmap

class ImageDownloadCallback constructor(
    val home: BottomSheetAccountApiImpl,
    val isChild: Boolean,
    val username: String?,
    val accountName: String?,
    val email: String?
) : com.yandex.images.ImageDownloadCallback() {
    override fun onSuccess(bitmap: CachedBitmap) {
        home.notifyAccountLiveData(
            isChild,
            bitmap.mBitmap,
            username,
            accountName,
            email
        )
        home.avatarDownloadCallback = null
    }

    override fun onError() {
        home.avatarDownloadCallback = null
    }
}
