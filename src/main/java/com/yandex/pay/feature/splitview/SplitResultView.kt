/*
 * Inflates the split result layout into this ConstraintLayout and, during construction, binds its
 * progress view and title view into one binding object. If either child is absent, construction
 * fails with a NullPointerException that names the missing resource.
 */
package com.yandex.pay.feature.splitview

import android.view.View
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.pay.base.databinding.YpayViewCardInputBinding
import com.yandex.pay.feature.splitview.parts.progress.SplitProgressView
import androidx.viewbinding.ViewBindings
import com.yandex.yazeka.R

/**
 * View that shows the result of a split payment.
 */
internal class SplitResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: YpayViewCardInputBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.ypay_view_split_result, this)
        // These lookups must run after inflation because they search only the children already
        // attached to this layout, and the cast fails if the view is not a SplitProgressView.
        val progressView = ViewBindings.findChildViewById<View>(this, R.id.ypayProgressView) as SplitProgressView?
            ?: throw missingViewError(R.id.ypayProgressView)
        val titleView = ViewBindings.findChildViewById<View>(this, R.id.ypaySplitTitle) as TextView?
            ?: throw missingViewError(R.id.ypaySplitTitle)
        // The binding is built only after both required views are found, so it never holds a null
        // child.
        binding = YpayViewCardInputBinding(this, progressView, titleView, 14)
    }

    /**
     * The message uses the resource name instead of the raw id, so a failure shows which view the
     * layout lacks.
     */
    private fun missingViewError(id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
