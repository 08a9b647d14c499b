package com.yandex.browser.lib.sync.onboarding

import android.widget.ImageView
import com.yandex.browser.view.CircularImageView
import com.yandex.images.CachedBitmap
import com.yandex.images.ImageDownloadCallback

/**
 * Puts the loaded account avatar into both views that show it. On an error the placeholders the
 * caller set stay.
 */
class FixedImageLoadingListener(
    private val avatarIcon: CircularImageView,
    private val avatarIconButton: ImageView,
) : ImageDownloadCallback() {

    override fun onSuccess(bitmap: CachedBitmap) {
        avatarIcon.setImageBitmap(bitmap.mBitmap)
        avatarIconButton.setImageBitmap(bitmap.mBitmap)
    }
}
