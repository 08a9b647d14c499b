/*
 * Builds a Screen for a fragment class, keyed by screenKey or else by the class's simple name.
 */
@file:JvmName("ScreenKt")

package com.yandex.iot.navigation.domain.navigator

import android.os.Bundle
import com.galraro.logging.KLog
import kotlin.reflect.KClass

fun screenFor(
    screenClass: KClass<out NavigationFragment>,
    screenKey: String? = null,
    args: Bundle? = null,
    pinned: Boolean = false,
    animations: NavAnimations = NavAnimations.DEFAULT,
): Screen? {
    // Anonymous classes have no simple name, so without an explicit key an error is logged and
    // null is returned.
    val key = screenKey ?: screenClass.simpleName ?: run {
        KLog.atError {
            message { "nemo fragment class" }
        }
        return null
    }
    return Screen(
        key = key,
        className = screenClass.java.name,
        args = args,
        pinned = pinned,
        animations = animations,
    )
}
