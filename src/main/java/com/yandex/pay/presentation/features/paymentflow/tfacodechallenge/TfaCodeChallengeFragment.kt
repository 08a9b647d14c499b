/*
 * Shows the payment flow's two-factor code entry screen. User input goes to a view model as
 * intents, and each state it emits becomes view changes. Both view models are built from a payment
 * component tied to the payment_graph back stack entry. That component is created from the
 * activity component, found by walking up parent fragments and then the activity. onViewCreated
 * wires the listeners, render redraws only the state parts that changed since the previous call,
 * and side effects either clear the input or stop the payment through the graph-wide view model.
 */
package com.yandex.pay.presentation.features.paymentflow.tfacodechallenge

import com.yandex.pay.di.sdk.`DaggerSdkComponent$PaymentComponentImpl`

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.facebook.shimmer.Shimmer
import com.yandex.pay.bolt.databinding.YpayFragmentTfaCodeChallengeBinding
import com.yandex.pay.core.design.extensions.setVisible
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.di.activity.YPayActivityComponentImpl
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentGraphViewModel
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentGraphViewModel_Factory_Impl
import com.yandex.pay.presentation.features.paymentflow.tfacodechallenge.contract.CodeChallengeSideEffect
import com.yandex.pay.presentation.features.paymentflow.tfacodechallenge.contract.CodeChallengeState
import com.yandex.pay.presentation.features.paymentflow.tfacodechallenge.contract.RetryState
import com.yandex.yazeka.R

/**
 * Typed on CodeChallengeState and CodeChallengeSideEffect, so render and sideEffect below receive
 * exactly those types from BaseFragment.
 */
