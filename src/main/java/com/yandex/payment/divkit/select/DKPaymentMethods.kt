/*
 * Turns a list of payment methods into a DKPaymentMethods model for a method-selection screen.
 * toDKPaymentMethods wraps each method in PaymentSdkData. For each item it derives a method name,
 * a bank key from getBankName that serves as both label and icon, a localized title, and an
 * optional subtitle; for cards and YBMethod with family data, that subtitle comes from
 * getFamilySubtitle. getBankName maps card banks by ordinal and SBP tokens by member id onto
 * DKBankName values, so both tables must stay aligned with DKBankName's declaration order. The
 * helpers keep no state and read only their arguments and string resources reached through the
 * context object.
 */
package com.yandex.payment.divkit.select

import coil.util.isRussianLocale
import com.yandex.payment.sdk.bank.BankMoney
import com.yandex.payment.sdk.core.data.CardPaymentSystem
import com.yandex.payment.sdk.core.data.FamilyInfo
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.data.YBCardType
import com.yandex.payment.sdk.core.utils.isYB
import com.yandex.payment.sdk.ui.formatSum
import com.yandex.payment.sdk.ui.view.payment.SelectPaymentAdapter.PaymentSdkData
import com.yandex.xplat.payment.sdk.CardField
import com.yandex.xplat.payment.sdk.ExtendedEventReporter
import com.yandex.xplat.payment.sdk.FamilyInfoFrame
import com.yandex.yazeka.R
import io.ktor.http.getPaymentMethod
import ru.rustore.sdk.pushclient.credentials.CredentialProviderFactory

/**
 * Returns the key used as the bank label and the icon name. Card and SbpToken resolve to a
 * DKBankName value, the SBP variants and YBMethod use fixed keys, and every other method yields
 * "unknown".
 */
fun getBankName(data: PaymentSdkData): String =
    when (val method = data.method) {
        is PaymentMethod.Card -> {
            // Position in DKBankName for the position of the card's bank; unmatched banks use position 3
            val bankIndex = when (method.bankName.ordinal) {
                // Indices reach 10, so DKBankName must declare at least eleven constants. Ordinals
                // 5, 9, 10 and anything above 12 fall through to position 3. For example, ordinal
                // 2 becomes index 4 and returns DKBankName.values()[4].value.
                0 -> 5
                1 -> 0
                2 -> 4
                3 -> 1
                4 -> 2
                6 -> 6
                7 -> 7
                8 -> 8
                11 -> 9
                12 -> 10
                else -> 3
            }
            DKBankName.values()[bankIndex].value
        }

        is PaymentMethod.SbpToken -> {
            // SBP member ids, in DKBankName order
            val memberIds = listOf(
                "bank100000000111",
                "bank110000000005",
                "bank100000000001",
                "",
                "bank100000000004",
                "bank100000000008",
                "bank100000000015",
                "bank100000000010",
                "bank100000000012",
                "bank100000000030",
                "bank100000000007",
            )
            // indexOfFirst gives -1 when no id matches, and the next line turns that into
            // "unknown". A match at position i reads DKBankName.values()[i], so a constant added
            // to DKBankName must get an entry here at the same position.
            val bankIndex = memberIds.indexOfFirst { it == method.memberId }
            if (bankIndex >= 0) DKBankName.values()[bankIndex].value else "unknown"
        }

        is PaymentMethod.NewSbpToken -> "sbp"
        is PaymentMethod.Sbp -> "sbp"
        is PaymentMethod.YBMethod -> "plus_card"
        else -> "unknown"
    }

/**
 * Builds the family-limit subtitle. Unlimited wins over any limit values. Otherwise the remainder,
 * limit minus expenses divided by 100.0, chooses between an amount text and the limit-reached
 * text.
 */
fun getFamilySubtitle(
    familyInfo: FamilyInfo,
    divKitContext: CredentialProviderFactory,
    reporter: ExtendedEventReporter,
): String? {
    // Parsed before the branches, though only the amount branch uses it; a null result selects the
    // format without a period suffix.
    val familyInfoFrame = CardField.stringToFamilyInfoFrame(familyInfo.frame)
    return when {
        familyInfo.isUnlimited -> divKitContext.context.getString(R.string.paymentsdk_prebuilt_family_pay_available_unlimit)
        (familyInfo.limit - familyInfo.expenses) / 100.0 > 0 -> {
            // For limit 50000 and expenses 12000 the remainder is 380.0, formatted with the family
            // currency. A remainder of exactly zero or below skips this branch and reports the
            // limit as reached.
            val amount = formatSum(
                divKitContext.context,
                (familyInfo.limit - familyInfo.expenses) / 100.0,
                familyInfo.currency,
                reporter
            )

            // This when must stay exhaustive over FamilyInfoFrame plus null, so a new frame
            // constant needs its own branch here.
            when (familyInfoFrame) {
                FamilyInfoFrame.DAY -> divKitContext.getStringById(
                    R.string.paymentsdk_prebuilt_family_pay_available_day_format,
                    amount
                )
                FamilyInfoFrame.MONTH -> divKitContext.getStringById(
                    R.string.paymentsdk_prebuilt_family_pay_available_month_format,
                    amount
                )
                FamilyInfoFrame.WEEK -> divKitContext.getStringById(
                    R.string.paymentsdk_prebuilt_family_pay_available_week_format,
                    amount
                )
                null -> divKitContext.getStringById(
                    R.string.paymentsdk_prebuilt_family_pay_available_format,
                    amount
                )
            }
        }

        else -> {
            divKitContext.context.getString(R.string.paymentsdk_prebuilt_family_pay_limit_reached)
        }
    }
}

