/*
 * Holds interval records that pair a mutable property reference and an integer of scope flags with
 * a read-only view of a set given at construction. Each record also carries a nullable value and
 * an optional pending update lambda.
 */
package ru.yandex.video.list_player_manager.impl.telemetry

import java.util.LinkedHashSet

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class ReportableIntervals {

    abstract class BaseInterval(
        val dest: MutablePropertyReference1Impl,
        val retainScopeFlags: Int,
        waitingForDraw: LinkedHashSet<*>
    ) {

        val waitingForDraw: Set<*> = waitingForDraw

        var value: Any? = null

        /**
         * True only while value is non-null, so assigning null resets the record to unset.
         */
        val isSet: Boolean get() = value != null

        var pendingUpdate: Lambda<*>? = null

    }

    class IntInterval(
        dest: MutablePropertyReference1Impl,
        retainScopeFlags: Int,
        waitingForDraw: LinkedHashSet<*>
    ) : BaseInterval(dest, retainScopeFlags, waitingForDraw)

    class TimeInterval(
        dest: MutablePropertyReference1Impl,
        retainScopeFlags: Int,
        waitingForDraw: LinkedHashSet<*>
    ) : BaseInterval(dest, retainScopeFlags, waitingForDraw)

}
