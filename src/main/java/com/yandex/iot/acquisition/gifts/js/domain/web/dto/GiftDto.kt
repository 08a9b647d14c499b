/*
 * Models a gift request as an immutable tree that kotlinx.serialization can encode and decode: a
 * target, the device it concerns, and a batch of offers. Each offer may carry a tariff and option
 * products with prices, button and subscription texts, and session metadata. Data only moves
 * through construction or (de)serialization, with no logic of its own.
 */
package com.yandex.iot.acquisition.gifts.js.domain.web.dto

import kotlinx.serialization.Serializable

@Serializable
data class GiftDto(
    val target: String,
    val device: Device,
    val offersBatch: OffersBatch
) {

    @Serializable
    data class Device(
        val id: String,
        val platform: String,
        val attributionService: String
    )

    @Serializable
    data class OffersBatch(
        val sessionId: String,
        val id: String,
        val offers: List<Offer>
    ) {

        /**
         * Only isSilentInvoiceAvailable has a default (false), so input may omit that key; other
         * fields declare no default.
         */
        @Serializable
        data class Offer(
            val positionId: String,
            val currentTariffName: String?,
            val tariff: Product?,
            val options: List<Product>,
            val assets: Assets,
            val meta: Meta,
            val payload: Map<String, String>,
            val isSilentInvoiceAvailable: Boolean = false
        ) {

            @Serializable
            data class Assets(
                val purchaseButtonText: String,
                val purchaseButtonAdditionalText: String,
                val subscriptionName: String
            )

            /**
             * Meta holds its own session and batch ids per offer; nothing here checks them against
             * the enclosing OffersBatch.
             */
            @Serializable
            data class Meta(
                val sessionId: String,
                val offersBatchId: String
            )

            @Serializable
            data class Product(
                val name: String,
                val simpleName: String,
                val title: String,
                val description: String?,
                val text: String?,
                val additionalText: String?,
                val period: String,
                val price: Price,
                val offerVendorType: VendorType,
                val payload: Map<String, String>?
            ) {

                @Serializable
                data class Price(
                    val amount: Double,
                    val currency: String
                )

                /**
                 * Encoded by constant name, so any other string fails decoding.
                 */
                enum class VendorType {
                    GOOGLE,
                    YANDEX,
                    PARTNER,
                    OTHER
                }
            }
        }
    }
}
