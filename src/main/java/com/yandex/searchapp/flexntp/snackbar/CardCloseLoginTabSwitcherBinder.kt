package com.yandex.searchapp.flexntp.snackbar

import android.app.Activity
import androidx.lifecycle.Lifecycle
import com.yandex.searchapp.flexntp.divcustom.FlexBottomBarTabSwitcherViewController
import ru.yandex.searchplugin.menu.BottomSheetInitializerImplObserver
import ru.yandex.searchplugin.morda.bender.view.omni.OmniboxTabSwitcherViewProvider
import ru.yandex.searchplugin.tabs.TabSwitcherModel

/**
 * CardCloseLoginSnackbarController's omnibox tab switcher observer (moved out of
 * RecordingRunnableLambda0, where it was kind 27).
 */
class CardCloseLoginTabSwitcherBinder(private val owner: CardCloseLoginSnackbarController) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        with(owner) {
            // The captured fields are reused under other roles through these casts. A
            // field of any other type throws here.
            val tabSwitcherModel = mordaSnackbarController as TabSwitcherModel
            val controller = FlexBottomBarTabSwitcherViewController(
                activity = attemptHideCardWithoutLoginTracker as Activity,
                tabSwitcherModel = tabSwitcherModel,
                tabManagerOpener = loginFlowController,
                bottombarTabSwitcherViewProvider = attemptHideCardWithoutLoginObserver as OmniboxTabSwitcherViewProvider
            )
            val lifecycle = lifecycleObserver as Lifecycle
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                tabSwitcherModel.counterLiveData.observeForever(controller.tabCountObserver)
                controller.updateOmniboxTabCounter()
            }
            lifecycle.addObserver(BottomSheetInitializerImplObserver(controller, 5))
            return Unit
        }
    }
}
