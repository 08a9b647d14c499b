/*
 * Applies a preset size, and sometimes a visibility, to a child view added through a
 * LinearLayoutBuilder, picking the preset by an integer id so one class can serve many children.
 * invoke casts its argument to the type that id expects and assigns parameters from
 * builder.generateLayoutParams. Most presets then overwrite the width and height of those
 * parameters. A view of the wrong type for its id fails with ClassCastException, and every id
 * outside 0 to 13 takes the Button branch.
 */
package com.yandex.passport.sloth.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT as matchParent
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT as wrapContent
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evraro.size.metrics
import com.galraro.visum.layouts.LinearLayoutBuilder
import com.yandex.passport.internal.ui.bouncer.roundabout.Sizes

/**
 * builder supplies the layout params and, for id 12, has its own gravity changed. classId picks
 * the preset and is fixed for the life of the instance.
 */
internal class LayoutParamsAction(
    val builder: LinearLayoutBuilder,
    val classId: Int
) : (Any?) -> Unit {
    /**
     * Used as the configure lambda passed alongside a child view, so t is that view. Density sizes
     * read metrics at call time: 12dp at density 2.0 is 24 px, and at 2.625 it is 31 px because
     * toInt truncates 31.5.
     */
    override fun invoke(t: Any?) {
        when (classId) {
            0 -> (t as ImageView).apply {
                // The wrap/wrap arguments are replaced at once, so this preset ends with full
                // width and content height.
                layoutParams = builder.generateLayoutParams(wrapContent, wrapContent).apply {
                    width = matchParent
                    height = wrapContent
                }
            }
            1 -> (t as ImageView).apply {
                layoutParams = builder.generateLayoutParams(wrapContent, wrapContent).apply {
                    width = matchParent
                    height = wrapContent
                }
            }
            2 -> (t as TextView).apply {
                layoutParams = builder.generateLayoutParams(wrapContent, wrapContent).apply {
                    width = matchParent
                    height = wrapContent
                }
            }
            3 -> (t as Button).apply {
                layoutParams = builder.generateLayoutParams(wrapContent, wrapContent).apply {
                    width = matchParent
                    height = wrapContent
                }
            }
            4 -> (t as Button).apply {
                // Besides sizing, this preset hides the button; GONE means it takes no space in
                // the linear layout.
                visibility = View.GONE
                layoutParams = builder.generateLayoutParams(wrapContent, wrapContent).apply {
                    width = matchParent
                    height = wrapContent
                }
            }
            5 -> (t as TextView).apply {
                layoutParams = builder.generateLayoutParams(wrapContent, wrapContent).apply {
                    width = matchParent
                    height = wrapContent
                }
            }
            6 -> (t as Button).apply {
                layoutParams = builder.generateLayoutParams(wrapContent, wrapContent).apply {
                    width = matchParent
                    height = wrapContent
                }
            }
            7 -> (t as ImageView).apply {
                // The cast requires the builder to produce LinearLayout.LayoutParams, because only
                // that type carries the margins and gravity set here.
                layoutParams = (builder.generateLayoutParams(wrapContent, wrapContent) as LinearLayout.LayoutParams).apply {
                    // The avatar gets a square size from Sizes.AvatarFull and a 12dp margin on
                    // every side.
                    width = Sizes.AvatarFull
                    height = Sizes.AvatarFull
                    marginStart = (12 * metrics.density).toInt()
                    marginEnd = (12 * metrics.density).toInt()
                    topMargin = (12 * metrics.density).toInt()
                    bottomMargin = (12 * metrics.density).toInt()
                }
            }
            8 -> (t as TextView).apply {
                layoutParams = (builder.generateLayoutParams(wrapContent, wrapContent) as LinearLayout.LayoutParams).apply {
                    height = wrapContent
                    width = matchParent
                    marginEnd = (12 * metrics.density).toInt()
                    // This gravity places the child within its own slot, unlike id 12, which
                    // changes the layout's gravity.
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                }
            }
            9 -> (t as View).apply {
                // Unlike the other presets, this size is passed straight to generateLayoutParams
                // and not overwritten.
                layoutParams = builder.generateLayoutParams(matchParent, wrapContent)
            }
            10 -> (t as HorizontalScrollView).apply {
                layoutParams = builder.generateLayoutParams(wrapContent, wrapContent).apply {
                    width = matchParent
                    height = wrapContent
                }
            }
            11 -> (t as View).apply {
                layoutParams = builder.generateLayoutParams(wrapContent, wrapContent).apply {
                    width = matchParent
                    // A fixed 32dp height, for example 64 px at density 2.0.
                    height = (32 * metrics.density).toInt()
                }
            }
            12 -> (t as View).apply {
                visibility = View.GONE
                // Sets gravity on the builder's layout rather than on this view, so it changes the
                // placement of every child of that layout, not just this one.
                builder.gravity = Gravity.CENTER
                layoutParams = builder.generateLayoutParams(wrapContent, wrapContent).apply {
                    // A 50dp square, for example 150 px at density 3.0.
                    width = (50 * metrics.density).toInt()
                    height = (50 * metrics.density).toInt()
                }
            }
            13 -> (t as TextView).apply {
                layoutParams = builder.generateLayoutParams(wrapContent, wrapContent).apply {
                    width = matchParent
                    height = wrapContent
                }
            }
            else -> (t as Button).apply {
                // Reached by every id other than 0 to 13, including 14 as passed by
                // SlothZeroPageUi for its back button, so the view must be a Button.
                layoutParams = builder.generateLayoutParams(wrapContent, wrapContent).apply {
                    width = matchParent
                    height = wrapContent
                }
            }
        }
    }
}
