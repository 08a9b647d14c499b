/*
 * Shows a discount percentage in an inflated row and can hide the row when the discount is zero.
 * The constructor inflates the layout, checks that the text and both ear images exist, and builds
 * a binding from the root and the text view. updateState replaces the state through a
 * caller-supplied function and then redraws from it. Nothing is drawn from the initial zero state
 * until updateState is first called.
 */
package com.yandex.pay.core.widgets.discounts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.yandex.pay.base.databinding.YpayViewCardInputBinding
import androidx.viewbinding.ViewBindings
import com.yandex.yazeka.R
import java.math.BigDecimal

public class UserSplitDiscountView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    public val binding: YpayViewCardInputBinding

    @Volatile
    public var state: UserSplitDiscountViewState = UserSplitDiscountViewState(BigDecimal.ZERO)

    init {
        // Because attachToRoot is false, the inflated root is returned so it can be added and cast
        // to LinearLayout.
        val view = LayoutInflater.from(context).inflate(
            R.layout.ypay_view_user_split_discount,
            this,
            false
        )
        addView(view)

        val discountText = ViewBindings.findChildViewById<View>(view, R.id.ypaySplitDiscountText) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ypaySplitDiscountText)
            )
        val root = view as LinearLayout
        // The ear images are only checked for presence; a missing one fails construction.
        ViewBindings.findChildViewById<View>(view, R.id.ypaySplitImageLeftEar) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ypaySplitImageLeftEar)
            )
        ViewBindings.findChildViewById<View>(view, R.id.ypaySplitImageRightEar) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ypaySplitImageRightEar)
            )
        binding = YpayViewCardInputBinding(root, discountText, root, 12)
    }

    /**
     * The function maps the current state to the new one, for example { it.copy(discount =
     * BigDecimal(5)) }.
     */
    public fun updateState(function: (UserSplitDiscountViewState) -> UserSplitDiscountViewState) {
        state = function(state)

        with(binding) {
            val cardViewParent = ypayNfcIcon as LinearLayout

            // compareTo ignores scale, so 0.00 counts as zero just like 0.
            if (state.discount.compareTo(BigDecimal.ZERO) == 0 && state.hideViewWhenZeroDiscount) {
                cardViewParent.visibility = View.GONE
                return
            }
            cardViewParent.visibility = View.VISIBLE

            // For example, 5.50 gives −5.50% with the minus character, 0 gives 0%, and -3 gives
            // -3% through BigDecimal's own sign.
            val icon = ypayCardBindingLayout as AppCompatTextView

            // A positive discount is shown with a minus sign
            icon.text = "−${state.discount}%".takeIf { state.discount > BigDecimal.ZERO }
                ?: "${state.discount}%"
        }
    }
}
