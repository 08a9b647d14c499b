/*
 * The closed set of navigation requests a bottom sheet can receive: deep-link graph targets with
 * arguments and options, back and close actions, moves by destination id, and result delivery.
 */
package com.yandex.pay.core.navigation.bottomsheet

import android.os.Bundle
import androidx.navigation.NavOptions

sealed interface BottomSheetCommand {

    /**
     * BottomSheetNavigatorImpl.navigateToFlow appends a non-empty arg directly to rootLink and
     * copies args into the new back stack entry.
     */
    data class NavToGraph(
        val rootLink: String,
        val arg: String? = null,
        val navOptions: NavOptions?,
        val args: Map<String, Any?> = emptyMap()
    ) : BottomSheetCommand

    data class NewRootChain(
        val rootLink: String,
        val args: Map<String, Any?>,
        val navOptions: NavOptions?,
    ) : BottomSheetCommand

    data class RestartFlow(val rootLink: String, val navOptions: NavOptions? = null) : BottomSheetCommand

    object Back : BottomSheetCommand

    object CloseBottomSheet : BottomSheetCommand

    data class BackToScreen(val id: Int) : BottomSheetCommand

    data class NavLocal(val id: Int, val bundle: Bundle?, val navOptions: NavOptions?) :
        BottomSheetCommand

    data class DispatchResult(val bottomSheetResult: BottomSheetResult) : BottomSheetCommand
}
