/*
 * Runs one of several small callback bodies, chosen by an integer kind, on two captured values
 * that each branch casts to the types it expects. Most branches turn a result from the xplat
 * payment layer (a polling result, an error, a binding, a challenge or a bank list) into SDK data.
 * They pass that data to an onSuccess or onFailure receiver held in one of the captured values.
 * The kind and both values are fixed at construction, so a kind paired with values of the wrong
 * types fails with ClassCastException only when invoked. A kind with no branch throws
 * IllegalStateException.
 */
package com.yandex.payment.sdk.core.utils

import android.net.Uri
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import com.yandex.div.DivTabsBlock.Item.Title
import com.yandex.onboarding.PopupReset
import com.yandex.pay.base.api.YPay
import com.yandex.payment.sdk.core.data.`BankAppInfo$ServerInfo` as ServerInfo
import com.yandex.payment.sdk.core.data.BoundCard
import com.yandex.payment.sdk.core.data.BoundSbpToken
import com.yandex.payment.sdk.core.data.CardBindingVerification.CHALLENGE_3DS
import com.yandex.payment.sdk.core.data.PaymentCallbacks
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.data.PaymentPollingResult
import com.yandex.payment.sdk.core.data.SbpChallengeInfo
import com.yandex.payment.sdk.core.data.SbpResendSmsTimeStamp
import com.yandex.payment.sdk.core.impl.PaymentProcessing
import com.yandex.payment.sdk.model.AdditionalPaymentActionInternal.HIDE_3DS
import com.yandex.payment.sdk.model.AdditionalPaymentActionInternal.NONE
import com.yandex.payment.sdk.model.AdditionalPaymentActionInternal.SHOW_3DS
import com.yandex.payment.sdk.model.AdditionalPaymentActionInternal.SHOW_CHALLENGE
import com.yandex.payment.sdk.model.AdditionalPaymentActionInternal.SHOW_CVV
import com.yandex.payment.sdk.model.PaymentCoordinator
import com.yandex.pulse.metrics.MetricsStateManager
import com.yandex.smartcam.camera.FpsLogger
import com.yandex.xplat.common.DefaultUri
import com.yandex.xplat.common.YSError
import com.yandex.xplat.payment.sdk.CardBindingInfo
import com.yandex.xplat.payment.sdk.Challenge3ds
import com.yandex.xplat.payment.sdk.ChallengeCvv
import com.yandex.xplat.payment.sdk.ChallengeRandomAmt
import com.yandex.xplat.payment.sdk.ChallengeSms
import com.yandex.xplat.payment.sdk.MobilePaymentChallenge
import com.yandex.xplat.payment.sdk.NspkMember
import com.yandex.xplat.payment.sdk.PaymentChallengeInfo
import com.yandex.xplat.payment.sdk.SbpTokenBindingInfo
import com.yandex.xplat.payment.sdk.SmsCodeResendInfo
import com.yandex.xplat.xflags.VersionVertex
import java.lang.reflect.Method
import java.util.Date
import yads.ResultChecks
import yads.WhenBranches

/**
 * capacity is the branch selector and this_ and block are the captured values; all three are
 * read-only, so each invoke repeats the same branch and calls its receivers again.
 */
class PassportUtilsLambda1(private val capacity: Int, private val this_: Any?, private val block: Any?) : Function0<Any?> {
    /**
     * The parameters of block shadow the fields of the same names, so the body always sees the
     * values given to the constructor.
     */
    override fun invoke(): Any? = block(capacity, this_, block)

