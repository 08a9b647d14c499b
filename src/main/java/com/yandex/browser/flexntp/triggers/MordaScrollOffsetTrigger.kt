package com.yandex.browser.flexntp.triggers

import flex.core.model.Action
import kotlinx.serialization.Serializable

/**
 * Condition may be absent; the activator then treats it as satisfied.
 */
@Serializable
data class MordaScrollOffsetTrigger(
        override val id: String,
        override val action: Action,
        override val condition: MordaTriggerCondition? = null,
        val verticalOffsetThreshold: Int,
        val mode: MordaScrollStateTriggerMode
) : MordaTrigger
