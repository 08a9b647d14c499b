/*
 * A no-argument callback whose classId picks its action. Values 0 and 3 send OnCloseToast, 1 sends
 * OnRestoreTab, 2 closes all hidden tabs and then closes the toast, 4 toggles the delete bottom
 * sheet, and any other value sends OnCloseAllTabsClicked.
 */
package com.yandex.chatlist.presentation.chatlist.viewmodel

internal class ChatListViewModelLambda1(
    private val model: ChatListViewModel,
    private val classId: Int
) : Function0<Unit> {
    override fun invoke() {
        when (this.classId) {
            0 -> {
                val viewmodel = this.model
                viewmodel.onEventSent(OnCloseToast)
            }
            1 -> {
                val viewmodel = this.model
                viewmodel.onEventSent(OnRestoreTab)
            }
            2 -> {
                val viewmodel = this.model
                // The hidden tabs are closed through the use case before the toast event is sent.
                viewmodel.closeTabUseCase.closeAllHiddenTabs()
                viewmodel.onEventSent(OnCloseToast)
            }
            3 -> {
                val viewmodel = this.model
                viewmodel.onEventSent(OnCloseToast)
            }
            4 -> {
                val viewmodel = this.model
                viewmodel.onEventSent(OnChangeDeleteBottomSheetVisibility)
            }
            else -> {
                val viewmodel = this.model
                viewmodel.onEventSent(OnCloseAllTabsClicked)
            }
        }
    }
}
