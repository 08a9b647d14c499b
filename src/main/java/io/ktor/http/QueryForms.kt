@file:JvmName("QueryFormsKt")

package io.ktor.http

import android.util.DisplayMetrics
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.lib.tab.params.group.TabGroup
import com.yandex.browser.session.api.group.TabGroupSavableData
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivStroke
import com.yandex.iot.interfaces.auth.AuthorizationAccount
import com.yandex.iot.interfaces.auth.AuthorizationUid
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.views.cardbinding.CardInputView
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardInputDetails
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.ui.view.payment.SelectPaymentAdapter.PaymentSdkData
import com.yandex.smartcamera.multiplatform.analytics.Analytics
import org.chromium.content_public.browser.WebContents

// The Kotlin forms, as extensions and top-level functions, of helpers that QueryAppKt holds in its
// companion object; each forwards to the companion's function.

fun AuthorizationUid.toInternalUid(): AccountUid = QueryAppKt.toInternalUid(this)

@JvmName("toInternalUidOf")
fun toInternalUid(authUid: AuthorizationUid): AccountUid = QueryAppKt.toInternalUid(authUid)

fun PassportAccountInfo.toAuthorizationAccount(): AuthorizationAccount = QueryAppKt.toAuthorizationAccount(this)

fun Throwable?.makeNetworkExceptionParams(builder: Analytics.ParamsBuilder) =
    QueryAppKt.makeNetworkExceptionParams(this, builder)

@JvmName("makeNetworkExceptionParamsOf")
fun makeNetworkExceptionParams(error: Throwable?, builder: Analytics.ParamsBuilder) =
    QueryAppKt.makeNetworkExceptionParams(error, builder)

fun PaymentSdkData?.getPaymentMethod(): PaymentMethod = QueryAppKt.getPaymentMethod(this)

@JvmName("getPaymentMethodOf")
fun getPaymentMethod(sdkData: PaymentSdkData?): PaymentMethod = QueryAppKt.getPaymentMethod(sdkData)

fun TabController.getCurrentWebContents(): WebContents? = QueryAppKt.getCurrentWebContents(this)

fun widthPx(stroke: DivStroke?, resolver: ExpressionResolver, displayMetrics: DisplayMetrics): Float =
    QueryAppKt.widthPx(stroke, resolver, displayMetrics)

internal fun BaseFragment<*, *>.resolveValidationErrorLabel(cardInputDetails: CardInputDetails): String? =
    QueryAppKt.resolveValidationErrorLabel(this, cardInputDetails)

internal fun MainButtonState.getMainButtonState(): Int = QueryAppKt.getMainButtonState(this)

internal fun MainButtonState.getMainButtonAction(): (() -> Unit)? = QueryAppKt.getMainButtonAction(this)

fun from(group: TabGroup): TabGroupSavableData = QueryAppKt.from(group)

fun CardInputView.highlightValidationErrors(cardInputDetails: CardInputDetails) =
    QueryAppKt.highlightValidationErrors(this, cardInputDetails)
