/*
 * Finishes the authenticator activity as soon as the entry point's run flow emits a value,
 * ignoring the value itself.
 */
package com.yandex.searchapp.authenticator.activity

import com.yandex.auth.authenticator.library.entry_point.YandexKeyEntryPoint
import kotlinx.coroutines.flow.FlowCollector

class CloseActivityAfterOtpCollector(
    private val activity: AuthenticatorActivity,
) : FlowCollector<YandexKeyEntryPoint.Result> {
    override suspend fun emit(value: YandexKeyEntryPoint.Result) {
        activity.finish()
    }
}
