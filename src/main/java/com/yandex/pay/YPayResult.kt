package com.yandex.pay

import android.os.Parcelable
import com.yandex.pay.base.api.Metadata
import com.yandex.pay.base.api.OrderId
import kotlinx.parcelize.Parcelize

/**
 * Represents a result of YPay checkout.
 */
public sealed interface YPayResult : Parcelable {

    /**
     * The order payment was successful.
     *
     * @param orderId identifier of the checkout order.
     */
    @Parcelize
    public data class Success(val orderId: OrderId, val metadata: Metadata?) : YPayResult

    /**
     * An error occured during checkout flow.
     *
     * @param errorMsg error message that reflects a reason of the flow failure.
     */
    @Parcelize
    public data class Failure(val errorMsg: String, val metadata: Metadata?) : YPayResult

    /**
     * The user cancelled payment process.
     */
    @Parcelize
    public data object Cancelled : YPayResult
}
