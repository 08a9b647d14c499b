package com.yandex.iot.navigation.state

import org.zaldaren.compound.Action
import kotlin.reflect.KClass

/**
 * The changes of the navigation stack.
 */
sealed class NavigationAction : Action {
    data class NavigateTo(val screen: NavigationScreen) : NavigationAction()

    object Back : NavigationAction()

    object Reset : NavigationAction()

    /** Goes back from the top screen if it is of [screenClass]; otherwise marks such screens one-shot. */
    data class NavigateUpFrom(val screenClass: KClass<*>) : NavigationAction()

    /** Removes every screen of [screenClass]. */
    data class Remove(val screenClass: KClass<*>) : NavigationAction()
}
