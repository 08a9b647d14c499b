/*
 * Loads personalization for a payment button, returning either a cashback label or a split flag
 * but never both: the cashback path always sets split to false, and the split path always leaves
 * cashback null. Both network calls go through payApi on Dispatchers.IO. The split check fetches
 * public merchant data and converts payment-method name strings to enum constants, dropping any
 * unknown names. The cashback path turns the category fraction into a percent label.
 */
package com.yandex.pay.widgets.button.stickybutton

import com.yandex.iot.js.JsSerializers
import com.yandex.pay.widgets.button.stickybutton.models.OrderAmount
import com.yandex.pay.widgets.button.stickybutton.models.YPayPaymentMethod
import com.yandex.pay.widgets.button.stickybutton.models.YPayWebMessageData
import com.yandex.pay.widgets.button.stickybutton.network.requests.cashback.CashbackRequestDto
import com.yandex.pay.widgets.button.stickybutton.network.requests.cashback.CheckoutSheet
import com.yandex.pay.wigets.button.properties.YPayButtonCashback
import com.yandex.pay.wigets.button.properties.YPayButtonPersonalization
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Загружает данные для кнопки Я Pay (публичные данные + кэшбэк).
 */
internal object StickyPersonalizationInteractor {

    private val payApi = JsSerializers(17)

    suspend fun loadCashbackOnly(data: YPayWebMessageData): YPayButtonPersonalization =
        YPayButtonPersonalization(
            getCashback(data.merchantId, data.orderAmount, data.environment)?.value,
            false
        )

    suspend fun loadSplitOnly(data: YPayWebMessageData): YPayButtonPersonalization {
        // A hostLibrary of 1 yields false without making any network request.
        val isSplitAllows: Boolean = when (data.hostLibrary) {
            1 -> false
            else -> isSplitAvailable(data)
        }

        return YPayButtonPersonalization(
            null,
            isSplitAllows
        )
    }

    private suspend fun isSplitAvailable(data: YPayWebMessageData): Boolean =
        coroutineScope {
            // The result is awaited right away, so the request runs sequentially. A failure
            // propagates out of coroutineScope, and a null list yields false.
            val paymentMethodsAwait = async {
                getPublicData(data.merchantId, data.environment)
            }
            paymentMethodsAwait.await()?.contains(YPayPaymentMethod.SPLIT) == true
        }

    private suspend fun getPublicData(merchantId: String, environment: Int): List<YPayPaymentMethod>? {
        val data = withContext(Dispatchers.IO) {
            payApi.requestPublicData(merchantId = merchantId, environment = environment)
        }
        // Names are matched through the enum's toString, so a string like "SPLIT" maps to the
        // SPLIT constant, and names with no match are dropped instead of failing.
        return data?.availablePaymentMethods
            ?.mapNotNull { available ->
                YPayPaymentMethod.values().firstOrNull { method -> method.toString() == available }
            }
    }

    suspend fun getCashback(
        merchantId: String,
        order: OrderAmount,
        environment: Int
    ): YPayButtonCashback? {
        val request = CashbackRequestDto(
            CheckoutSheet(
                totalAmount = order.amount,
                merchantId = merchantId,
                currencyCode = order.currencyCode
            )
        )
        val data = withContext(Dispatchers.IO) {
            payApi.requestCashback(request = request, environment = environment)
        }

        // A missing or non-numeric category gives null. Otherwise the fraction is scaled to a
        // percent, for example "0.05" becomes 5.0 and "0.055" becomes 5.5.
        return data?.cashback?.totalCashbackCategory?.toDoubleOrNull()?.times(
            100
        )?.let { percent ->
            if (percent == 0.0) {
                // A zero cashback hides the label instead of showing "0%".
                null
            } else {
                // Если кэшбэк кратен 1 проценту (0.01), то показывать результат как целое число, иначе - как десятичное
                val number = if ((percent * 10 % 10).toInt() == 0) {
                    percent.toInt()
                } else {
                    percent
                }
                YPayButtonCashback("$number%")
            }
        }
    }
}
