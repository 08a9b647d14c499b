/*
 * Shows two radio buttons that switch between the Short and Detailed view modes, styled from a
 * ViewModeSelectorItem. The constructor inflates one of two layouts, chosen by
 * ALICE_SUMMARIZATION_REDESIGN. The child views are looked up lazily by id, so both layouts must
 * define the same ids. setViewModeSelectorItem applies the checked state, the click handlers and
 * the theme, in that order. Clicks report the new mode through the item's changeModeListener and
 * swap the two text colours themselves.
 */
package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton

import coil.util._Collections

import com.yandex.browser.config.Features
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items.ViewModeSelectorItem
import com.yandex.browser.summarization.internal.ui.viewmode.ViewMode
import com.yandex.yazeka.R

class ViewModeSelectorView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributes, defStyleAttr) {

    /**
     * Lazy lookups run on first use, after init has inflated the layout. LazyThreadSafetyMode.NONE
     * assumes every access happens on one thread.
     */
    private val container: ViewGroup by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.summarization_video_view_mode_buttons_container_v2)
    }
    private val backgroundView: View by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.summarization_video_view_mode_buttons_background_v2)
    }
    private val buttonShort: RadioButton by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.summarization_video_view_mode_button_short_v2)
    }
    private val buttonDetailed: RadioButton by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.summarization_video_view_mode_button_detailed_v2)
    }

    /**
     * Each listener compares against currentMode at click time, so tapping the mode that is
     * already selected neither notifies nor recolours. Calling this again replaces the previous
     * listeners.
     */
    fun setChangeListener(viewModeSelectorItem: ViewModeSelectorItem) {
        buttonShort.setOnClickListener {
            if (viewModeSelectorItem.currentMode == ViewMode.Detailed) {
                viewModeSelectorItem.changeModeListener.invoke(ViewMode.Short)
                _Collections.setTextColorRes(buttonShort, viewModeSelectorItem.textColorRes)
                _Collections.setTextColorRes(buttonDetailed, viewModeSelectorItem.notSelectedButtonTextColor)
            }
        }
        buttonDetailed.setOnClickListener {
            if (viewModeSelectorItem.currentMode == ViewMode.Short) {
                viewModeSelectorItem.changeModeListener.invoke(ViewMode.Detailed)
                _Collections.setTextColorRes(buttonShort, viewModeSelectorItem.notSelectedButtonTextColor)
                _Collections.setTextColorRes(buttonDetailed, viewModeSelectorItem.textColorRes)
            }
        }
    }

    fun setViewModeSelectorItem(viewModeSelectorItem: ViewModeSelectorItem) {
        setCurrentMode(viewModeSelectorItem)
        setChangeListener(viewModeSelectorItem)
        setTheme(viewModeSelectorItem)
    }

    /**
     * Both flags are set from one comparison each, so the button matching currentMode is checked
     * and the other is cleared.
     */
    fun setCurrentMode(viewModeSelectorItem: ViewModeSelectorItem) {
        val currentMode = viewModeSelectorItem.currentMode
        buttonDetailed.isChecked = currentMode == ViewMode.Detailed
        buttonShort.isChecked = currentMode == ViewMode.Short
    }

    fun setTheme(viewModeSelectorItem: ViewModeSelectorItem) {
        val textColorRes = viewModeSelectorItem.textColorRes
        val notSelectedButtonTextColorRes = viewModeSelectorItem.notSelectedButtonTextColor
        val currentMode = viewModeSelectorItem.currentMode

        // backgroundColor serves twice: as this view's background and as an SRC_IN filter on
        // backgroundView. The filter recolours the drawable's pixels but keeps their alpha, so its
        // shape stays.
        _Collections.setBackgroundColorRes(viewModeSelectorItem.backgroundColor, this)
        container.setBackgroundResource(viewModeSelectorItem.buttonsContainerBackgroundRes)
        // The container tint is applied only when the item supplies one; otherwise the resource
        // set on the line above is shown untinted.
        viewModeSelectorItem.buttonsContainerColor?.let { _Collections.setBackgroundTintColorRes(it, container) }

        backgroundView.background.colorFilter =
            PorterDuffColorFilter(context.getColor(viewModeSelectorItem.backgroundColor), PorterDuff.Mode.SRC_IN)

        // The text colours mirror the click handlers: the selected mode's button gets textColorRes
        // and the other gets notSelectedButtonTextColor.
        when (currentMode) {
            ViewMode.Short -> _Collections.setTextColorRes(buttonShort, textColorRes)
            ViewMode.Detailed -> _Collections.setTextColorRes(buttonShort, notSelectedButtonTextColorRes)
        }
        _Collections.setBackgroundDrawableRes(buttonShort, viewModeSelectorItem.leftButtonBackground)

        when (currentMode) {
            ViewMode.Short -> _Collections.setTextColorRes(buttonDetailed, notSelectedButtonTextColorRes)
            ViewMode.Detailed -> _Collections.setTextColorRes(buttonDetailed, textColorRes)
        }
        _Collections.setBackgroundDrawableRes(buttonDetailed, viewModeSelectorItem.rightButtonBackground)
    }

    /**
     * This runs after the lazy properties are declared but before any of them is read, so the
     * views exist by their first lookup.
     */
    init {
        View.inflate(
            context,
            if (Features.ALICE_SUMMARIZATION_REDESIGN.isEnabled()) R.layout.summarization_video_view_mode_selector_alice_ai else
                R.layout.summarization_video_view_mode_selector,
            this
        )
    }
}
