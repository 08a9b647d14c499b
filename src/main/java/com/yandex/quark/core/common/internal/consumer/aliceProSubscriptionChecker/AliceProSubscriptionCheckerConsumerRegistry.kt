/*
 * Declares a registry that is itself an AliceProSubscriptionCheckerConsumer, handing its name, a
 * setter taking a ProfileStateListener, and a ReplayCache to BaseConsumerRegistry.
 */
package com.yandex.quark.core.common.internal.consumer.aliceProSubscriptionChecker

import com.yandex.quark.alice.internal.ProfileStateListener
import com.yandex.quark.contracts.AliceProSubscriptionCheckerConsumer
import com.yandex.quark.contracts.internal.consumer.BaseConsumerRegistry
import com.yandex.quark.contracts.internal.consumer.cache.ReplayCache

/**
 * AliceProSubscriptionCheckerSetter has the matching setter type.
 */
internal class AliceProSubscriptionCheckerConsumerRegistry(
    name: String,
    setter: (AliceProSubscriptionCheckerConsumer, ProfileStateListener) -> Unit,
    cache: ReplayCache
) : BaseConsumerRegistry(name, setter, cache),
    AliceProSubscriptionCheckerConsumer
