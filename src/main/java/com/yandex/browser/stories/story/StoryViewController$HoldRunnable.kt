package com.yandex.browser.stories.story

/**
 * Reports a hold of [StoryViewController]'s story.
 * Moved out of MainRootRunnable (kind 24).
 */
class `StoryViewController$HoldRunnable`(private val target: StoryViewController) : Runnable {
    override fun run() {
        val controller5 = target as StoryViewController
        val modActions: StoryDurationController = controller5.rotationController
        // onHold is reported only for a positive duration whose animator listener was
        // cancelled.
        if (modActions.elapsedMs > 0F &&
            modActions.animatorListener.cancelled
        ) {
            controller5.reporter.onHold()
        }
        return
    }
}
