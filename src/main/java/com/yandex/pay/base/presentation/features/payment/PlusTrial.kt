/*
 * Holds the plus-trial toggle answer; null is a possible third value.
 */
package com.yandex.pay.base.presentation.features.payment

internal data class PlusTrial(
    val isToggleAccepted: Boolean?,
)
