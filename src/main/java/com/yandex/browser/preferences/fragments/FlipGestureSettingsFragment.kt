/*
 * Shows the flip gesture choices as radio buttons in a plain RadioGroup instead of Preference
 * rows. Each option is tied to an action string: the button starts checked when that string equals
 * the stored flipGestureAction, and a click stores it. Options are added in order: screenshot
 * (only with its flag), new incognito tab, then no action. The component is built lazily from the
 * host activity.
 */
package com.yandex.browser.preferences.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.yandex.app.lib.preferences.TitleProvider
import com.yandex.browser.config.Features
import com.yandex.browser.preferences.activities.BaseSettingsFragmentWithNavigationHost
import com.yandex.browser.preferences.di.BaseSettingsFragmentWithNavigationComponent
import com.yandex.yazeka.R

class FlipGestureSettingsFragment : Fragment(), TitleProvider {

    /**
     * Built on first access, so it needs an attached activity that implements
     * BaseSettingsFragmentWithNavigationHost. Otherwise requireActivity or the cast throws.
     */
    internal val component: BaseSettingsFragmentWithNavigationComponent by lazy {
        (requireActivity() as BaseSettingsFragmentWithNavigationHost)
            .baseFragmentWithNavigationBuilder().build()
    }

    override fun getSettingTitle(): String = resources.getString(R.string.bro_settings_flip_gesture_title)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bro_settings_fragment_gesture_actions, container, false)
        val actionGroup = view.findViewById<RadioGroup>(R.id.bro_settings_gesture_actions)

        if (Features.SCREENSHOTS.isEnabled) {
            // If the stored action is "tab_screenshot" but this flag is off, no button below
            // matches, so none starts checked.
            initAction(actionGroup, "tab_screenshot", R.string.bro_settings_gesture_action_screenshot)
        }
        initAction(actionGroup, "new_incognito_tab", R.string.bro_settings_gesture_action_new_incognito_tab)

        initAction(actionGroup, "no_action", R.string.bro_settings_gesture_no_action)

        return view
    }

    fun initAction(actionGroup: RadioGroup, action: String, @StringRes titleId: Int) {
        val actionButton = layoutInflater.inflate(
            R.layout.bro_settings_fragment_radio_button,
            actionGroup,
            false
        ) as RadioButton

        actionButton.text = getString(titleId)
        // The check is an exact string comparison against the stored value.
        actionButton.isChecked = action == component.preferencesManager.flipGestureAction.retrieve()
        actionButton.setOnClickListener {
            // Only a click stores a value; the initial isChecked above does not write anything.
            component.preferencesManager.flipGestureAction.store(action)
        }

        // The button is inflated with the group as parent but not attached, so it gets the group's
        // layout params, then it is added here.
        actionGroup.addView(actionButton)
    }
}
