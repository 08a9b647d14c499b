/*
 * Mirrors the active tab's status bar colour into the status bar manager. The constructor launches
 * a coroutine on the main-immediate dispatcher that collects the tab colour state: each null
 * emission removes the ACTIVE_TAB override, and any other value is cast and put in its place. The
 * tab-dependencies callback does nothing, so all work comes from that collection.
 */
package com.yandex.browser.ui

import com.yandex.browser.base.ui.StatusBarColorOverride
import com.yandex.browser.base.ui.StatusBarColorSource
import com.yandex.browser.base.ui.StatusBarManager
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import kotlinx.coroutines.launch

class StatusBarTabColorApplier(
    statusBarManager: StatusBarManagerImpl,
    impl: StatusBarTabColorStateImpl,
    scope: ActivityCoroutineScope,
    impl1: ApplicationCoroutineDispatchersImpl
) : TabDependenciesCreateWithNative {
    /**
     * The constructor requires the concrete StatusBarManagerImpl, but the field exposes it only
     * through the StatusBarManager interface.
     */
    val statusBarManager: StatusBarManager = statusBarManager

    init {
        scope.launch(impl1.mainImmediate) {
            impl.state.collect {
                // Null means the active tab has no colour of its own.
                val manager = this@StatusBarTabColorApplier.statusBarManager
                if (it == null) {
                    manager.removeOverride(StatusBarColorSource.ACTIVE_TAB)
                } else {
                    manager.putOverride(0, StatusBarColorSource.ACTIVE_TAB, it as StatusBarColorOverride)
                }
            }
        }
    }

    override fun onTabDependenciesCreateWithNative() {}
}
