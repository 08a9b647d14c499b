/*
 * Lifecycle observer that asks the landing screen view model to refresh the passport account
 * whenever the owner reaches the started state, while every other lifecycle callback does nothing.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.LandingScreenViewModel

internal class AccountsUpdaterObserver(
    private val viewModel: LandingScreenViewModel,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        // noop
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // noop
    }

    override fun onPause(owner: LifecycleOwner) {
        // noop
    }

    override fun onResume(owner: LifecycleOwner) {
        // noop
    }

    /**
     * This fires on each start, so coming back from the background triggers another refresh.
     */
    override fun onStart(owner: LifecycleOwner) {
        viewModel.updatePassportAccount()
    }

    override fun onStop(owner: LifecycleOwner) {
        // noop
    }

}
