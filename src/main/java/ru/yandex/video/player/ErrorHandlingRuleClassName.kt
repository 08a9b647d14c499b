/*
 * Maps an error handling rule to the fully qualified JVM name of its runtime class.
 */
package ru.yandex.video.player

import ru.yandex.video.player.error_handling.ErrorHandlingRule

internal object ErrorHandlingRuleClassName : (ErrorHandlingRule) -> String {
    override fun invoke(rule: ErrorHandlingRule): String = rule::class.java.name
}
