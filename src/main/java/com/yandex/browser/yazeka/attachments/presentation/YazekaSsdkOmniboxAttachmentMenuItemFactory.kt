/*
 * Turns an omnibox attachment picker configuration into one menu item view state, choosing its
 * label, icon and click action from the constructor's menuItemType. Every item reuses the
 * configuration's id and gets a YazekaSsdkOmniboxAttachmentPickerAction built with the same
 * InstallManager. The menu codes differ from the picker codes: gallery 0 maps to picker 2, photo 1
 * to picker 3, video 2 to picker 1, and the file item to picker 0. Labels are read through
 * mAppContext cast to Activity, which throws ClassCastException if that context is not an
 * Activity.
 */
package com.yandex.browser.yazeka.attachments.presentation

import android.app.Activity
import com.yandex.suggest.omnibox.attachments.OmniboxAttachmentPickerConfiguration
import com.yandex.suggest.omnibox.menu.OmniboxMenuItemViewState
import com.yandex.yazeka.R
import ru.yandex.searchlib.InstallManager

/**
 * Builds an attachment menu item. [menuItemType]: 0 gallery, 1 photo, 2 video, anything else file.
 */
class YazekaSsdkOmniboxAttachmentMenuItemFactory(
    private val attachmentProvider: InstallManager,
    private val menuItemType: Int,
) : Function2<OmniboxAttachmentPickerConfiguration, Nothing?, OmniboxMenuItemViewState?> {
    /**
     * The second argument is typed Nothing?, so callers can only pass null, and it is ignored.
     * Every branch builds a view state, so the result is never null despite the nullable return
     * type.
     */
    override fun invoke(
        configuration: OmniboxAttachmentPickerConfiguration,
        extra: Nothing?,
    ): OmniboxMenuItemViewState? {
        // The branch order 0, 2, 1 has no effect because the values are distinct. Any value
        // outside 0..2, such as 5 or -1, yields the add-file item.
        return when (menuItemType) {
            // The gallery item launches picker type 2, which is the action's image picker path.
            0 ->
                OmniboxMenuItemViewState(
                    id = configuration.id,
                    label = (attachmentProvider.mAppContext as Activity).getString(R.string.bro_complex_queries_browser_attachments_menu_item_gallery),
                    icon = R.drawable.ic_attachments_menu_item_add_images,
                    onClick = YazekaSsdkOmniboxAttachmentPickerAction(
                        attachmentProvider = attachmentProvider,
                        pickerType = 2,
                    )
                )
            // The video item (2) launches picker type 1, which is the action's video capture
            // branch.
            2 ->
                OmniboxMenuItemViewState(
                    id = configuration.id,
                    label = (attachmentProvider.mAppContext as Activity).getString(R.string.bro_complex_queries_browser_attachments_menu_item_take_video),
                    icon = R.drawable.ic_attachments_menu_item_take_video,
                    onClick = YazekaSsdkOmniboxAttachmentPickerAction(
                        attachmentProvider = attachmentProvider,
                        pickerType = 1,
                    )
                )
            // The photo item (1) launches picker type 3, which the action handles in its else
            // branch as photo capture.
            1 ->
                OmniboxMenuItemViewState(
                    id = configuration.id,
                    label = (attachmentProvider.mAppContext as Activity).getString(R.string.bro_complex_queries_browser_attachments_menu_item_take_photo),
                    icon = R.drawable.ic_attachments_menu_item_take_photo,
                    onClick = YazekaSsdkOmniboxAttachmentPickerAction(
                        attachmentProvider = attachmentProvider,
                        pickerType = 3,
                    )
                )
            else ->
                OmniboxMenuItemViewState(
                    id = configuration.id,
                    label = (attachmentProvider.mAppContext as Activity).getString(R.string.bro_complex_queries_browser_attachments_menu_item_add_file),
                    icon = R.drawable.ic_attachments_menu_item_add_files,
                    onClick = YazekaSsdkOmniboxAttachmentPickerAction(
                        attachmentProvider = attachmentProvider,
                        pickerType = 0,
                    )
                )
        }
    }
}
