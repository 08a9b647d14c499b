/*
 * Holds, as one immutable value, what a successful payment shows: merchant, cart, cashback, split
 * discount and plan, and the card or SBP token used. It also carries meta flags about the
 * transaction state. Every type is @Parcelize, so the whole tree can be written to and restored
 * from a Parcel in one step. Nested types are only reachable through the outer class's properties.
 */
package com.yandex.pay.presentation.features.paymentflow.result.success

import android.os.Parcelable

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.core.finances.FinancialAmount
import com.yandex.pay.feature.splitview.model.SplitStatus

import java.util.ArrayList
import java.util.Date

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties, so any new property must be
 * of a type it can write.
 */
@Parcelize
internal data class PaymentResultSuccessData(
    val currencyCode: CurrencyCode,

    val merchantName: String,
    val cart: Cart,
    val isPrepayment: Boolean,
    val cashback: Cashback?,
    val splitDiscount: FinancialAmount?,
    val splitPlan: SplitPlan?,
    val isToggleEnable: Boolean?,
    val userCard: UserCard?,
    val userSbpToken: UserSbpToken?,
    val metaInfo: MetaInfo
) : Parcelable {
    /**
     * Both flags default to false, so MetaInfo() means neither a successful transaction state nor
     * a finished payment.
     */
    @Parcelize
    data class MetaInfo(
        val isTransactionStateSuccess: Boolean = false,
        val isPaymentFinished: Boolean = false
    ) : Parcelable

    @Parcelize
    data class SplitPlan(
        val constructorId: String,
        val fee: FinancialAmount,
        val loan: FinancialAmount,
        val payments: ArrayList<Payment>,
        val isFirstPayRequired: Boolean,
        val isPlanFromBankSdk: Boolean,
        val isUpgradeRequired: Boolean,
        val termInMonths: Int,
        val colorMap: Map<SplitStatus, Int>?
    ) : Parcelable

    @Parcelize
    data class Cart(
        val items: ArrayList<CartItem>,
        val discounts: List<Parcelable>?,
        val total: FinancialAmount
    ) : Parcelable

    @Parcelize
    data class Cashback(
        val amount: String?,
        val isPlusUser: PlusUserSubscribeInfo
    ) : Parcelable

    @Parcelize
    data class UserCard(
        val cardNetwork: CardNetwork,
        val last4Digits: String,
        val bankLogo: BankLogo?,
        val bankData: BankData
    ) : Parcelable

    @Parcelize
    data class UserSbpToken(
        val bankName: SbpBankName,
        val bankLogo: BankLogo?,
    ) : Parcelable

    /**
     * Both language variants are required and non-null.
     */
    @Parcelize
    data class SbpBankName(
        val en: String,
        val ru: String,
    ) : Parcelable

    @Parcelize
    data class CartItem(
        val title: String?,
        val productId: String,
        val total: FinancialAmount?,
        val count: String
    ) : Parcelable

    @Parcelize
    data class BankData(
        val isYaBank: Boolean,
        val isSplit: Boolean,
        val isPlus: Boolean,
        val isOwner: Boolean,
        val isPro: Boolean
    ) : Parcelable

    @Parcelize
    data class BankLogo(
        val shortLogo: String?,
        val circleLogo: String?
    ) : Parcelable

    @Parcelize
    data class Payment(
        val status: SplitStatus,
        val amount: FinancialAmount,
        val datetime: Date
    ) : Parcelable

    /**
     * Both fields are nullable, so null is a third state apart from true or false.
     */
    @Parcelize
    data class PlusUserSubscribeInfo(
        val hasPlus: Boolean?,
        val trialAccepted: Boolean?
    ) : Parcelable
}
