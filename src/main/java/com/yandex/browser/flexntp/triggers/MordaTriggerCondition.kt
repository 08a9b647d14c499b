package com.yandex.browser.flexntp.triggers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Условие для триггеров. Использует div-выражения или составные условия.
 */
@Serializable(with = MordaTriggerConditionSerializer::class)
interface MordaTriggerCondition {
    /**
     * Любое условие, использующее div-выражения.
     */
    @Serializable
    data class DivExpressionCondition(val expression: String) : MordaTriggerCondition

    /**
     * Выполняется если выполнен хотя бы один дочерний объект.
     */
    @Serializable
    data class AnyCondition(override val conditions: List<MordaTriggerCondition>) :
        CombinedCondition

    /**
     * Выполняется если все дочерние объекты выполнены.
     */
    @Serializable
    data class AllCondition(override val conditions: List<MordaTriggerCondition>) :
        CombinedCondition

    /**
     * Выполняется, если условие выполнено requiredCount раз.
     */
    @Serializable
    data class RepeatedCondition(val requiredCount: Int) : MordaTriggerCondition

    /**
     * Составное условие. Представляет из себя другие условия, объединенные каким-то
     * оператором.
     */
    sealed interface CombinedCondition : MordaTriggerCondition {
        /**
         * Условия, которые являются аргументами.
         */
        val conditions: List<MordaTriggerCondition>
    }
}
