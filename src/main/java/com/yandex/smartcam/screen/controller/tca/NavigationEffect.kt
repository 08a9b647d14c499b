/*
 * Effects that turn navigation requests into navigator calls, resolving the dagger-lazy navigator
 * on each run. A features-feed request opens the feed with a menu source carrying its from value,
 * and a mode request opens that mode by id. Any other ExternalNavigation kind does nothing. The
 * app-store effect always opens the single app-store target, and the reducer's Main branch maps
 * pending navigation the same way.
 */
package com.yandex.smartcam.screen.controller.tca

import com.yandex.smartcam.screen.featuresfeed.`FeaturesFeedOpenSource$Menu`
import com.yandex.smartcam.screen.navigation.`NavigationTarget$AppStore`
import com.yandex.smartcam.screen.navigation.`NavigationTarget$FeaturesFeed`
import com.yandex.smartcam.screen.navigation.`NavigationTarget$Mode`
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedOpenSource
import com.yandex.smartcam.screen.navigation.ExternalNavigation
import com.yandex.smartcam.screen.navigation.NavigationTarget

import kotlinx.coroutines.flow.FlowCollector

internal class NavigationEffect(
    private val reducer: TcaControllerReducer,
    private val target: ExternalNavigation,
) : Effect {
    override suspend fun FlowCollector<Action>.execute() {
        when (target) {
            is ExternalNavigation.FeaturesFeed -> {
                reducer.navigator.get()
                    .navigate(`NavigationTarget$FeaturesFeed`(`FeaturesFeedOpenSource$Menu`(target.from)))
            }

            is ExternalNavigation.Mode -> {
                reducer.navigator.get()
                    .navigate(`NavigationTarget$Mode`(target.modeId))
            }

            else -> Unit
        }
    }
}

internal class AppStoreNavigationEffect(
    private val reducer: TcaControllerReducer,
) : Effect {
    override suspend fun FlowCollector<Action>.execute() {
        reducer.navigator.get().navigate(`NavigationTarget$AppStore`.INSTANCE)
    }
}
