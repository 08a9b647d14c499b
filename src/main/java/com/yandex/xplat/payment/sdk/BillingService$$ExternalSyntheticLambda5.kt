/*
 * Holds unrelated one-argument actions in one class. Id 1 sets button semantics on an
 * accessibility node. Any other id runs a callback and fades a camera viewfinder view. Each
 * constructor fixes classId and fills the untyped fields, which invoke casts back to the types
 * that constructor took. An argument of the wrong type for
 * the id throws ClassCastException.
 */
package com.yandex.xplat.payment.sdk

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.room.`RoomDatabase$$ExternalSyntheticLambda5`


import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderViewVisibilityAnimator

// classId selects which of the merged lambda bodies runs; each constructor sets its own id
class `BillingService$$ExternalSyntheticLambda5` : Function1<Any?, Any?> {
    val classId: Int
    val flag: Boolean
    /**
     * first, second and third are untyped slots. Their meaning depends on classId, as set by
     * whichever constructor ran.
     */
    val first: Any
    val second: Any
    val third: Any

    /**
     * Used for the scaffold case. first runs before the scaffold is shown, second is the scaffold,
     * and third is wrapped and passed into the show call.
     */
    constructor(
        function: Function0<*>,
        scaffoldUpdate: SmartCameraViewfinderViewVisibilityAnimator,
        flag: Boolean,
        function1: Function0<*>
    ) {
        this.classId = 2
        first = function
        second = scaffoldUpdate
        third = function1
        this.flag = flag
    }

    /**
     * Used for the semantics case. The label becomes the content description, and the flag and
     * both functions build the click action.
     */
    constructor(
        accessibilityLabel: String,
        flag: Boolean,
        function: Function0<*>,
        function1: Function1<*, *>
    ) {
        this.classId = 1
        first = accessibilityLabel
        second = function
        third = function1
        this.flag = flag
    }

    // Kind 0 (the payment's device challenge result request, with its constructor) is created by
    // no file and carries missing references: cut.

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (classId) {
        1 -> {
            (p1 as SemanticsPropertyReceiver).apply {
                // The node is announced as a button labelled with first. A click runs the action
                // built from flag, second and third.
                role = Role.Button
                contentDescription = first as String
                onClick(
                    action = SemanticsClickAction(
                        flag,
                        second as () -> Any?,
                        third as (Boolean) -> Any?
                    )
                )
            }
            Unit
        }
        else -> {
            val update = second as SmartCameraViewfinderViewVisibilityAnimator
            val booleanValue = p1 as Boolean
            (first as Function0<*>).invoke()
            // The view is always set visible. The animated flag is true only when flag,
            // update.refreshing and p1 are all true. For example, flag true, refreshing true and
            // p1 false gives false.
            update.setVisibleAnimated(
                true,
                flag && update.refreshing && booleanValue,
                `RoomDatabase$$ExternalSyntheticLambda5`(7, third as Function0<*>)
            )
            Unit
        }
    }
}
