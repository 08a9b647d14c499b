/*
 * Maps each classId to one conversion and runs it on the input. Most branches read a JSON map into
 * a payment response model. Some reshape objects that were already decoded. A few unrelated
 * branches build an animation, set a JSON builder flag or run a database delete. Branches chain by
 * passing a new instance with another id to decodeJSONItem: id 0 uses 5, 5 uses 4, 16 uses 9, 9
 * uses 6, and 18 uses 19. Casts are unchecked, so input of the wrong type for an id throws
 * ClassCastException, and callers must cast the Any result back.
 */
package com.yandex.xplat.payment.sdk

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material.JSONItemGetDebugDescription
import androidx.compose.material.JSONItemKindToString
import androidx.compose.material.decodeJSONItem
import androidx.pdf.utils.togetherWith
import androidx.sqlite.SQLiteConnection

import com.yandex.xplat.common.ArrayJSONItem
import com.yandex.xplat.common.FileSystemError
import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.PollingError
import com.yandex.xplat.common.StringJSONItem
import com.yandex.xplat.common.YSError
import com.yandex.xplat.common.reject
import com.yandex.xplat.common.resolve
import com.yandex.xplat.xflags.Flags
import com.yandex.xplat.xflags.FlagsConfiguration
import com.yandex.xplat.xflags.FlagsResponse

import flex.parser.DecoderError

import kotlinx.serialization.json.JsonBuilder

