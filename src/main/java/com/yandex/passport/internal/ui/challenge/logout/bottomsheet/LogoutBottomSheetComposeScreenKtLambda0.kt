/*
 * Holds every argument of the logout bottom sheet screen and, when invoked with a Composer, passes
 * them all with that composer to ViewGroupKtApp.LogoutBottomSheetComposeScreen.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.core.view.ViewGroupKtApp

class LogoutBottomSheetComposeScreenKtLambda0(
    val component: LogoutBottomSheetComposeComponent,
    val showBottomSheet: Boolean,
    val onLogout: Function1<Any?, Unit>,
    val onNavigate: Function1<Any?, Unit>,
    val onExit: Function0<Unit>,
    val onDelete: Function0<Unit>,
    changed: Int,
    val classId: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Both branches make the same call, so classId does not change the result. The changed flags
     * given to the screen come from AnchoredGroupPathApp.updateChangedFlags(1).
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (classId) {
            0 -> ViewGroupKtApp.LogoutBottomSheetComposeScreen(component, showBottomSheet, onLogout, onNavigate, onExit, onDelete, composer, AnchoredGroupPathApp.updateChangedFlags(1))
            else -> ViewGroupKtApp.LogoutBottomSheetComposeScreen(component, showBottomSheet, onLogout, onNavigate, onExit, onDelete, composer, AnchoredGroupPathApp.updateChangedFlags(1))
        }
    }
}
