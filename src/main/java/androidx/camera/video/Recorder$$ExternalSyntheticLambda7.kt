package androidx.camera.video


import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.state.TabState
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.navigation.TabModelObserver
import com.yandex.browser.tabs.navigation.TabModelObserverNotifier



// Runs one of several merged lambda bodies, selected by classId.
class `Recorder$$ExternalSyntheticLambda7`(
    val classId: Int,
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Boolean,
) : Runnable {

    override fun run() {
        when (classId) {
            // Ids 0, 1 and 5 are built by no file; they copy library internals (CameraX Recorder, media3
            // ExoPlayerImpl) or need a class in no file (BaseTrack): dropped.

            // Id 2 moved to com.yandex.alice.ui.cloud2.content.suggests.SuggestsContentItem$ShownLogger.
            3 -> {
                val tabModelObserverNotifier = arg0 as TabModelObserverNotifier
                val baseTabController = arg1 as BaseTabController
                val tabState = arg2 as TabState
                val z = arg3
                // Every observer yielded for this controller gets the update, with z passed
                // through unchanged.
                val it = tabModelObserverNotifier.iterate(baseTabController)
                while (it.hasNext()) {
                    val next = it.next()
                    (next as TabModelObserver).onTabStateUpdated(baseTabController, tabState, z)
                }
            }
            4 -> {
                val tabModelObserverNotifier = arg0 as TabModelObserverNotifier
                val baseTabController = arg1 as BaseTabController
                val loadUriParams = arg2 as LoadUriParams
                val z = arg3
                // Same fan-out as classId 3, for a newly opened tab.
                val it = tabModelObserverNotifier.iterate(baseTabController)
                while (it.hasNext()) {
                    val next = it.next()
                    (next as TabModelObserver).onTabOpened(baseTabController, loadUriParams, z)
                }
            }
            // The else branch (ImageUploaderImpl's error delivery) moved to
            // ru.yandex.searchplugin.dialog.imagesearch.ImageUploaderImpl$ErrorRunnable.
            else -> throw IllegalStateException("kind $classId: created by no file")
        }
    }
}
