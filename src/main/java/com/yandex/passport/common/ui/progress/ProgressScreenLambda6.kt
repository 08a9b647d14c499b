/*
 * Defers a call to LottieSpinner or EnterAnimatedVisibilityWithDelay until a Composer is supplied.
 * Each constructor fixes classId at 0 or 1 and stores its callable in content, which invoke casts
 * back to Function0 or ComposableLambdaImpl to match. Both branches pass changedFlags with bit 0
 * set and defaults as given, and both ignore the changed argument of invoke.
 */
package com.yandex.passport.common.ui.progress

import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.core.os.OutcomeReceiverKtApp

/** Recomposes one of several composables; [classId] selects which one. */
class ProgressScreenLambda6 private constructor(
    val classId: Int,
    val primaryValue: Int,
    val modifier: Modifier,
    val content: Function<*>,
    val secondaryValue: Int,
    val changedFlags: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The two constructors take primaryValue and secondaryValue in different positions, but both
     * end in the same fields.
     */
    constructor(
        primaryValue: Int,
        modifier: Modifier,
        function: Function0<Unit>,
        secondaryValue: Int,
        changedFlags: Int,
        defaults: Int,
    ) : this(0, primaryValue, modifier, function, secondaryValue, changedFlags, defaults)

    /**
     * Here secondaryValue comes second, while in the LottieSpinner constructor it follows the
     * function.
     */
    constructor(
        primaryValue: Int,
        secondaryValue: Int,
        modifier: Modifier,
        impl: ComposableLambdaImpl,
        changedFlags: Int,
        defaults: Int,
    ) : this(1, primaryValue, modifier, impl, secondaryValue, changedFlags, defaults)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            0 -> {
                val function = content as Function0<Unit>
                val updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(changedFlags or 1)
                OutcomeReceiverKtApp.LottieSpinner(
                    primaryValue,
                    modifier,
                    function,
                    secondaryValue,
                    composer,
                    updateChangedFlags,
                    defaults
                )
            }
            else -> {
                val impl = content as ComposableLambdaImpl
                val updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(changedFlags or 1)
                // Argument order matches this constructor: both ints first, then the modifier and
                // the content.
                OutcomeReceiverKtApp.EnterAnimatedVisibilityWithDelay(
                    primaryValue,
                    secondaryValue,
                    modifier,
                    impl,
                    composer,
                    updateChangedFlags,
                    defaults
                )
            }
        }
    }
}
