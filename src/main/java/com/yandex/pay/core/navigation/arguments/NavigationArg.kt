package com.yandex.pay.core.navigation.arguments

import androidx.navigation.NavType

/**
 * The NavType is star-projected, so nothing ties value to its type.
 */
data class NavigationArg(val type: NavType<*>, val value: Any?)

/** A string navigation argument, typed [NavType.StringType]. */
fun String.toNavArg(): NavigationArg = NavigationArg(NavType.StringType, this)
