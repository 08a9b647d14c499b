/*
 * Turns backend JSONItem payloads into response and challenge models, and also provides two
 * promise steps, each chosen by classId. Composite decoders call decodeJSONItem with other
 * ChallengeDecodeFunction or NspkDecodeFunction instances. Branch 24 decodes the base status
 * fields, 26 adds status_3ds on top of it, and branches 8 and 10 start from 26 and then read their
 * own keys from the same map. Branch 9 chooses a challenge decoder from the method string, and
 * classes 13 to 23 only wrap decodeJSONItem with another decoder. Branches 0 and 25 return
 * resolved or rejected promises instead of models.
 */
package com.yandex.xplat.payment.sdk

import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`
import androidx.compose.material.decodeJSONItem
import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.KromiseLambda0
import com.yandex.xplat.common.PollingError
import com.yandex.xplat.common.YSError
import com.yandex.xplat.common.reject
import com.yandex.xplat.common.resolve
import com.yandex.xplat.xflags.FlagsLogger

// Decoders for backend responses and challenges; classId selects the one to apply.
class ChallengeDecodeFunction(val classId: Int) : (Any?) -> Any? {

    /**
     * This overload fixes classId 29, which falls to the else branch and passes a
     * CheckMobilePaymentResponse to FlagsLogger.extractPollingResult.
     */
    constructor(logger: FlagsLogger) : this(29)

    override operator fun invoke(arg: Any?): Any? {
        return when (classId) {
            0 -> {
                // Branch 0 resolves with SmsCodeResendInfo when denyResendUntil is present and
                // otherwise rejects with a YSError, so a missing field fails the chain instead of
                // yielding null.
                val denyResendUntil = (arg as VerifySbpPaymentResponse).denyResendUntil
                if (denyResendUntil != null) {
                    resolve(SmsCodeResendInfo(denyResendUntil))
                } else {
                    reject(YSError("Expected deny resend until field in resend code response", null))
                }
            }
            1 -> {
                // Branch 1 decodes each trusted_urls element with NspkDecodeFunction(20) and keeps
                // only the elements that decode to a value, so one bad entry is dropped without
                // failing the challenge. A null array gives an empty list.
                val item = (arg as JSONItem).tryCastAsMapJSONItem()
                val method = item.tryGetString("method")
                val redirectUrl = item.tryGetString("redirect_url")
                val array = item.getArray("trusted_urls")
                val trustedUrls = ArrayList<Any?>()
                if (array != null) {
                    for (element in array) {
                        val result = decodeJSONItem(element as JSONItem, NspkDecodeFunction(20))
                        if (result.isValue()) {
                            trustedUrls.add(result.getValue())
                        }
                    }
                }
                Challenge3ds(method, redirectUrl, trustedUrls)
            }
            2 -> {
                val item = arg as JSONItem
                val method = item.tryCastAsMapJSONItem().tryGetString("method")
                val digits = item.tryCastAsMapJSONItem().tryGetInt32("digits")
                val cardSystem = item.tryCastAsMapJSONItem().tryGetString("card_system")
                val cardSuffix = item.tryCastAsMapJSONItem().tryGetString("card_suffix")
                ChallengeCvv(method, digits, cardSystem, cardSuffix)
            }
            3 -> {
                val item = (arg as JSONItem).tryCastAsMapJSONItem()
                val method = item.tryGetString("method")
                val verificationId = item.tryGetString("verification_id")
                val authorizeCurrency = item.tryGetString("authorize_currency")
                val authorizeAmountFormat = item.getString("authorize_amount_format")
                item.tryGetString("binding_id")
                ChallengeRandomAmt(method, verificationId, authorizeCurrency, authorizeAmountFormat)
            }
            4 -> {
                val item = (arg as JSONItem).tryCastAsMapJSONItem()
                val method = item.tryGetString("method")
                val url = item.tryGetString("url")
                ChallengeRedirect(method, url)
            }
            5 -> {
                val item = (arg as JSONItem).tryCastAsMapJSONItem()
                val method = item.tryGetString("method")
                val formUrl = item.tryGetString("form_url")
                val qrcId = item.tryGetString("qrc_id")
                ChallengeSbp(method, formUrl, qrcId)
            }
            6 -> {
                val item = (arg as JSONItem).tryCastAsMapJSONItem()
                val method = item.tryGetString("method")
                val verificationId = item.tryGetString("verification_id")
                val maskedPhone = item.getString("masked_phone_for_sms")
                val denyResendUntil = item.getString("deny_resend_until")
                item.tryGetString("binding_id")
                ChallengeSms(method, verificationId, maskedPhone, denyResendUntil)
            }
            7 -> {
                val item = (arg as JSONItem).tryCastAsMapJSONItem()
                val method = item.tryGetString("method")
                val webUrl = item.tryGetString("web_url")
                // Branch 7 filters trusted_urls the same way as branch 1, keeping only entries
                // that decode to a value.
                val array = item.getArray("trusted_urls")
                val trustedUrls = ArrayList<Any?>()
                if (array != null) {
                    for (element in array) {
                        val result = decodeJSONItem(element as JSONItem, NspkDecodeFunction(20))
                        if (result.isValue()) {
                            trustedUrls.add(result.getValue())
                        }
                    }
                }
                ChallengeWeb(method, webUrl, trustedUrls)
            }
            8 -> {
                val item = arg as JSONItem
                // Branch 8 takes status, status code, description and status_3ds from branch 26,
                // then reads the binding-specific keys such as rrn and binding_result from the
                // same map. The inner result must be a DiehardStatus3dsResponse for the cast to
                // succeed.
                val response = decodeJSONItem(item, ChallengeDecodeFunction(26)).tryGetValue() as DiehardStatus3dsResponse
                val map = item.tryCastAsMapJSONItem()
                val paymentMethodFull = map.tryGetString("payment_method_full")
                val redirect3dsUrl = map.getString("redirect_3ds_url")
                val rrn = map.getString("rrn")
                val memberId = map.getString("member_id")
                val bindingResult = map.getString("binding_result")
                val formUrl = map.getString("processing_payment_form_url")
                val qrcId = map.getString("qrc_id")
                CheckBindingPaymentResponse(
                    response.status,
                    response.statusCode,
                    response.statusDescription,
                    paymentMethodFull,
                    rrn,
                    redirect3dsUrl,
                    response.status3ds,
                    memberId,
                    bindingResult,
                    formUrl,
                    qrcId
                )
            }
            9 -> {
                val item = (arg as JSONItem).tryCastAsMapJSONItem()
                val status = item.tryGetString("status")
                val code = item.getString("code")
                val message = item.getString("message")
                // Branch 9 leaves challenge null when challenge_info is absent. Otherwise method
                // chooses the decoder: for example, "sms" goes to branch 6, "random_amt" to branch
                // 3 and "device_challenge" to branch 12.
                val challengeInfo = item.get("challenge_info")?.castAsMapJSONItem()
                var challenge: MobilePaymentChallenge? = null
                if (challengeInfo != null) {
                    val method = challengeInfo.tryGetString("method")
                    challenge = when (method) {
                        "3ds" -> decodeJSONItem(challengeInfo, ChallengeDecodeFunction(1))
                            .getValue() as MobilePaymentChallenge?
                        "cvv" -> decodeJSONItem(challengeInfo, ChallengeDecodeFunction(2))
                            .getValue() as MobilePaymentChallenge?
                        "sbp" -> decodeJSONItem(challengeInfo, ChallengeDecodeFunction(5))
                            .getValue() as MobilePaymentChallenge?
                        "sms" -> decodeJSONItem(challengeInfo, ChallengeDecodeFunction(6))
                            .getValue() as MobilePaymentChallenge?
                        "random_amt" -> decodeJSONItem(challengeInfo, ChallengeDecodeFunction(3))
                            .getValue() as MobilePaymentChallenge?
                        "device_challenge" -> decodeJSONItem(challengeInfo, ChallengeDecodeFunction(12))
                            .getValue() as MobilePaymentChallenge?
                        "system_redirect" -> decodeJSONItem(challengeInfo, ChallengeDecodeFunction(4))
                            .getValue() as MobilePaymentChallenge?
                        else -> {
                            // An unrecognised method is first tried as a web challenge (branch 7).
                            // If that gives null, a bare MobilePaymentChallenge carrying only the
                            // method is used, so an unknown method still produces a challenge.
                            val value = decodeJSONItem(challengeInfo, ChallengeDecodeFunction(7))
                                .getValue() as ChallengeWeb?
                            value ?: MobilePaymentChallenge(method)
                        }
                    }
                }
                item.getString("external_status")
                item.getString("external_details")
                CheckMobilePaymentResponse(status, code, message, challenge)
            }
            10 -> {
                val item = arg as JSONItem
                val response = decodeJSONItem(item, ChallengeDecodeFunction(26)).tryGetValue() as DiehardStatus3dsResponse
                val map = item.tryCastAsMapJSONItem()
                val challengeInfo = map.get("challenge_info")?.castAsMapJSONItem()
                var info: PaymentChallengeInfo? = null
                if (challengeInfo != null) {
                    // Branch 10 turns a challenge_info that fails to decode through
                    // NspkDecodeFunction(8) into a null info, instead of failing the whole
                    // CheckPaymentResponse.
                    val result = decodeJSONItem(challengeInfo, NspkDecodeFunction(8))
                    info = (if (!result.isError()) result.getValue() else null) as PaymentChallengeInfo?
                }
                val redirect3dsUrl = map.getString("redirect_3ds_url")
                val formUrl = map.getString("processing_payment_form_url")
                val qrcId = map.getString("qrc_id")
                CheckPaymentResponse(
                    response.status,
                    response.statusCode,
                    response.statusDescription,
                    redirect3dsUrl,
                    formUrl,
                    response.status3ds,
                    info,
                    qrcId
                )
            }
            11 -> {
                // Branch 11 reads all of its fields from the nested verification object, not the
                // top level; for example, the status comes from verification.status.
                val item = (arg as JSONItem).tryCastAsMapJSONItem().tryGet("verification")
                    .tryCastAsMapJSONItem()
                val status = item.tryGetString("status")
                val statusCode = item.getString("status_code")
                val url3ds = item.getString("3ds_url")
                val authorizeRrn = item.getString("authorize_rrn")
                val authorizeRc = item.getString("authorize_rc")
                CheckVerificationResponse(status, statusCode, url3ds, authorizeRrn, authorizeRc)
            }
            12 -> {
                val item = (arg as JSONItem).tryCastAsMapJSONItem()
                val method = item.tryGetString("method")
                val paymentMethodId = item.tryGetString("payment_method_id")
                DeviceChallenge(method, paymentMethodId)
            }
            13 -> decodeJSONItem(arg as JSONItem, NspkDecodeFunction(18))
            14 -> decodeJSONItem(arg as JSONItem, NspkDecodeFunction(3))
            15 -> decodeJSONItem(arg as JSONItem, ChallengeDecodeFunction(8))
            16, 17, 19, 20, 21 -> decodeJSONItem(arg as JSONItem, NspkDecodeFunction(17))
            18 -> decodeJSONItem(arg as JSONItem, KromiseLambda0(20))
            22 -> decodeJSONItem(arg as JSONItem, ChallengeDecodeFunction(10))
            23 -> decodeJSONItem(arg as JSONItem, NspkDecodeFunction(21))
            24 -> {
                val item = (arg as JSONItem).tryCastAsMapJSONItem()
                val status = item.tryGetString("status")
                val statusCode = item.getString("status_code")
                val statusDescription = item.getString("status_desc")
                DiehardResponse(status, statusCode, statusDescription)
            }
            25 -> {
                val error = arg as YSError
                // Branch 25 maps errors. A PollingError is wrapped in a NetworkServiceError whose
                // message is built from "Polling failed, error: " and the original message, then
                // passed through errorWithTrigger(3). Any other YSError is rejected unchanged, so
                // both paths keep the chain failed.
                if (error is PollingError) {
                    reject(
                        NetworkServiceError(
                            5,
                            1,
                            48,
                            null,
                            `PendingValue$$ExternalSyntheticOutline0`.m("Polling failed, error: ", error.message),
                            null
                        ).errorWithTrigger(3)
                    )
                } else {
                    reject(error)
                }
            }
            26 -> {
                val item = arg as JSONItem
                // Branch 26 reuses branch 24 for status, status_code and status_desc and adds
                // status_3ds from the same map.
                val response = decodeJSONItem(item, ChallengeDecodeFunction(24)).tryGetValue() as DiehardResponse
                val status3ds = item.tryCastAsMapJSONItem().getString("status_3ds")
                DiehardStatus3dsResponse(response.status, response.statusCode, response.statusDescription, status3ds)
            }
            27 -> {
                val item = (arg as JSONItem).tryCastAsMapJSONItem()
                val paymentMethod = item.tryGetString("payment_method")
                // A missing payload key gives a null payload rather than an error.
                val payload = item.get("payload")?.castAsMapJSONItem()
                EnabledPaymentMethod(paymentMethod, payload)
            }
            28 -> {
                val item = (arg as JSONItem).tryCastAsMapJSONItem()
                val uid = item.tryGetString("uid")
                val familyInfo = item.tryGet("family_info").tryCastAsMapJSONItem()
                val familyId = familyInfo.tryGetString("family_id")
                val expenses = familyInfo.tryGetInt32("expenses")
                val limit = familyInfo.tryGetInt32("limit")
                val currency = familyInfo.tryGetString("currency")
                val frame = familyInfo.tryGetString("frame")
                // A missing unlimited flag defaults to false. Note that FamilyInfo takes expenses
                // and limit before uid, which is a different order from the reads above.
                val unlimited = familyInfo.getBoolean("unlimited") ?: false
                FamilyInfo(expenses, limit, uid, familyId, currency, frame, unlimited)
            }
            else -> FlagsLogger.extractPollingResult(arg as CheckMobilePaymentResponse)
        }
    }
}
