package com.yandex.pay.passport

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.passport.api.PassportAuthorizationResult

/**
 * The pay launcher's sign-in contract (kind 0): runs the inner passport contract and hands the
 * signed-in uid to the callback, or null when the flow ends without one.
 */
class PassportContract(
    private val inner: ActivityResultContract<Any?, Any?>,
    private val kind: Int,
) : ActivityResultContract<Any?, Long?>() {

    override fun createIntent(context: Context, input: Any?): Intent = inner.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Long?>? =
        inner.getSynchronousResult(context, input)?.let { SynchronousResult(toUid(it.value)) }

    override fun parseResult(resultCode: Int, intent: Intent?): Long? = toUid(inner.parseResult(resultCode, intent))

    private fun toUid(result: Any?): Long? = (result as? PassportAuthorizationResult.LoggedIn)?.uid?.value
}
