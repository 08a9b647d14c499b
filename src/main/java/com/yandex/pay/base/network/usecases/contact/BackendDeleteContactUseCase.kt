/*
 * Wraps several backend calls behind one BackendUseCase whose type parameters are all Any, and
 * picks the call by the constructor's classId. Each input goes through three when-switches on that
 * same classId. transformRequest turns a domain value into a request object. performRequest casts
 * that object back and passes it to the matching YPayApiImpl method. transformResponse maps the
 * reply into a domain value. The three switches must stay in step, because a type mismatch only
 * shows up as a ClassCastException at a cast.
 */
package com.yandex.pay.base.network.usecases.contact

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.core.models.cashback.ButtonCashback
import com.yandex.pay.base.core.models.merchant.split.SplitMerchantData
import com.yandex.pay.base.core.models.sessionbinding.SessionBindingParams
import com.yandex.pay.core.models.ShortPersonalizationToken
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApiImpl
import com.yandex.pay.core.network.models.DiscountSlugDto
import com.yandex.pay.core.network.models.MerchantDataDto
import com.yandex.pay.core.network.models.PersonalizationTokenRequestDto
import com.yandex.pay.core.network.models.PersonalizationTokenResponseDto
import com.yandex.pay.core.network.models.SessionBindingRequestDto
import com.yandex.pay.core.network.models.cashback.ButtonCashbackDto
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.models.merchant.GetSplitMerchantDataResponseDto
import com.yandex.pay.core.network.models.operation.OperationId
import com.yandex.pay.core.network.models.tfacodechallenge.TfaCodeChallengeResponseDto
import com.yandex.pay.core.network.models.tfacodechallenge.prepayment.PrepaymentCheckTfaCodeParams
import com.yandex.pay.core.network.models.tfacodechallenge.prepayment.PrepaymentCheckTfaCodeRequestDto
import com.yandex.pay.core.network.models.tfacodechallenge.split.SplitCheckTfaCodeParams
import com.yandex.pay.core.network.models.transaction.TransactionId
import com.yandex.pay.core.network.request.cashback.CashbackRequest
import com.yandex.pay.core.network.request.merchant.GetSplitMerchantDataRequest
import com.yandex.pay.core.network.request.tfacodechallenge.prepayment.PrepaymentCheckTfaCodeRequest
import com.yandex.pay.core.network.request.tfacodechallenge.prepayment.PrepaymentResendTfaCodeRequest
import com.yandex.pay.core.network.request.tfacodechallenge.split.SplitCheckTfaCodeRequest
import com.yandex.pay.core.network.request.tfacodechallenge.split.SplitResendTfaCodeRequest
import com.yandex.pay.core.network.request.user.DeleteContactRequest
import com.yandex.pay.core.network.request.user.GetPersonalizationTokenRequest
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers

