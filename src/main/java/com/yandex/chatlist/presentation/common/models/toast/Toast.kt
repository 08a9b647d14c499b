/*
 * Describes undo toasts for deleting a tab or a chat. Each toast carries an id, an enabled flag, a
 * duration, message and button string resources, and click and dismiss callbacks. The secondary
 * constructors fill in a fresh random UUID and a duration of 5_000. withChangedVisibility copies a
 * toast with isEnabled set to false and the other fields kept, so the copy still has its source's
 * id and callbacks.
 */
package com.yandex.chatlist.presentation.common.models.toast

import com.yandex.yazeka.R
import java.util.UUID

sealed class Toast {
    sealed interface UndoDeleteToast {
        val id: String
        val isEnabled: Boolean
        val duration: Int
        val message: Int
        val buttonText: Int
        val onClick: () -> Unit
        val onDismiss: () -> Unit

        /**
         * This always yields isEnabled false and never turns the flag back on. The when is
         * exhaustive because the sealed interface has only these two implementers.
         */
        fun withChangedVisibility(): UndoDeleteToast = when (this) {
            is UndoTabDeletingTimerToast -> UndoTabDeletingTimerToast(
                id = id,
                isEnabled = false,
                duration = duration,
                onClick = onClick,
                onDismiss = onDismiss,
            )

            is UndoChatDeletingTimerToast -> UndoChatDeletingTimerToast(
                id = id,
                isEnabled = false,
                duration = duration,
                onClick = onClick,
                onDismiss = onDismiss,
            )
        }
    }

    data class UndoTabDeletingTimerToast(
        override val id: String,
        override val isEnabled: Boolean,
        override val duration: Int,
        override val onClick: () -> Unit,
        override val onDismiss: () -> Unit,
    ) : UndoDeleteToast {
        constructor(onClick: () -> Unit, onDismiss: () -> Unit, isEnabled: Boolean) : this(
            id = UUID.randomUUID().toString(),
            isEnabled = isEnabled,
            duration = 5_000,
            onClick = onClick,
            onDismiss = onDismiss,
        )

        /**
         * These are declared in the body rather than the constructor, so message and buttonText
         * take no part in the generated equals, hashCode, copy or toString.
         */
        override val message = R.string.yazeka_chatlist_toast_title

        override val buttonText = R.string.yazeka_chatlist_undo_tab_close_btn_text
    }

    data class UndoChatDeletingTimerToast(
        override val id: String,
        override val isEnabled: Boolean,
        override val duration: Int,
        override val onClick: () -> Unit,
        override val onDismiss: () -> Unit,
    ) : UndoDeleteToast {
        constructor(onClick: () -> Unit, onDismiss: () -> Unit) : this(
            id = UUID.randomUUID().toString(),
            isEnabled = true,
            duration = 5_000,
            onClick = onClick,
            onDismiss = onDismiss,
        )

        override val message = R.string.yazeka_chatlist_undo_chat_delete_toast_title
        override val buttonText = R.string.yazeka_chatlist_undo_chat_delete_btn_text
    }
}
