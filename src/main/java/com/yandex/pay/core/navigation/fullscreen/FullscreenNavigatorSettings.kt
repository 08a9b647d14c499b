/*
 * Pairs the nav controller with a lookup of the current activity, which can return null.
 */
package com.yandex.pay.core.navigation.fullscreen

import android.app.Activity
import androidx.navigation.NavHostController

data class FullscreenNavigatorSettings(
    val activityResolver: () -> Activity?,
    val navController: NavHostController,
)
