/*
 * Packs two seven-argument callbacks into one class: classId 0 takes its reporter from the
 * holder's third value, and any other classId takes it from a BankAppsProvider. Both build an
 * event through performRequestWithCode and report its success or failure form, chosen by arg1.
 */
package com.yandex.payment.sdk.di.modules

import com.yandex.payment.sdk.core.impl.nspk.BankAppsProvider
import com.yandex.xplat.eventus.common.EventusEvent
import com.yandex.xplat.payment.sdk.Analytics
import com.yandex.xplat.payment.sdk.CardField
import com.yandex.xplat.payment.sdk.ExtendedEventReporter
import ru.rustore.sdk.pushclient.util.SharedStateHolder

/** Several seven-argument lambdas sharing one class; [classId] selects the body. */
class XFlagsModuleLambda1(
  @JvmField val capturedElementsMap: Any?,
  @JvmField val classId: Int,
) : Function7<Any?, Boolean, String?, String?, Any?, Any?, Int?, Any?> {
  override fun invoke(
    arg0: Any?,
    arg1: Boolean,
    arg2: String?,
    arg3: String?,
    arg4: Any?,
    arg5: Any?,
    arg6: Int?
  ): Any? {
    when (classId) {
      0 ->  {
        val reporterHolder = capturedElementsMap as SharedStateHolder
        // arg0 and arg4 must be non-null Strings and arg5 a Long, or the casts throw. arg2 and
        // arg3 are passed swapped.
        val event: EventusEvent = CardField.performRequestWithCode(arg0 as String, arg3, arg2, arg6,
            arg5 as Long, arg4 as String)
        val reporter = reporterHolder.third as ExtendedEventReporter
        // A true arg1 reports success with a null argument; false reports failure.
        val result = if (arg1) event.success(null) else event.failure()
        (reporter as Analytics).reportEvent(result)
        return Unit
      }
      else ->  {
        val provider = capturedElementsMap as BankAppsProvider
        val event: EventusEvent = CardField.performRequestWithCode(arg0 as String, arg3, arg2, arg6,
            arg5 as Long, arg4 as String)
        val reporter: ExtendedEventReporter = provider.eventReporter
        val result = if (arg1) event.success(null) else event.failure()
        (reporter as Analytics).reportEvent(result)
        return Unit
      }
    }
  }
}
