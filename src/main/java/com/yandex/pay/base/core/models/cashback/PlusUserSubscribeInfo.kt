/*
 * Describes a user's Plus subscription state; unlike the other flags, trialAccepted may be null.
 */
package com.yandex.pay.base.core.models.cashback

data class PlusUserSubscribeInfo(
    val hasPlus: Boolean,
    val trialAccepted: Boolean?,
    val editable: Boolean
)
