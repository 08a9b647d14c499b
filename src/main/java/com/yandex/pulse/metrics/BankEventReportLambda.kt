@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.yandex.pulse.metrics

import com.yandex.payment.sdk.bank.BankEvent
import com.yandex.xplat.payment.sdk.Analytics
import com.yandex.xplat.payment.sdk.CardField
import com.yandex.xplat.payment.sdk.ExtendedEventReporter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * MetricsStateManager.observe's transform: reports each bank event through the manager's
 * reporter. Moved, body unchanged, from the merged QuarkStartSuspendLambda's kind 27.
 */
class BankEventReportLambda(
    @JvmField var subject: Any?,
    @JvmField val locator: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    constructor(locator: Any?, completion: Continuation<Any?>?) : this(null, locator, completion)

    /**
     * Each call builds a fresh instance holding the lambda argument as subject.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val copy = BankEventReportLambda(locator, completion as Continuation<Any?>)
        copy.subject = value
        return copy as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as BankEventReportLambda).invokeSuspend(kotlin.Result.success(Unit))

    /**
     * The casts of locator and subject come before the failed result is rethrown, so a wrong type
     * is reported even then.
     */
    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val reporter = (locator as MetricsStateManager).metricsState as ExtendedEventReporter
        val event = subject as BankEvent?
        result.throwOnFailure()
        when (event) {
            // Each handled event maps to exactly one report; all other events, and null,
            // report nothing.
            BankEvent.Replenishment.Failed ->
                (reporter as Analytics).reportEvent(CardField.plusCardTopUpFail())
            BankEvent.Replenishment.Pending ->
                (reporter as Analytics).reportEvent(CardField.plusCardTopUpPending())
            BankEvent.OpenSheetShown ->
                (reporter as Analytics).reportEvent(CardField.plusCardOpenSheetShown())
            BankEvent.TopUpSheetShown ->
                (reporter as Analytics).reportEvent(CardField.plusCardTopUpSheetShown())
            BankEvent.OpenSheetDismissed ->
                (reporter as Analytics).reportEvent(CardField.plusCardOpenSheetDismissedByUser())
            BankEvent.TopUpSheetDismissed ->
                (reporter as Analytics).reportEvent(CardField.plusCardTopUpSheetDismissedByUser())
            else -> Unit
        }
        return Unit
    }
}
