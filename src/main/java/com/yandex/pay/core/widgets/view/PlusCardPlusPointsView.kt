/*
 * Inflates a cashback card layout into this horizontal container, checks that its required child
 * views exist, and keeps several of them in a binding object. payCardPromoState then uses that
 * binding to show or hide views by benefit status, write the points count into a formatted string
 * and attach a click handler. The binding is assigned during construction, so any view built
 * through these constructors is ready for payCardPromoState.
 */
package com.yandex.pay.core.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.yandex.yazeka.R

/**
 * JvmOverloads generates the one-, two- and three-argument constructors that code and XML
 * inflation call.
 */
public class PlusCardPlusPointsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init and read only by payCardPromoState.
     */
    private val binding: `PlusCardPlusPointsView$Binding`

    init {
        // Passing this as the root attaches the inflated views as children, which the lookups
        // below search.
        LayoutInflater.from(context).inflate(R.layout.ypay_item_cashback_plus_card_info, this)

        // Every view of the layout is required; the first missing one aborts the binding
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // A missing view reaches missingView, while a view of the wrong type fails the nullable
        // cast with ClassCastException.
        val plusButton = ViewBindings.findChildViewById<View>(this, R.id.PlusButton) as LinearLayout?
            ?: missingView(R.id.PlusButton)
        val accruedPointsTitle = ViewBindings.findChildViewById<View>(this, R.id.yPayAccruedPointsTitle) as TextView?
            ?: missingView(R.id.yPayAccruedPointsTitle)
        val accruedPointsTitle2 = ViewBindings.findChildViewById<View>(this, R.id.yPayAccruedPointsTitle2) as TextView?
            ?: missingView(R.id.yPayAccruedPointsTitle2)
        // The result is discarded, so this lookup only checks that the view is present.
        ViewBindings.findChildViewById<View>(this, R.id.yPayCashbackLinearLayoutHeader) as LinearLayout?
            ?: missingView(R.id.yPayCashbackLinearLayoutHeader)
        val headerLayout2 = ViewBindings.findChildViewById<View>(this, R.id.yPayCashbackLinearLayoutHeader2) as LinearLayout?
            ?: missingView(R.id.yPayCashbackLinearLayoutHeader2)
        ViewBindings.findChildViewById<View>(this, R.id.yPayContainerPlusButton) as LinearLayout?
            ?: missingView(R.id.yPayContainerPlusButton)
        val separator: View = ViewBindings.findChildViewById<View>(this, R.id.yPaySeparator)
            ?: missingView(R.id.yPaySeparator)
        ViewBindings.findChildViewById<View>(this, R.id.yPayTitleText) as TextView?
            ?: missingView(R.id.yPayTitleText)

        // Only the root and five of the eight checked views are kept.
        binding = `PlusCardPlusPointsView$Binding`(
            this,
            plusButton,
            accruedPointsTitle,
            accruedPointsTitle2,
            headerLayout2,
            separator,
        )
    }

    /**
     * Each call replaces the previous click listener, so only the latest handler runs.
     */
    public fun payCardPromoState(
        hasBenefit: Boolean,
        points: Int,
        clickHandler: () -> Unit
    ) {
        // With hasBenefit false, three views become GONE and take up no space.
        val pointsTitleVisibility = if (hasBenefit) View.VISIBLE else View.GONE
        binding.apply {

            (emptyLibraryStub as TextView).visibility = View.VISIBLE
            (libraryRoot as View).visibility = pointsTitleVisibility
            (readerBottomBarPlayer as TextView).visibility = pointsTitleVisibility
            (topToolbarRootStub as LinearLayout).visibility = pointsTitleVisibility
            (booksLibraryRoot as LinearLayout).visibility = View.VISIBLE
            (emptyLibraryStub as TextView).text =
                context.getString(R.string.ypay_more_on_pay_card, points.toString())
            (booksLibraryRoot as LinearLayout).setOnClickListener { clickHandler() }
        }
    }
}
