/*
 * Attaches an extra view to the bottom browser control and keeps a per-source total of extra
 * omnibox height on it. A view is set at once unless the control state is 0 or 1. In those states
 * a cancellable task holding the action subscribes to the control's state observers, and each new
 * registration cancels the previous task first. Heights are summed across all sources, stored in
 * the control's native state, and pushed to the bridge only when one exists and the control is not
 * frozen.
 */
package com.yandex.browser.tabs.controls

import J.N
import android.view.View
import com.yandex.browser.base.utils.async.Cancellable

internal class BrowserBottomControlExtraPartRegistryImpl(
    @JvmField val controlsHolder: BrowserControlsHolder
) {
    /**
     * One entry per source, so registering a source again overwrites its height rather than adding
     * to it.
     */
    private val omniExtraHeights: HashMap<String, Int> = hashMapOf()

    private var currentTask: Cancellable? = null

    fun registerExtraView(view: View) {
        currentTask?.cancel()
        val bottomControl = controlsHolder.mBottomControl
        val action: (BrowserControl) -> Unit = {
            it.setExtraView(view)
        }
        val controlState = bottomControl.mControlState
        // In control states 0 and 1 the action is not applied right away but held by an idle task.
        currentTask = if (controlState != 0 && controlState != 1) {
            action(bottomControl)
            null
        } else {
            CancellableIdleTask(this, action)
        }
    }

    fun registerOmniExtraHeight(extraHeight: Int, source: String) {
        omniExtraHeights[source] = extraHeight
        val bottomControl = controlsHolder.mBottomControl
        // With a=40 and b=24 the total is 64, and registering a again with 0 drops it to 24.
        val totalExtraHeight = omniExtraHeights.values.sum()
        bottomControl.mNativeState.mExtraHeight = totalExtraHeight
        val bridge = bottomControl.mBrowserControlBridge
        // The native side only learns the new height while the control is not frozen.
        if (bridge != null && !bottomControl.mFreeze) {
            N.MkijGpRD(bridge.mNativeBrowserControlBridge, bridge, totalExtraHeight)
        }
    }

    class CancellableIdleTask(
        @JvmField val registry: BrowserBottomControlExtraPartRegistryImpl,
        @JvmField val action: (BrowserControl) -> Unit
    ) : Cancellable {

        init {
            registry.controlsHolder.mBottomControl.mControlStateObservers.addObserver(this)
        }

        override fun cancel() {
            registry.controlsHolder.mBottomControl.mControlStateObservers.removeObserver(this)
            registry.currentTask = null
        }
    }
}
