/*
 * Models the confirm sheet for deleting every chat or closing every tab: each subclass fixes its
 * title, message and confirm-button string resources, while visibility and both click callbacks
 * are handed in by whoever builds the item.
 */
package com.yandex.chatlist.presentation.common.models.bottomsheet

import com.yandex.yazeka.R

/**
 * The confirm sheet shown before all chats or all tabs are deleted. Its texts are string
 * resources fixed per kind; the callbacks come from the view model.
 */
sealed class ConfirmDeleteBottomSheetItem {
    abstract val isVisible: Boolean
    abstract val doOnConfirmClick: () -> Unit
    abstract val doOnDismissClick: (() -> Unit)?
    abstract val title: Int
    abstract val message: Int
    abstract val confirmButtonText: Int
    /**
     * A getter on the base class rather than an override, so both kinds show the platform's cancel
     * string on the dismiss button.
     */
    val dismissButtonText: Int get() = android.R.string.cancel

    data class ConfirmDeleteChatsBottomSheetItem(
        override val doOnConfirmClick: () -> Unit,
        override val doOnDismissClick: (() -> Unit)?,
        override val isVisible: Boolean,
    ) : ConfirmDeleteBottomSheetItem() {
        override val title = R.string.yazeka_chatlist_delete_all_chats_popup_text
        override val message = R.string.yazeka_chatlist_delete_all_chats_popup_description
        override val confirmButtonText = R.string.yazeka_chatlist_delete_all_chats_popup_text
    }

    /**
     * isVisible comes first here but last in the chats kind, so name the arguments when building
     * either.
     */
    data class ConfirmDeleteTabsBottomSheetItem(
        override val isVisible: Boolean,
        override val doOnConfirmClick: () -> Unit,
        override val doOnDismissClick: (() -> Unit)?,
    ) : ConfirmDeleteBottomSheetItem() {
        override val title = R.string.yazeka_chatlist_close_all_tabs_popup_text
        override val message = R.string.yazeka_chatlist_close_all_tabs_popup_text
        override val confirmButtonText = R.string.yazeka_chatlist_close_all_tabs_popup_text
    }
}
