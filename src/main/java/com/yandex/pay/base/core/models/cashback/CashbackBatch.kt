package com.yandex.pay.base.core.models.cashback

public data class CashbackBatch(
    public val items: Map<CashbackBatchItem.Id, CashbackBatchItem>,
    public val isPlusUser: PlusUserSubscribeInfo,
    // 1 stands for V1, 2 for V2.
    public val version: Int
) {

    /**
     * The first card-keyed item flagged isYaBank. If there are several, the map's iteration order
     * picks one. Null when there is none.
     */
    public val yaBankCardCashback: CashbackBatchItem?
        get() = items.values
            .filter { it.id is CashbackBatchItem.Id.Card }
            .find { it.isYaBank }

    /**
     * Adds the YaBank entry's amount to that card's amount. The id, flag and limits come from the
     * card item. Null when yaBankCardCashback is null.
     */
    public val yaBankTotalCashback: CashbackBatchItem?
        get() = yaBankCardCashback?.let { cardBatch ->
            val sum = (getIntAmountOrZero(cardBatch) +
                getIntAmountOrZero(items[CashbackBatchItem.Id.YaBank])).toString()
            CashbackBatchItem(
                id = cardBatch.id,
                amount = sum,
                isYaBank = cardBatch.isYaBank,
                cashbackLimits = cardBatch.cashbackLimits
            )
        }

    /**
     * This batch with [newBatch]'s items added over its own (a new item replaces one with the same
     * id); the Plus status and the version are the new batch's.
     */
    public fun updateWithNewCashback(newBatch: CashbackBatch): CashbackBatch =
        CashbackBatch(items + newBatch.items, newBatch.isPlusUser, newBatch.version)

    /**
     * Hashes the same three fields as the generated equals, so equal batches hash alike.
     */
    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + isPlusUser.hashCode()
        // The version hashes by its position among V1 and V2.
        result = 31 * result + (version - 1)
        return result
    }

    override fun toString(): String {
        // A version other than 1 or 2 prints as "null".
        val versionName = when (version) {
            1 -> "V1"
            2 -> "V2"
            else -> "null"
        }
        return "CashbackBatch(items=$items, isPlusUser=$isPlusUser, version=$versionName)"
    }
}
