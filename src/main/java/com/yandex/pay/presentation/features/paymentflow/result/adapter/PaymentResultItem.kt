/*
 * Defines the closed set of item types that the payment result screen's adapter can show, each a
 * data class or data object holding only the values for one kind of row.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.core.models.cards.UserSbpToken.BankName
import com.yandex.pay.base.core.models.cards.YaBankData
import com.yandex.pay.core.finances.FinancialAmount
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.CartAdapterDelegateContract.Discount
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.CartAdapterDelegateContract.MerchantTitle
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessState.SuccessBannerState
import java.util.Currency

/**
 * Sealed класс, содержит все типы, возможные для адаптера экрана результата
 */
internal sealed class PaymentResultItem {

    /**
     * The points value is nullable, so a banner can carry no points at all, while the two cashback
     * values arrive as ready-made strings rather than amounts.
     */
    data class Banner(
        val period: Int,
        val price: FinancialAmount,
        val points: Int?,
        val state: SuccessBannerState,
        val withoutCardCashback: String,
        val otherCashback: String,
        val currencyCode: CurrencyCode,
    ) : PaymentResultItem()

    /**
     * The items are typed as ArrayList<*>, so nothing here checks what element types the list
     * holds.
     */
    data class Cart(
        val merchantTitle: MerchantTitle?,
        val cartItemList: ArrayList<*>,
        val totalDiscount: Discount?,
    ) : PaymentResultItem()

    // Данные карты
    data class PaymentCard(
        val cardNetwork: CardNetwork,
        val last4Digits: String,
        val bankLogo: BankLogo?,
        val yaBankData: YaBankData?,
    ) : PaymentResultItem()

    // Данные токена
    data class PaymentSbpToken(
        val bankName: BankName,
        val bankLogo: BankLogo?,
    ) : PaymentResultItem()

    /**
     * Currency here is java.util.Currency, while Summary and Total carry a CurrencyCode instead.
     */
    data class Split(
        val splitPlan: SplitPlan,
        val currency: Currency,
        val isPrepayment: Boolean
    ) : PaymentResultItem()

    /**
     * When splitPaymentInfo is null, the summary carries no split details.
     */
    data class Summary(
        val currencyCode: CurrencyCode,
        val total: FinancialAmount,
        val plusPoints: Int?,
        val splitPaymentInfo: SplitInfo?
    ) : PaymentResultItem() {

        /**
         * The two flags are independent, so all four combinations of first payment and prepayment
         * can be expressed.
         */
        data class SplitInfo(
            val hasFirstPayment: Boolean,
            val isPrepayment: Boolean,
        )
    }

    /**
     * The split discount is nullable, so a total can carry only the sum.
     */
    data class Total(
        val currencyCode: CurrencyCode,
        val sum: FinancialAmount,
        val splitDiscount: FinancialAmount?,
    ) : PaymentResultItem()

    /**
     * As a data object it has one instance and no fields, so it matches only by type.
     */
    data object ErrorLoading : PaymentResultItem()

    /**
     * Every resource ID is nullable, and the annotations limit non-null values to string and
     * drawable resources.
     */
    data class Error(
        @StringRes val titleTextId: Int?,
        @StringRes val subtitleTextId: Int?,
        @DrawableRes val imageId: Int?
    ) : PaymentResultItem()

    /**
     * It has the same fields as Error, but as a separate type it still never equals an Error with
     * the same IDs.
     */
    data class RepeatPayment(
        @StringRes val titleTextId: Int?,
        @StringRes val subtitleTextId: Int?,
        @DrawableRes val imageId: Int?
    ) : PaymentResultItem()
}
