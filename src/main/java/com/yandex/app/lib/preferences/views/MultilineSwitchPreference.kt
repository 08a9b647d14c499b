/*
 * Shows a switch settings row with search highlighting and an optional lock that disables the row
 * and puts a lock icon on the title. applyHighlight remembers the highlight function, so
 * callChangeListener can reapply it to title and summary after every toggle. Until a search sets a
 * function, the identity default leaves the text unchanged. onBindViewHolder puts the description
 * on the title when the layout has one, and on the whole row otherwise.
 */
package com.yandex.app.lib.preferences.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceViewHolder
import androidx.preference.SwitchPreferenceCompat
import com.yandex.app.lib.preferences.search.HighlightablePreference
import com.yandex.yazeka.R

class MultilineSwitchPreference : SwitchPreferenceCompat, HighlightablePreference {

    @JvmField
    var contentDescription: CharSequence? = title
    @JvmField
    var isLocked = false
    var highlight: (CharSequence?) -> CharSequence? = { it }

    constructor(context: Context) : super(context) {
        layoutResource = R.layout.app_preference_switch
    }

    /**
     * Routes through the three-argument constructor, so the switch layout is set on this path too.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs = attrs, defStyleAttr = R.attr.switchPreferenceStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        layoutResource = R.layout.app_preference_switch
    }

    override fun applyHighlight(highlight: (CharSequence?) -> CharSequence?) {
        this.highlight = highlight

        title = highlight(title)
        val highlightedSummary = this.highlight(summary)
        // Resetting first forces the change to be picked up.
        summary = ""
        summary = highlightedSummary
    }

    /**
     * The listener runs first and its accept or reject result is returned unchanged; the title and
     * summary are rehighlighted either way.
     */
    override fun callChangeListener(newValue: Any?): Boolean {
        val result = super.callChangeListener(newValue)
        title = highlight(title)
        val highlightedSummary = highlight(summary)
        summary = ""
        summary = highlightedSummary
        return result
    }

    override fun isEnabled() = super.isEnabled() && !isLocked

    /** Open to the behaviours that set the description and lock from outside. */
    public override fun notifyChanged() = super.notifyChanged()

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        val itemView = holder.itemView
        super.onBindViewHolder(holder)
        if (Build.VERSION.SDK_INT >= 31) {
            itemView.setAllowClickWhenDisabled(false)
        }
        val title =
            itemView.findViewById<TextView?>(android.R.id.title)
        if (title == null) {
            itemView.contentDescription = contentDescription
        } else {
            title.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (isLocked) R.drawable.bro_preference_lock else 0,
                0,
            )
            title.contentDescription = contentDescription
        }
        // The layout must contain a summary TextView or this cast throws; marking it not important
        // keeps accessibility services from reading the summary as a separate item.
        val summary = itemView.findViewById<View>(android.R.id.summary) as TextView
        summary.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    override fun performClick() {
        if (isEnabled()) super.performClick()
    }
}