internal class TfaCodeChallengeFragment :
    BaseFragment<CodeChallengeState, CodeChallengeSideEffect>(
        layout = R.layout.ypay_fragment_tfa_code_challenge,
    ) {

    /**
     * Bound to the inflated layout, so it is only usable between view creation and view
     * destruction.
     */
    private val binding: YpayFragmentTfaCodeChallengeBinding by viewBinding(YpayFragmentTfaCodeChallengeBinding::bind)

    /**
     * The view model is owned by this fragment, but its factory comes from the payment component
     * kept on the payment_graph back stack entry. ViewModelSavedStateFactory passes the
     * SavedStateHandle of the current entry into factory.create.
     */
    override val viewModel: TfaCodeChallengeViewModel by viewModels {
        // ScopedComponentDelegate gets the payment_graph entry and createPaymentComponent as the
        // way to build the component. The cast throws ClassCastException if the value is another
        // implementation.
        val paymentComponent = ScopedComponentDelegate(
            findNavController().getBackStackEntry(R.id.payment_graph),
        ) { createPaymentComponent() }.value as `DaggerSdkComponent$PaymentComponentImpl`
        val factory = paymentComponent.factoryProvider8.get()
            as TfaCodeChallengeViewModel_Factory_Impl
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle,
        ) { savedStateHandle -> factory.create(savedStateHandle) }
    }

    /**
     * ownerProducer makes payment_graph the owner, so any fragment in that graph asking the same
     * way gets this same instance. Its factory takes no saved state handle.
     */
    private val graphViewModel: PaymentGraphViewModel by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.payment_graph) },
    ) {
        val paymentComponent = ScopedComponentDelegate(
            findNavController().getBackStackEntry(R.id.payment_graph),
        ) { createPaymentComponent() }.value as `DaggerSdkComponent$PaymentComponentImpl`
        val factory = paymentComponent.factoryProvider.get() as PaymentGraphViewModel_Factory_Impl
        ViewModelSavedStateFactory(
            findNavController().getBackStackEntry(R.id.payment_graph),
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle,
        ) { factory.create() }
    }

    /**
     * Last state passed to render; null until the first render, which makes that first call draw
     * every part.
     */
    private var currentState: CodeChallengeState? = null
    /**
     * A getter, so every read builds a new Shimmer with colors resolved against the current theme.
     * The two shimmer views therefore get separate instances.
     */
    private val shimmer: Shimmer
        get() = Shimmer.ColorHighlightBuilder()
            .setDuration(SHIMMER_ANIMATION_DURATION)
            .setBaseColor(resolveColor(R.color.ypay_default_50))
            .setBaseAlpha(SHIMMER_BASE_ALPHA)
            .setDropoff(SHIMMER_SHADE_DROP_OFF)
            .setHighlightColor(resolveColor(R.color.ypay_shimmer_highlight_skeleton))
            .setTilt(SHIMMER_TILT)
            .build()

    // Creates the payment component from the nearest parent fragment or activity hosting the activity component.
    private fun createPaymentComponent() =
        (findActivityComponentHost().component as YPayActivityComponentImpl)
            .paymentComponentFactory()
            .create()

    /**
     * Search order is the closest parent fragment, then each further ancestor, then the activity.
     * If none implements IActivityComponentHost, it throws IllegalStateException naming this
     * class.
     */
    private fun findActivityComponentHost(): IActivityComponentHost {
        var parent = parentFragment
        while (parent != null) {
            if (parent is IActivityComponentHost) {
                return parent
            }
            parent = parent.parentFragment
        }
        return activity as? IActivityComponentHost
            ?: throw IllegalStateException(
                String.format(
                    "No IActivityComponentHost was found for %s",
                    TfaCodeChallengeFragment::class.java.canonicalName,
                ),
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Both the back button and the main button route to onBackPressed, so the view model
            // decides what leaving means.
            ypayBackButton.setOnClickListener {
                viewModel.onBackPressed()
            }

            ypayRetryView.setOnClickListener {
                viewModel.intent { retryIntentAction() }
            }

            ypayShimmerRetryView.setShimmer(shimmer)

            ypayShimmerCodeInput.setShimmer(shimmer)

            // Fires on every edit, including the clear done by the ClearCodeInput side effect,
            // which sends setCode with an empty string.
            ypayCodeChallengeInput.addTextChangedListener { text ->
                viewModel.intent { setCode(text.toString()) }
            }

            ypayMainButton.setOnClickListener {
                viewModel.onBackPressed()
            }
        }
    }

    /**
     * Parts are compared with equals against currentState. For example, if only retryState differs
     * from the previous state, only renderRetryView runs and the input, subtitle and button are
     * left untouched.
     */
    override fun render(state: CodeChallengeState) {
        if (currentState == null) {
            renderCodeInput(state.codeInputState)
            renderRetryView(state.retryState)
            renderUserNumberView(state.userNumber)
            renderMainButton(state.mainButtonState)
        } else {
            if (state.codeInputState != currentState?.codeInputState) {
                renderCodeInput(state.codeInputState)
            }

            if (state.retryState != currentState?.retryState) {
                renderRetryView(state.retryState)
            }

            if (state.userNumber != currentState?.userNumber) {
                renderUserNumberView(state.userNumber)
            }

            if (state.mainButtonState != currentState?.mainButtonState) {
                renderMainButton(state.mainButtonState)
            }
        }
        // Stored after drawing so the next call diffs against what is actually on screen.
        currentState = state
    }

    /**
     * CUT is the only editable state. VALID, INVALID and CHECKING all hide the keyboard, drop
     * focus and make the field unfocusable, so CUT must restore focusability before requestFocus.
     */
    private fun renderCodeInput(state: CodeChallengeState.CodeInputState) {
        binding.apply {
            when (state) {
                CodeChallengeState.CodeInputState.CUT -> {
                    ypayShimmerCodeInput.visibility = View.GONE
                    ypayShimmerCodeInput.stopShimmer()
                    ypayCodeChallengeInput.isFocusable = true
                    ypayCodeChallengeInput.isFocusableInTouchMode = true
                    ypayCodeChallengeInput.isCursorVisible = true
                    ypayCodeChallengeInput.requestFocus()
                    // Posted so the selection is set after pending layout, putting the cursor at
                    // the end of the text; a null text gives position 0.
                    ypayCodeChallengeInput.post {
                        ypayCodeChallengeInput.setSelection(ypayCodeChallengeInput.text?.length ?: 0)
                    }
                    ypayCodeChallengeInput.setTextColor(resolveColor(R.color.ypay_text_primary))
                }

                CodeChallengeState.CodeInputState.VALID -> {
                    ypayShimmerCodeInput.visibility = View.GONE
                    ypayShimmerCodeInput.stopShimmer()
                    // The window token of the input identifies which window's keyboard to hide.
                    val inputManager = ypayCodeChallengeInput.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(
                        ypayCodeChallengeInput.windowToken,
                        /* flags = */
                        0,
                    )
                    ypayCodeChallengeInput.clearFocus()
                    ypayCodeChallengeInput.isCursorVisible = false
                    ypayCodeChallengeInput.isFocusable = false
                    ypayCodeChallengeInput.setTextColor(
                        resolveColor(R.color.ypay_text_positive),
                    )
                }

                CodeChallengeState.CodeInputState.INVALID -> {
                    ypayShimmerCodeInput.visibility = View.GONE
                    ypayShimmerCodeInput.stopShimmer()
                    val inputManager = ypayCodeChallengeInput.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(
                        ypayCodeChallengeInput.windowToken,
                        /* flags = */
                        0,
                    )
                    ypayCodeChallengeInput.clearFocus()
                    ypayCodeChallengeInput.isCursorVisible = false
                    ypayCodeChallengeInput.isFocusable = false
                    ypayCodeChallengeInput.setTextColor(
                        resolveColor(R.color.ypay_text_negative),
                    )
                    // Moves the field 10 pixels to the right over 300 ms; CycleInterpolator(3f)
                    // turns this into three back-and-forth oscillations.
                    val shakeAnimation = TranslateAnimation(0f, 10f, 0f, 0f)
                    shakeAnimation.duration = 300
                    shakeAnimation.interpolator = CycleInterpolator(3f)
                    ypayCodeChallengeInput.startAnimation(shakeAnimation)
                    // The listener is attached to the animation just started, read back from the
                    // view. The setInputTextColor intent is sent only when the shake ends, not
                    // when the state arrives.
                    ypayCodeChallengeInput.animation.setAnimationListener(
                        object : Animation.AnimationListener {
                            override fun onAnimationStart(p0: Animation?) {
                                // noop
                            }

                            override fun onAnimationEnd(p0: Animation?) {
                                viewModel.intent { setInputTextColor() }
                            }

                            override fun onAnimationRepeat(p0: Animation?) {
                                // noop
                            }
                        },
                    )
                }

                // Leaves the text color as it was and starts the shimmer before making its view
                // visible, overlaying the input while the code is checked.
                CodeChallengeState.CodeInputState.CHECKING -> {
                    val inputManager = ypayCodeChallengeInput.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(
                        ypayCodeChallengeInput.windowToken,
                        /* flags = */
                        0,
                    )
                    ypayCodeChallengeInput.clearFocus()
                    ypayCodeChallengeInput.isCursorVisible = false
                    ypayCodeChallengeInput.isFocusable = false
                    ypayShimmerCodeInput.startShimmer()
                    ypayShimmerCodeInput.setVisible(true)
                }
            }
        }
    }

    private fun renderMainButton(state: CodeChallengeState.MainButtonState) {
        binding.ypayMainButton.apply {
            when (state) {
                CodeChallengeState.MainButtonState.Invisible -> visibility = View.GONE
                CodeChallengeState.MainButtonState.Visible -> visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each branch sets shimmer, text, icon and clickability of the retry container. The click
     * listener from onViewCreated stays attached, so isClickable decides whether a tap sends
     * retryIntentAction.
     */
    private fun renderRetryView(state: RetryState) {
        binding.apply {
            ypayRetryView.apply {
                val retryIcon = ypayRetryIcon
                val retryShimmer = ypayShimmerRetryView
                val retryTextView = ypayRetryTextView
                when (state) {
                    is RetryState.Unavailable -> {
                        retryShimmer.visibility = View.GONE
                        retryShimmer.stopShimmer()
                        retryTextView.visibility = View.GONE
                        retryIcon.visibility = View.GONE
                    }

                    is RetryState.Cooldown -> {
                        retryShimmer.visibility = View.GONE
                        retryShimmer.stopShimmer()
                        // The plural form is chosen from seconds and the same number is formatted
                        // into it. For example, seconds = 5 picks the form for 5 and inserts 5.
                        retryTextView.text = this@TfaCodeChallengeFragment.resources.getQuantityString(
                            R.plurals.ypay_code_challenge_get_new_code_cooldown,
                            state.seconds,
                            state.seconds,
                        )
                        retryTextView.setTextColor(resolveColor(R.color.ypay_text_secondary))
                        isClickable = false
                        retryTextView.setVisible(true)
                        retryIcon.visibility = View.GONE
                    }

                    is RetryState.Available -> {
                        retryShimmer.visibility = View.GONE
                        retryShimmer.stopShimmer()
                        retryTextView.text = getString(R.string.ypay_code_challenge_get_new_code)
                        retryTextView.setTextColor(resolveColor(R.color.ypay_text_primary))
                        isClickable = true
                        retryTextView.setVisible(true)
                        retryIcon.setVisible(true)
                    }

                    is RetryState.NoMoreTries -> {
                        retryShimmer.visibility = View.GONE
                        retryShimmer.stopShimmer()
                        retryTextView.text = getString(R.string.ypay_code_challenge_no_more_tries)
                        retryTextView.setTextColor(resolveColor(R.color.ypay_text_negative))
                        isClickable = false
                        retryTextView.setVisible(true)
                        retryIcon.visibility = View.GONE
                    }

                    is RetryState.WriteToSupport -> {
                        retryShimmer.visibility = View.GONE
                        retryShimmer.stopShimmer()
                        retryTextView.text = getString(R.string.ypay_code_challenge_write_to_support)
                        retryTextView.setTextColor(resolveColor(R.color.ypay_text_primary))
                        isClickable = false
                        retryTextView.setVisible(true)
                        retryIcon.visibility = View.GONE
                    }

                    is RetryState.ResendingCode -> {
                        isClickable = false
                        retryShimmer.startShimmer()
                        retryShimmer.setVisible(true)
                    }
                }
            }
        }
    }

    /**
     * Null, empty or whitespace-only numbers use the string without a number; otherwise the number
     * is formatted into the other string.
     */
    private fun renderUserNumberView(userNumber: String?) {
        binding.ypayCodeChallengeSubtitle.text =
            if (userNumber.isNullOrBlank()) {
                getString(R.string.ypay_code_challenge_sended_without_number)
            } else {
                getString(R.string.ypay_code_challenge_sended_with_number, userNumber)
            }
    }

    /**
     * Resolves against the fragment's theme; if the fragment has no context, a null theme is
     * passed.
     */
    private fun resolveColor(color: Int): Int {
        return resources.getColor(color, context?.theme)
    }

    /**
     * Side effects are one-off events, handled outside the state diffing in render.
     */
    override fun sideEffect(sideEffect: CodeChallengeSideEffect) {
        when (sideEffect) {
            is CodeChallengeSideEffect.ClearCodeInput -> {
                // Clearing the Editable triggers the text listener, so the view model also
                // receives an empty code.
                binding.ypayCodeChallengeInput.text.clear()
            }

            is CodeChallengeSideEffect.StopPayment -> {
                // When the flow is not global, stopping goes through the view model shared across
                // payment_graph rather than this screen's view model.
                if (sideEffect.isGlobalPaymentFlow) {
                    requireActivity()
                } else {
                    graphViewModel.stopPayment()
                }
            }
        }
    }

    /**
     * Shimmer settings: one-second sweep, a fully transparent base layer, drop-off of 1 and no
     * tilt of the highlight band.
     */
    private companion object {
        private const val SHIMMER_ANIMATION_DURATION = 1000L

        private const val SHIMMER_BASE_ALPHA = 0F

        private const val SHIMMER_SHADE_DROP_OFF = 1F

        private const val SHIMMER_TILT = 0F
    }
}
