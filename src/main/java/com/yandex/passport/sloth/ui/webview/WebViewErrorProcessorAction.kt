/*
 * Turns a zero page button press into one interactor event, launched on the given scope so invoke
 * returns without waiting for processEvent.
 */
package com.yandex.passport.sloth.ui.webview

import com.yandex.passport.sloth.ui.SlothUiInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Being a () -> Unit, an instance can be passed wherever a plain no-argument callback is expected.
 */
internal class WebViewErrorProcessorAction(
    private val scope: CoroutineScope,
    private val interactor: SlothUiInteractor,
        private val classId: Int,
) : () -> Unit {
    // classId picks the zero page button event that is sent to the interactor
    override fun invoke() {
        // Only 0 and 1 are matched; every other value, such as 2 or -1, falls through to reload.
        when (classId) {
            0 -> scope.launch {
                interactor.processEvent(SlothSlabEvent.ErrorZeroPageButtonShutdown)
            }
            1 -> scope.launch {
                interactor.processEvent(SlothSlabEvent.ErrorZeroPageButtonCancel)
            }
            else -> scope.launch {
                interactor.processEvent(SlothSlabEvent.ErrorZeroPageButtonReload)
            }
        }
    }
}
