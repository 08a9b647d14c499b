package com.yandex.browser

import coil.compose.`ConstraintsSizeResolver$size$$inlined$mapNotNull$1`
import com.yandex.browser.div.profile.`ProfileAccountInfoProxy$1`
import com.yandex.browser.lib.slidepanel.details.ActiveDetailsStateController
import com.yandex.browser.lib.slidepanel.details.view.SovetnikDetailsViewProvider
import com.yandex.browser.lib.slidepanel.di.SlidePanelCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * What the slide panel's bootstrapper starts for the details view: it follows the active details
 * state on the main dispatcher. Moved, body unchanged, out of
 * com.yandex.alice.reminders.sync.PayloadRetriever (classId 22).
 */
class `SlidePanelComponentImpl$DetailsViewState` {
    @JvmField
    var vinsDirectiveKind: Any? = null

    @JvmField
    var logger: Any? = null

    constructor(
        vinsDirectiveKind: SovetnikDetailsViewProvider,
        scope: SlidePanelCoroutineScope,
        controller: ActiveDetailsStateController,
    ) {
        this.vinsDirectiveKind = vinsDirectiveKind
        val state = controller.state
        logger = `ConstraintsSizeResolver$size$$inlined$mapNotNull$1`(state, 7)
        // logger is set before the launch so the coroutine, which receives this, finds it
        // assigned. Dispatchers.Main dispatches, so the block runs after the constructor returns.
        @Suppress("UNCHECKED_CAST")
        scope.launch(
            Dispatchers.Main,
            block = `ProfileAccountInfoProxy$1`(this, null, 25) as suspend CoroutineScope.() -> Unit,
        )
    }
}
