/*
 * Groups several stateless helpers with a backend transformer whose behaviour depends on classId,
 * the only instance state. The companion functions build a payment-result applink URL for an
 * environment, build sliding-panel anchors at an absolute offset, and convert a payment order into
 * its DTO form. apply styles a TextView. transformResponse decodes a raw response body into a
 * BackendResult with serializers chosen by classId, and transformResult then unwraps such a result
 * into the value the caller returns.
 */
package com.yandex.iot.web.di

import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.camera.core.LoggerApp
import com.yandex.passport.internal.ui.util.ViewHelpersApp
import com.yandex.pay.core.strings.appendSymbolIfNeed
import com.evraro.size.metrics
import com.yandex.messenger.websdk.api.WebMessengerNavigationInterceptor
import com.yandex.passport.R
import com.yandex.passport.common.network.BackendResult
import com.yandex.passport.common.network.BackendResultPolymorphicByErrorSerializer
import com.yandex.passport.common.network.ResponseError
import com.yandex.passport.data.exceptions.FailedResponseException
import com.yandex.passport.data.network.GetClientOrMasterTokenByMasterTokenRequest
import com.yandex.passport.data.network.GetTrackPayloadRequest
import com.yandex.passport.data.network.TryAddPlusDeviceRequest
import com.yandex.passport.data.network.core.BackendResponseTransformer
import com.yandex.passport.data.network.core.BackendResultTransformer
import com.yandex.passport.data.network.core.JsonFormatKt.jsonFormat
import com.yandex.passport.data.network.token.GetMasterTokenByCookieRequest
import com.yandex.passport.data.network.token.GetMasterTokenByTrackIdRequest
import com.yandex.passport.data.models.TokenResult
import com.yandex.pay.base.api.token.Order
import com.yandex.pay.base.api.token.OrderItem
import com.yandex.pay.base.api.token.OrderItemQuantity
import com.yandex.pay.base.network.converters.paytoken.`PaymentSheetOrderConverter$WhenMappings`
import com.yandex.pay.core.finances.FinancialAmount
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.models.paytoken.OrderDto
import com.yandex.pay.core.network.models.paytoken.OrderItemDto
import com.yandex.pay.core.network.models.paytoken.OrderItemQuantityDto
import com.yandex.pay.core.network.models.paytoken.OrderTotalDto
import com.yandex.pay.data.remoteconfig.api.models.WebViewPaymentConfig
import com.yandex.pay.presentation.features.paymentwebview.data.PaymentUrlBuilder
import com.yandex.passport.data.network.core.extractResponseBodyString
import okhttp3.Response
import ru.yandex.maps.uikit.slidingpanel.Anchor
import ru.yandex.maps.uikit.slidingpanel.`Anchor$Builder`

// classId selects which of the merged transformer behaviours this instance provides.
public class WebLinkModule(@JvmField val classId: Int) : WebMessengerNavigationInterceptor, BackendResultTransformer<Any, Any, ResponseError, Any?>, BackendResponseTransformer<Any, ResponseError> {

