package com.yandex.searchapp.flexntp.divcustom

import androidx.lifecycle.Lifecycle
import ru.yandex.searchplugin.menu.BottomSheetInitializerImplObserver

/**
 * FlexBottomBarTabSwitcherController's tab switcher view observer (moved out of
 * RecordingRunnableLambda0, where it was kind 26).
 */
class FlexBottomBarTabSwitcherBinder(private val owner: FlexBottomBarTabSwitcherController) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        with(owner) {
            val controller = FlexBottomBarTabSwitcherViewController(
                activity = activity,
                tabSwitcherModel = tabSwitcherModel,
                tabManagerOpener = tabManagerOpener,
                bottombarTabSwitcherViewProvider = bottombarTabSwitcherViewProvider,
                variablesController = variablesController,
                viewControllerDelegate = viewControllerDelegateProvider.get(),
            )
            val lifecycle = lifecycle
            // If the lifecycle is already resumed, the counter is wired up and refreshed
            // right away. Later state changes go through the observer added below.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                tabSwitcherModel.counterLiveData.observeForever(controller.tabCountObserver)
                controller.updateTabCounter()
            }
            lifecycle.addObserver(BottomSheetInitializerImplObserver(controller, 4))
            return Unit
        }
    }
}