/**
 * Converts this list, in order, into one DKPaymentMethod per entry. selectedMethodIndex,
 * selectedId, header, footer and temporaryData pass through to DKPaymentMethods unchanged, so the
 * index refers to positions in this list. nonNew switches several titles and subtitles to their
 * non-new variants.
 */
internal fun List<PaymentMethod>.toDKPaymentMethods(
    divkitContext: CredentialProviderFactory,
    selectedMethodIndex: Int,
    enabled: Boolean,
    showedHeader: String?,
    showedFooter: String?,
    money: BankMoney?,
    nonNew: Boolean,
    selectedId: String? = null,
    reporter: ExtendedEventReporter,
    temporaryData: Map<String, Any>? = null,
): DKPaymentMethods {
    // Used for plain string lookups; formatted strings go through divkitContext.getStringById
    // instead.
    val paymentSdkContext = divkitContext.context

    // Each method is wrapped with fixed flags and nulls, and the title read further down comes
    // from this wrapper.
    val list = map { method ->
        PaymentSdkData(method, false, false, null, null)
    }

    val paymentMethods = list.map { x ->
        val methodName: String
        // methodLabel is getBankName(x) in every branch; the branches exist to assign methodName.
        // Kotlin requires each branch of this exhaustive when to assign it before use. Sbp and
        // NewSbpToken both map to "sbp".
        val methodLabel: String =
            when (x.method) {
                is PaymentMethod.Card -> {
                    methodName = "card"
                    getBankName(x)
                }

                PaymentMethod.Cash -> {
                    methodName = "cash"
                    getBankName(x)
                }

                PaymentMethod.GooglePay -> {
                    methodName = "google"
                    getBankName(x)
                }

                PaymentMethod.NewCard -> {
                    methodName = "add_new_card"
                    getBankName(x)
                }

                PaymentMethod.NewSbpToken -> {
                    methodName = "sbp"
                    getBankName(x)
                }

                PaymentMethod.Sbp -> {
                    methodName = "sbp"
                    getBankName(x)
                }

                is PaymentMethod.SbpToken -> {
                    methodName = "sbp_token"
                    getBankName(x)
                }

                PaymentMethod.TinkoffCredit -> {
                    methodName = "tinkoff"
                    getBankName(x)
                }

                is PaymentMethod.YBMethod -> {
                    methodName = "plus_card"
                    getBankName(x)
                }

                PaymentMethod.ChallengePollingMethod -> {
                    methodName = "challenge_polling"
                    getBankName(x)
                }

                PaymentMethod.Split -> {
                    methodName = "split"
                    getBankName(x)
                }
            }

        // A title already present on the wrapper wins; otherwise the title is derived from the
        // method type.
        val method: String = x.title ?: when (val paymentMethod = x.method) {
            is PaymentMethod.Card -> divkitContext.getStringById(
                R.string.paymentsdk_prebuilt_card_list_item_number_format,
                (
                        paymentMethod.system.takeIf { !nonNew }
                            ?: paymentMethod.system.takeIf { it != CardPaymentSystem.MIR }
                        )
                    .let {
                        // With nonNew false any card system is shown. With nonNew true a MIR card
                        // yields an empty string. Example: nonNew true and Visa gives "VISA" plus
                        // the last four account characters, or the whole account if it is shorter.
                        if (it != null) {
                            when (it) {
                                CardPaymentSystem.Visa -> "VISA"
                                CardPaymentSystem.VisaElectron -> "VISA_ELECTRON"
                                CardPaymentSystem.Unknown -> "unknown"
                                else -> it.name
                            }
                        } else {
                            ""
                        }
                    },
                paymentMethod.account.takeLast(4)
            )

            PaymentMethod.ChallengePollingMethod -> "ChallengePollingMethod"
            PaymentMethod.Cash -> paymentSdkContext.getString(R.string.paymentsdk_prebuilt_cash_title)
            PaymentMethod.GooglePay -> paymentSdkContext.getString(R.string.paymentsdk_prebuilt_gpay_title)
            PaymentMethod.NewCard -> paymentSdkContext.getString(R.string.paymentsdk_new_card)
            PaymentMethod.NewSbpToken -> paymentSdkContext.getString(
                if (nonNew) R.string.paymentsdk_non_new_sbp_title else R.string.paymentsdk_prebuilt_sbp_title
            )
            PaymentMethod.Sbp -> paymentSdkContext.getString(
                if (nonNew) R.string.paymentsdk_non_new_sbp_title else R.string.paymentsdk_new_sbp_title
            )
            PaymentMethod.Split -> "Split"
            PaymentMethod.TinkoffCredit -> "Tinkoff credit"
            is PaymentMethod.SbpToken -> if (isRussianLocale()) paymentMethod.memberNameRus.orEmpty() else paymentMethod.memberName.orEmpty()
            is PaymentMethod.YBMethod -> paymentSdkContext.getString(
                if (nonNew) R.string.paymentsdk_non_new_sbp_title else when (paymentMethod.type) {
                    // When nonNew is set, YBMethod reuses the non-new SBP title whatever its type.
                    // Otherwise ProCard and SplitCard get their own titles and all other types
                    // share the default.
                    YBCardType.ProCard -> R.string.paymentsdk_prebuilt_yb_pro_title
                    YBCardType.SplitCard -> R.string.paymentsdk_prebuilt_yb_split_title
                    else -> R.string.paymentsdk_prebuilt_yb_title
                }
            )
        }

        // Only cards and YBMethod with familyInfo get a family subtitle. Sbp and SbpToken pick a
        // resource by nonNew, and every other method has no subtitle.
        val methodSubtitle: String? = when (val paymentMethod = x.method) {
            is PaymentMethod.Card -> {
                paymentMethod.familyInfo?.let {
                    getFamilySubtitle(
                        familyInfo = it,
                        divKitContext = divkitContext,
                        reporter = reporter
                    )
                }
            }
            is PaymentMethod.Sbp -> {
                // Both Sbp resources are looked up through the plain context, so they take no
                // format arguments.
                paymentSdkContext.getString(if (nonNew) R.string.paymentsdk_non_new_sbp_subtitle else R.string.paymentsdk_new_sbp_subtitle)
            }
            is PaymentMethod.SbpToken -> {
                paymentSdkContext.getString(if (nonNew) R.string.paymentsdk_non_sbp_title else R.string.paymentsdk_sbp_subtitle)
            }
            is PaymentMethod.YBMethod -> {
                paymentMethod.familyInfo?.let {
                    getFamilySubtitle(
                        familyInfo = it,
                        divKitContext = divkitContext,
                        reporter = reporter
                    )
                }
            }
            PaymentMethod.Cash -> null
            PaymentMethod.GooglePay -> null
            PaymentMethod.NewCard -> null
            PaymentMethod.NewSbpToken -> null
            PaymentMethod.ChallengePollingMethod -> null
            PaymentMethod.Split -> null
            PaymentMethod.TinkoffCredit -> null
        }

        DKPaymentMethod(
            methodName,
            methodLabel,
            method,
            methodSubtitle,
            getBankName(x).let { "local-image://$it" },
            if (getPaymentMethod(x).isYB) money else null,
            id = (x.method as? PaymentMethod.SbpToken)?.memberId,
            hasFamily = when (x.method) {
                is PaymentMethod.Card -> (x.method as PaymentMethod.Card).familyInfo != null
                is PaymentMethod.YBMethod -> (x.method as PaymentMethod.YBMethod).familyInfo != null
                else -> false
            },
            familyIcon = when (x.method) {
                is PaymentMethod.Card -> (x.method as PaymentMethod.Card).familyInfo?.let { "local-image://family_symbol" }
                is PaymentMethod.YBMethod -> (x.method as PaymentMethod.YBMethod).familyInfo?.let { "local-image://family_symbol" }
                else -> null
            },
            restrictions = (x.method as? PaymentMethod.Card)?.restrictions,
            errorCode = when (x.method) {
                is PaymentMethod.Card -> (x.method as PaymentMethod.Card).errorRespCode
                is PaymentMethod.SbpToken -> (x.method as PaymentMethod.SbpToken).errorRespCode
                is PaymentMethod.YBMethod -> (x.method as PaymentMethod.YBMethod).errorRespCode
                else -> null
            },
            cardPayload = when (x.method) {
                is PaymentMethod.Card -> (x.method as PaymentMethod.Card).payload
                is PaymentMethod.SbpToken -> (x.method as PaymentMethod.SbpToken).payload
                is PaymentMethod.YBMethod -> (x.method as PaymentMethod.YBMethod).payload
                // Cash and the other types without stored data carry no payload. errorCode and
                // restrictions follow the same pattern, set only for the types that hold them.
                PaymentMethod.Cash -> null
                PaymentMethod.GooglePay -> null
                PaymentMethod.NewCard -> null
                PaymentMethod.NewSbpToken -> null
                PaymentMethod.Sbp -> null
                PaymentMethod.ChallengePollingMethod -> null
                PaymentMethod.Split -> null
                PaymentMethod.TinkoffCredit -> null
            }
        )
    }

    // The final constructor argument is always null here.
    return DKPaymentMethods(
        paymentMethods,
        selectedMethodIndex,
        enabled,
        showedHeader,
        showedFooter,
        selectedId,
        temporaryData,
        null
    )
}
