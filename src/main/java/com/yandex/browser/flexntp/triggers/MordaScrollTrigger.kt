package com.yandex.browser.flexntp.triggers

import flex.core.model.Action
import kotlinx.serialization.Contextual
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Decoding requires distanceThreshold and scrollDirection; condition and minimumScrollOffset may
 * be omitted.
 */
@Serializable
data class MordaScrollTrigger(
    @get:JvmName("id") val id: String,
    @Contextual @get:JvmName("action") val action: Action,
    @get:JvmName("condition") val condition: MordaTriggerCondition? = null,
    val distanceThreshold: Int,
    @Serializable(with = ScrollDirectionSerializer::class)
    val scrollDirection: ScrollDirection,
    val minimumScrollOffset: Int? = null,
) : MordaTrigger {
    override fun getId(): String = id
    override fun getAction(): Action = action
    override fun getCondition(): MordaTriggerCondition? = condition
}

// ScrollDirection is a Java enum: the plugin would write its constant names, so the property
// takes the enum's own serializer, which holds the serial names.
@Suppress("UNCHECKED_CAST")
private object ScrollDirectionSerializer : KSerializer<ScrollDirection> by
    (ScrollDirection.Companion.serializer() as KSerializer<ScrollDirection>)
