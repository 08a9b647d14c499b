/*
 * Adapts a host fragment to the boolean-preference interface, with classId choosing which fragment
 * the host is cast to. With classId 0 the switch mirrors "no external provider enabled" on an
 * ExternalBlockersSettingsFragment. With any other value it mirrors the auto-select LiveData of a
 * ManualLanguageSelectionSettingsFragment. Passing an owner that does not match its classId throws
 * ClassCastException on the first call.
 */
package com.yandex.browser.preferences.externalblockers;

import androidx.fragment.app.Fragment;

import com.yandex.browser.preferences.dynamic.BooleanPreferenceItem;
import com.yandex.browser.preferences.language.ManualLanguageSelectionSettingsFragment;
import com.yandex.images.ImagesLogger;
import com.yandex.yazeka.R;

import java.util.Locale;

public final class FragmentSwitchItem implements BooleanPreferenceItem {
    public final Fragment owner;
    public final int classId;

    public FragmentSwitchItem(final Fragment fragment, final int classId) {
        this.classId = classId;
        this.owner = fragment;
    }

    @Override
    public final boolean getChecked() {
        int i = this.classId;
        switch (i) {
            case 0:
                // Checked means no provider is enabled, so the switch reads as "filtering off".
                return (boolean) (!((ExternalBlockersSettingsFragment) this.owner)
                        .mExternalProvidersHelper.hasEnabledProvider());
            default:
                // The LiveData value is unboxed, so a null autoSelect value throws
                // NullPointerException here.
                return (boolean) ((Boolean) ((ManualLanguageSelectionSettingsFragment) this.owner)
                        .getViewModel().autoSelect.getValue());
        }
    }

    @Override
    public final String getSummary() {
        int i = this.classId;
        // The classId 0 case returns null at the end, leaving the blocker switch without a
        // summary.
        if (i != 0) {
            ManualLanguageSelectionSettingsFragment fragment =
                    ((ManualLanguageSelectionSettingsFragment) this.owner);
            if ((Boolean) fragment.getViewModel().autoSelect.getValue()) {
                // With auto-select on, the summary is the device locale's name in its own
                // language, e.g. Spanish gives "español", shown as "Español" after the
                // capitalisation below.
                Locale localeForLanguageTag = ImagesLogger.getCurrentDeviceLocale(
                        fragment.requireContext().getResources().getConfiguration());

                String value2 = localeForLanguageTag
                        .getDisplayName(
                                localeForLanguageTag);
                // Guards charAt(0), which would throw on an empty display name.
                if (value2.length() > 0) {
                    value2 = Character.toUpperCase(value2.charAt(0)) + value2.substring(1);
                }
                return value2;
            }
            return (String) fragment.requireActivity()
                    .getString(R.string.bro_settings_manual_language_selection_auto_mode_switcher_summary);
        }
        return null;
    }

    @Override
    public final String getTitle() {
        int i = this.classId;
        if (i != 0) {
            return ((ManualLanguageSelectionSettingsFragment) this.owner)
                    .getString(R.string.bro_settings_manual_language_selection_auto_mode_switcher_title);
        }
        return ((ExternalBlockersSettingsFragment) this.owner)
                .getString(R.string.bro_settings_content_filter_disabled_title);
    }

    @Override
    public final void setChecked(final boolean value) {
        int i = this.classId;
        switch (i) {
            case 0:
                // Only checking has an effect, which disables whichever provider is on; unchecking
                // changes nothing, so getChecked keeps reporting the helper's state.
                if (value) {
                    ((ExternalBlockersSettingsFragment) this.owner).mExternalProvidersHelper.disableEnabledProvider();
                }
                break;
            default:
                ((ManualLanguageSelectionSettingsFragment) this.owner).getViewModel()
                        .autoSelect.setValue(Boolean.valueOf(value));
                break;
        }
    }
}
