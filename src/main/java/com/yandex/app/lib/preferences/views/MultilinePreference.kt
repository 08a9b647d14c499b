/*
 * Renders a settings row whose title, summary and extra value text can all be search-highlighted,
 * with an optional lock that disables the row and shows a lock icon beside the title. Callers set
 * the public fields and then call notifyChanged, so that onBindViewHolder copies the fields onto
 * the views. applyHighlight rewrites title, summary and value in one pass and triggers that rebind
 * itself. isLocked feeds isEnabled, which performClick checks before passing a click on.
 */
package com.yandex.app.lib.preferences.views

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.yandex.app.lib.preferences.search.HighlightablePreference
import com.yandex.yazeka.R

class MultilinePreference : Preference, HighlightablePreference {

    /**
     * Captured from the title once the superclass constructor has run, so later title changes,
     * highlighting included, do not update it; set it explicitly to change the row's description.
     */
    var contentDescription: CharSequence? = title
    var value: CharSequence = ""
    /**
     * -1 means no custom color, and onBindViewHolder then falls back to defaultTextColor.
     */
    var titleColor: Int = -1
    var isLocked = false
    var selected = false
    /**
     * Read from the textColor of the Setting_TitleText style, or from the settings title color
     * resource when the style defines none.
     */
    val defaultTextColor: ColorStateList

    constructor(context: Context) : super(context) {
        layoutResource = R.layout.app_preference
        val a =
            context.obtainStyledAttributes(R.style.Setting_TitleText, intArrayOf(android.R.attr.textColor))
        defaultTextColor = a.getColorStateList(0) ?: context.resources.getColorStateList(
            R.color.bro_settings_item_title_color,
            null
        )
        a.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        layoutResource = R.layout.app_preference
        val a =
            context.obtainStyledAttributes(R.style.Setting_TitleText, intArrayOf(android.R.attr.textColor))
        defaultTextColor = a.getColorStateList(0) ?: context.resources.getColorStateList(
            R.color.bro_settings_item_title_color,
            null
        )
        a.recycle()
    }

    override fun applyHighlight(highlight: (CharSequence?) -> CharSequence?) {
        title = highlight(title)
        val highlightedSummary = highlight(summary)
        // Resetting first forces the change to be picked up.
        summary = ""
        summary = highlightedSummary
        // A null highlight result becomes empty, which makes onBindViewHolder hide the value view.
        value = highlight(value) ?: ""
        notifyChanged()
    }

    override fun isEnabled() = super.isEnabled() && !isLocked

    /** Open to the behaviour that sets this row's fields from outside. */
    public override fun notifyChanged() = super.notifyChanged()

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        holder.isDividerAllowedAbove = false
        val itemView = holder.itemView
        // The layout must contain an R.id.value TextView or the !! throws; an empty value, for
        // example after a highlight returned null, hides the view entirely.
        with(itemView.findViewById<TextView>(R.id.value)!!) {
            if (TextUtils.isEmpty(value)) visibility = View.GONE
            else {
                visibility = View.VISIBLE
                text = value
            }
        }
        with(itemView.findViewById<TextView>(android.R.id.title)!!) {
            if (titleColor != -1) setTextColor(titleColor) else setTextColor(defaultTextColor)
            setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (isLocked) R.drawable.bro_preference_lock else 0,
                0
            )
        }
        itemView.isSelected = selected
        itemView.contentDescription = contentDescription
        // setAllowClickWhenDisabled exists only from API 31; passing false keeps a locked, and so
        // disabled, row from still taking clicks.
        if (Build.VERSION.SDK_INT >= 31) {
            itemView.setAllowClickWhenDisabled(false)
        }
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfoCompat) {
        info.className = "android.widget.Button"
    }

    override fun performClick() {
        if (isEnabled()) super.performClick()
    }
}
