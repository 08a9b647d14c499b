/*
 * Forwards every value emitted by the bottom-sheet invalidation flow to the component's content
 * invalidator, which processes DivKit variables. Collection starts when the tracker is
 * constructed, runs in the dialog's scope, and stops on dispose.
 */
package com.yandex.browser.lib.slidepanel.details.flex

import com.yandex.browser.lib.slidepanel.di.SlidePanelCoroutineScope
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent`
import flex.engine.tracker.DocumentTracker
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Таркет обновлений контента
 */
internal class BottomSheetInvalidationTracker(
    injector: FlexComponentServicesInjector,
    component: `Yatagan$FeedSdkComponent`
) : DocumentTracker {
    /**
     * Collection is launched eagerly at construction. The returned Job is kept only so that
     * dispose can cancel it. The dialog must be a SlidePanelCoroutineScope, or construction throws
     * ClassCastException.
     */
    private val bottomSheetContentInvalidateControllerJob = injector.bottomSheetContentInvalidateController
        .invalidateFlow
        .onEach(component.cacheContentInvalidator()::processDivKitVariables)
        .launchIn(injector.bottomSheetContentInvalidateController.dialog as SlidePanelCoroutineScope)

    override fun dispose() {
        // Cancels only this collection; the scope it ran in keeps running.
        bottomSheetContentInvalidateControllerJob.cancel()
    }
}
