package com.yandex.browser.summarization.internal.ui

import com.yandex.alicekit.core.widget.`TabView$$ExternalSyntheticLambda1`
import com.yandex.browser.bar.NavigationBarColorOverride
import com.yandex.browser.neurotools.bottomsheet.ui.container.NeurotoolsBottomSheetController
import com.yandex.browser.neurotools.bottomsheet.ui.container.NeurotoolsBottomSheetController.ShowConfiguration
import com.yandex.browser.neurotools.bottomsheet.ui.content.NeurotoolsContainerViewProvider
import com.yandex.imagesearch.`ControlsViewHolder$$ExternalSyntheticLambda0`

/**
 * Shows the neurotools sheet once its container is laid out; moved with its body unchanged from
 * the shared com.yandex.browser.popup.PopupWindow$2$$ExternalSyntheticLambda0 (kind 13), beside
 * its only creator.
 */
class `SummarizationLanguageHandler$ShowSheetRunnable`(
    @JvmField val controller: NeurotoolsBottomSheetController,
    @JvmField val configuration: ShowConfiguration,
) : Runnable {

    override fun run() {
        // Read up front; it only decides the navigation bar override further down.
        val hasBottomMargin = configuration.bottomMargin != 0
        val darkTheme = controller.darkTheme
        val viewProvider = controller.viewProvider
        darkTheme.addObserver(controller.themeChangeObserver)
        viewProvider.getContainerBehavior().addBottomSheetCallback(controller.bottomSheetCallback)
        val topSpaceClickListener = controller.topSpaceClickListener
        viewProvider.getTopSpace().setOnClickListener(topSpaceClickListener)
        viewProvider.getSheetContainerShadow().setOnClickListener(topSpaceClickListener)
        viewProvider.getSheetContainer().setOnClickListener(`TabView$$ExternalSyntheticLambda1`(1))
        // 0 is View.VISIBLE. The container is shown only after its callbacks and click
        // listeners are attached.
        viewProvider.getContainer().setVisibility(0)
        val omniboxOverlayController = controller.omniboxOverlayController
        (omniboxOverlayController.mSearchReportManager as NeurotoolsContainerViewProvider)
            .getOmniboxOverlay()
            .setOnTouchListener(omniboxOverlayController.mTabScopedGroup as `ControlsViewHolder$$ExternalSyntheticLambda0`)
        val stateListener = controller.stateListener
        if (stateListener != null) {
            stateListener.onShown()
        }
        controller.accessibilityManagerController.makeInaccessibleAllVisibleView(controller.inaccessibilitySource)
        // The override is put only when the sheet has a bottom margin; its flag is the
        // inverse of the dark theme setting.
        if (hasBottomMargin) {
            controller.navBarManager.putOverride(0, controller.navigationBarColorSource,
                NavigationBarColorOverride(0, !darkTheme.isEnabled()))
        }
        // The sheet state is set last, after listeners, onShown and accessibility have
        // been handled.
        viewProvider.getContainerBehavior().setState(3)
    }
}
