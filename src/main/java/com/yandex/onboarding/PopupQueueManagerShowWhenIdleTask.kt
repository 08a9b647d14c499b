/*
 * An idle task that passes its popup to manager.show when the idle handler runs it.
 */
package com.yandex.onboarding

import com.yandex.browser.base.idlehandler.IdleTask

internal class PopupQueueManagerShowWhenIdleTask(
    private val manager: PopupQueueManager,
    private val popup: Popup
) : IdleTask() {
    override fun run() {
        manager.show(popup)
    }
}
