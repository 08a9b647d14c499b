/*
 * Wraps AliceProSubscriptionCheckerConsumer.set as a function object that a consumer registry can
 * take as its setter.
 */
package com.yandex.quark.core.common.internal.consumer.aliceProSubscriptionChecker

import com.yandex.quark.alice.internal.ProfileStateListener
import com.yandex.quark.contracts.AliceProSubscriptionCheckerConsumer

internal object AliceProSubscriptionCheckerSetter : (AliceProSubscriptionCheckerConsumer, ProfileStateListener) -> Unit {
    /**
     * The expression body compiles only because set returns Unit, as the function type demands.
     */
    override fun invoke(
        consumer: AliceProSubscriptionCheckerConsumer,
        listener: ProfileStateListener
    ) = consumer.set(listener)
}
