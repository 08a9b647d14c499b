/*
 * Opens a system settings screen where the user can pick the default browser. The generic default
 * apps action is tried first through the settings launcher; if no activity handles it, Meizu and
 * Xiaomi devices get one vendor-specific intent each, and any other device gets no further
 * attempt.
 */
package com.yandex.browser.lib.setdefault.setter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;

import com.google.mlkit.common.internal.zzfApp;
import com.yandex.browser.lib.setdefault.state.DefaultStateIntentFactory;
import com.yandex.browser.root.ClidProviderHolder;

public final class SetDefaultLauncher {
    public static final String[] sExceptedDefaultPackages = {
        "com.huawei.android.internal.app",
        "android",
    };
    public final Activity mActivity;
    public final DefaultStateIntentFactory mIntentFactory;
    public final ClidProviderHolder mSettingsLauncher;

    public SetDefaultLauncher(
            Activity activity,
            DefaultStateIntentFactory intentFactory,
            ClidProviderHolder launcher,
            zzfApp unused) {
        mActivity = activity;
        mIntentFactory = intentFactory;
        mSettingsLauncher = launcher;
    }

    /**
     * Tries to open the default apps settings screen without a package name,
     * falling back to vendor-specific screens on Xiaomi and Meizu devices.
     *
     * @return whether a settings screen was launched
     */
    public final boolean tryLaunchSettingsWithoutPackageName() {
        final Activity activity = mActivity;
        final ClidProviderHolder launcher = mSettingsLauncher;
        // An ActivityNotFoundException from the launcher means no activity answers this action,
        // which moves the method on to the vendor checks.
        try {
            Intent common = new Intent();
            String action = "android.settings.MANAGE_DEFAULT_APPS_SETTINGS";
            common.setAction(action);
            launcher.launchSettings(activity, common);

            return true;
        } catch (ActivityNotFoundException neitherActionNorComponentFound) {
            // Fall back to vendor-specific settings screens below.
        }

        // Manufacturer names are matched exactly and case-sensitively by the string switch, so a
        // differently spelled name skips both vendor cases.
        switch (Build.MANUFACTURER) {
            case "Meizu": {
                Intent meizuSettings = new Intent();
                meizuSettings.setAction("android.settings.APPLICATION_SETTINGS");
                String defaultAppExtra = "currentListType";
                int browserIndex = 5;
                meizuSettings.putExtra(defaultAppExtra, browserIndex);
                try {
                    // A failure here ends at the break and the method returns false; no other
                    // intent is tried.
                    launcher.launchSettings(activity, meizuSettings);
                    return true;
                } catch (ActivityNotFoundException nomoreOptions) {
                    String modelWithVersion = Build.DISPLAY;
                }

                break;
            }
            case "Xiaomi": {
                Intent hijackedSettings = new Intent();
                // On Xiaomi the vendor action is sent with no extras.
                hijackedSettings.setAction(
                    "miui.intent.action.PREFERRED_APPLICATION_SETTINGS"
                );
                try {
                    launcher.launchSettings(activity, hijackedSettings);
                    return true;
                } catch (ActivityNotFoundException nomoreOptions) {
                    String modelWithVersion = Build.DISPLAY;
                }

                break;
            }
        }

        // Reached when every attempt failed or the manufacturer matched neither case; callers then
        // know that no settings screen was opened.
        return false;
    }

}