    /**
     * Companion members use no instance state and can be called without creating a WebLinkModule.
     */
    companion object {
        @JvmStatic
        internal fun getResultApplinkUrl(config: WebViewPaymentConfig, environment: Environment): PaymentUrlBuilder.Info {
            val webViewClientID = config.webViewClientID
            // The host comes from the enum ordinal, not the constant name: ordinals 0, 1 and 2
            // give the test, sandbox and plain hosts, and any other ordinal throws
            // NoWhenBranchMatchedException.
            val host = when (environment.ordinal) {
                0 -> "test.pay.example"
                1 -> "sandbox.pay.example"
                2 -> "pay.example"
                else -> throw NoWhenBranchMatchedException()
            }
            val builder = Uri.parse(String.format("https://%s.merchant.applink.%s/payment-result", webViewClientID, host)).buildUpon()
            // The returned info always carries "ru" as its second value, whatever the config or
            // environment.
            return PaymentUrlBuilder.Info(builder.build().toString(), "ru")
        }

        @JvmStatic
        fun anchorByAbsolute(absoluteOffset: Int, name: String?): Anchor {
            val anchor = Anchor.OPENED
            val builder = `Anchor$Builder`()
            // The builder fields are set directly: position 0, the caller's absolute offset,
            // absoluteFrom -1 and a name that may be null.
            builder.mPosition = 0
            builder.mAbsoluteOffset = absoluteOffset
            builder.mAbsoluteFrom = -1
            builder.mName = name
            return Anchor(builder)
        }

        @JvmStatic
        fun convert(order: Order): OrderDto {
            // The order id is unwrapped to its raw value for the DTO.
            val value = order.id.value
            val totalDto = OrderTotalDto(order.amount)
            // A null item list stays null in the DTO. Otherwise each item becomes one DTO, in the
            // same order.
            val list = order.items?.map { item: OrderItem ->
                val label = item.label
                val type = item.type
                val amount: FinancialAmount = item.amount
                // type 0 stands for an absent item type
                val mapping = if (type == 0) {
                    -1
                } else {
                    // The lookup table is indexed by the ordinal of the item type. An absent type
                    // skips the lookup and uses -1.
                    `PaymentSheetOrderConverter$WhenMappings`.`$EnumSwitchMapping$0`[`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(type)]
                }
                // Only mapping values 1 and 2 route the amount through appendSymbolIfNeed with
                // '-'. Every other value, including -1 for an absent type, keeps the plain amount
                // string.
                val amountText = if (mapping != 1 && mapping != 2) {
                    amount.amount.toString()
                } else {
                    appendSymbolIfNeed('-', amount.amount.toString())
                }
                // Ordinals 0 to 3 become PICKUP, SHIPPING, DISCOUNT and PROMOCODE, and any other
                // ordinal throws. An absent type gives a null type name.
                val typeName = if (type != 0) {
                    when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(type)) {
                        0 -> "PICKUP"
                        1 -> "SHIPPING"
                        2 -> "DISCOUNT"
                        3 -> "PROMOCODE"
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    null
                }
                val quantity: OrderItemQuantity? = item.quantity
                // The quantity's count and label are copied into the DTO, and a missing quantity
                // stays null.
                val quantityDto = if (quantity != null) OrderItemQuantityDto(quantity.count, quantity.label) else null
                OrderItemDto(label, amountText, typeName, quantityDto)
            }
            return OrderDto(value, totalDto, list)
        }
    }

    /**
     * The view is force-cast, so passing anything that is not a TextView throws
     * ClassCastException.
     */
    fun apply(view: View) {
        val textView = view as TextView
        textView.textSize = 14.0f
        ViewHelpersApp.setTextColorResource(textView, R.color.passport_error_slab_text_primary)
        ViewHelpersApp.setFontResource(textView, com.yandex.yazeka.R.font.ya_regular)
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so 1 sp of extra line spacing is converted to
        // pixels using metrics. The current spacing multiplier is kept unchanged.
        textView.setLineSpacing(TypedValue.applyDimension(2, 1.0f, metrics), textView.lineSpacingMultiplier)
    }

    /**
     * Each branch reads the body as a string and decodes it with a polymorphic serializer that
     * yields either a success result or an error response. classId 9 pairs the track-payload
     * result with a single-error response, and 10 pairs the plus-device response with a
     * single-error response. Any other classId falls through to the master-token-by-cookie result
     * with a multiple-error response.
     */
    override fun transformResponse(response: Response): BackendResult<Any, ResponseError> {
        when (classId) {
            9 -> {
                val responseBodyString = extractResponseBodyString(response)
                return jsonFormat.decodeFromString(
                    BackendResultPolymorphicByErrorSerializer(
                        GetTrackPayloadRequest.Result.serializer(),
                        ResponseError.SingleErrorResponse.serializer()
                    ),
                    responseBodyString
                ) as BackendResult<Any, ResponseError>
            }
            10 -> {
                val responseBodyString = extractResponseBodyString(response)
                return jsonFormat.decodeFromString(
                    BackendResultPolymorphicByErrorSerializer(
                        TryAddPlusDeviceRequest.Response.serializer(),
                        ResponseError.SingleErrorResponse.serializer()
                    ),
                    responseBodyString
                ) as BackendResult<Any, ResponseError>
            }
            else -> {
                val responseBodyString = extractResponseBodyString(response)
                return jsonFormat.decodeFromString(
                    BackendResultPolymorphicByErrorSerializer(
                        GetMasterTokenByCookieRequest.Result.serializer(),
                        ResponseError.MultipleErrorResponse.serializer()
                    ),
                    responseBodyString
                ) as BackendResult<Any, ResponseError>
            }
        }
    }

    /**
     * classId 8 unwraps the client-or-master-token result. Every other classId goes through the
     * master-token-by-track-id path.
     */
    override fun transformResult(obj: Any?, backendResult: BackendResult<Any, ResponseError>): Any? {
        when (classId) {
            8 -> {
                val params = obj as GetClientOrMasterTokenByMasterTokenRequest.Params?
                val result: GetClientOrMasterTokenByMasterTokenRequest.Result
                // On success the raw response is cast to the expected result type and returned.
                if (backendResult is BackendResult.Ok) {
                    result = backendResult.response as GetClientOrMasterTokenByMasterTokenRequest.Result
                } else if (backendResult is BackendResult.Error) {
                    val singleErrorResponse = backendResult.errorResponse as ResponseError.SingleErrorResponse
                    // Only an exact description of "forbidden account type" becomes a
                    // FailedResponseException with that message. Any other error passes its error
                    // field to LoggerApp.throwAsException.
                    if (singleErrorResponse.description == "forbidden account type") {
                        throw FailedResponseException("forbidden account type")
                    }
                    LoggerApp.throwAsException(singleErrorResponse.error)
                } else {
                    // A BackendResult that is neither Ok nor Error throws
                    // NoWhenBranchMatchedException.
                    throw NoWhenBranchMatchedException()
                }
                return result
            }
            else -> {
                // The result is cast to a TokenResult with default error responses and converted
                // by transformToMasterTokenDefault.
                val params = obj as GetMasterTokenByTrackIdRequest.Params?
                return (backendResult as BackendResult<TokenResult, ResponseError.DefaultErrorResponse>).transformToMasterTokenDefault()
            }
        }
    }
}
