package com.yandex.pay.core.navigation

import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import com.yandex.pay.base.presentation.navigation.data.BottomSheetNavDestination
import com.yandex.pay.core.navigation.arguments.NavigationArg

/**
 * Opens the bottom sheet flow on the given graph. BottomSheetNavFragment reads the start id and
 * hands the nested arguments to the sheet's first screen.
 */
fun Router.openBottomSheetWith(@IdRes graphId: Int, args: Map<String, NavigationArg> = emptyMap()) {
    navToFlow(
        BottomSheetNavDestination::class.java,
        args = mapOf("start_destination_id" to graphId, "nested_args_key" to args.toNestedBundle()),
    )
}

/** Opens the bottom sheet flow on the route's deep link, with the route's arguments nested. */
fun Router.openBottomSheetWith(route: ScreenRoute) {
    navToFlow(
        BottomSheetNavDestination::class.java,
        args = mapOf("start_route" to route.route, "nested_args_key" to route.args.toNestedBundle()),
    )
}

private fun Map<String, *>.toNestedBundle() =
    bundleOf(*map { (key, value) -> key to ((value as? NavigationArg)?.value ?: value) }.toTypedArray())
