/*
 * Styles a compact switch by swapping in custom thumb and track drawables and removing padding,
 * background and width enforcement. It sets a minimum width from a dimension and tints the thumb
 * and track by checked and enabled state. createColorStateList turns each ColorStateEntry into one
 * state row and one resolved colour.
 */
package com.yandex.pay.core.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import androidx.appcompat.widget.SwitchCompat

import com.yandex.pay.core.design.extensions.getColor
import com.yandex.yazeka.R

internal class SwitchToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchCompat(context, attrs) {

    init {
        setThumbResource(R.drawable.ypay_bg_switch_thumb)
        setTrackResource(R.drawable.ypay_bg_switch_track)

        setEnforceSwitchWidth(false)

        setThumbTextPadding(0)
        setSwitchPadding(0)

        background = null

        setSwitchMinWidth(resources.getDimensionPixelSize(R.dimen.ypay_switch_toggle_width))

        // Each entry pairs a colour with two state attributes, and a negated attribute matches
        // when that state is off. The four entries cover every checked and enabled combination:
        // for example, a checked but disabled switch gets ypay_control_active_dark_disabled.
        trackTintList = createColorStateList(
            ColorStateEntry(
                R.color.ypay_control_active_dark,
                android.R.attr.state_checked,
                android.R.attr.state_enabled
            ),
            ColorStateEntry(
                R.color.ypay_control_active_dark_disabled,
                android.R.attr.state_checked,
                -android.R.attr.state_enabled
            ),
            ColorStateEntry(
                R.color.ypay_control_default,
                -android.R.attr.state_checked,
                android.R.attr.state_enabled
            ),
            ColorStateEntry(
                R.color.ypay_control_default_disabled,
                -android.R.attr.state_checked,
                -android.R.attr.state_enabled
            )
        )
        // The thumb uses the same handle colour whether checked or not, so only the enabled state
        // changes it.
        thumbTintList = createColorStateList(
            ColorStateEntry(
                R.color.ypay_control_handle_default,
                android.R.attr.state_checked,
                android.R.attr.state_enabled
            ),
            ColorStateEntry(
                R.color.ypay_control_handle_disabled,
                android.R.attr.state_checked,
                -android.R.attr.state_enabled
            ),
            ColorStateEntry(
                R.color.ypay_control_handle_default,
                -android.R.attr.state_checked,
                android.R.attr.state_enabled
            ),
            ColorStateEntry(
                R.color.ypay_control_handle_disabled,
                -android.R.attr.state_checked,
                -android.R.attr.state_enabled
            )
        )
    }

    private fun createColorStateList(
        vararg stateMaps: ColorStateEntry
    ): ColorStateList {

        // Rows are filled in entry order, and ColorStateList uses the first row that matches the
        // current state, so the order of the entries matters.
        val states = Array(stateMaps.size) { intArrayOf() }
        val colors = IntArray(stateMaps.size)
        for ((index, pair) in stateMaps.withIndex()) {
            val stateMap = intArrayOf(pair.state1, pair.state2)
            states[index] = stateMap
            // Each colour resource is resolved to an int at the same index as its state row,
            // keeping the two arrays aligned.
            colors[index] = getColor(pair.colorRes, this)
        }
        return ColorStateList(states, colors)
    }
}
