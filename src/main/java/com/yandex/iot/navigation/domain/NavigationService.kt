/*
 * Turns each emitted navigation stack into screens through the screen processor and passes them to
 * the nested fragment navigator, gated by the host fragment's lifecycle. start collects the flow
 * on the UI scope and registers a lifecycle observer. Renders that arrive while the fragment is
 * stopped are shelved, and only the newest list is kept. onStart clears the stopped flag, unpauses
 * the dispatcher, re-dispatches the tasks it queued and replays the shelved screens; onStop sets
 * the flag and pauses the dispatcher again.
 */
package com.yandex.iot.navigation.domain

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.galraro.cookies.coroutines.PausableDispatcher
import com.galraro.cookies.coroutines.`PausableDispatcher$Task`
import com.galraro.logging.KLog
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.common.service.BlockingService
import com.yandex.iot.common.service.ServiceParams
import com.yandex.iot.navigation.domain.navigator.NestedFragmentNavigator
import com.yandex.iot.navigation.state.NavigationScreen
import com.yandex.iot.ui.domain.NavigationScreenProcessor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class NavigationService(
    private val uiCoroutineScope: UiCoroutineScope,
    dispatchers: IotSdkCoroutineDispatchers,
    internal val navigationStackFlow: Flow<NavigationStack>,
    private val screenProcessor: NavigationScreenProcessor,
    private val navigator: NestedFragmentNavigator,
    private val fragment: Fragment
) : BlockingService {

    override val name: String = "NavigationService"

    private val pausebleDispatcher = PausableDispatcher(dispatchers.main, 0)

    /**
     * Starts true, so any stack emitted before the first onStart is shelved instead of rendered.
     */
    @Volatile
    private var isStopped = true
    /**
     * Holds only the latest shelved list: a second render while stopped overwrites the first, and
     * onStart clears it after replaying.
     */
    private var lastScreens: List<IotScreen>? = null

    override fun start(params: ServiceParams) {
        uiCoroutineScope.launch {
            navigationStackFlow.collectLatest { stack ->
                processUiTree(stack.profile, stack.screenStack)
            }
        }

        fragment.lifecycle.addObserver(Observer())

    }

    private fun processUiTree(profile: NavigationUiProfile, uiTree: List<NavigationScreen>) {
        val screens = screenProcessor.processUiTree(uiTree, profile)
        render(screens, false)
    }

    private fun render(screens: List<IotScreen>, isDelayed: Boolean) {
        // While stopped, keep the screens until the next onStart
        if (isStopped) {
            if (KLog.delegate.isEnabled()) {
                KLog.print(2, "NavigationService", "render shelved($screens), isDelayed=$isDelayed")
            }
            lastScreens = screens
            return
        }

        // Runs on the pausable dispatcher, so navigator work is held by the pause set in onStop
        // and resumed in onStart.
        uiCoroutineScope.launch(pausebleDispatcher) { navigator.render(screens, isDelayed) }
    }

    inner class Observer : DefaultLifecycleObserver {

        override fun onStart(owner: LifecycleOwner) {
            if (KLog.delegate.isEnabled()) {
                KLog.print(2, "NavigationService", "onStart")
            }
            isStopped = false

            // Resume the dispatcher and run the tasks queued while paused
            pausebleDispatcher.isPaused = false
            // Each queued task is removed before it goes back to its original dispatcher with its
            // context, so none runs twice.
            val iterator = pausebleDispatcher.pausedQueue.iterator()
            while (iterator.hasNext()) {
                val task = iterator.next() as `PausableDispatcher$Task`
                iterator.remove()
                task.original.dispatch(task.context, task.runnable)
            }

            // Replays with isDelayed true. isStopped is already false here, so this render reaches
            // the navigator instead of being shelved again.
            lastScreens?.let { screens -> render(screens, true) }
            lastScreens = null
        }

        override fun onStop(owner: LifecycleOwner) {
            if (KLog.delegate.isEnabled()) {
                KLog.print(2, "NavigationService", "onStop")
            }
            isStopped = true

            pausebleDispatcher.isPaused = true
        }
    }

}
