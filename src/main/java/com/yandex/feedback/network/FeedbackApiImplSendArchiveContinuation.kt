/*
 * Resumes a suspended archive send: each resumption stores the incoming value in result, sets the
 * top bit of label and calls the archive send again with profileInfo, null data and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.feedback.network

import com.yandex.browser.profiles.ProfileInfo
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FeedbackApiImplSendArchiveContinuation(
    @JvmField val profileInfo: ProfileInfo,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var label: Int = 0
    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Integer.MIN_VALUE
        val outcome = ProfileInfo.`_access$sendArchive_gIAlu_s`(profileInfo, null, this)
        // A suspension marker goes straight back to the caller; any other outcome is wrapped in
        // Result.success.
        if (outcome == COROUTINE_SUSPENDED) {
            return outcome
        }
        return Result.success(outcome)
    }
}
