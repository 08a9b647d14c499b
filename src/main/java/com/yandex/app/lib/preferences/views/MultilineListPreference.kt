/*
 * A list preference whose title may wrap over several lines, bound with the shared preference
 * layout, reported to accessibility as a button, and able to take search highlighting on its title
 * and summary.
 */
package com.yandex.app.lib.preferences.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.preference.ListPreference
import androidx.preference.PreferenceViewHolder
import com.yandex.app.lib.preferences.search.HighlightablePreference
import com.yandex.browser.base.utils.ViewUtils
import com.yandex.yazeka.R

class MultilineListPreference(
    context: Context,
    attrs: AttributeSet?,
) : ListPreference(context, attrs), HighlightablePreference {

    /**
     * Captures the title only at construction, so later title changes, highlighting included, do
     * not update it.
     */
    var contentDescription: CharSequence? = title

    init {
        layoutResource = R.layout.app_preference
        isIconSpaceReserved = true
    }

    override fun applyHighlight(highlight: (CharSequence?) -> CharSequence?) {
        title = highlight(title)
        val highlightedSummary = highlight(summary)
        // Resetting first forces the change to be picked up.
        summary = ""
        summary = highlightedSummary
    }

    public override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val itemView = holder.itemView
        (ViewUtils.findViewById(android.R.id.title, itemView) as TextView).apply { setSingleLine(false) }
        itemView.contentDescription = contentDescription
    }

    /** Open to the behaviour that sets entries and title from outside. */
    public override fun notifyChanged() = super.notifyChanged()

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfoCompat) {
        // Super is not called, so only the class name is set here.
        info.className = "android.widget.Button"
    }
}
