/*
 * Renders the order summary row. The constructor inflates the summary layout into the view, checks
 * that each child exists and wraps the children in a binding. Each assignment to state pushes the
 * new value into those views. In LOADING the setter only makes the total and label container
 * transparent and hides the accessory image. In NORMAL it fills in the discount badge, the
 * struck-through original sum, the merchant name, the product count and the total, choosing each
 * piece's visibility from the state.
 */
package com.yandex.pay.base.presentation.views.payment

import android.view.View
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.pay.base.presentation.views.ViewAnimations
import com.yandex.pay.base.databinding.YpayViewSummaryBinding
import com.yandex.pay.core.design.extensions.getCurrentLocale
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.widgets.discounts.UserSplitDiscountView
import androidx.viewbinding.ViewBindings
import com.yandex.yazeka.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Currency
import java.util.Locale

internal class SummaryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Built once in init from views found by ID, and used only by the state setter.
     */
    private val binding: YpayViewSummaryBinding

    init {
        // Inflating with this as root puts the children directly under this view, so the lookups
        // below search this and the binding's root is this.
        LayoutInflater.from(context).inflate(R.layout.ypay_view_summary, this)
        // Every child of the layout is required; a missing one fails with its resource name.
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val yPaySummaryTextDiscountedSum =
            ViewBindings.findChildViewById<View>(this, R.id.yPaySummaryTextDiscountedSum) as TextView?
                ?: throw missingView(R.id.yPaySummaryTextDiscountedSum)
        val yPaySummaryViewDot2 = ViewBindings.findChildViewById<View>(this, R.id.yPaySummaryViewDot2) as TextView?
            ?: throw missingView(R.id.yPaySummaryViewDot2)
        val ypayCardItemAccessoryImage =
            ViewBindings.findChildViewById<View>(this, R.id.ypay_card_item_accessory_image) as ImageView?
                ?: throw missingView(R.id.ypay_card_item_accessory_image)
        val ypayContainerLabel = ViewBindings.findChildViewById<View>(this, R.id.ypay_container_label) as LinearLayout?
            ?: throw missingView(R.id.ypay_container_label)
        val ypaySummaryViewSplitDiscount =
            ViewBindings.findChildViewById<View>(this, R.id.ypaySummaryViewSplitDiscount) as UserSplitDiscountView?
                ?: throw missingView(R.id.ypaySummaryViewSplitDiscount)
        val ypayTitleCountProducts = ViewBindings.findChildViewById<View>(this, R.id.ypay_title_count_products) as TextView?
            ?: throw missingView(R.id.ypay_title_count_products)
        val ypayTitleDot = ViewBindings.findChildViewById<View>(this, R.id.ypay_title_dot) as TextView?
            ?: throw missingView(R.id.ypay_title_dot)
        val ypayTitleMerchant = ViewBindings.findChildViewById<View>(this, R.id.ypay_title_merchant) as TextView?
            ?: throw missingView(R.id.ypay_title_merchant)
        val ypayTotal = ViewBindings.findChildViewById<View>(this, R.id.ypay_total) as TextView?
            ?: throw missingView(R.id.ypay_total)
        // The arguments are positional, so their order must match the binding constructor's
        // parameter order.
        binding = YpayViewSummaryBinding(
            this,
            yPaySummaryTextDiscountedSum,
            yPaySummaryViewDot2,
            ypayCardItemAccessoryImage,
            ypayContainerLabel,
            ypaySummaryViewSplitDiscount,
            ypayTitleCountProducts,
            ypayTitleDot,
            ypayTitleMerchant,
            ypayTotal
        )
    }

    /**
     * The initializer writes the backing field without running the setter, so the views keep their
     * layout defaults until state is first assigned. Every later assignment reruns the setter,
     * even one with an equal value.
     */
    @Volatile
    var state: SummaryItemStateView = SummaryItemStateView.DEFAULT_STATE
        set(value) {
            field = value
            with(binding) {
                val summaryState = value.summaryState
                val currencyCode = value.currencyCode
                val selectedDiscountType = value.selectedDiscountType
                val discountsMap = value.discountsMap
                when (summaryState) {
                    SummaryState.NORMAL -> {
                        ViewAnimations.changeVisibilityAnimated(ypayContainerLabel, VISIBLE, true)

                        val countProducts = value.countProducts
                        val merchantName = value.merchantName
                        // The lookup uses the selected type even when it is null, because the
                        // map's keys are nullable. When no entry is found, the badge, the original
                        // sum and its dot are hidden.
                        val selectedDiscount = discountsMap[selectedDiscountType]
                        if (selectedDiscount != null) {
                            (ypaySummaryViewSplitDiscount as UserSplitDiscountView).updateState { current ->
                                val percentFormat =
                                    DecimalFormat.getIntegerInstance(Locale("ru")).apply {
                                        // With the Russian locale a comma is the decimal
                                        // separator, and up to two fraction digits are kept with
                                        // half-up rounding. For example, 0.125 scales to 12.5, 100
                                        // − 12.5 = 87.5 is formatted as 87,5, and the replacement
                                        // below turns it into 87.5.
                                        maximumFractionDigits = 2
                                        roundingMode = RoundingMode.HALF_UP
                                    }
                                val formatPercent = percentFormat.format(
                                    BigDecimal(100) - selectedDiscount.discount.scaleByPowerOfTen(2)
                                )

                                // The badge (the state's producer) shows its discount as a number.
                                current.copy(discount = BigDecimal(formatPercent.replace(',', '.')))
                            }
                            ViewAnimations.changeVisibilityAnimated(ypaySummaryViewSplitDiscount, VISIBLE, true)
                            yPaySummaryTextDiscountedSum.apply {
                                // Strike-through marks the original order sum as replaced by the
                                // discounted total shown in ypayTotal.
                                paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                                text = value.orderSum.toFormatted(
                                    context.getCurrentLocale(),
                                    Currency.getInstance(currencyCode.toString()),
                                    omitCents = false,
                                )
                                visibility = VISIBLE
                            }
                            yPaySummaryViewDot2.visibility = VISIBLE
                        } else {
                            yPaySummaryTextDiscountedSum.visibility = GONE
                            yPaySummaryViewDot2.visibility = GONE
                            ViewAnimations.hideAnimated(ypaySummaryViewSplitDiscount)
                        }

                        if (merchantName != null) {
                            ypayTitleMerchant.visibility = VISIBLE
                            ypayTitleDot.visibility = VISIBLE
                            ypayTitleMerchant.text = merchantName
                        } else {
                            ypayTitleMerchant.visibility = GONE
                            ypayTitleDot.visibility = GONE
                            ypayTitleMerchant.text = ""
                        }

                        // This branch runs after the merchant branch and may hide ypayTitleDot
                        // again, so the dot shows only when there is both a merchant name and at
                        // least one product. For example, a merchant with countProducts 0 leaves
                        // the dot hidden. countProducts is passed both as the plural quantity and
                        // as the format argument.
                        if (countProducts > 0) {
                            (ypayTitleCountProducts as TextView).text = context.resources.getQuantityString(
                                R.plurals.ypay_products,
                                countProducts,
                                countProducts
                            )
                            ypayTitleCountProducts.visibility = VISIBLE
                            // The accessory image follows the product count and appears only when
                            // there are products.
                            ypayCardItemAccessoryImage.visibility = VISIBLE
                        } else {
                            ypayTitleDot.visibility = GONE
                            (ypayTitleCountProducts as TextView).text = ""
                            ypayTitleCountProducts.visibility = GONE
                            ypayCardItemAccessoryImage.visibility = GONE
                        }

                        // The state's clickability becomes the view's enabled flag on every NORMAL
                        // update.
                        this@SummaryItemView.isEnabled = value.isClickable

                        ViewAnimations.changeVisibilityAnimated(ypayTotal, VISIBLE, true)
                        // This uses the same nullable-key lookup as the badge, so the total and
                        // the badge agree on whether a discount applies. For example, an orderSum
                        // of 1000 with a discountedOrderSum of 850 shows 850 here and 1000 struck
                        // through.
                        val totalValue = discountsMap[selectedDiscountType]?.discountedOrderSum
                            ?: value.orderSum
                        ypayTotal.text = totalValue.toFormatted(
                            context.getCurrentLocale(),
                            Currency.getInstance(currencyCode.toString()),
                            omitCents = false,
                        )
                    }

                    SummaryState.LOADING -> {
                        // Loading only zeroes alpha, so these views keep their visibility and
                        // their space in the layout. The discount, merchant and count views stay
                        // as the last NORMAL update left them.
                        ypayTotal.alpha = 0f
                        ypayContainerLabel.alpha = 0f
                        ypayCardItemAccessoryImage.hide()
                    }
                }
            }
        }
}
