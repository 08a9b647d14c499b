package com.yandex.app.lib.preferences.behavior;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.Preference;

public class PreferenceBehavior {

    @NonNull
    public final PreferenceAppearance appearance;

    @NonNull
    public final PreferenceController controller;

    /** The preference this behaviour was last bound to by initPreference; null until then. */
    @Nullable
    public Preference preference;

    public PreferenceBehavior(@NonNull PreferenceAppearance preferenceAppearance, @NonNull PreferenceController controller) {
        this.appearance = preferenceAppearance;
        this.controller = controller;
    }

    public void initPreference(@NonNull Preference preference) {
        this.preference = preference;
        // This dispatches to the subclass override, so subclass fields are set before onShow.
        updatePreference(preference);
        controller.onShow();

        // Returning true marks the click as handled. The controller receives no argument.
        preference.setOnPreferenceClickListener((arg) -> {
            controller.onClick();
            return true;
        });
    }

    /** Shows or hides the bound preference; before binding there is nothing to change. */
    public void setVisibility(boolean visible) {
        if (preference != null) {
            preference.setVisible(visible);
        }
    }

    /** The form the category observers call; each passes false as the flag, whose other use no file shows. */
    public void setVisibility(boolean visible, boolean flag) {
        setVisibility(visible);
    }

    public void updatePreference(@NonNull Preference preference) {
        PreferenceAppearance appearance = this.appearance;
        preference.setVisible(appearance.isVisible());
        preference.setTitle(appearance.getTitle());
        preference.setSummary(appearance.getSummary());
        preference.setEnabled(appearance.isEnabled());

        int iconRes = appearance.getIconRes();
        Number number = iconRes;
        // -1 is the no-icon default and keeps any existing icon. Any other value, including 0,
        // goes to getDrawable.
        if (iconRes == -1) {
            number = null;
        }
        if (number != null) {
            // The change notice fires only when the Drawable reference differs. The resource id is
            // stored either way.
            preference.setIcon(number.intValue());
        }
    }
}
