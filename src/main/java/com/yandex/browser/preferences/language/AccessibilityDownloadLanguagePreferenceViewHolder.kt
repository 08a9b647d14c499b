/*
 * Renders one downloadable-language row in one of four states: download offered, downloading, not
 * selected or selected. Each state hides all state views, shows its own, and relabels the row's
 * click action for accessibility services. The row's content description is built from the
 * locale's display name plus a spoken state. initViewHolder must run before onBind, because onBind
 * reads the view fields that initViewHolder looks up.
 */
package com.yandex.browser.preferences.language

import android.view.View
import android.widget.ProgressBar
import android.widget.RadioButton
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.yandex.browser.preferences.dynamic.PreferenceItem
import com.yandex.browser.preferences.dynamic.PreferenceViewHolder
import com.yandex.yazeka.R

class AccessibilityDownloadLanguagePreferenceViewHolder(view: View) : PreferenceViewHolder(view) {

    /**
     * These stay unset until initViewHolder runs, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressBar: ProgressBar
    lateinit var cancelButton: View
    lateinit var downloadButton: View
    lateinit var radioButton: RadioButton

    override fun initViewHolder() {
        super.initViewHolder()

        itemView.apply {
            progressBar = findViewById(R.id.progress)
            cancelButton = findViewById(R.id.cancel_button)
            downloadButton = findViewById(R.id.download)
            radioButton = findViewById(R.id.radio_button)
        }
    }

    override fun onBind(item: PreferenceItem) {
        // The cast throws ClassCastException for any other item type, and after it the compiler
        // treats item as a DownloadLanguagePreferenceItem so that state and locale can be read.
        item as DownloadLanguagePreferenceItem
        super.onBind(item)

        when (item.state) {
            ManualLanguageSelectionSettingsFragment.SWITCH_DOWNLOAD_TYPE -> {
                reset()
                downloadButton.isVisible = true
                // Keeps the click action but gives it the download button's text as its spoken
                // label.
                ViewCompat.replaceAccessibilityAction(itemView,
                        AccessibilityActionCompat.ACTION_CLICK,
                        itemView.context.getString(R.string.bro_settings_manual_language_selection_preferences_download_button_text),
                        AccessibilityCommand(13))
                updateContentDescription(item, null)
            }
            ManualLanguageSelectionSettingsFragment.SWITCH_DOWNLOADING_TYPE -> {
                reset()
                progressBar.isVisible = true
                cancelButton.isVisible = true
                // With a null command the action is only relabelled, so a click still runs the
                // view's own click handling.
                ViewCompat.replaceAccessibilityAction(itemView,
                        AccessibilityActionCompat.ACTION_CLICK,
                        itemView.context.getString(R.string.bro_settings_manual_language_cancel_download_accessibility_action),
                        null)
                updateContentDescription(item, R.string.bro_settings_manual_language_downloading_accessibility_state)
            }
            ManualLanguageSelectionSettingsFragment.SWITCH_NOT_SELECTED_TYPE -> {
                reset()
                radioButton.isVisible = true
                radioButton.isChecked = false
                ViewCompat.replaceAccessibilityAction(itemView,
                        AccessibilityActionCompat.ACTION_CLICK,
                        itemView.context.getString(R.string.bro_settings_manual_language_select_accessibility_action),
                        AccessibilityCommand(14))
                updateContentDescription(item, R.string.bro_settings_manual_language_not_checked_accessibility_state)
            }
            ManualLanguageSelectionSettingsFragment.SWITCH_SELECTED_TYPE -> {
                reset()
                radioButton.isVisible = true
                radioButton.isChecked = true
                // This branch leaves the click action as it was and changes only the visible radio
                // state and the description.
                updateContentDescription(item, R.string.bro_settings_manual_language_checked_accessibility_state)
            }
        }

        // Runs after whichever branch matched, so the delegate and the focus action are set up
        // again on every bind.
        ViewCompat.setAccessibilityDelegate(itemView, AccessibilityDelegateImpl(this, item))
        ViewCompat.replaceAccessibilityAction(itemView,
                AccessibilityActionCompat.ACTION_ACCESSIBILITY_FOCUS,
                null,
                AccessibilityCommand(this@AccessibilityDownloadLanguagePreferenceViewHolder, item))
    }

    // Hides every state view so that each state shows only its own ones.
    fun reset() {
        progressBar.isGone = true
        cancelButton.isGone = true
        downloadButton.isGone = true
        radioButton.isGone = true
    }

    /**
     * With displayName "English" and a null id the result is "English " with a trailing space;
     * with a state id the state text follows the space.
     */
    fun updateContentDescription(item: DownloadLanguagePreferenceItem, accessibilityStateId: Int?) {
        itemView.contentDescription = buildString {
            append(item.locale.displayName)
            append(" ")
            append(accessibilityStateId?.let { id -> itemView.context.getString(id) } ?: "")
        }
    }
}
