/*
 * Holds the share entry for a context menu: a text item with a localized title and icon key whose
 * click sends a share action to the freeze store.
 */
package com.yandex.smartcamera.search2.view

import android.view.View
import com.yandex.smartcam.menu.MenuControllerImpl
import com.yandex.smartcam.menu.TextMenuItem
import com.yandex.smartcamera.multiplatform.arch.Store
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature
import com.yandex.yazeka.R
import kotlinx.coroutines.CoroutineScope

internal class ShareMenuViewController(
    contentView: View,
    private val menuController: MenuControllerImpl,
    private val freezeScope: CoroutineScope,
    private val freezeStore: Store<*, FreezeFeature.Action>,
) {
    private val context = contentView.context

    /**
     * Built on first access only; NONE mode does no locking, so concurrent first reads could each
     * build an item.
     */
    private val shareMenuItem by lazy(LazyThreadSafetyMode.NONE) {
        TextMenuItem(
            context.getString(R.string.smartcamera_multisearch_context_menu_action_share),
            MENU_SHARE_ICON_KEY,
            { freezeStore.send(FreezeFeature.Action.ShareMenuClicked) },
        )
    }

    var clickListener: (() -> Unit)? = null

    private companion object {
        const val MENU_SHARE_ICON_KEY = "share"
    }
}
