/*
 * Resumes a suspended send: each resumption keeps the incoming value in result, sets the top bit
 * of label and calls send_gIAlu_s on profileInfo again with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.feedback.network

import com.yandex.browser.profiles.ProfileInfo
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FeedbackApiImplSendContinuation(
    @JvmField val profileInfo: ProfileInfo,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var data: FeedbackData? = null
    @JvmField
    var label: Int = 0
    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The OR sets the top bit of label and leaves its lower bits as they were.
        this.label = this.label or Integer.MIN_VALUE
        val outcome = profileInfo.send_gIAlu_s(null, this)
        if (outcome == COROUTINE_SUSPENDED) {
            return outcome
        }
        return Result.success(outcome)
    }
}
