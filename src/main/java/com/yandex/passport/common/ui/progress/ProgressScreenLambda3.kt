/*
 * Wraps a call to ProgressSpinner or UserAvatarView so it can run later with a Composer. ClassId 0
 * selects the spinner and 1 selects the avatar, and each is set by its own constructor. Both
 * branches pass the two stored flags and the modifier unchanged, together with a fixed
 * updateChangedFlags(1). The changedFlags constructor parameters are not stored, and invoke
 * ignores its changed argument.
 */
package com.yandex.passport.common.ui.progress

import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.core.os.OutcomeReceiverKtApp
import com.yandex.browser.profile.login.impl.internal.screen.view.SectionDividerKt

/** Recomposes one of several composables; [classId] selects which one. */
class ProgressScreenLambda3 private constructor(
    val classId: Int,
    val subject: Any,
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    val modifier: Modifier,
) : Function2<Composer, Int, Unit> {

    /**
     * Puts the bitmap in subject so the else branch can cast it back; the two flags keep their
     * order.
     */
    constructor(
        firstFlag: Boolean,
        secondFlag: Boolean,
        bitmap: AndroidImageBitmap,
        modifier: Modifier,
        changedFlags: Int,
    ) : this(1, bitmap, firstFlag, secondFlag, modifier)

    constructor(
        animation: ProgressAnimation,
        firstFlag: Boolean,
        secondFlag: Boolean,
        modifier: Modifier,
        changedFlags: Int,
    ) : this(0, animation, firstFlag, secondFlag, modifier)

    override fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            0 -> {
                val animation = subject as ProgressAnimation
                val updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(1)
                OutcomeReceiverKtApp.ProgressSpinner(animation, firstFlag, secondFlag, modifier, composer, updateChangedFlags)
            }
            else -> {
                val bitmap = subject as AndroidImageBitmap
                val updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(1)
                SectionDividerKt.UserAvatarView(firstFlag, secondFlag, bitmap, modifier, composer, updateChangedFlags)
            }
        }
    }
}
