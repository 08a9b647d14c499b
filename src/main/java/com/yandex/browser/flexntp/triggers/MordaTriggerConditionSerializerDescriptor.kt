package com.yandex.browser.flexntp.triggers

import kotlinx.serialization.KSerializer

/**
 * The condition kinds MordaTriggerConditionSerializer knows, by the value of their JSON "type"
 * field.
 */
internal enum class MordaTriggerConditionSerializerDescriptor(
    val conditionName: String,
    val serializerProvider: () -> KSerializer<out MordaTriggerCondition>,
) {
    DIV_EXPRESSION("div_expression", { MordaTriggerCondition.DivExpressionCondition.serializer() }),
    ANY("any", { MordaTriggerCondition.AnyCondition.serializer() }),
    ALL("all", { MordaTriggerCondition.AllCondition.serializer() }),
    REPEATED("repeated", { MordaTriggerCondition.RepeatedCondition.serializer() }),
}
