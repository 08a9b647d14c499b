package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.core.finances.FinancialAmount
import com.yandex.yazeka.R

/**
 * The cart rows of the payment result: the merchant title, the products and the total discount.
 */
sealed interface CartAdapterDelegateContract {

    class Discount(
        val currencyCode: CurrencyCode,
        val discount: FinancialAmount,
    ) : CartAdapterDelegateContract {

        /**
         * Every instance carries the same string resource, so equals ignores it and hashCode adds only
         * a constant.
         */
        val labelRes: Int = R.string.ypay_payment_result_discount_label
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Discount) return false
            if (currencyCode != other.currencyCode) return false
            if (discount != other.discount) return false
            return true
        }

        override fun hashCode(): Int {
            // Seeded with the fixed labelRes, then currencyCode and discount.amount, combined with the
            // usual multiplier 31.
            var result = labelRes.hashCode()
            result = 31 * result + currencyCode.hashCode()
            result = 31 * result + discount.amount.hashCode()
            return result
        }

        override fun toString(): String {
            return "Discount(labelRes=$labelRes, currencyCode=$currencyCode, discount=$discount)"
        }
    }

    /**
     * Equality and hash rest only on merchantTitle, so equal text means equal items.
     */
    class MerchantTitle(
        val merchantTitle: String,
    ) : CartAdapterDelegateContract {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MerchantTitle) return false
            if (merchantTitle != other.merchantTitle) return false
            return true
        }

        override fun hashCode(): Int {
            return merchantTitle.hashCode()
        }

        override fun toString(): String {
            return "MerchantTitle(merchantTitle=$merchantTitle)"
        }
    }

    /**
     * price and quantity may be null, and equals treats two nulls as a match.
     */
    class Product(
        val name: String,
        val currencyCode: CurrencyCode,
        val price: FinancialAmount?,
        val quantity: String?,
    ) : CartAdapterDelegateContract {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Product) return false

            if (name != other.name) return false
            if (currencyCode != other.currencyCode) return false
            if (price != other.price) return false
            if (quantity != other.quantity) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + currencyCode.hashCode()
            // A null price and a null quantity each contribute 0; only price.amount, not the whole
            // price, enters the hash.
            result = 31 * result + (price?.amount?.hashCode() ?: 0)
            result = 31 * result + (quantity?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Product(name=$name, currencyCode=$currencyCode, price=$price, quantity=$quantity)"
        }
    }
}