// One class serves several backend use cases; classId selects which one:
// 0 delete contact, 1 button cashback, 2 split merchant data, 3 session binding,
// 4 prepayment TFA check, 5 prepayment TFA resend, 6 split TFA check,
// 7 split TFA resend, otherwise personalization token.
internal class BackendDeleteContactUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    private val api: YPayApiImpl,
    private val classId: Int
) : BackendUseCase<Any, Any, Any, Any>(dispatchers) {

    /**
     * Expects exactly the object that transformRequest builds for the same classId, so a value of
     * any other type fails its cast before the API is called. A classId outside 0 to 7 does not
     * fail here; it falls through to the personalization-token call.
     */
    override suspend fun performRequest(request: Any): Result<Any> {
        return when (classId) {
            0 -> api.deleteContact(request as DeleteContactRequest)
            // The empty trailing lambda is passed as CashbackRequest's last argument.
            1 -> api.getButtonCashback(CashbackRequest(request as MerchantDataDto) { })
            2 -> api.getSplitMerchantData(request as GetSplitMerchantDataRequest)
            3 -> {
                // bindSession needs both the checkout order id from the original params and the
                // DTO body, so transformRequest packs the two into a Pair and this branch unpacks
                // it.
                val pair = request as Pair<*, *>
                api.bindSession(
                    (pair.first as SessionBindingParams).checkoutOrderId.value,
                    pair.second as SessionBindingRequestDto
                )
            }
            4 -> api.checkPrepaymentTfaCode(request as PrepaymentCheckTfaCodeRequest)
            5 -> api.resendPrepaymentTfaCode(request as PrepaymentResendTfaCodeRequest)
            6 -> api.checkSplitTfaCode(request as SplitCheckTfaCodeRequest)
            7 -> api.resendSplitTfaCode(request as SplitResendTfaCodeRequest)
            else -> api.getUserToken(request as GetPersonalizationTokenRequest)
        }
    }

    /**
     * The caller's input type is fixed by classId. It is ContactId for 0, MerchantData for 1,
     * MerchantId for 2 and the default branch, SessionBindingParams for 3, the check params for 4
     * and 6, and TransactionId for 5 and 7.
     */
    override fun transformRequest(request: Any): Any {
        return when (classId) {
            0 -> {
                DeleteContactRequest((request as ContactId).value)
            }
            1 -> {
                val data = request as MerchantData
                // The merchant url is optional, so a missing url becomes null in the DTO.
                MerchantDataDto(data.id.value, data.name.value, data.url?.value)
            }
            2 -> {
                GetSplitMerchantDataRequest((request as MerchantId).value)
            }
            3 -> {
                val params = request as SessionBindingParams
                val dto = SessionBindingRequestDto(
                    params.paymentMethod,
                    params.discountSlugList.map { DiscountSlugDto(it) }
                )
                // The params are kept alongside the DTO because the DTO is built only from the
                // payment method and discount slugs, and performRequest still needs the checkout
                // order id.
                Pair(params, dto)
            }
            4 -> {
                val params = request as PrepaymentCheckTfaCodeParams
                PrepaymentCheckTfaCodeRequest(params.transactionId.value, PrepaymentCheckTfaCodeRequestDto(params.code))
            }
            5 -> {
                PrepaymentResendTfaCodeRequest((request as TransactionId).value)
            }
            6 -> {
                val params = request as SplitCheckTfaCodeParams
                SplitCheckTfaCodeRequest(params.transactionId.value, PrepaymentCheckTfaCodeRequestDto(params.code))
            }
            7 -> {
                SplitResendTfaCodeRequest((request as TransactionId).value)
            }
            else -> {
                GetPersonalizationTokenRequest(PersonalizationTokenRequestDto((request as MerchantId).value))
            }
        }
    }

    /**
     * Maps the API reply to what callers receive. Calls 0 and 3 have no payload and yield Unit.
     * The other cases yield ButtonCashback, SplitMerchantData, the operation id for all four TFA
     * calls, or a ShortPersonalizationToken.
     */
    override fun transformResponse(response: Any): Any {
        return when (classId) {
            0 -> {
                // The cast only checks the reply type; this branch always returns Unit.
                response as Unit
                Unit
            }
            1 -> {
                // Fraction is shown as a percentage with one decimal, without a trailing ".0"
                val value = (response as ButtonCashbackDto).value
                val percent = value?.let {
                    val d = it.toDouble() * 100.0
                    if (d > 0.0) {
                        // %.1f follows the default locale, which may write a comma, so commas
                        // become dots before ".0" is removed. For example, 0.05 becomes 5.0, then
                        // "5.0", then "5". A value of 0.125 becomes 12.5 and stays "12.5".
                        String.format("%.1f", d).replace(",", ".").replace(".0", "")
                    } else {
                        // A zero or negative fraction, like a null value, ends up as "0" through
                        // the elvis below.
                        null
                    }
                } ?: "0"
                ButtonCashback(percent)
            }
            2 -> {
                SplitMerchantData((response as GetSplitMerchantDataResponseDto).splitMerchantId)
            }
            3 -> {
                response as Unit
                Unit
            }
            4, 5, 6, 7 -> {
                (response as TfaCodeChallengeResponseDto).operationId
            }
            else -> {
                ShortPersonalizationToken((response as PersonalizationTokenResponseDto).userToken)
            }
        }
    }
}
