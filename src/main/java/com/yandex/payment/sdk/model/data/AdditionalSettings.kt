package com.yandex.payment.sdk.model.data

import android.os.Parcelable
import com.yandex.payment.sdk.core.data.AppInfo
import com.yandex.payment.sdk.core.data.BrowserCard
import com.yandex.payment.sdk.core.data.CardValidationConfig
import com.yandex.payment.sdk.core.data.GooglePayAllowedCardNetworks
import com.yandex.payment.sdk.core.data.GooglePayData
import com.yandex.payment.sdk.core.data.PaymentMethodsFilter
import kotlinx.parcelize.Parcelize

/**
 * Settings of a payment session beyond payer and merchant; callers pass all 28 positionally.
 * The options named by position are set by the callers but read nowhere in the program.
 */
@Parcelize
class AdditionalSettings(
    @JvmField val cardValidationConfig: CardValidationConfig,
    @JvmField val paymentMethodsFilter: PaymentMethodsFilter,
    @JvmField val browserCards: List<BrowserCard>,
    @JvmField val appInfo: AppInfo,
    @JvmField val resultScreenClosing: ResultScreenClosing,
    @JvmField val forceCVV: Boolean,
    @JvmField val personalInfoConfig: PersonalInfoConfig,
    @JvmField val passportToken: String?,
    @JvmField val partition: String?,
    @JvmField val enableCashPayments: Boolean,
    @JvmField val exchangeOauthToken: Boolean,
    @JvmField val useVerificationStatusPolling: Boolean,
    @JvmField val googlePayData: GooglePayData?,
    @JvmField val currency: String?,
    @JvmField val pos: String?,
    @JvmField val regionId: Int,
    @JvmField val option17: Boolean,
    @JvmField val option18: Boolean,
    @JvmField val option19: Boolean,
    @JvmField val allowedCardNetworks: GooglePayAllowedCardNetworks,
    @JvmField val option21: Boolean,
    @JvmField val option22: Int,
    @JvmField val option23: Boolean,
    @JvmField val option24: Boolean,
    @JvmField val integrationProfileId: String?,
    @JvmField val enableDebranding: Boolean?,
    @JvmField val option27: String?,
    @JvmField val option28: Int,
) : Parcelable
