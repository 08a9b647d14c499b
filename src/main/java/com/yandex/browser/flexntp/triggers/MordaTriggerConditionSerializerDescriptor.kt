package com.yandex.browser.flexntp.triggers

import kotlinx.serialization.KSerializer

/**
 * The condition kinds MordaTriggerConditionSerializer knows, by the value of their JSON "type"
 * field.
 */
internal enum class MordaTriggerConditionSerializerDescriptor(
    val serializerProvider: () -> KSerializer<out MordaTriggerCondition>,
) {
    DIV_EXPRESSION({ MordaTriggerCondition.DivExpressionCondition.serializer() }),
    ANY({ MordaTriggerCondition.AnyCondition.serializer() }),
    ALL({ MordaTriggerCondition.AllCondition.serializer() }),
    REPEATED({ MordaTriggerCondition.RepeatedCondition.serializer() }),
    ;

    /** The kind's serial name, which kotlinx.serialization also writes as the default "type". */
    val conditionName: String
        get() = serializerProvider().descriptor.serialName
}
