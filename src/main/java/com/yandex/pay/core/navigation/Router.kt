package com.yandex.pay.core.navigation

import android.os.Bundle
import androidx.navigation.NavOptions

/**
 * Navigation operations. Local moves and back steps take integer ids, while flows are addressed by
 * class.
 */
interface Router {
    fun navToScreenRoute(route: ScreenRoute)

    fun navToLocal(toId: Int, args: Bundle? = null, navOptions: NavOptions? = null)

    fun navToFlow(
        destination: Class<*>,
        key: String? = null,
        navOptions: NavOptions? = null,
        args: Map<String, Any?> = emptyMap(),
    )

    fun newRootChainFlow(route: Class<*>, args: Map<String, Any?>? = null, navOptions: NavOptions? = null)

    fun backToScreen(toId: Int)

    fun goBack()
}
