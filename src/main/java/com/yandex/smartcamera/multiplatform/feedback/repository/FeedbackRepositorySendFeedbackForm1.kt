@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.smartcamera.multiplatform.feedback.repository

import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.ContinuationImpl

// class: com.yandex.smartcamera.multiplatform.feedback.repository.FeedbackRepository$sendFeedbackForm$1
internal class FeedbackRepositorySendFeedbackForm1(
  val repository: FeedbackRepository,
  completion: ContinuationImpl?):
  ContinuationImpl(completion = completion) {

  var label: Int = 0
  var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any?  {
      // The state machine reads the raw result value, not a boxed Result
      this.result = result.value
      // Setting the sign bit marks a resume, so sendFeedbackForm continues from label instead of
      // starting anew.
      label = label or Int.MIN_VALUE
      val outcome = repository.sendFeedbackForm(null, this)
      // The suspension marker passes straight up so the caller suspends too.
      if(outcome === CoroutineSingletons.COROUTINE_SUSPENDED) return outcome
      return Result.success(outcome)
    }
}
