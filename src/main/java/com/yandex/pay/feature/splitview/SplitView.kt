/*
 * Inflates the split layout into this view, finds each required child and fails at once if one is
 * missing, then builds the binding from the children it keeps. Clicks on the switch and the info
 * icon are wired in init to lambdas. Those lambdas read handler fields only when a click happens,
 * so the setup methods may be called before or after inflation, and passing null turns a handler
 * off. Handlers for plan changes and the payment-increased hint are not stored here but passed
 * straight to the plans list.
 */
package com.yandex.pay.feature.splitview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.yandex.pay.base.databinding.YpayViewSplitBinding
import com.yandex.pay.core.design.extensions.setOnAwaitClickListener
import com.yandex.pay.core.widgets.discounts.UserSplitDiscountView
import com.yandex.pay.core.widgets.layouts.coroutunes.CoroutinesConstraintLayout
import com.yandex.pay.core.widgets.view.YPaySwitch
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.parts.list.SplitPlansAnimatedList
import androidx.viewbinding.ViewBindings
import com.yandex.yazeka.R
import kotlinx.coroutines.Job

internal class SplitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoroutinesConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: YpayViewSplitBinding

    private var lastUpdateJob: Job? = null
    /**
     * Receives the switch's checked state on each click; while it is null, switch clicks do
     * nothing beyond the switch's own behaviour.
     */
    private var changeEnableStateHandler: ((Boolean) -> Unit)? = null
    private var onSplitInfoClick: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.ypay_view_split, this)
        // Each lookup throws a NullPointerException naming the missing resource. The logo, title
        // and subtitle are only checked for presence and are not kept.
        val ypaySplitInfo = ViewBindings.findChildViewById<View>(this, R.id.ypaySplitInfo) as ImageView?
            ?: throw missingViewError(R.id.ypaySplitInfo)
        if (ViewBindings.findChildViewById<View>(this, R.id.ypaySplitLogo) as ImageView? == null) {
            throw missingViewError(R.id.ypaySplitLogo)
        }
        val ypaySplitPlans = ViewBindings.findChildViewById<View>(this, R.id.ypaySplitPlans) as SplitPlansAnimatedList?
            ?: throw missingViewError(R.id.ypaySplitPlans)
        val ypaySplitPlansBackground: View = ViewBindings.findChildViewById<View>(this, R.id.ypaySplitPlansBackground)
            ?: throw missingViewError(R.id.ypaySplitPlansBackground)
        val ypaySplitSwitch = ViewBindings.findChildViewById<View>(this, R.id.ypaySplitSwitch) as YPaySwitch?
            ?: throw missingViewError(R.id.ypaySplitSwitch)
        if (ViewBindings.findChildViewById<View>(this, R.id.ypaySplitTitle) as TextView? == null) {
            throw missingViewError(R.id.ypaySplitTitle)
        }
        if (ViewBindings.findChildViewById<View>(this, R.id.ypaySplitTitleSubtitle) as TextView? == null) {
            throw missingViewError(R.id.ypaySplitTitleSubtitle)
        }
        val ypaySplitViewDiscountTitle =
            ViewBindings.findChildViewById<View>(this, R.id.ypaySplitViewDiscountTitle) as UserSplitDiscountView?
                ?: throw missingViewError(R.id.ypaySplitViewDiscountTitle)
        // Built only after every lookup above has succeeded, so the binding is never made from
        // missing children.
        binding = YpayViewSplitBinding(
            this,
            ypaySplitInfo,
            ypaySplitPlans,
            ypaySplitPlansBackground,
            ypaySplitSwitch,
            ypaySplitViewDiscountTitle
        )

        // The switch's animationDuration is set to ANIMATION_TIME, which is 50.
        ypaySplitSwitch.animationDuration = ANIMATION_TIME
        ypaySplitSwitch.setOnClickListener {
            // The value passed is the switch's isChecked as read when this listener runs.
            changeEnableStateHandler?.invoke(ypaySplitSwitch.isChecked)
        }
        // Calls the info handler through setOnAwaitClickListener with the value 800.
        ypaySplitInfo.setOnAwaitClickListener(800L) {
            onSplitInfoClick?.invoke()
        }
    }

    /**
     * Builds the error message with getResourceName, so the message shows the resource name rather
     * than the raw integer ID.
     */
    private fun missingViewError(id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    fun setupEnablingHandler(handler: ((Boolean) -> Unit)?) {
        changeEnableStateHandler = handler
    }

    /**
     * The handler is not kept here; the bannerBody cast to SplitPlansAnimatedList throws a
     * ClassCastException if the binding holds another type.
     */
    fun setupPlanChangingHandler(handler: ((SplitPlan) -> Unit)?) {
        (binding.bannerBody as SplitPlansAnimatedList).setupPlanChangingHandler(handler)
    }

    fun setupPaymentIncreasedHintClickHandler(handler: () -> Unit) {
        (binding.bannerBody as SplitPlansAnimatedList).setupPaymentIncreasedHintClickHandler(handler)
    }

    /**
     * Passing null stops info icon clicks from reaching any handler.
     */
    fun setupSplitInfoHandler(handler: (() -> Unit)?) {
        onSplitInfoClick = handler
    }

    companion object {
        private const val ANIMATION_TIME = 50L
    }
}
