/*
 * Stores the arguments for one of six composables and replays the call when invoked with a
 * Composer. The fields are untyped: invoke casts subject and argument to whatever the branch
 * chosen by classId needs, so a constructor call that does not match its branch fails only at
 * invoke time, with ClassCastException. Value and flags change roles between branches. Most
 * branches pass value with bit 0 set as the changed flags and flags as defaults, but the tray and
 * title branches do it differently.
 */
package com.yandex.passport.common.ui.progress

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.core.os.OutcomeReceiverKtApp
import com.galraro.slab.SlabHooks
import com.yandex.browser.autofill.accessorysheet.content.ui.AccessorySheetHeaderKt
import com.yandex.browser.popup.balloon.tooltip.compose.ComposeTooltipViewState
import com.yandex.browser.profile.login.impl.internal.screen.view.SectionDividerKt
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.logindata.ProfileLoginDataPromptViewState
import flex.utils.android.DimensionKt
import kotlinx.collections.immutable.ImmutableList

/** Recomposes one of several composables; [classId] selects which one. */
class ProgressScreenLambda1 private constructor(
    val classId: Int,
    val subject: Any,
    val argument: Any,
    val value: Int,
    val flags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Fixes classId at 3, the tooltip branch, and carries the click callback in argument.
     */
    constructor(
        shown: ComposeTooltipViewState.Shown,
        value: Int,
        flags: Int,
        function: Function0<Unit>,
    ) : this(3, shown, function, value, flags)

    /**
     * General form for branches 0, 1, 2 and 4, where argument is always a Modifier; classId must
     * match the subject's runtime type.
     */
    constructor(
        subject: Any,
        modifier: Modifier,
        value: Int,
        flags: Int,
        classId: Int,
    ) : this(classId, subject, modifier, value, flags)

    /**
     * Fixes classId at 5; the fourth parameter is ignored and values becomes the subject.
     */
    constructor(
        value: Int,
        modifier: Modifier,
        values: PaddingValues,
        unused: Int,
        flags: Int,
    ) : this(5, values, modifier, value, flags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            0 -> {
                val properties = subject as ProgressProperties
                val modifier = argument as Modifier
                OutcomeReceiverKtApp.PassportProgressSpinner(
                    properties,
                    modifier,
                    composer,
                    AnchoredGroupPathApp.updateChangedFlags(value or 1),
                    flags
                )
            }
            1 -> {
                val text = subject as String
                val modifier = argument as Modifier
                AccessorySheetHeaderKt.AccessorySheetShowHideButton(
                    text,
                    modifier,
                    composer,
                    AnchoredGroupPathApp.updateChangedFlags(value or 1),
                    flags
                )
            }
            2 -> {
                val list = subject as ImmutableList<*>
                val modifier = argument as Modifier
                // Here the roles swap: flags goes through updateChangedFlags, and value is passed
                // to TrayView as an ordinary argument.
                val updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(flags or 1)
                SlabHooks.TrayView(list, modifier, value, composer, updateChangedFlags)
            }
            3 -> {
                val shown = subject as ComposeTooltipViewState.Shown
                val function = argument as Function0<Unit>
                // Only the low two bits of changed are read: 2 gives false, while 0, 1 or 3 give
                // true; bit 0 is then passed on separately.
                val parametersChanged = (changed and 3) != 2
                val impl = composer as ComposerImpl
                // When the composer says not to execute, the whole group is skipped and Tooltip is
                // not called.
                if (impl.shouldExecute(parametersChanged, changed and 1)) {
                    val onClick = shown.onClick
                    val closable = shown.closable
                    // Tooltip gets the Modifier companion rather than a stored modifier, and a
                    // fixed 0 as its last argument.
                    DimensionKt.Tooltip(value, flags, closable, onClick, function, Modifier, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            4 -> {
                val state = subject as ProfileLoginDataPromptViewState
                val modifier = argument as Modifier
                SectionDividerKt.ProfileLoginDataPromptInternalView(
                    state,
                    modifier,
                    composer,
                    AnchoredGroupPathApp.updateChangedFlags(value or 1),
                    flags
                )
            }
            else -> {
                val modifier = argument as Modifier
                val values = subject as PaddingValues
                // A fixed 49 is passed here in place of a stored field, and flags goes in as the
                // last argument.
                val updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(49)
                SectionDividerKt.ProfileLoginTitleView(value, modifier, values, composer, updateChangedFlags, flags)
            }
        }
    }
}
