/*
 * Defines kotlinx.serialization models for a decoded output payload. A payload is either a
 * Success, carrying a Result with the current tariff and a list of product options, or an Error
 * with an optional description. Both are tagged with the shared Status enum, and OutputDto only
 * groups the nested types.
 */
package com.yandex.iot.acquisition.div.paywall.js.data.dto

import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

internal class OutputDto {
    @Serializable
    data class Success(
        val status: Status,
        val result: Result,
    ) {
        @Serializable
        data class Result(
            val offerToken: String?,
            val mlRequestId: String?,
            val offersConfigId: Long?,
            val currentTariffName: String?,
            val tariff: Product?,
            val options: List<Product>,
        ) {
            @Serializable
            data class Product(
                val name: String,
                val simpleName: String,
                val period: String,
                val price: Price,
                val vendor: Vendor,
            ) {
                /**
                 * The amount is decoded through BigDecimalSerializer into a BigDecimal rather than
                 * a floating-point number.
                 */
                @Serializable
                data class Price(
                    @Serializable(with = BigDecimalSerializer::class)
                    val amount: BigDecimal,
                    val currency: String,
                )

                @Serializable
                enum class Vendor {
                    /**
                     * Serial names must match the capitalized strings exactly, and with default
                     * settings any other vendor string fails decoding.
                     */
                    @SerialName("Google") GOOGLE,
                    @SerialName("Yandex") YANDEX,
                    @SerialName("Other") OTHER,
                }
            }
        }
    }

    @Serializable
    data class Error(
        val status: Status,
        val description: String?,
    )

    @Serializable
    enum class Status {
        /**
         * Success and Error both use this type, so either payload may carry any of the three
         * values.
         */
        @SerialName("Success") SUCCESS,
        @SerialName("Error") ERROR,
        @SerialName("Cancel") CANCEL,
    }
}
