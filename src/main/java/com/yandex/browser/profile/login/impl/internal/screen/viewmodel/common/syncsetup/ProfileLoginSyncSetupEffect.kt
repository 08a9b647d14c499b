package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.syncsetup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * Tells the sync setup model when the screen is resumed and paused, for as long as the screen is
 * composed. The model is the activity's, like the lifecycle report model beside it.
 */
@Composable
fun ProfileLoginSyncSetupEffect(
    activity: FragmentActivity,
    factory: ViewModelProvider.Factory,
    model: ProfileLoginSyncSetupViewModel =
        viewModel<ProfileLoginSyncSetupViewModel>(
            viewModelStoreOwner = activity,
            extras = activity.defaultViewModelCreationExtras,
            factory = factory,
        ),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner: the observer leaves the old lifecycle before joining a new one.
    DisposableEffect(lifecycleOwner) {
        // Only resume and pause reach the model; every other event is ignored.
        val observer = LifecycleEventObserver { _, event ->
            when {
                event == Lifecycle.Event.ON_RESUME -> model.onScreenResumed()
                event == Lifecycle.Event.ON_PAUSE -> model.onScreenPaused()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
