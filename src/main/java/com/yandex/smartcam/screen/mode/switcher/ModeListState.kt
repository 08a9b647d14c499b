package com.yandex.smartcam.screen.mode.switcher

/**
 * Snapshot of the switcher list, a requested scroll position and a user flag.
 */
data class ModeListState(
    val modesList: List<ModeListModel>,
    val requestedModePosition: Int,
    val isChangedByUser: Boolean,
) {
    /**
     * Index of the first active entry, or -1 when none is active or the list is empty.
     */
    fun getActiveModePosition(): Int {
        modesList.forEachIndexed { index, mode ->
            if (mode.isActive) {
                return index
            }
        }
        return -1
    }
}
