package com.yandex.browser.lib.slidepanel.tab.elements.tray

import com.yandex.browser.lib.slidepanel.tab.elements.TrayButtonsState
import kotlinx.coroutines.flow.StateFlow

interface TabTrayButtonsController {
    fun getTrayButtonsByTab(): StateFlow<Map<String, TrayButtonsState>>

    /**
     * Suspend function: the caller resumes once the change is applied.
     */
    suspend fun changeTrayButtonsState(
        tabId: String,
        reason: TrayChangeReason,
        applyChanges: (TrayButtonsState) -> TrayButtonsState,
    )
}
