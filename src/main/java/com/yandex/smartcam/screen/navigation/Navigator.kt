/*
 * Routes a NavigationTarget to the code that handles it: the app store details page, the features
 * feed activator, or a mode switch through NavigationModeSwitcher. The mode switcher is a dagger
 * Lazy and is fetched only for the targets that switch modes.
 */
package com.yandex.smartcam.screen.navigation

import com.yandex.smartcam.ShowMultimodalDialogAction
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedActivator
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedFeatureActivator

import dagger.Lazy
import dagger.internal.DelegateFactory

internal class Navigator(
    private val modeSwitcher: Lazy<NavigationModeSwitcher>,
    private val featuresFeedActivator: FeaturesFeedActivator,
    private val appStoreNavigator: AppStoreNavigatorImpl
) {

    fun navigate(source: NavigationTarget) {
        when (source) {
            `NavigationTarget$AppStore`.INSTANCE -> appStoreNavigator.openAppDetails()
            // Multimodal is reached as the smartcamera mode plus ShowMultimodalDialogAction, which
            // is delivered after the switch or postponed until that mode is active.
            NavigationTarget.Multimodal -> modeSwitcher.get().navigateToMode("smartcamera", ShowMultimodalDialogAction)
            is `NavigationTarget$FeaturesFeed` ->
                ((featuresFeedActivator.component.featuresFeedSubcomponent.onClose as DelegateFactory<*>).get() as FeaturesFeedFeatureActivator)
                    .activate(source.from)
            is `NavigationTarget$Mode` -> modeSwitcher.get().navigateToMode(newMode = source.modeId)
        }
    }

}
