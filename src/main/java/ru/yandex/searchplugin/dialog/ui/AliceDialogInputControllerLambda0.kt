package ru.yandex.searchplugin.dialog.ui

import com.yandex.alice.oknyx.OknyxState
import com.yandex.iot.qr.core.toQuarkState

/**
 * Callbacks of [AliceDialogInputController]: [classId] 0 forwards the legacy oknyx state
 * to the quark oknyx, the others re-check whether the trial requests are over.
 */
class AliceDialogInputControllerLambda0(
    private val controller: AliceDialogInputController,
    private val classId: Int
) : (Any?) -> Unit {

    /**
     * For classId 0 the value must be an OknyxState, or the cast throws. For every other id the
     * value is ignored.
     */
    override fun invoke(value: Any?) {
        when (this.classId) {
            0 -> {
                val state = value as OknyxState
                this.controller.quarkOknyxController.provideNewState(toQuarkState(state))
            }
            1 -> this.controller.disableInputIfAllowed()
            2 -> this.controller.disableInputIfAllowed()
            else -> this.controller.disableInputIfAllowed()
        }
    }
}
