/*
 * Dismisses the screen currently shown by the controller's screen view controller and reports the
 * result to the registered observers. hide() clears the showing screen and view, then asks the
 * presenter to dismiss the view. A missing screen or a failed dismissal sends DismissFail. A story
 * screen also has its current story hidden and its stories container reset. The close URL is then
 * logged and DismissSuccess is sent.
 */
package com.yandex.divpro.core

import android.view.ViewGroup
import com.yandex.divpro.DismissSource
import com.yandex.divpro.data.ScreenData
import com.yandex.divpro.data.`ScreenData$Flex`
import com.yandex.divpro.data.`ScreenData$Story`
import com.yandex.divpro.stories.story.StoryViewController
import com.yandex.smartcam.screen.fullscreens.DivProControllerScreenObserverFlowCallbackFlow1Observer1 as ScreenObserver
import com.yandex.smartcam.screen.fullscreens.`DivProScreenResult$DismissFail`
import com.yandex.smartcam.screen.fullscreens.`DivProScreenResult$DismissSuccess`

internal class HideScreenSuspendLambda(
    private val controller: ScreenController,
    private val dismissSource: DismissSource
) {

    fun hide() {
        val showingScreenController = controller.screenViewController
        val screenEventNotifier = controller.screenEventNotifier
        val showingScreen = showingScreenController.showingScreen
        // With no screen, observers get DismissFail and no state changes; a null observers list
        // means no one is told.
        if (showingScreen == null) {
            screenEventNotifier.observers?.forEach {
                (it as ScreenObserver).callbackScope.trySend(`DivProScreenResult$DismissFail`())
            }
            return
        }
        // A screen without a view returns here without notifying anyone and leaves the screen set.
        val showingView = showingScreenController.showingView ?: return
        // Both are cleared before dismissing, so they stay cleared even when the presenter reports
        // failure.
        showingScreenController.showingScreen = null
        showingScreenController.showingView = null

        val dismissSuccess = showingScreenController.screenPresenter.dismiss(showingView)
        if (!dismissSuccess) {
            screenEventNotifier.observers?.forEach {
                (it as ScreenObserver).callbackScope.trySend(`DivProScreenResult$DismissFail`())
            }
            return
        }

        when (showingScreen) {
            is `ScreenData$Flex` -> {
                // Flex screens need no extra cleanup.
            }
            is `ScreenData$Story` -> {
                with(showingScreenController.storiesViewController) {
                    // Hides the story at the pager's current index when a controller exists there.
                    storiesViewController?.let { stories ->
                        val pagerAdapter = stories.pagerAdapter
                        (pagerAdapter.storyControllers.get(pagerAdapter.currentStory) as StoryViewController?)?.hideStory()
                    }
                    val stories = storiesViewController
                    // The container is reset only if it was opened, and isOpened is cleared first.
                    if (stories != null && stories.isOpened) {
                        stories.isOpened = false
                        // Reset the stories container to its initial state
                        val view = stories.storiesViewProvider.getView() as ViewGroup
                        view.removeAllViews()
                        view.translationX = 0.0f
                        view.translationY = 0.0f
                        view.scaleX = 1.0f
                        view.scaleY = 1.0f
                        // 255 makes the background fully opaque again.
                        view.background.alpha = 255
                    }
                    // The stories controller is dropped whether or not it was opened.
                    storiesViewController = null
                }
            }
            else -> {}
        }

        // Logged only after a successful dismissal and only when both logUrls and its close URL
        // are non-null.
        showingScreen.screenBase.logUrls?.close?.also {
            controller.logger.logUrl(it)
        }
        showingScreen.info

        // DismissSuccess is sent last, after cleanup and logging.
        screenEventNotifier.observers?.forEach {
            (it as ScreenObserver).callbackScope.trySend(`DivProScreenResult$DismissSuccess`())
        }
    }
}
