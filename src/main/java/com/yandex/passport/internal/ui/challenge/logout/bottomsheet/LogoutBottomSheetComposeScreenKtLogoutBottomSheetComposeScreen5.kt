/*
 * Draws the content of the logout bottom sheet. On each run that is not skipped it reads the
 * reporter from the component and remembers an action handler built from the coroutine scope, the
 * sheet state, the exit, logout and delete callbacks and the visibility state. It then renders
 * LogoutComposeUI with that handler inside a vertically scrollable modifier.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.yandex.passport.internal.report.reporters.LogoutReporter
import com.yandex.xplat.payment.sdk.`BillingService$$ExternalSyntheticLambda7`

import kotlinx.coroutines.CoroutineScope

class LogoutBottomSheetComposeScreenKtLogoutBottomSheetComposeScreen5(
    val bottomSheetParameters: LogoutBottomSheetParameters,
    val component: LogoutBottomSheetComposeComponent,
    val scope: CoroutineScope,
    val sheetState: SheetState,
    val onExit: Function0<Unit>,
    val onLogout: Function1<Any?, Unit>,
    val onDelete: Function0<Unit>,
    val isShowBottomSheet: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // allows skipping. Otherwise the content is composed again.
        if ((changed and 3) != 2 || !composer.skipping) {
            val logoutReporter: LogoutReporter = component.logoutReporter
            composer.startReplaceableGroup(-686779664)
            // The handler is rebuilt when the scope, the sheet state or any of the three callbacks
            // changes. isShowBottomSheet is not among these keys, so a new MutableState alone does
            // not rebuild it.
            val changedInstance = composer.changedInstance(scope) or composer.changed(sheetState) or composer.changed(onExit) or composer.changed(onLogout) or composer.changed(onDelete)
            var rememberedValue = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, so the handler is always built
            // on the first composition.
            if (changedInstance || rememberedValue === Composer.Empty) {
                rememberedValue = `BillingService$$ExternalSyntheticLambda7`(scope, sheetState, onExit, onLogout, onDelete, isShowBottomSheet, 3)
                composer.updateRememberedValue(rememberedValue)
            }
            @Suppress("UNCHECKED_CAST")
            val onAction = rememberedValue as Function1<Any?, Unit>
            composer.endReplaceableGroup()
            // LogoutComposeUI gets the sheet parameters, the reporter from the component and the
            // remembered handler as its action callback.
            LogoutComposeUiKt.LogoutComposeUI(bottomSheetParameters, logoutReporter, onAction, Modifier.verticalScroll(ImageKt.rememberScrollState(composer)), composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
