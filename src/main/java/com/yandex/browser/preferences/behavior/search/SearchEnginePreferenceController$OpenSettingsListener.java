package com.yandex.browser.preferences.behavior.search;

import android.app.Activity;
import android.content.DialogInterface;

import ru.yandex.searchplugin.utils.Device;

/**
 * "Open settings" on [SearchEnginePreferenceController]'s disabled-microphone dialog.
 * Moved out of yads.x90$$ExternalSyntheticLambda0 (kind 22).
 */
public final class SearchEnginePreferenceController$OpenSettingsListener implements DialogInterface.OnClickListener {
    public final SearchEnginePreferenceController f$0;

    public SearchEnginePreferenceController$OpenSettingsListener(SearchEnginePreferenceController controller) {
        this.f$0 = controller;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // "Open settings" on the disabled-microphone dialog: this app's system settings.
        Activity activity = (Activity) this.f$0.mMainSettingsRouter;
        activity.startActivity(Device.createAppSettings(activity));
    }
}