// JSON item kinds used below: 3 is a string, 6 is a map, 7 is an array.
class NspkBackendApiLambda(private val classId: Int) : Function1<Any, Any> {
    /**
     * Needed for the generic casts in branch 12 and for the function casts on the shared converter
     * in branches 9 and 16.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(input: Any): Any {
        // A classId above 28, or a negative one, falls to the else branch at the end.
        return when (this.classId) {
            // Branch 5 does the parsing, so this returns decodeJSONItem's wrapped result rather
            // than a bare NspkMembersResponse.
            0 -> decodeJSONItem(
                input as JSONItem, NspkBackendApiLambda(5)
            )
            1 -> run {
                val error = input as YSError
                // Only a PollingError is rewrapped, with its message embedded in the new text.
                // Every other YSError is rejected unchanged.
                if (error is PollingError) reject(
                    NetworkServiceError(
                        5, 1, 48, null, "Polling failed, error: ${error.message}", null
                    ).errorWithTrigger(2)
                ) else reject(
                    error
                )
            }
            2 -> run {
                val json = (input as JSONItem).tryCastAsMapJSONItem()
                val status = json.tryGetString("status")
                // code and message are read and their values dropped. Only status and message_code
                // reach the response.
                json.getString("code")
                json.getString("message")
                MobileSupplyPaymentResponse(
                    status,
                    json.getString("message_code")
                )
            }
            3 -> run {
                val json = (input as JSONItem).tryCastAsMapJSONItem()
                val binding = json.value["binding"]
                // binding must be a map (kind 6). A missing key or any other kind leaves
                // bindingValue null, and that raises the error built below.
                val bindingValue = if (binding != null && binding.kind == 6) (binding as MapJSONItem).value else null
                // The error is built on every call but thrown only when bindingValue is null.
                val error = FileSystemError(
                    "Failed to query MapJSONItem for key \"binding\" of kind \"${JSONItemKindToString(6)}\", json: \"${JSONItemGetDebugDescription(json)}\"",
                    null
                )
                if (bindingValue == null) {
                    throw error
                }
                val id = bindingValue["id"]
                // Only the presence of id is checked here. A non-string id fails later, inside
                // tryCastAsStringJSONItem.
                if (id == null) {
                    throw FileSystemError(
                        "Failed to query MapJSONItem for key \"id\" of kind \"${JSONItemKindToString(3)}\", json: \"${JSONItemGetDebugDescription(json)}\"",
                        null
                    )
                }
                NewCardBindingResponse(id.tryCastAsStringJSONItem().value)
            }
            4 -> run {
                val json = (input as JSONItem).tryCastAsMapJSONItem()
                // bank_name, logo_url, schema and url_template use the try getters. The other four
                // fields use the plain getString and getBoolean.
                NspkMember(
                    json.tryGetString("bank_name"),
                    json.tryGetString("logo_url"),
                    json.tryGetString("schema"),
                    json.getString("package_name"),
                    json.getString("web_client_url"),
                    json.getBoolean("web_client_active"),
                    json.getBoolean("sbscr_supported"),
                    json.tryGetString("url_template")
                )
            }
            // Each bank_apps element is decoded by branch 4 and unwrapped with tryGetValue. No
            // isError check is made, unlike the optional sections of branch 9.
            5 -> NspkMembersResponse(
                (input as JSONItem).tryCastAsMapJSONItem().tryGetArray("bank_apps")
                    .mapTo(ArrayList(), { decodeJSONItem(it, NspkBackendApiLambda(4)).tryGetValue() as NspkMember })
            )
            6 -> run {
                val json = (input as JSONItem).tryCastAsMapJSONItem()
                // The first label that maps to a known YBCardType wins, and unknown strings are
                // skipped. A missing array yields null. For example, ["OTHER", "YB_PRO_CARD",
                // "YB_PLUS_CARD"] gives YB_PRO_CARD.
                PartnerInfo(
                    json.tryGetBoolean("is_yb_card"),
                    json.tryGetBoolean("is_yb_card_owner"),
                    json.getArray("yb_card_labels")?.firstNotNullOfOrNull { rawLabel ->
                        when (rawLabel.tryCastAsStringJSONItem().value) {
                            "YB_PLUS_CARD" -> YBCardType.YB_PLUS_CARD
                            "YB_PRO_CARD" -> YBCardType.YB_PRO_CARD
                            "YB_CREDIT_LIMIT_CARD" -> YBCardType.YB_CREDIT_LIMIT_CARD
                            else -> null
                        }
                    }
                )
            }
            // Reshapes a BindPayTokenResponse and keeps only its paymentMethodId.
            7 -> PayBindingInfo(
                (input as BindPayTokenResponse).paymentMethodId
            )
            8 -> run {
                val json = (input as JSONItem).tryCastAsMapJSONItem()
                // 1: random amount charge, 2: SMS challenge
                val type = when (json.tryGetString("method")) {
                    "random_amt"    ->  1
                    "sms_challenge" ->  2
                    else            ->  throw YSError("Unsupported challenge method", null)
                }
                // These reads run only after method matched a supported value. The constructor
                // takes verificationId before authorizeCurrency and denyResendUntil last, which is
                // not the order of the reads.
                val status = json.tryGetString("status")
                val authorizeCurrency = json.tryGetString("authorize_currency")
                val verificationId = json.tryGetString("verification_id")
                val denyResendUntil = json.getString("deny_resend_until")
                val authorizeAmountFormat = json.getString("authorize_amount_format")
                val maskedPhoneForSMS = json.getString("masked_phone_for_sms")
                PaymentChallengeInfo(
                    type,
                    status,
                    verificationId,
                    authorizeCurrency,
                    authorizeAmountFormat,
                    maskedPhoneForSMS,
                    denyResendUntil
                )
            }
            9 -> run {
                val json = (input as JSONItem).tryCastAsMapJSONItem()
                val id = json.tryGetString("id")
                // Non-string aliases are dropped instead of failing the item. A missing aliases
                // array becomes an empty list.
                val aliases = json.getArray("aliases").orEmpty().mapNotNull { rawAlias -> if (rawAlias.kind == 3) rawAlias.tryCastAsStringJSONItem().value else null }
                val account = json.tryGetString("account")
                val system = json.tryGetString("system")
                val verifyCvv = json.tryGetBoolean("verify_cvv")
                val cardBank = json.getString("card_bank")
                val bankMemberId = json.getString("member_id")
                val bankMemberName = json.getString("member_name")
                val paymentMethod = json.getString("payment_method")
                // payer_info, partner_info and icon_url are optional. Each is decoded only when
                // present, and a decode error makes that field null instead of failing the whole
                // payment method.
                val maybePayerInfoJSONItem = json.get("payer_info")?.castAsMapJSONItem()
                val bankMemberNameRus = json.getString("member_name_rus")
                // Unlike aliases, a missing restrictions array stays null here rather than
                // becoming empty.
                val showCases = json.getArray("restrictions")?.mapNotNull { rawShowCase -> if (rawShowCase.kind == 3) rawShowCase.tryCastAsStringJSONItem().value else null }
                val familyInfo = maybePayerInfoJSONItem?.let { decodeJSONItem(it, BindingServiceLambda9(28)) }
                    ?.let { result -> if (result.isError()) null else result.getValue() as FamilyInfo? }
                val maybePartnerInfoJSONItem = json.get("partner_info")?.castAsMapJSONItem()
                val partnerInfo = maybePartnerInfoJSONItem?.let { decodeJSONItem(it, NspkBackendApiLambda(6)) }
                    ?.let { result -> if (result.isError()) null else result.getValue() as PartnerInfo? }
                val maybeIconURLsJSONItem = json.get("icon_url")?.castAsMapJSONItem()
                val iconURLs = maybeIconURLsJSONItem?.let { decodeJSONItem(it, IPaymentServiceLambda5(2)) }
                    ?.let { result -> if (result.isError()) null else result.getValue() as IconURLs? }
                val errorRespCode = json.getString("error_resp_code")
                // payload is turned into a string by the shared converter. A RuntimeException
                // during conversion leaves payload null.
                val payload = json.get("payload")?.castAsMapJSONItem()?.let { payloadItem ->
                    try {
                        (MapToStringConverterSingleton.instance.converterWrapper.json as (Any) -> Any?)(payloadItem) as String?
                    } catch (e: RuntimeException) {
                        null
                    }
                }
                // 14 stands for a bank that is not listed
                val nspkBankId = when (cardBank) {
                    "AlfaBank"          -> 1
                    "SberBank"          -> 2
                    "Tinkoff"           -> 3
                    "Vtb"               -> 4
                    "GazpromBank"       -> 5
                    "BankOfMoscow"      -> 6
                    "OpenBank"          -> 7
                    "PromsvyazBank"     -> 8
                    "RosBank"           -> 9
                    "Qiwi"              -> 10
                    "CitiBank"          -> 11
                    "UnicreditBank"     -> 12
                    "RaiffeisenBank"    -> 13
                    else                -> 14
                }
                // Any payment_method other than sbp_token, including a missing one, gives type 2.
                val paymentTokenType = if (paymentMethod == "sbp_token") 1 else 2

                PaymentMethod(
                    id,
                    aliases,
                    account,
                    system,
                    verifyCvv,
                    nspkBankId,
                    bankMemberId,
                    bankMemberName,
                    bankMemberNameRus,
                    paymentTokenType,
                    familyInfo,
                    partnerInfo,
                    iconURLs,
                    showCases,
                    errorRespCode,
                    payload
                )
            }
            // Branches 10 and 11 return their input unchanged, but the cast first checks its type.
            10 -> input as AvailableMethods
            11 -> input as PaymentSettings
            // Expects a list whose element 0 is AvailableMethods and element 1 is PaymentSettings.
            // Any later elements are ignored.
            12 -> input.let { value ->
                PaymentDetails(
                    (value as List<Any>)[0] as AvailableMethods, value[1] as PaymentSettings
                )
            }
            13 -> run {
                val response = input as InitPaymentResponse
                // Copies ten fields of InitPaymentResponse one to one, in PaymentSettings
                // constructor order.
                PaymentSettings(
                    response.total,
                    response.currency,
                    response.licenseURL,
                    response.acquirer,
                    response.environment,
                    response.merchantInfo,
                    response.payMethodMarkup,
                    response.creditFormUrl,
                    response.legalForSbpQr,
                    response.payloads
                )
            }
            14 -> PaymethodMarkup(
                (input as JSONItem).tryCastAsMapJSONItem().getString("card")
            )
            15 -> run {
                val response = input as RawPaymentMethodsResponse
                // The two SBP flags come from CardField.isPaymentMethodEnabled for sbp_qr and
                // sbp_token. The last flag is fixed to false.
                AvailableMethods(
                    response.paymentMethods,
                    response.applePaySupported,
                    response.googlePaySupported,
                    CardField.isPaymentMethodEnabled(response, "sbp_qr"),
                    CardField.isPaymentMethodEnabled(response, "sbp_token"),
                    false
                )
            }
            16 -> run {
                val initResponse = (input as JSONItem).tryCastAsMapJSONItem()
                val status = initResponse.tryGetString("status")
                // Missing pay-support flags default to false and missing arrays to empty lists, so
                // a body with only status still decodes.
                val googlePaySupported = initResponse.getBoolean("google_pay_supported") ?: false
                val applePaySupported = initResponse.getBoolean("apple_pay_supported") ?: false
                val rawPaymentMethods = initResponse.getArray("payment_methods").orEmpty()
                val rawEnabledPaymentMethods = initResponse.getArray("enabled_payment_methods").orEmpty()
                // Each payment method is decoded by branch 9 and unwrapped with tryGetValue, with
                // no per-item error check.
                val paymentMethods = rawPaymentMethods.map { rawPaymentMethod ->
                    decodeJSONItem(rawPaymentMethod, NspkBackendApiLambda(9)).tryGetValue() as PaymentMethod
                }
                val enabledPaymentMethods: MutableList<EnabledPaymentMethod> = mutableListOf()
                val ecomPayload = ArrayJSONItem()
                // For each enabled method with a payload, its name is written into that payload
                // under "method" before the payload is collected. The map is changed in place, so
                // the EnabledPaymentMethod kept in the list carries the added key too. For
                // example, two methods where only one has a payload give a one-element gPayParams
                // array.
                for (rawEnabledPaymentMethod in rawEnabledPaymentMethods) {
                    val enabledEcom = decodeJSONItem(
                        rawEnabledPaymentMethod, BindingServiceLambda9(27)
                    ).tryGetValue() as EnabledPaymentMethod
                    val enablePayload = enabledEcom.payload
                    if (enablePayload != null) {
                        enablePayload.value["method"] = StringJSONItem(enabledEcom.paymentMethod)
                        ecomPayload.add(enablePayload)
                    }
                    enabledPaymentMethods += enabledEcom
                }
                // The collected array is converted once. There is no try here, unlike branch 9,
                // and the result is cast to a non-null String.
                val gPayParams = (MapToStringConverterSingleton.instance.converterWrapper.json as (Any) -> Any?)(ecomPayload) as String
                RawPaymentMethodsResponse(
                    status,
                    googlePaySupported,
                    applePaySupported,
                    paymentMethods,
                    enabledPaymentMethods,
                    gPayParams
                )
            }
            17 -> run {
                // Branches 17 and 21 both reuse BindingServiceLambda9(24) to get a DiehardResponse
                // and copy its status, statusCode and statusDescription.
                val innerApiResponse = decodeJSONItem(input as JSONItem, BindingServiceLambda9(24)).tryGetValue() as DiehardResponse
                SupplyPaymentResponse(
                    innerApiResponse.status,
                    innerApiResponse.statusCode,
                    innerApiResponse.statusDescription
                )
            }
            18 -> run {
                val json = (input as JSONItem).tryCastAsMapJSONItem()
                // id is read and its value dropped.
                json.tryGetString("id")
                // result is required by tryGet, decoded by branch 19, and unwrapped with getValue
                // into a nullable TokenizeResult.
                TokenizeResponse(
                    decodeJSONItem(json.tryGet("result"), NspkBackendApiLambda(19)).getValue() as TokenizeResult?
                )
            }
            19 -> run {
                val json = (input as JSONItem).tryCastAsMapJSONItem()
                TokenizeResult(
                    json.getString("pmd"),
                    json.getString("psd")
                )
            }
            20 -> run {
                val json = (input as JSONItem).tryCastAsMapJSONItem()
                val url = json.tryGetString("url")
                val tags = ArrayList<String>()
                // Each tag must be a string. A missing tags array leaves the list empty.
                json.getArray("tags")?.forEach { rawTag -> tags.add(rawTag.tryCastAsStringJSONItem().value) }
                TrustedURLInfo(url, tags)
            }
            21 -> run {
                val innerApiResponse = decodeJSONItem(input as JSONItem, BindingServiceLambda9(24)).tryGetValue() as DiehardResponse
                UnbindCardResponse(
                    innerApiResponse.status,
                    innerApiResponse.statusCode,
                    innerApiResponse.statusDescription
                )
            }
            22 -> run {
                val json = (input as JSONItem).tryCastAsMapJSONItem()

                V2VerifyBindingResponse(
                    json.tryGetString("verification_id"),
                    json.tryGetString("binding_id"),
                    json.getString("status"),
                    json.getString("message_code")
                )
            }
            23 -> run {
                val json = (input as JSONItem).tryCastAsMapJSONItem()

                VerificationIntent(
                    json.tryGetString("id"),
                    json.tryGetString("binding_id"),
                    json.tryGetBoolean("need_cvv_challenge")
                )
            }
            // Only purchase_token is kept from the map.
            24 -> VerifyBindingResponse(
                (input as JSONItem).tryCastAsMapJSONItem().tryGetString("purchase_token")
            )
            25 -> run {
                val json = (input as JSONItem).tryCastAsMapJSONItem()
                val status = json.tryGetString("status")
                val attempts = json.tryGetInt32("attempts_left")
                // these fields are read but not stored
                json.tryGetString("currency")
                json.getString("format")
                json.tryGetString("id")
                json.getString("amount")
                json.getString("status_code")
                VerifySbpPaymentResponse(
                    status,
                    attempts,
                    json.getString("deny_resend_until")
                )
            }
            26 -> run {
                val json = input as JSONItem
                var parsed: DecoderError? = null
                // The top level must be a map, configurations must be an array, and logs must be
                // absent or a map. Otherwise parsed stays null and the call rejects with a debug
                // dump of the input.
                if (json.kind == 6) {
                    val map = json as MapJSONItem
                    val configurations = map.get("configurations")
                    if (configurations != null && configurations.kind == 7) {
                        val logs = map.get("logs")
                        if (logs == null || logs.kind == 6) {
                            // The DecoderError only carries the configurations array in message
                            // and the logs map in cause. The code below reads both back from those
                            // fields.
                            parsed = DecoderError(configurations as ArrayJSONItem, logs as MapJSONItem?)
                        }
                    }
                }
                val response: FlagsResponse? = if (parsed == null) {
                    null
                } else {
                    val configurationList = ArrayList<FlagsConfiguration>()
                    // A configuration is kept only when it is a map whose CONTEXT.MOBMAIL is a map
                    // with a supported source string and a flags map. Any other entry is skipped
                    // silently and does not cause a rejection.
                    for (rawConfiguration in (parsed.message as ArrayJSONItem).value) {
                        var configuration: FlagsConfiguration? = null
                        if (rawConfiguration.kind == 6) {
                            val configurationMap = rawConfiguration as MapJSONItem
                            val context = configurationMap.get("CONTEXT")
                            if (context != null && context.kind == 6) {
                                val mobmail = (context as MapJSONItem).get("MOBMAIL")
                                if (mobmail != null && mobmail.kind == 6) {
                                    val mobmailMap = mobmail as MapJSONItem
                                    val source = mobmailMap.getString("source")
                                    if (source != null) {
                                        // 1: global, 2: experiment, 0: not supported
                                        val sourceType = when (source) {
                                            "global" -> 1
                                            "experiment" -> 2
                                            else -> 0
                                        }
                                        // flags is looked up only for a supported source, so
                                        // source "beta" leaves flags null and the entry is
                                        // dropped. Source "global" with flags {a: 1} gives a
                                        // configuration of type 1.
                                        val flags = if (sourceType != 0) mobmailMap.get("flags") else null
                                        if (flags != null && flags.kind == 6) {
                                            val flagValues = (flags as MapJSONItem).value
                                            // logs comes from MOBMAIL, while CONDITION is read
                                            // from the outer configuration map.
                                            val logs = Flags.extractStringMap(mobmailMap.get("logs"))
                                            val condition = configurationMap.getString("CONDITION")
                                            configuration = FlagsConfiguration(sourceType, condition, logs, flagValues)
                                        }
                                    }
                                }
                            }
                        }
                        if (configuration != null) {
                            configurationList.add(configuration)
                        }
                    }
                    // The top-level logs map goes to extractStringMap, and it is null when the key
                    // is absent.
                    FlagsResponse(configurationList, Flags.extractStringMap(parsed.cause as MapJSONItem?))
                }
                // Only a failed shape check rejects. An empty configurations array still resolves,
                // with an empty configuration list.
                if (response == null) {
                    reject(YSError("Failed to parse FlagsResponse:\n" + JSONItemGetDebugDescription(json), null))
                } else {
                    resolve(response)
                }
            }
            // Ignores the input and returns a fade-in paired with a fade-out transition.
            27 -> fadeIn() togetherWith fadeOut()
            // Sets ignoreUnknownKeys on the passed JsonBuilder and returns Unit.
            28 -> run {
                (input as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
            else -> run {
                (input as SQLiteConnection).prepare("DELETE FROM yazeka_local_chats").use { statement ->
                    statement.step()
                }
                // Every other classId treats input as an SQLiteConnection and runs the DELETE in a
                // single step. use closes the statement even when step throws.
                Unit
            }
        }
    }
}
