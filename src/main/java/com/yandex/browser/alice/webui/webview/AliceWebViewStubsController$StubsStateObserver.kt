package com.yandex.browser.alice.webui.webview

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.yandex.browser.alice.webui.webview.`AliceWebViewStubsController$StubsState` as StubsState
import com.yandex.browser.alice.webui.webview.`AliceWebViewStubsController$StubsState$Failed` as StubsStateFailed
import com.yandex.browser.alice.webui.webview.`AliceWebViewStubsController$StubsState$Loading` as StubsStateLoading
import com.yandex.browser.alice.webui.webview.`AliceWebViewStubsController$StubsState$None` as StubsStateNone
import com.yandex.browser.base.utils.stateobservables.StateObserver

/**
 * Shows or hides the loading and failure stubs of [wrappedObject] when the web view or login state
 * changes, moved out of DispatchingStateObserver (kind 6), body unchanged.
 */
class `AliceWebViewStubsController$StubsStateObserver`(
    private val wrappedObject: AliceWebViewStubsController,
) : StateObserver {
    override fun onChange() {
        val controller = wrappedObject as AliceWebViewStubsController
        val webViewState = controller.webViewObservable.state
        // The loading stub shows while the login state is 2 or the web view is loading. A
        // Failed web view keeps its error and reload action, and anything else maps to
        // None.
        val newState: StubsState =
                if (controller.loginObservable.state != 2 && webViewState !is `AliceWebViewState$Loading`) {
                    if (webViewState is `AliceWebViewState$Failed`) {
                        StubsStateFailed(webViewState.connectionError, webViewState.reload)
                    } else {
                        StubsStateNone.INSTANCE
                    }
                } else {
                    StubsStateLoading.INSTANCE
                }
        // Acts only on a real change, so repeated notifications with an equal state do not
        // rebuild the stub view.
        if (newState != controller.state) {
            controller.state = newState
            if (newState !is StubsStateNone) {
                val darkTheme = controller.darkTheme
                val bottomSheetContainer = controller.bottomSheetContainer
                // Each stub branch replaces all children of the container with a single
                // full-size ComposeView.
                when (val currentState = controller.state) {
                    is StubsStateLoading -> {
                        val view = ComposeView(controller.activity)
                        view.setContent { controller.LoadingStubContent(darkTheme) }
                        bottomSheetContainer.removeAllViews()
                        bottomSheetContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    }
                    is StubsStateFailed -> {
                        val view = ComposeView(controller.activity)
                        view.setContent { controller.FailedStubContent(darkTheme, currentState) }
                        bottomSheetContainer.removeAllViews()
                        bottomSheetContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    }
                    is StubsStateNone -> Unit
                }
                val stubsVisibilityObservable = controller.stubsVisibilityObservable
                // The show path runs only when the stubs are not already marked as
                // showing.
                if (!stubsVisibilityObservable.isShowing) {
                    // 5 is the hidden bottom sheet state
                    if (controller.bottomSheetBehavior.state == 5) {
                        controller.viewProvider.stubsShadow.value.alpha = 0f
                    }
                    // Set before expanding so that later state changes skip this block.
                    stubsVisibilityObservable.isShowing = true
                    controller.bottomSheetBehavior.addBottomSheetCallback(controller.bottomSheetCallback)
                    val container: View = controller.bottomSheetContainer
                    // Expands at once only when the container has a finished layout.
                    // Otherwise expansion waits for the next layout pass.
                    if (container.isLaidOut && !container.isLayoutRequested) {
                        controller.bottomSheetBehavior.setState(3)
                    } else {
                        container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                    view: View,
                                    left: Int,
                                    top: Int,
                                    right: Int,
                                    bottom: Int,
                                    oldLeft: Int,
                                    oldTop: Int,
                                    oldRight: Int,
                                    oldBottom: Int) {
                                // Removes itself so the sheet is expanded on the first
                                // layout only.
                                view.removeOnLayoutChangeListener(this)
                                controller.bottomSheetBehavior.setState(3)
                            }
                        })
                    }
                }
            } else {
                // The None state hides the stub content instead of adding a view.
                controller.tryHideContent()
            }
        }
    }
}
