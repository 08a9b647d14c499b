/*
 * Pairs an optional cashback item with the user's Plus subscription info, and compares and hashes
 * by both values.
 */
package com.yandex.pay.base.core.models.cashback

class SingleCashback(
    val cashback: CashbackBatchItem?,
    val isPlusUser: PlusUserSubscribeInfo
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleCashback) return false

        if (this.cashback == other.cashback && this.isPlusUser == other.isPlusUser) return true
        return false
    }

    override fun hashCode(): Int {
        // A null cashback contributes 0 here, and equals treats two null cashbacks as matching.
        var result = cashback?.hashCode() ?: 0
        result = 31 * result + isPlusUser.hashCode()
        return result
    }

    override fun toString(): String {
        return "SingleCashback(cashback=$cashback, isPlusUser=$isPlusUser)"
    }
}
