/*
 * Models the history screen as either a signed-out or a signed-in state, each with an overlay code
 * and derived toolbar and menu visibility. Only the signed-in variant holds the loaded items,
 * their timestamp window, pending removals, header, settings and a snackbar code, and isLoggedIn
 * just checks for that variant.
 */
package com.yandex.smartcamera.multiplatform.history.arch

import com.yandex.smartcamera.multiplatform.history.repository.Window
import com.yandex.smartcamera.multiplatform.history.repository.dto.HistoryItemDto
import com.yandex.smartcamera.multiplatform.history.repository.dto.HistorySettingsDto

sealed interface HistoryState {
    val overlay: Int
    val showToolbar: Boolean
    val showMenu: Boolean

    fun isLoggedIn() = this is Authorized

    data class NonAuthorized(
        override val overlay: Int,
    ) : HistoryState {
        /**
         * Exactly one overlay code hides the toolbar here, and the menu is never shown while
         * signed out.
         */
        override val showToolbar get() = overlay != 6
        override val showMenu get() = false
    }

    data class Authorized(
        val isLoading: Boolean = false,
        val itemsWindow: Window = Window(-1L, -1L),
        val items: List<HistoryItemDto> = emptyList(),
        val removingItemIds: List<String> = emptyList(),
        val hasMoreItems: Boolean = true,
        override val overlay: Int = 0,
        val header: HistoryHeader? = null,
        val historySettings: HistorySettingsDto = HistorySettingsDto(false),
        val snackbar: Int = 0,
    ) : HistoryState {
        override val showToolbar: Boolean
            get() = true
        /**
         * Any overlay code outside both lists throws when this is read, so a new overlay constant
         * must be added to one of them.
         */
        override val showMenu
            get() = when (overlay) {
                0,
                OVERLAY_PERMISSION,
                OVERLAY_CHAT -> when (header) {
                    null,
                    HistoryHeader.History,
                    HistoryHeader.Settings -> true
                    HistoryHeader.Removing,
                    HistoryHeader.Seek,
                    HistoryHeader.RemovingStatus -> false
                }

                OVERLAY_NETWORK_ERROR,
                OVERLAY_INITIAL,
                OVERLAY_AUTH_ERROR,
                OVERLAY_AUTH -> false

                else -> throw NoWhenBranchMatchedException()
            }
    }
}
