package com.yandex.browser.flexntp.triggers

import flex.core.model.Action
import kotlinx.serialization.Contextual
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Condition may be absent; the activator then treats it as satisfied.
 */
@Serializable
data class MordaScrollOffsetTrigger(
        @get:JvmName("id") val id: String,
        @Contextual @get:JvmName("action") val action: Action,
        @get:JvmName("condition") val condition: MordaTriggerCondition? = null,
        val verticalOffsetThreshold: Int,
        @Serializable(with = MordaScrollStateTriggerModeSerializer::class)
        val mode: MordaScrollStateTriggerMode
) : MordaTrigger {
    override fun getId(): String = id
    override fun getAction(): Action = action
    override fun getCondition(): MordaTriggerCondition? = condition
}

// MordaScrollStateTriggerMode is a Java enum: the plugin would write its constant names, so the
// property takes the enum's own serializer, which holds the serial names.
@Suppress("UNCHECKED_CAST")
private object MordaScrollStateTriggerModeSerializer : KSerializer<MordaScrollStateTriggerMode> by
    (MordaScrollStateTriggerMode.Companion.serializer() as KSerializer<MordaScrollStateTriggerMode>)
