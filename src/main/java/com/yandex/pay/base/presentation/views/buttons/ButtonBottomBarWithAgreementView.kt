/*
 * Bottom bar with a main button, a legal-agreement text with tappable links and two alternative
 * Plus panels, all driven by updateState. Each call with a State sets the legal text, enables or
 * disables the secondary controls, maps the integer button status into the button's state and
 * animates which Plus panel is shown. Link, panel and button taps are forwarded through nullable
 * callback properties, so a host sets those before the user can interact. The legal text arrives
 * either as annotated text or as HTML, and both paths end in ClickableSpans that report a string
 * to onLicenseClick.
 */
package com.yandex.pay.base.presentation.views.buttons

import android.content.Context
import android.text.Annotation
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.yandex.pay.base.databinding.YpayViewBottomBarWithAgrementBinding
import com.yandex.pay.base.presentation.views.ViewAnimations
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.core.design.extensions.setAccessibilityNodeClass
import com.yandex.pay.core.design.extensions.setOnAwaitClickListener
import com.yandex.pay.core.widgets.buttons.MainButton
import com.yandex.pay.core.widgets.buttons.MainButtonStateView
import com.yandex.pay.core.widgets.view.PlusStateView
import com.yandex.pay.core.widgets.view.PlusTrialView
import com.yandex.pay.core.widgets.view.PlusView
import com.yandex.pay.core.widgets.view.ShadowFrameLayout
import com.yandex.yazeka.R

internal class ButtonBottomBarWithAgreementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ShadowFrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: YpayViewBottomBarWithAgrementBinding

    /**
     * Pixel height the plus panel animates to; LazyThreadSafetyMode.NONE skips locking, so it is
     * meant to be read from one thread, here the UI thread inside updateState.
     */
    private val plusViewHeight by lazy(LazyThreadSafetyMode.NONE) {
        context.resources.getDimension(R.dimen.ypay_button_bottom_bar_plus_view_height).toInt()
    }

    /**
     * Target height for the trial panel, computed the same way on first use.
     */
    private val plusTrialViewHeight by lazy(LazyThreadSafetyMode.NONE) {
        context.resources.getDimension(R.dimen.ypay_button_bottom_bar_plus_trial_view_height).toInt()
    }

    public var onMainButtonClick: (() -> Unit)? = null

    /**
     * Receives the annotation value or URL of the tapped link in the legal text.
     */
    public var onLicenseClick: ((String) -> Unit)? = null

    /**
     * Receives the currency code from the State most recently passed to updateState.
     */
    public var onPlusPointsViewClick: ((CurrencyCode) -> Unit)? = null

    public var onPlusTrialStatusChange: ((Boolean) -> Unit)? = null

    /**
     * Reads and replaces the whole button state through the binding's root view cast to
     * MainButton.
     */
    public var mainButtonState: MainButtonStateView
        get() = (binding.rootView as MainButton).state
        set(value) {
            (binding.rootView as MainButton).state = value
        }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.ypay_view_bottom_bar_with_agrement, this, false)
        addView(view)
        // Each required child is checked here; a missing one throws with its resource name, so a
        // broken layout fails at construction.
        val ypayButton = ViewBindings.findChildViewById<MainButton>(view, R.id.ypayButton)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ypayButton)
            )
        val licenseAgreementText = ViewBindings.findChildViewById<TextView>(view, R.id.ypayLicenseAgreementText)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ypayLicenseAgreementText)
            )
        val plusTrialView = ViewBindings.findChildViewById<PlusTrialView>(view, R.id.ypayPlusTrialView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ypayPlusTrialView)
            )
        val plusView = ViewBindings.findChildViewById<PlusView>(view, R.id.ypayPlusView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ypayPlusView)
            )
        ViewBindings.findChildViewById<FrameLayout>(view, R.id.ypayPlusViewContainer)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ypayPlusViewContainer)
            )
        binding = YpayViewBottomBarWithAgrementBinding(view as ConstraintLayout, ypayButton, licenseAgreementText, plusTrialView, plusView)
        // Main-button taps go through setOnAwaitClickListener with 800L rather than a plain click
        // listener.
        ypayButton.setOnAwaitClickListener(800L) { onMainButtonClick?.invoke() }
        ypayButton.setAccessibilityNodeClass(Button::class.java)
    }

    public fun updateState(state: State) {
        val bannerBody = binding.bannerBody as TextView
        val bannerHeader = binding.bannerHeader as PlusTrialView
        val bannerClose = binding.bannerClose as PlusView
        val ypayButton = binding.rootView as MainButton
        // Legal text and Plus views are disabled while the main button has status 3
        val controlsEnabled = state.mainButtonState != 3

        bannerBody.text = buildLicenseAgreementText(state.legalText)
        bannerBody.isEnabled = controlsEnabled
        // Listeners are set again on every call so the lambdas capture the current state's
        // currency code.
        bannerClose.setOnClickListener { onPlusPointsViewClick?.invoke(state.currencyCode) }
        bannerClose.isEnabled = controlsEnabled
        bannerHeader.setOnClickListener { onPlusPointsViewClick?.invoke(state.currencyCode) }
        bannerHeader.isEnabled = controlsEnabled
        // The status is one-based: 1 selects the first ButtonState entry, 2 the second; 0 or a
        // value above the entry count throws IndexOutOfBoundsException.
        ypayButton.state = ypayButton.state.copy(buttonState = MainButtonStateView.ButtonState.entries[state.mainButtonState - 1])

        // Branch order matters: an editable trial with points wins over showPlusView, so
        // trialEditable true with 50 points shows the trial panel even when showPlusView is true,
        // while 0 points falls through to the next checks.
        when {
            state.trialEditable && state.plusViewState.points > 0 -> {
                ViewAnimations.changeVisibilityAnimated(bannerClose, 0, false)
                ViewAnimations.animateHeight(0, bannerClose)

                ViewAnimations.changeVisibilityAnimated(bannerHeader, 0, true)
                ViewAnimations.animateHeight(plusTrialViewHeight, bannerHeader)
                bannerHeader.setPoints(state.plusViewState.points)
                bannerHeader.setTrialEditable(true)
            }

            state.showPlusView -> {
                ViewAnimations.changeVisibilityAnimated(bannerHeader, 0, false)
                ViewAnimations.animateHeight(0, bannerHeader)

                ViewAnimations.changeVisibilityAnimated(bannerClose, 0, true)
                ViewAnimations.animateHeight(plusViewHeight, bannerClose)
                bannerClose.state = state.plusViewState
                bannerHeader.setTrialEditable(false)
            }

            // Here both panels only collapse to zero height, without the visibility animation used
            // by the other branches.
            !state.showPlusView -> {
                ViewAnimations.animateHeight(0, bannerClose)
                ViewAnimations.animateHeight(0, bannerHeader)
                bannerHeader.setTrialEditable(false)
            }
        }
    }

    /**
     * Builds the text for the agreement view and, as a side effect, sets LinkMovementMethod on it
     * so its ClickableSpans respond to taps.
     */
    private fun buildLicenseAgreementText(licenseAgreementText: LegalText): SpannableString {
        return (binding.bannerBody as TextView).run {
            movementMethod = LinkMovementMethod.getInstance()
            when (licenseAgreementText) {
                is LegalText.AnnotationLegalText -> {
                    // Original spans are kept in the copy; each Annotation gets a ClickableSpan
                    // over the same start and end, and its value is what onLicenseClick receives.
                    val spannedString = SpannedString(licenseAgreementText.legalText)
                    val spannableString = SpannableString(spannedString)
                    // Annotations of the legal text become clickable links
                    val allSpans: Array<out Annotation>? = spannedString.getSpans(
                        0,
                        spannedString.length,
                        Annotation::class.java
                    )
                    allSpans?.forEach {
                        spannableString.setSpan(
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    onLicenseClick?.invoke(it.value)
                                }
                            },
                            spannedString.getSpanStart(it),
                            spannedString.getSpanEnd(it),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    return spannableString
                }

                is LegalText.UrlSpanLegalText -> {
                    // The HTML is parsed in compact mode, then only its plain text is copied, so
                    // formatting from the markup is dropped while span offsets still match because
                    // the characters are the same.
                    val spannedString = Html.fromHtml(
                        licenseAgreementText.legalText.toString(),
                        Html.FROM_HTML_MODE_COMPACT
                    )
                    val spannableString = SpannableString(spannedString.toString())
                    val allSpans: Array<out URLSpan> = spannedString.getSpans(
                        0,
                        spannedString.length,
                        URLSpan::class.java
                    )
                    // Each URLSpan range becomes a ClickableSpan reporting the link's url, since
                    // the plain-text copy carries no URLSpans of its own.
                    allSpans.forEach {
                        spannableString.setSpan(
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    onLicenseClick?.invoke(it.url)
                                }
                            },
                            spannedString.getSpanStart(it),
                            spannedString.getSpanEnd(it),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    return spannableString
                }
            }
        }
    }

    /**
     * Chooses how legal text is parsed: UrlSpanLegalText is read as HTML with links,
     * AnnotationLegalText as already-styled text carrying Annotation spans.
     */
    internal sealed interface LegalText {
        data class UrlSpanLegalText(val legalText: CharSequence) : LegalText
        data class AnnotationLegalText(val legalText: CharSequence) : LegalText
    }

    /**
     * Full snapshot consumed by updateState; mainButtonState is the one-based status index used
     * there, and plusViewState.points together with trialEditable and showPlusView decides which
     * panel shows.
     */
    internal data class State(
        val legalText: LegalText,
        val showPlusView: Boolean,
        val mainButtonState: Int,
        val plusViewState: PlusStateView,
        val trialEditable: Boolean,
        val currencyCode: CurrencyCode,
    )
}
