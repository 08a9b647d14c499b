package com.yandex.iot.navigation.state

import org.zaldaren.compound.State

/**
 * The navigation stack, bottom first.
 */
data class NavigationState(val stack: List<NavigationScreen> = emptyList()) : State
