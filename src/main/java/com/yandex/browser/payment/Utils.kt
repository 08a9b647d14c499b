/*
 * Builds default payment SDK settings and a helper that rebuilds them with a given card list. It
 * also adds an activity extension that attaches a Div2Content to the activity lifecycle through
 * BlinkTimersObserver with classId 0.
 */
package com.yandex.browser.payment

import androidx.appcompat.app.AppCompatActivity
import com.evraro.cookies.adjustedWithShowSbpTokens
import com.yandex.alice.model.Div2Content
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent` as YazekaAppMainApplicationComponent
import com.yandex.browser.root.MainRoot
import com.yandex.payment.sdk.core.data.AppInfo
import com.yandex.payment.sdk.core.data.BrowserCard
import com.yandex.payment.sdk.core.data.CardValidationConfig
import com.yandex.payment.sdk.core.data.GooglePayAllowedCardNetworks
import com.yandex.payment.sdk.core.data.PaymentMethodsFilter
import com.yandex.payment.sdk.model.data.AdditionalSettings
import com.yandex.payment.sdk.model.data.PersonalInfoConfig
import com.yandex.payment.sdk.model.data.ResultScreenClosing

/**
 * This is built once. createSettings reads only some of its fields, so changing the other values
 * here does not reach createSettings' result.
 */
@JvmField
val DEFAULT_ADDITIONAL_SETTINGS =
    AdditionalSettings(
        CardValidationConfig.Default,
        PaymentMethodsFilter().adjustedWithShowSbpTokens(),
        emptyList(),
        AppInfo.Default,
        ResultScreenClosing(-1L, true, false),
        false,
        PersonalInfoConfig.DEFAULT,
        null,
        null,
        false,
        false,
        false,
        null,
        null,
        null,
        225,
        false,
        false,
        false,
        GooglePayAllowedCardNetworks.DEFAULT,
        false,
        0,
        false,
        true,
        null,
        null,
        null,
        1,
    )

/**
 * Callers without restored cards get the default list. Several slots are written as literals
 * rather than read from the defaults, including the ninth, the twelfth and every slot after
 * googlePayData.
 */
fun createSettings(
    restoredCards: List<BrowserCard> = DEFAULT_ADDITIONAL_SETTINGS.browserCards
): AdditionalSettings {
    val settings = DEFAULT_ADDITIONAL_SETTINGS
    return AdditionalSettings(
        settings.cardValidationConfig,
        settings.paymentMethodsFilter.adjustedWithShowSbpTokens(),
        restoredCards,
        settings.appInfo,
        settings.resultScreenClosing,
        settings.forceCVV,
        settings.personalInfoConfig,
        settings.passportToken,
        null,
        settings.enableCashPayments,
        settings.exchangeOauthToken,
        false,
        settings.googlePayData,
        null,
        null,
        225,
        false,
        false,
        false,
        GooglePayAllowedCardNetworks.DEFAULT,
        false,
        0,
        false,
        true,
        null,
        null,
        null,
        1,
    )
}

fun AppCompatActivity.initBlinkTimersController() {
    val root = MainRoot
    // MainRoot.component must be the app's main application component, or either cast throws.
    val content = Div2Content(
        22,
        (root.component as YazekaAppMainApplicationComponent).cacheBrowserLoadingController(),
        (root.component as YazekaAppMainApplicationComponent).cacheBlinkTimersController(),
    )
    // classId 0 makes the observer call the content's own onResume and onPause on each transition.
    lifecycle.addObserver(BlinkTimersObserver(content, 0))
}
