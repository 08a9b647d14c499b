/*
 * Defines the abstract contract that the login screen UI binds to. The UI collects two StateFlows
 * and a navigation Flow, and sends two kinds of user events back.
 */
package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.browser

import androidx.lifecycle.ViewModel
import com.yandex.browser.profile.login.impl.internal.ProfileLoginNavigationAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The browser's login screen: its menu, the loading overlay and where the screen navigates.
 */
internal abstract class ProfileLoginBrowserScreenViewModel : ViewModel() {
    abstract val menuItemsState: StateFlow<List<ProfileLoginMenuItemViewState>>

    abstract val loadingOverlayState: StateFlow<Boolean>

    /**
     * Declared as a plain Flow, so its type promises no current value to a collector that arrives
     * late.
     */
    abstract val navigationAction: Flow<ProfileLoginNavigationAction>

    abstract fun onLoadingOverlayDismissRequested()

    abstract fun onMenuItemClicked(menuItem: ProfileMenuItemType)
}
