/*
 * Maps an integer kind to one HistoryAction and sends it through the controller's feature when the
 * object is invoked as a no-argument function.
 */
package com.yandex.smartcamera.multiplatform.history

import com.yandex.smartcamera.multiplatform.history.arch.HistoryAction

// Sends the history action selected by kind.
class HistoryFeatureControllerAction(
    val controller: HistoryFeatureController,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kinds 1 and 6 both send StartSearch. Any unlisted kind, for example 4, 5 or -1, falls
        // through to RequestAuthorization. controller.feature must already be assigned when invoke
        // runs.
        when (kind) {
            0 -> controller.feature.send(HistoryAction.PrimaryAction)
            1 -> controller.feature.send(HistoryAction.StartSearch)
            2 -> controller.feature.send(HistoryAction.SecondaryAction)
            3 -> controller.feature.send(HistoryAction.TertiaryAction)
            6 -> controller.feature.send(HistoryAction.StartSearch)
            else -> controller.feature.send(HistoryAction.RequestAuthorization)
        }
    }
}
