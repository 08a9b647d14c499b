package com.yandex.browser.lib.sync.onboarding

import android.widget.ImageView
import com.yandex.browser.view.CircularImageView
import com.yandex.clid.ClidIntentReporter
import com.yandex.images.CachedBitmap

/**
 * Puts the loaded account avatar into both views that show it. On an error the placeholders the
 * caller set stay.
 */
class FixedImageLoadingListener(
    private val avatarIcon: CircularImageView,
    private val avatarIconButton: ImageView,
) : ClidIntentReporter() {

    override fun onSuccess(bitmap: CachedBitmap) {
        avatarIcon.setImageBitmap(bitmap.mBitmap)
        avatarIconButton.setImageBitmap(bitmap.mBitmap)
    }
}
