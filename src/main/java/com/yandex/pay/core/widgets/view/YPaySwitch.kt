/*
 * Draws an on/off switch from two plain views, a track and a thumb, laid out by this
 * ConstraintLayout. Setting isChecked and changing the enabled state both go through refreshState.
 * That method retints the track, re-pins the thumb to the parent's start or end with a
 * ConstraintSet, and then passes the layout change and animationDuration to
 * runLayoutChangesAnimation. The init block sizes and styles the children and adds the track
 * before the thumb, so the thumb is drawn on top. It ends with one refreshState call so the
 * initial unchecked state is shown.
 */
package com.yandex.pay.core.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat

import com.yandex.pay.core.design.extensions.runLayoutChangesAnimation
import com.yandex.yazeka.R

internal class YPaySwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Ids are kept in fields because ConstraintSet addresses children by id rather than by
     * reference.
     */
    private val thumbViewId = View.generateViewId()
    private val thumb = View(context).apply { id = thumbViewId }

    private val container = ConstraintLayout(context).apply { id = View.generateViewId() }

    private val trackViewId = View.generateViewId()
    private val track = View(context).apply { id = trackViewId }

    /**
     * Every assignment, even of an unchanged value, triggers a full refreshState.
     */
    var isChecked = false
        set(value) {
            field = value
            refreshState()
        }

    /**
     * Read on each refresh, so a new value applies from the next state change onward.
     */
    var animationDuration = 300L

    init {
        // Clipping is off for this view, its outline and its padding, so the thumb and its
        // elevation shadow may draw past these bounds.
        setClipChildren(false)
        setClipToOutline(false)
        setClipToPadding(false)

        thumb.setClipToOutline(false)

        container.layoutParams = LayoutParams(
            resources.getDimensionPixelSize(R.dimen.ypay_switch_width),
            resources.getDimensionPixelSize(R.dimen.ypay_switch_height),
        )
        val paddingHorizontal = resources.getDimensionPixelSize(R.dimen.ypay_switch_padding_horizontal)
        val paddingVertical = resources.getDimensionPixelSize(R.dimen.ypay_switch_padding_vertical)
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)

        // The thumb reuses the track drawable but is tinted with the handle colour; if the
        // drawable cannot be loaded, the thumb gets no background.
        context.getDrawable(R.drawable.ypay_bg_switch_track)?.let {
            it.setTint(ContextCompat.getColor(context, R.color.ypay_control_handle_default))
            thumb.background = it
        }
        thumb.elevation = resources.getDimensionPixelSize(R.dimen.ypay_grid_4).toFloat()

        addView(
            track,
            LayoutParams(
                resources.getDimensionPixelSize(R.dimen.ypay_switch_track_width),
                resources.getDimensionPixelSize(R.dimen.ypay_switch_track_height)
            )
        )

        addView(
            thumb,
            LayoutParams(
                resources.getDimensionPixelSize(R.dimen.ypay_switch_thumb_size),
                resources.getDimensionPixelSize(R.dimen.ypay_switch_thumb_size)
            )
        )

        // Needed because the isChecked initializer does not run its setter; without this call no
        // constraints or track tint would be set.
        refreshState()
    }

    private fun refreshState() {
        // Disabled takes priority over checked, so a disabled switch shows the same colour whether
        // it is on or off.
        val colorRes = when {
            isEnabled && isChecked -> R.color.ypay_control_active_dark
            isEnabled && !isChecked -> R.color.ypay_control_default
            else -> R.color.ypay_control_active_dark_disabled
        }
        context.getDrawable(R.drawable.ypay_bg_switch_track)?.let {
            it.setTint(ContextCompat.getColor(context, colorRes))
            track.background = it
        }
        val constraintSet = ConstraintSet()
        // clone copies the children's current constraints, so the thumb side from the previous
        // state must be cleared; otherwise the thumb would be tied to both sides and centred.
        constraintSet.clone(this)
        constraintSet.connect(trackViewId, START, PARENT_ID, START)
        constraintSet.connect(trackViewId, END, PARENT_ID, END)
        constraintSet.connect(trackViewId, TOP, PARENT_ID, TOP)
        constraintSet.connect(trackViewId, BOTTOM, PARENT_ID, BOTTOM)
        if (isChecked) {
            constraintSet.clear(thumbViewId, START)
            constraintSet.connect(thumbViewId, END, PARENT_ID, END)
            constraintSet.connect(thumbViewId, TOP, PARENT_ID, TOP)
            constraintSet.connect(thumbViewId, BOTTOM, PARENT_ID, BOTTOM)
        } else {
            constraintSet.clear(thumbViewId, END)
            constraintSet.connect(thumbViewId, START, PARENT_ID, START)
            constraintSet.connect(thumbViewId, TOP, PARENT_ID, TOP)
            constraintSet.connect(thumbViewId, BOTTOM, PARENT_ID, BOTTOM)
        }
        constraintSet.applyTo(this)
        runLayoutChangesAnimation(this, animationDuration)
    }

    override fun setEnabled(enabled: Boolean) {
        // super runs first so that isEnabled already holds the new value when refreshState reads
        // it.
        super.setEnabled(enabled)
        refreshState()
    }
}
