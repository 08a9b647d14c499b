@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.smartcamera.multiplatform.feedback.repository

import com.yandex.onboarding.PopupReset as FeedbackRepository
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
      // Setting the sign bit marks a resume. The source-form sendFeedbackForm keeps its own state
      // machine, so it starts anew here and its null-check on formData rejects the null.
      label = label or Int.MIN_VALUE
      @Suppress("UNCHECKED_CAST")
      val outcome = (repository::sendFeedbackForm as (Any?, Any?) -> Any?).invoke(null, this)
      // The suspension marker passes straight up so the caller suspends too.
      if(outcome === CoroutineSingletons.COROUTINE_SUSPENDED) return outcome
      return Result.success(outcome)
    }
}
