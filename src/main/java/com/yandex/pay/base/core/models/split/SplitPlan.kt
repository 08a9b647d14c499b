/*
 * Describes a split payment plan: its loan and fee annotation, the payment schedule, a month count
 * and flags. Custom hashing and a custom string form also take in fixed values,
 * isUpgradeRequired=false and promoId=null, that have no field of their own.
 */
package com.yandex.pay.base.core.models.split


data class SplitPlan(
    val annotation: SplitPlanAnnotation,
    val constructorSplit: String,
    val isPlanFromBankSdk: Boolean,
    val payments: ArrayList<SplitPlanPayment>,
    val isFirstPayRequired: Boolean,
    val months: Int
) {
    override fun hashCode(): Int {
        var result = annotation.hashCode()
        result = 31 * result + constructorSplit.hashCode()
        result = 31 * result + isPlanFromBankSdk.hashCode()
        result = 31 * result + payments.hashCode()
        result = 31 * result + isFirstPayRequired.hashCode()
        // An upgrade is never required and no promo id is set
        result = 31 * result + false.hashCode()
        // months is added as a raw Int, so a running result of 10 with 4 months gives 31 * 10 + 4
        // = 314.
        result = 31 * result + months
        return 31 * result
    }

    override fun toString(): String {
        // constructorSplit is rendered through SplitPlanConstructor.toString_impl rather than
        // printed as the raw string.
        val split = SplitPlanConstructor.toString_impl(constructorSplit)
        return "SplitPlan(annotation=$annotation, constructorSplit=$split, " +
            "isPlanFromBankSdk=$isPlanFromBankSdk, payments=$payments, " +
            "isFirstPayRequired=$isFirstPayRequired, isUpgradeRequired=false, months=$months, promoId=null)"
    }
}
