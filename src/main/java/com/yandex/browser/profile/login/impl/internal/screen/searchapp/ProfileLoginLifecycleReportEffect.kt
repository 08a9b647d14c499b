package com.yandex.browser.profile.login.impl.internal.screen.searchapp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.report.ProfileLoginLifecycleReportViewModel

// Moved unchanged out of the merged androidx.room RoomDatabaseKt.

@Composable
fun ProfileLoginLifecycleReportEffect(
    activity: FragmentActivity,
    factory: ViewModelProvider.Factory,
    model: ProfileLoginLifecycleReportViewModel =
        viewModel<ProfileLoginLifecycleReportViewModel>(
            viewModelStoreOwner = activity,
            extras = activity.defaultViewModelCreationExtras,
            factory = factory,
        ),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner. When the owner changes, the observer is removed from the old
    // lifecycle before being added to the new one, so the model is never registered twice.
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(model)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(model)
        }
    }
}
