/*
 * Dispatches push registration work by type. One path enqueues PassportPushRegistrationService as
 * a job with the intent built by pushHelper. The other runs scheduleManualRegistration on the IO
 * dispatcher in the global coroutine scope, so the work is not tied to the caller's lifetime.
 */
package com.yandex.passport.internal.push

import android.content.Context
import androidx.core.app.SafeJobIntentService
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineScopes
import kotlinx.coroutines.launch

internal class SubscriptionEnqueuePerformer(
    private val context: Context,
    private val coroutineScopes: CoroutineScopes,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val passportPushRegistrationUseCase: PassportPushRegistrationUseCase
) {

    fun scheduleWork(type: Int, pushHelper: PushHelper) {
        // type carries the enum ordinal shifted by one
        when (type - 1) {
            0 -> pushHelper.createServiceIntent().also { intent ->
                SafeJobIntentService.enqueueWork(
                    context,
                    PassportPushRegistrationService::class.java,
                    542961,
                    intent
                )
            }
            1 -> coroutineScopes.global.launch(coroutineDispatchers.io) {
                passportPushRegistrationUseCase.scheduleManualRegistration(pushHelper)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
