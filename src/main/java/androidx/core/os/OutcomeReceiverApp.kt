@file:JvmName("OutcomeReceiverAppKt")

package androidx.core.os

import android.graphics.Matrix
import android.graphics.PointF
import android.view.View

/** Kotlin callers' forms of the app's helpers in [OutcomeReceiverKt]. */
fun Matrix.inverted(): Matrix = OutcomeReceiverKt.inverted(this)

fun mapOfNotNullValues(vararg pairs: Pair<String, Any?>): Map<String, Any> =
    OutcomeReceiverKt.mapOfNotNullValues(arrayOf(*pairs))

fun <T : View> create(parent: View, stubId: Int, inflatedId: Int): T = OutcomeReceiverKt.create(parent, stubId, inflatedId)

fun mapPointsInternal(matrix: Matrix, inPlace: Boolean, points: Array<PointF>): Array<PointF> =
    OutcomeReceiverKt.mapPointsInternal(matrix, inPlace, points)

@JvmName("mapPointsInternalOf")
fun Matrix.mapPointsInternal(inPlace: Boolean, points: Array<PointF>): Array<PointF> =
    OutcomeReceiverKt.mapPointsInternal(this, inPlace, points)
