/*
 * Runs push-registration work on the default dispatcher: each Params variant acts on the
 * subscription manager itself, then run records the push token version in preferences. Unsubscribe
 * chooses between unsubscribing and clearing the token; OnTokenChange forwards the platform and
 * token.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.api.PushPlatform
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.storage.PreferenceStorage
import dagger.Lazy

class PassportPushRegistrationUseCase(
    dispatchers: CoroutineDispatchers,
    private val preferenceStorage: PreferenceStorage,
    private val pushSubscriptionManager: Lazy<PushSubscriptionManager>
) : UseCase<PassportPushRegistrationUseCase.Params, Unit>(dispatchers.default) {

    override suspend fun run(params: Params) {
        // The lazy manager is resolved only here, and doWork finishes before the version write, so
        // an exception from it skips that write.
        params.doWork(pushSubscriptionManager.get() as GreatAgainPushSubscriptionManager)
        // Store the version the push token was last handled with
        val pushVersion = "7.50.2"
        // Writing only when the stored value differs avoids redundant preference updates.
        if (preferenceStorage.pushTokenVersion != pushVersion) {
            preferenceStorage.pushTokenVersion = pushVersion
        }
    }

    sealed class Params {
        abstract suspend fun doWork(manager: GreatAgainPushSubscriptionManager)

        data class Unsubscribe(val uid: Uid, val reason: Int) : Params() {
            override suspend fun doWork(manager: GreatAgainPushSubscriptionManager) {
                // Reason 0 unsubscribes uid; any other value, such as 2, sends a null token update
                // for uid instead.
                when (reason) {
                    0 -> manager.unsubscribe(uid)
                    else -> manager.updateToken(null, uid)
                }
            }
        }

        data class OnTokenChange(val pushPlatform: PushPlatform, val newToken: String) : Params() {
            override suspend fun doWork(manager: GreatAgainPushSubscriptionManager) {
                manager.onTokenChange(pushPlatform, newToken)
            }
        }
    }
}
