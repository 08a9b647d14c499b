/*
 * Wraps the trial plus layout, exposes the toggle state and a points text, and passes enabling on
 * to the toggle. The toggle state is reported only after setTrialEditable(true); before that, or
 * after setTrialEditable(false), trialStatus is null whatever the toggle shows.
 */
package com.yandex.pay.core.widgets.view

import android.view.View
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yandex.pay.base.databinding.YpayViewCardInputBinding
import com.yandex.pay.core.widgets.SwitchToggle
import androidx.viewbinding.ViewBindings
import com.yandex.yazeka.R

internal class PlusTrialView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: YpayViewCardInputBinding

    private var trialEditable: Boolean = false

    init {
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes a
        // single child of this LinearLayout and the lookups search that child.
        val view = LayoutInflater.from(context).inflate(R.layout.ypay_view_trial_plus, this, false)
        addView(view)

        // Every view of the layout is required; the first missing one aborts the binding
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val trialToggle = ViewBindings.findChildViewById<View>(view, R.id.trialToggle) as SwitchToggle?
            ?: missingView(R.id.trialToggle)
        // These two image lookups only check that the views exist; their results are not kept.
        ViewBindings.findChildViewById<View>(view, R.id.ypay_image_arrow_navigation) as ImageView?
            ?: missingView(R.id.ypay_image_arrow_navigation)
        ViewBindings.findChildViewById<View>(view, R.id.ypay_image_plus) as ImageView?
            ?: missingView(R.id.ypay_image_plus)
        val pointsReturn = ViewBindings.findChildViewById<View>(view, R.id.ypay_plus_points_return) as TextView?
            ?: missingView(R.id.ypay_plus_points_return)

        // The inflated root must be a LinearLayout, or this cast throws.
        binding = YpayViewCardInputBinding(view as LinearLayout, trialToggle, pointsReturn, 11)
    }

    public val trialStatus: Boolean?
        get() {
            // Example: with the toggle checked and trialEditable false the result is null; with
            // trialEditable true it is true.
            val trialStatus = (binding.ypayCardBindingLayout as SwitchToggle).isChecked
            return if (trialEditable) trialStatus else null
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        (binding.ypayCardBindingLayout as SwitchToggle).isEnabled = enabled
        // rootView is the topmost view of the hierarchy this view is attached to, or this view
        // itself when it is detached.
        rootView.isEnabled = enabled
    }

    public fun setPoints(points: Int) {
        (binding.ypayNfcIcon as TextView).text =
            resources.getString(R.string.ypay_get_plus_points, points.toString())
    }

    public fun setTrialEditable(editable: Boolean) {
        trialEditable = editable
    }
}
