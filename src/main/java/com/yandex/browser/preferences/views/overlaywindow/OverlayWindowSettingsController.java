package com.yandex.browser.preferences.views.overlaywindow;

import com.yandex.browser.preferences.views.BaseBooleanPreference$OnBooleanPreferenceChangedListener;

/**
 * Settings-side helpers of the overlay window switches.
 */
public final class OverlayWindowSettingsController {
    private OverlayWindowSettingsController() {
    }

    /**
     * A switch listener that hands every change to the delegate. Turning the switch on while the
     * overlay permission is missing also runs the given runnable, which opens the permission
     * settings.
     */
    public static BaseBooleanPreference$OnBooleanPreferenceChangedListener createSwitchCheckedChangeListener(
            OverlayWindowSettingsController$OnCheckedChangedDelegate delegate,
            OverlayWindowSwitchPreference$PermissionChecker permissionChecker,
            Runnable onPermissionSettingsLaunchNeeded) {
        return isChecked -> {
            if (isChecked && !permissionChecker.isPermissionGranted()) {
                onPermissionSettingsLaunchNeeded.run();
            }
            delegate.onCheckedChanged(isChecked);
        };
    }
}
