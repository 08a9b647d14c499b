/*
 * Pairs a route string with optional NavOptions and an argument map.
 */
package com.yandex.pay.core.navigation

import androidx.navigation.NavOptions

data class ScreenRoute(
    val route: String,
    val navOptions: NavOptions?,
    val args: Map<String, Any?>
)
