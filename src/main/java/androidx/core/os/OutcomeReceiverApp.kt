@file:JvmName("OutcomeReceiverAppKt")

package androidx.core.os

import android.graphics.Matrix
import android.graphics.PointF
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/** Kotlin callers' forms of the app's helpers in [OutcomeReceiverKtApp], and the app's other helpers of this package. */
fun Matrix.inverted(): Matrix = OutcomeReceiverKtApp.inverted(this)

fun mapOfNotNullValues(vararg pairs: Pair<String, Any?>): Map<String, Any> =
    OutcomeReceiverKtApp.mapOfNotNullValues(*pairs)

fun <T : View> create(parent: View, stubId: Int, inflatedId: Int): T = OutcomeReceiverKtApp.create(parent, stubId, inflatedId)

fun mapPointsInternal(matrix: Matrix, inPlace: Boolean, points: Array<PointF>): Array<PointF> =
    OutcomeReceiverKtApp.mapPointsInternal(matrix, inPlace, points)

@JvmName("mapPointsInternalOf")
fun Matrix.mapPointsInternal(inPlace: Boolean, points: Array<PointF>): Array<PointF> =
    OutcomeReceiverKtApp.mapPointsInternal(this, inPlace, points)

/** A scope under [scope] whose children fail alone: one child's failure cancels neither [scope] nor the others. */
fun childSupervisorScope(scope: CoroutineScope): CoroutineScope =
    CoroutineScope(scope.coroutineContext + SupervisorJob(scope.coroutineContext[Job]))
