/*
 * Replays one of five composables that each take an int, a Composer, a modifier and a flag, with
 * classId choosing which one. The primary constructor accepts any classId. The two secondary ones
 * fix it at 1 and 3 and drop their changedFlags parameter.
 */
package com.yandex.passport.common.ui.progress

import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.core.os.OutcomeReceiverKtApp
import androidx.core.view.ViewGroupKtApp
import com.facebook.internal.Utility
import com.yandex.chatlist.presentation.chatlist.views.tablist.state.LoadedTabGridKt
import com.yandex.feedback.dialog.autofill.ui.AutofillProblemItemKt

/** Recomposes one of several composables; [classId] selects which one. */
class ProgressScreenLambda8(
    val flag: Boolean,
    val modifier: Modifier,
    val value: Int,
    val classId: Int,
) : Function2<Composer, Int, Unit> {

    constructor(
        flag: Boolean,
        value: Int,
        modifier: Modifier,
        changedFlags: Int,
    ) : this(flag, modifier, value, 1)

    /**
     * Has the same parameter types as the classId 1 constructor and is told apart only by order:
     * an Int first selects LoadingTabGrid.
     */
    constructor(
        value: Int,
        flag: Boolean,
        modifier: Modifier,
        changedFlags: Int,
    ) : this(flag, modifier, value, 3)

    override fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            // Branch 0, branch 2 and any id not matched above set bit 0 of value and pass it as
            // the changed flags.
            0 -> OutcomeReceiverKtApp.CommonSpinner(
                AnchoredGroupPathApp.updateChangedFlags(value or 1),
                composer,
                modifier,
                flag
            )
            // Branches 1 and 3 pass value as a plain first argument and use a fixed
            // updateChangedFlags(1).
            1 -> {
                val updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(1)
                ViewGroupKtApp.SignInMenuItemView(value, updateChangedFlags, composer, modifier, flag)
            }
            2 -> Utility.TabShimmer(AnchoredGroupPathApp.updateChangedFlags(value or 1), composer, modifier, flag)
            3 -> {
                val updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(1)
                LoadedTabGridKt.LoadingTabGrid(value, updateChangedFlags, composer, modifier, flag)
            }
            else -> AutofillProblemItemKt.AutofillProblemItemCheck(
                AnchoredGroupPathApp.updateChangedFlags(value or 1),
                composer,
                modifier,
                flag
            )
        }
    }
}