    // Runs the lambda body selected by the class id, with its two captured values.
    @Suppress("UNCHECKED_CAST")
    private fun block(capacity: Int, this_: Any?, block: Any?): Any? {
        // Each kept selector picks its own branch; the email update that took any other value is
        // cut with the kinds below.
        return when (capacity) {
            0 -> {
                // Calls the Method reflectively with block as its receiver and no arguments; only
                // a non-null return reaches ResultChecks.onNonNullResult.
                if ((this_ as Method).invoke(block) != null) {
                    ResultChecks.onNonNullResult()
                }
                // Kind 0 returns null, while the other branches return Unit.
                null
            }

            // Kinds 1-4, 8, 10, 12, 16, 17, 20, 21, 28 and the else branch (the email update) are
            // cut: no file creates them and each uses a class or member that no file holds.

            // Kind 5 (a failure callback on the merged markwon RegistryImpl name) is cut: no file
            // creates it and no class of the tree holds its onFailure receiver.

            6 -> {
                val processing = this_ as PaymentProcessing
                val pollingResult = block as com.yandex.xplat.payment.sdk.PaymentPollingResult
                // The finalize callback runs before completion is checked, so it runs even when no
                // completion is set.
                processing.finalizePaymentCallback.invoke()
                val completion = processing.completion
                if (completion != null) {
                    // Ordinal 0 maps to SUCCESS and 1 to WAIT_FOR_PROCESSING; any other ordinal
                    // calls noBranchMatched and returns null from block, so completion is never
                    // told.
                    val result = when (pollingResult.ordinal) {
                        0 -> PaymentPollingResult.SUCCESS
                        1 -> PaymentPollingResult.WAIT_FOR_PROCESSING
                        else -> {
                            WhenBranches.noBranchMatched()
                            return null
                        }
                    }
                    completion.onSuccess(result)
                }
                Unit
            }

            7 -> {
                val processing = this_ as PaymentProcessing
                val error = block as YSError
                // The xplat error goes through YPay.from before it reaches the receiver; with no
                // completion set, the converted error is dropped.
                val paymentError = YPay.from(error)
                val completion = processing.completion
                completion?.onFailure(paymentError)
                Unit
            }

            9 -> {
                val challengeId = this_ as String
                val title = block as Title
                // Only the exact id "3ds" counts as 3-D Secure; every other id, the empty string
                // included, is passed to hideChallenge as it stands.
                val is3ds = challengeId == "3ds"
                // The callbacks object is read from the action of the title in block, not from a
                // field of this class.
                val callbacks = title.action as PaymentCallbacks
                if (is3ds) {
                    callbacks.hide3ds()
                } else {
                    callbacks.hideChallenge(challengeId)
                }
                Unit
            }

            11 -> {
                val result = this_ as Result<Any?, PaymentKitError>
                val info = block as SbpTokenBindingInfo
                // The token and member ids from the binding info are copied into BoundSbpToken in
                // that order.
                result.onSuccess(BoundSbpToken(info.tokenId, info.memberId))
                Unit
            }

            13 -> {
                val result = this_ as Result<Any?, PaymentKitError>
                // The server's denyUntilTS reaches SbpResendSmsTimeStamp unchanged, with no
                // fallback.
                val denyUntilTS = (block as SmsCodeResendInfo).denyUntilTS
                result.onSuccess(SbpResendSmsTimeStamp(denyUntilTS))
                Unit
            }

            14 -> {
                val logger = this_ as FpsLogger
                val error = block as YSError
                // Uses the same error conversion as kind 7, but reports to the logger given as
                // this_.
                logger.onFailure(YPay.from(error))
                Unit
            }

            15 -> {
                val logger = this_ as FpsLogger
                val cardId = (block as CardBindingInfo).cardId
                // Only the card id is taken from the binding info; the second BoundCard argument
                // is always null here.
                logger.onSuccess(BoundCard(cardId, null))
                Unit
            }

            18 -> {
                val manager = this_ as MetricsStateManager
                val challenge = block as MobilePaymentChallenge
                val metricsState = manager.metricsState as PopupReset
                // A challenge that is not Challenge3ds still produces CHALLENGE_3DS, built from an
                // empty string alone.
                val challenge3ds = challenge as? Challenge3ds
                val verification = if (challenge3ds != null) {
                    CHALLENGE_3DS(challenge3ds.redirectUrl, challenge3ds.trustedUrls)
                } else {
                    CHALLENGE_3DS("")
                }
                // The receiver is the manager's metricsState cast to PopupReset, so the
                // verification is reported through that object.
                metricsState.onSuccess(verification)
                Unit
            }

            19 -> {
                val result = this_ as Result<Any?, PaymentKitError>
                val members = block as List<NspkMember>
                // distinctBy keeps the first member for each schema in list order: members with
                // schemas a, b, a become the first a and then b. An empty list reports an empty
                // bank list. A null webClientUrl becomes an empty string.
                val banks = members.distinctBy { it.schema }.map { member ->
                    ServerInfo(
                        Uri.parse(member.logoUrl),
                        member.name,
                        member.schema,
                        member.webClientUrl ?: "",
                        member.urlTemplate,
                        Utils.orFalse(member.isWebClientActive),
                        Utils.orTrue(member.sbpTokenBindingSupported)
                    )
                }
                // The deduplicated list is reported in a single onSuccess call.
                result.onSuccess(banks)
                Unit
            }

            22 -> {
                val vertex = this_ as VersionVertex
                val uri = block as DefaultUri
                // The receiver is the value held by the VersionVertex in this_.
                val result = vertex.value as Result<Any?, PaymentKitError>
                // The URI is converted to its string form, and the trusted URL list is always
                // empty.
                result.onSuccess(SHOW_3DS(uri.uri.toString(), emptyList<String>()))
                Unit
            }

            23 -> {
                val vertex = this_ as VersionVertex
                val info = block as PaymentChallengeInfo
                val result = vertex.value as Result<Any?, PaymentKitError>
                // Ordinal 0 selects RandomAmount and 1 selects SmsChallenge; any other ordinal
                // returns null before any result is reported.
                val method = when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(info.method)) {
                    0 -> SbpChallengeInfo.SbpChallengeMethod.RandomAmount
                    1 -> SbpChallengeInfo.SbpChallengeMethod.SmsChallenge
                    else -> {
                        WhenBranches.noBranchMatched()
                        return null
                    }
                }
                // Without a server timestamp, resending is allowed 30 seconds from now.
                val denyResendUntil = info.denyResendUntil?.toLongOrNull()
                    ?: (Date().time / 1000L + 30)
                // denyResendUntil is in seconds: at a Date().time of 1,000,000 ms the fallback is
                // 1000 + 30 = 1030. A non-numeric server string also takes the fallback, because
                // toLongOrNull yields null.
                val challengeInfo = SbpChallengeInfo(
                    method, info.status, info.verificationId, denyResendUntil,
                    info.currency, info.format, info.maskedPhone
                )
                // The challenge info keeps the server's status, verification id, currency, format
                // and masked phone as given.
                result.onSuccess(SHOW_CHALLENGE(challengeInfo))
                Unit
            }

            24 -> {
                val challengeId = this_ as String
                val manager = block as MetricsStateManager
                // Ids other than "3ds" report nothing in this branch.
                if (challengeId == "3ds") {
                    (manager.metricsState as Result<Any?, PaymentKitError>).onSuccess(HIDE_3DS)
                }
                Unit
            }

            25 -> {
                val challenge = this_ as MobilePaymentChallenge
                val metricsState = (block as MetricsStateManager).metricsState as Result<Any?, PaymentKitError>
                // A challenge of any type not listed below matches no branch, and nothing is
                // reported.
                when (challenge) {
                    is Challenge3ds -> {
                        metricsState.onSuccess(SHOW_3DS(challenge.redirectUrl, challenge.trustedUrls))
                    }
                    is ChallengeRandomAmt -> {
                        // A random-amount challenge gets an empty status, a resend time of 0 and
                        // no masked phone.
                        val challengeInfo = SbpChallengeInfo(
                            SbpChallengeInfo.SbpChallengeMethod.RandomAmount, "", challenge.verificationId, 0L,
                            challenge.authorizeCurrency, challenge.authorizeAmountFormat, null
                        )
                        metricsState.onSuccess(SHOW_CHALLENGE(challengeInfo))
                    }
                    is ChallengeSms -> {
                        // Unlike kind 23, a missing or non-numeric resend time becomes 0 here
                        // rather than now plus 30 seconds.
                        val denyResendUntil = challenge.denyResendUntil?.toLongOrNull() ?: 0L
                        // Currency and format are empty strings for an SMS challenge; only the
                        // verification id and the SMS phone come from the challenge.
                        val challengeInfo = SbpChallengeInfo(
                            SbpChallengeInfo.SbpChallengeMethod.SmsChallenge, "", challenge.verificationId,
                            denyResendUntil, "", "", challenge.maskedPhoneForSms
                        )
                        metricsState.onSuccess(SHOW_CHALLENGE(challengeInfo))
                    }
                    is ChallengeCvv -> {
                        // A CVV challenge carries no data; only the SHOW_CVV action is reported.
                        metricsState.onSuccess(SHOW_CVV)
                    }
                }
                Unit
            }

            26 -> {
                (this_ as (Any?) -> Any?).invoke((block as PaymentCoordinator).paymentApi)
                Unit
            }

            27 -> {
                val result = this_ as Result<Any?, PaymentKitError>
                // This uses the same ordinal mapping as kind 6, but an unmatched ordinal returns
                // null without reporting anything.
                val pollingResult = when ((block as com.yandex.xplat.payment.sdk.PaymentPollingResult).ordinal) {
                    0 -> PaymentPollingResult.SUCCESS
                    1 -> PaymentPollingResult.WAIT_FOR_PROCESSING
                    else -> {
                        WhenBranches.noBranchMatched()
                        return null
                    }
                }
                // The polling result is wrapped in NONE, so the caller receives it as an action
                // that shows nothing.
                result.onSuccess(NONE(pollingResult))
                Unit
            }

            else -> throw IllegalStateException("kind $capacity: cut, no file creates it")
        }
    }
}
