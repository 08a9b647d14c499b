/*
 * Renders a plus-points line from a PlusStateView. Assigning state either hides the whole view or
 * sets a title text and decides which of two other text views show. The init block inflates the
 * basement layout as a child and binds three text views, and the state setter writes only through
 * that binding.
 */
package com.yandex.pay.core.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.browser.books.databinding.LibraryBookBinding
import androidx.viewbinding.ViewBindings
import com.yandex.yazeka.R

internal class PlusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: LibraryBookBinding

    init {
        // Inflated without attaching and added as a single child. Its root is cast to LinearLayout
        // for the binding, so any other root type throws.
        val view = LayoutInflater.from(context).inflate(R.layout.ypay_view_basement_plus, this, false)
        addView(view)

        // Every view of the layout is required; the first missing one aborts the binding
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Both image lookups only check that the views exist and are not kept.
        ViewBindings.findChildViewById<View>(view, R.id.ypay_image_arrow_navigation) as ImageView?
            ?: missingView(R.id.ypay_image_arrow_navigation)
        ViewBindings.findChildViewById<View>(view, R.id.ypay_image_plus) as ImageView?
            ?: missingView(R.id.ypay_image_plus)
        val pointReturnWhy = ViewBindings.findChildViewById<View>(view, R.id.ypay_plus_point_return_why) as TextView?
            ?: missingView(R.id.ypay_plus_point_return_why)
        val pointsReturn = ViewBindings.findChildViewById<View>(view, R.id.ypay_plus_points_return) as TextView?
            ?: missingView(R.id.ypay_plus_points_return)
        val titleReturn = ViewBindings.findChildViewById<View>(view, R.id.ypay_title_return) as TextView?
            ?: missingView(R.id.ypay_title_return)

        binding = LibraryBookBinding(view as LinearLayout, pointReturnWhy, pointsReturn, titleReturn)
    }

    /**
     * The initializer does not run the setter, so until the first assignment the view shows the
     * layout as inflated, not as DEFAULT_STATE would render it. Every assignment reapplies the
     * whole rendering, even when the value is equal to the current one.
     */
    var state: PlusStateView = PlusStateView.DEFAULT_STATE
        set(value) {
            field = value
            val viewState = value.viewState
            val points = value.points
            // A viewState outside 1 to 5 leaves visibility and texts as the previous assignment
            // set them.
            when (viewState) {
                1 -> { // PLUS_POINTS
                    // Zero points hides the view instead of showing an empty count. Otherwise
                    // getQuantityString picks the plural form by the locale's rules for points and
                    // also uses points as the format argument.
                    if (points != 0) {
                        visibility = View.VISIBLE
                        (binding.previewTitle as TextView).text = resources.getQuantityString(
                            R.plurals.ypay_plus_points,
                            points,
                            points
                        )
                        (binding.preview as TextView).visibility = View.VISIBLE
                        (binding.previewAuthor as TextView).visibility = View.GONE
                    } else {
                        visibility = View.GONE
                    }
                }

                2 -> { // ALMOST_LIMIT
                    if (points != 0) {
                        // Uses the same plural text as case 1 with a period appended through
                        // "%s.", and previewAuthor becomes visible too.
                        visibility = View.VISIBLE
                        (binding.previewTitle as TextView).text = String.format(
                            "%s.",
                            resources.getQuantityString(
                                R.plurals.ypay_plus_points,
                                points,
                                points
                            )
                        )
                        (binding.preview as TextView).visibility = View.VISIBLE
                        (binding.previewAuthor as TextView).visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }

                3 -> { // LIMIT_REACHED
                    // Shown regardless of points, with a fixed string and both secondary texts
                    // hidden.
                    visibility = View.VISIBLE
                    (binding.previewTitle as TextView).text =
                        context.getString(R.string.ypay_payment_plus_points_limit_reached)
                    (binding.preview as TextView).visibility = View.GONE
                    (binding.previewAuthor as TextView).visibility = View.GONE
                }

                5 -> { // PLUS_AFTER_TRIAL
                    // Also shown when points is 0. The count goes into the string as its decimal
                    // text rather than through a plural.
                    visibility = View.VISIBLE
                    (binding.previewTitle as TextView).text =
                        resources.getString(
                            R.string.ypay_cashback_plus_only,
                            points.toString()
                        )
                    (binding.preview as TextView).visibility = View.GONE
                    (binding.previewAuthor as TextView).visibility = View.GONE
                }

                4 -> { // NO_LIMIT
                    // Only visibility changes, so texts from earlier states stay in the hidden
                    // views.
                    visibility = View.GONE
                }
            }
        }
}
