/*
 * Builds the switch behaviour for the floating tab row. It pairs the given appearance with a
 * bridge controller that wraps an overlay-window switch preference. The overlay switch is created
 * only when the FAB_TAB feature is on; when the feature is off, the bridge receives null.
 */
package com.yandex.browser.preferences.behavior.other;

import android.app.Activity;

import coil.util._FileSystems;

import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour;
import com.yandex.browser.config.Features;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.preferences.behavior.base.LegacySwitchPreferenceControllerBridge;
import com.yandex.browser.preferences.views.overlaywindow.PermissionGrantedChecker;
import com.yandex.browser.preferences.views.overlaywindow.OpenPermissionsRunnable;
import com.yandex.browser.preferences.views.overlaywindow.OverlayWindowSwitchPreference;
import com.yandex.browser.report.realtime.internal.RTMLibRTReporter$$ExternalSyntheticLambda0;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yazeka.R;

public interface OtherPreferenceBehaviorsModule {
    static SwitchPreferenceBehaviour provideFabTab(Activity activity,
                                                   ActivityCallbackDispatcher callbackDispatcher,
                                                   PreferencesManager preferencesManager,
                                                   FabTabPreferenceAppearance appearance) {
        // When the feature is on, the switch is bound to preferencesManager.fabEnabled. Its
        // permission check and its permission-opening action are built from the activity.
        final OverlayWindowSwitchPreference panelResponseSwitchPref = Features.FAB_TAB.isEnabled()
                ? _FileSystems.createOverlayWindowSwitchPref(activity, callbackDispatcher,
                R.string.bro_enable_fab_icon_return_setting_text,
                R.string.bro_enable_fab_setting_summary,
                R.id.bro_settings_preference_fab,
                preferencesManager.fabEnabled,
                new PermissionGrantedChecker(activity, 1),
                new RTMLibRTReporter$$ExternalSyntheticLambda0(16),
                new OpenPermissionsRunnable(activity, 2)) : null;
        final LegacySwitchPreferenceControllerBridge controller = new LegacySwitchPreferenceControllerBridge(callbackDispatcher, panelResponseSwitchPref);
        // The same bridge instance fills both controller slots of the behaviour.
        return new SwitchPreferenceBehaviour(appearance, controller, controller);
    }
}
