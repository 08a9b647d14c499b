package com.yandex.browser.cache

import android.content.Context
import android.content.Intent
import com.yandex.browser.base.utils.HttpFormData
import java.util.Collections

/**
 * The file chooser's camera-intent helper: dialogItems holds the form data, pages the storage.
 * Moved, body unchanged, out of com.yandex.alice.storage.DialogCache (kind 19).
 */
class `CacheRequestsQueue$ChooserHandler`(
    @JvmField val dialogItems: Any?,
    @JvmField val pages: Any?,
) {
    fun tryCreateCameraIntent(context: Context, list: ArrayList<String>, filter: (String) -> Boolean): Intent? {
        // Only the first entry that passes the filter is used. The method returns null when none
        // pass.
        return list.filter(filter)
            .firstOrNull()
            ?.let {
                (dialogItems as HttpFormData).createIntent(context, Collections.singletonList(it))
            }
    }
}
