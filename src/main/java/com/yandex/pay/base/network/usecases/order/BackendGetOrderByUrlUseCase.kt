/*
 * Resolves a payment URL into order details for the pay flow. The request side copies only the URL
 * into a request DTO, and the API call returns a Result wrapping the response DTO. The response
 * side turns the nested order DTO into core models. Optional blocks such as metadata, receipt
 * parts, required fields and discounts become null or a default when absent. The cart total is the
 * one nested value whose absence aborts the mapping.
 */
package com.yandex.pay.base.network.usecases.order

import com.yandex.pay.base.network.converters.CurrencyCodeConverter
import com.galraro.cookies.addIfNotNull
import com.yandex.iot.qr.di.QrJsApiModule
import com.yandex.iot.web.di.WebUiModule
import com.yandex.music.view.ClickHandler
import com.yandex.pay.base.api.Metadata
import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.discounts.Discounts
import com.yandex.pay.base.core.models.discounts.Discounts.DiscountAmount
import com.yandex.pay.base.core.models.discounts.Discounts.DiscountCartItem
import com.yandex.pay.base.core.models.discounts.Discounts.DiscountMethod
import com.yandex.pay.base.core.models.discounts.Discounts.DiscountMethods
import com.yandex.pay.base.core.models.discounts.Discounts.MaxDiscountRate
import com.yandex.pay.base.core.models.order.DiscountSlug
import com.yandex.pay.base.core.models.order.OrderByUrlDetails
import com.yandex.pay.base.core.models.order.OrderByUrlParams
import com.yandex.pay.base.core.models.renderdetails.Agent
import com.yandex.pay.base.core.models.renderdetails.Cart
import com.yandex.pay.base.core.models.renderdetails.CartItem
import com.yandex.pay.base.core.models.renderdetails.CartItemQuantity
import com.yandex.pay.base.core.models.renderdetails.Coupon
import com.yandex.pay.base.core.models.renderdetails.Discount
import com.yandex.pay.base.core.models.renderdetails.MarkQuantity
import com.yandex.pay.base.core.models.renderdetails.Measurements
import com.yandex.pay.base.core.models.renderdetails.PaymentsOperator
import com.yandex.pay.base.core.models.renderdetails.Receipt
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.models.renderdetails.Supplier
import com.yandex.pay.base.core.models.renderdetails.TransferOperator
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApiImpl
import com.yandex.pay.core.network.models.GetOrderByUrlRequestDto
import com.yandex.pay.core.network.models.GetOrderByUrlResponseDto
import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers

/**
 * The four type arguments chain the overrides below: params go to the request DTO, the request DTO
 * goes to a Result of the response DTO, and that DTO goes to the details model. The dispatchers
 * are only passed on to the base class.
 */
internal class BackendGetOrderByUrlUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    private val api: YPayApiImpl,
    private val cartConverter: ClickHandler,
    private val metadataConverter: QrJsApiModule,
    private val orderRequiredFieldsConverter: WebUiModule,
    private val currencyCodeConverter: CurrencyCodeConverter,
) : BackendUseCase<OrderByUrlParams, GetOrderByUrlRequestDto, GetOrderByUrlResponseDto, OrderByUrlDetails>(
    dispatchers
) {

    override fun transformRequest(value: OrderByUrlParams): GetOrderByUrlRequestDto {
        // Only paymentUrl is carried into the request; no other field of the params reaches the
        // backend.
        return GetOrderByUrlRequestDto(paymentUrl = value.paymentUrl)
    }

    override fun transformResponse(value: GetOrderByUrlResponseDto): OrderByUrlDetails {
        val mapping = value.order
        // The raw order id is wrapped in OrderId, while checkoutOrderId is passed through
        // unwrapped.
        val orderId = OrderId(mapping.orderId)
        val checkoutOrderId = mapping.checkoutOrderId
        // The currency code is mapped through the converter's reverse function on the DTO's code,
        // not through the injected currencyCodeConverter instance.
        val currencyCode = CurrencyCodeConverter.reverse(mapping.currencyCode)
        val cartDto = mapping.cart
        // Arguments to Cart and the nested models are positional, so their order must match each
        // constructor. Each nested optional DTO (measurements, receipt, mark quantity, agent,
        // operators, supplier) maps to null when absent instead of failing the whole cart.
        val cart = Cart(
            cartDto.items.map { item ->
                CartItem(
                    item.productId,
                    CartItemQuantity(item.quantity.count, item.quantity.available, item.quantity.label),
                    item.total,
                    item.type,
                    item.title,
                    item.subtotal,
                    item.discountedUnitPrice,
                    item.unitPrice,
                    item.measurements?.let { Measurements(it.length, it.height, it.width, it.weight) },
                    item.receipt?.let { receipt ->
                        Receipt(
                            receipt.tax,
                            receipt.title,
                            receipt.excise,
                            receipt.paymentMethodType,
                            receipt.paymentSubjectType,
                            receipt.measure,
                            receipt.productCode,
                            receipt.markQuantity?.let { MarkQuantity(it.numerator, it.denominator) },
                            receipt.agent?.let { agent ->
                                Agent(
                                    agent.agentType,
                                    agent.operation,
                                    agent.transferOperator?.let {
                                        // TransferOperator takes inn before name, while Supplier
                                        // below takes name before inn, so swapping these
                                        // positional arguments would silently mix the fields.
                                        TransferOperator(it.inn, it.name, it.address, it.phones)
                                    },
                                    agent.paymentsOperator?.let { PaymentsOperator(it.phones) },
                                    agent.phones,
                                )
                            },
                            receipt.supplier?.let { Supplier(it.name, it.inn, it.phones) },
                        )
                    },
                )
            }.toCollection(ArrayList()),
            // The order details cannot be built without a cart total
            requireNotNull(cartDto.total).amount,
            cartDto.cartId,
            cartDto.externalId,
            cartDto.coupons?.map { Coupon(it.value, it.status, it.description) },
            cartDto.discounts?.map { Discount(it.id, it.amount, it.description) },
            cartDto.measurements?.let { Measurements(it.length, it.height, it.width, it.weight) },
        )
        // Metadata is built only when the DTO carries a metadata block; otherwise the details get
        // null.
        val details = mapping.metadata?.let {
            Metadata(
                it.value
            )
        }
        val requiredFields = mapping.requiredFields?.let { fields ->
            val shippingFields = fields.shippingFields
            val billingFields = fields.billingFields
            // The first list comes from billingFields and the second from shippingFields, in that
            // positional order.
            RequiredFields(
                buildList<Field> {
                    // takeIf { it } keeps a field only when its flag is true; both false and null
                    // are skipped. For example, email=true and phone=false give [EMAIL], and EMAIL
                    // always precedes PHONE when both are set.
                    addIfNotNull(billingFields?.email?.takeIf { it }?.let { Field.EMAIL })
                    addIfNotNull(billingFields?.phone?.takeIf { it }?.let { Field.PHONE })
                },
                buildList<Field> {
                    addIfNotNull(shippingFields?.email?.takeIf { it }?.let { Field.EMAIL })
                    addIfNotNull(shippingFields?.phone?.takeIf { it }?.let { Field.PHONE })
                },
            )
        } ?: RequiredFields()
        // Unknown payment method names are skipped
        val availablePaymentMethods = mapping.paymentMethodRules.availablePaymentMethods.mapNotNull {
            // Matching is exact and case-sensitive, so "card" is dropped. toSet removes
            // duplicates: ["CARD", "CARD", "SBP", "X"] becomes {CARD, SBP}.
            when (it) {
                "SPLIT" -> PaymentMethodType.SPLIT
                "CARD" -> PaymentMethodType.CARD
                "SBP" -> PaymentMethodType.SBP
                else -> null
            }
        }.toSet()


        // A missing discounts block gives null discounts. A present block with no split discount
        // still yields Discounts whose splitDiscount is null. Raw values are wrapped in
        // MaxDiscountRate, DiscountSlug and DiscountAmount on the way.
        val discounts = mapping.discounts?.let { discounts ->
            Discounts(
                maxDiscountRate = MaxDiscountRate(discounts.maxDiscountRate),
                discountMethods = DiscountMethods(
                    splitDiscount = discounts.discountsMethods.splitDiscount?.let { splitDiscount ->
                        DiscountMethod(
                            slug = DiscountSlug(splitDiscount.discountSlug.value),
                            rate = splitDiscount.discountRate,
                            cartItem = DiscountCartItem(
                                amount = DiscountAmount(splitDiscount.discountCart.amount),
                                description = splitDiscount.discountCart.description,
                            ),
                        )
                    },
                ),
            )
        }

        // preselectedConstructor comes from features.publicConstructor and is null whenever the features
        // block is absent.
        return OrderByUrlDetails(
            orderId = orderId,
            paymentMethod = mapping.paymentMethod,
            checkoutOrderId = checkoutOrderId,
            currencyCode = currencyCode,
            cart = cart,
            metadata = details,
            requiredFields = requiredFields,
            availablePaymentMethods = availablePaymentMethods,
            discounts = discounts,
            isPrepayment = mapping.isPrepayment,
            preselectedConstructor = mapping.features?.publicConstructor,
        )
    }

    /**
     * The API's Result is returned unchanged; this method does not catch or remap failures itself.
     */
    override suspend fun performRequest(request: GetOrderByUrlRequestDto): Result<GetOrderByUrlResponseDto> {
        return api.getOrderByUrl(request)
    }
}
