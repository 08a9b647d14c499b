/*
 * Renders the SBP challenger confirmation screen from state held in the activity-scoped
 * SbpChallengerViewModel. When the token and challenge info arrive, it builds one of two prompts:
 * an amount prompt with a tappable bank link, or an SMS prompt with a resend action whose color
 * follows the resend state. Verification results mark the input as incorrect, and config updates
 * are handed to the input view. The close button asks the view model for a confirmation dialog
 * instead of closing directly.
 */
package com.yandex.payment.sdk.ui.challenger

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels

import com.yandex.payment.sdk.core.utils.Utils

import com.yandex.payment.sdk.core.impl.PaymentApiImpl
import com.yandex.payment.sdk.databinding.PaymentsdkFragmentSbpChallengerBinding
import com.yandex.payment.sdk.ui.ViewBindingFragmentImpl
import com.yandex.payment.sdk.ui.challenger.SbpChallengerViewModel.RequestSmsButtonState
import com.yandex.payment.sdk.ui.common.BankData
import com.yandex.payment.sdk.utils.CenteredImageSpan
import com.yandex.xplat.payment.sdk.Analytics
import com.yandex.xplat.payment.sdk.CardField
import com.yandex.yazeka.R

import org.slf4j.helpers.Util

internal class SbpChallengerFragment :
    ViewBindingFragmentImpl<PaymentsdkFragmentSbpChallengerBinding>() {

    /**
     * Shared through the activity scope with SbpChallengerErrorFragment.
     */
    private val activityViewModel: SbpChallengerViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewBinding = PaymentsdkFragmentSbpChallengerBinding.inflate(inflater, container, false)
        currentBinding = viewBinding

        viewBinding.closeButton.setOnClickListener {
            activityViewModel.showConfirmDialog()
        }

        // The pair holds the card first and the challenge info second. The card's id is also read
        // back from this LiveData when an SMS resend is requested.
        activityViewModel.sbpTokenWithChallengeInfoLiveData.observe(viewLifecycleOwner) {
            val (card, challengeInfo) = it
            // 0: confirmation by amount in the bank app, 1: confirmation by SMS code
            when (challengeInfo.method.ordinal) {
                0 -> {
                    binding.titleTextView.setText(R.string.paymentsdk_challenger_amount_title)
                    (activityViewModel.eventReporter as Analytics).reportEvent(CardField.showScreen(15))
                    // The locale picks the Russian or the default member name. A null name becomes
                    // empty so the text and link are still built.
                    val isRussian = Utils.isRussianLocale()
                    val memberName =
                        (if (isRussian) card.memberNameRus else card.memberName) ?: ""
                    val data = BankData(
                        memberName,
                        "${card.memberId ?: ""}://"
                    )

                    val description = requireContext().getString(R.string.paymentsdk_challenger_amount_description)
                    // The trailing "-" is the single character that the icon span below covers at
                    // the last index.
                    val spannable = SpannableString("$description $memberName -")
                    ResourcesCompat.getDrawable(resources, R.drawable.paymentsdk_ic_link, requireContext().theme)
                        ?.apply {
                            setBounds(
                                0,
                                0,
                                intrinsicWidth,
                                intrinsicHeight)
                        }
                        ?.let { link ->
                            CenteredImageSpan(
                                link,
                                0)
                        }.also { image ->
                            spannable.setSpan(
                                image,
                                spannable.length - 1,
                                spannable.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    // The span starts at description.length, so it covers the space, the name and
                    // the icon but not the description. For example, a 10-character description
                    // and the name "Bank" give 17 characters, and the span runs over 10..17.
                    spannable.setSpan(ClickSpan(data = data), description.length, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.descriptionTextView.run {
                        setText(spannable, TextView.BufferType.SPANNABLE)
                        // Without LinkMovementMethod the TextView would not pass taps to
                        // ClickSpan.
                        movementMethod = LinkMovementMethod()
                    }

                }

                1 -> {
                    binding.titleTextView.setText(R.string.paymentsdk_challenger_sms_title)

                    // This is the color used whenever a resend is not available, and it is chosen
                    // by the theme's light flag.
                    val color = ContextCompat.getColor(
                        requireContext(),
                        if (Util.resolveBoolean(
                                requireContext().theme,
                                R.attr.paymentsdk_is_light_theme,
                                true
                        )
                    ) {
                        R.color.paymentsdk_textSecondaryLight
                    } else {
                        R.color.paymentsdk_textSecondaryDark
                    })
                    (activityViewModel.eventReporter as Analytics).reportEvent(CardField.showScreen(13))
                    val highlightColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.paymentsdk_highlightColor
                    )
                    // The whole description works as the resend button. Taps in any state other
                    // than CanRequest do nothing.
                    binding.descriptionTextView.setOnClickListener {
                        with(activityViewModel) {
                            if (requestSmsButtonState.value == RequestSmsButtonState.CanRequest) {
                                (eventReporter as Analytics).reportEvent(CardField.sbpChallengerResendSms(verificationId))
                                // The state is posted before the request goes out, so the text
                                // drops its highlight while waiting. requestSmsResendCallback
                                // handles the reply.
                                requestSmsButtonState.postValue(RequestSmsButtonState.WaitForCanRequest)
                                (paymentApi as PaymentApiImpl).bindApiImpl.requestCodeResend(
                                    sbpTokenWithChallengeInfoLiveData.value?.first?.id ?: "",
                                    verificationId,
                                    requestSmsResendCallback
                                )
                            }
                        }
                    }
                    // The text uses the highlight color only in CanRequest, and the
                    // theme-dependent color otherwise.
                    activityViewModel.requestSmsButtonState.observe(viewLifecycleOwner) { state ->
                        binding.descriptionTextView.setTextColor(
                            if (state == RequestSmsButtonState.CanRequest) highlightColor else color
                        )
                    }
                    // The masked phone is inserted into the subtitle string resource.
                    val subtitle =
                        requireContext().getString(R.string.paymentsdk_challenger_sms_subtitle, challengeInfo.maskedPhone)
                    binding.subtitleTextView.text = subtitle
                }
            }
        }

        // Only incorrect results change the UI here. A correct result leaves the input view
        // untouched.
        activityViewModel.verifySbpTokenInfoLiveData.observe(viewLifecycleOwner) {
            if (!it.isCorrect) {
                binding.inputView.showIncorrectAppearance()
            }
        }

        // The pair is split into challenge info and error, and both are passed to the input view
        // unchanged.
        activityViewModel.config.observe(viewLifecycleOwner) { (challengeInfo, error) ->
            binding.inputView.setConfig(
                challengeInfo,
                error
            )
        }
        return viewBinding.root
    }
}
