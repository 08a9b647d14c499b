/*
 * Routes navigation requests to an MviStore: each method launches a named coroutine in
 * activityScope and passes its argument to a consumer that maps it to a NavigationAction.
 */
package com.yandex.iot.navigation.domain

import com.yandex.iot.common.coroutine.UiCoroutineScope
import org.zaldaren.compound.launchNamed
import com.yandex.iot.common.interfaces.createConsumer
import com.yandex.iot.navigation.state.NavigationAction
import com.yandex.iot.navigation.state.NavigationScreen
import kotlin.reflect.KClass
import org.zaldaren.compound.MviStore

class Router(
    val activityScope: UiCoroutineScope,
    store: MviStore,
) {

    /**
     * Each consumer is made from the store with a mapping from its input to a NavigationAction;
     * reset and navigateUp ignore their Unit input.
     */
    val reset = store.createConsumer<Unit> { NavigationAction.Reset }
    val navigateTo = store.createConsumer(NavigationAction::NavigateTo)
    val navigateUp = store.createConsumer<Unit> { NavigationAction.Back }
    val navigateUpFrom = store.createConsumer(NavigationAction::NavigateUpFrom)
    val remove = store.createConsumer(NavigationAction::Remove)

    fun navigateTo(screen: NavigationScreen) {
        activityScope.launchNamed("Handling ${NavigationScreen::class}") {
            // Refers to the navigateTo property, which shares its name with this method.
            navigateTo.consume(screen)
        }
    }

    /**
     * Makes [screen] the only screen of the stack: the stack is reset, then the screen is pushed,
     * in that order, by one coroutine.
     */
    fun setRooted(screen: NavigationScreen) {
        activityScope.launchNamed("Handling ${NavigationScreen::class}") {
            reset.consume(Unit)
            navigateTo.consume(screen)
        }
    }

    fun navigateUp() {
        activityScope.launchNamed("Handling ${Unit::class}") {
            navigateUp.consume(Unit)
        }
    }

    /**
     * Unlike the other methods, this one returns what launchNamed returns.
     */
    fun navigateUpFrom(from: KClass<*>) = activityScope.launchNamed("Handling ${KClass::class}") {
        navigateUpFrom.consume(from)
    }
}
