package com.yandex.alice.model

/**
 * Contains directives, that should be executed at specific moment.
 */
data class DirectivesHolder(
    /**
     * Directives, that should be executed as soon as possible.
     */
    val early: List<VinsDirective>,
    /**
     * Directives, that should not be executed before everything, from previous response is done.
     */
    val late: List<VinsDirective>
)
