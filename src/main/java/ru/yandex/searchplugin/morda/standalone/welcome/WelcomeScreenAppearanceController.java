/*
 * Decides whether the welcome screen should be shown at startup. shouldShow runs an ordered chain
 * of checks over a command-line switch, feature flags, stored preferences, the current screen
 * state and the isCleanLaunch flag. It returns at the first check that settles the answer, so the
 * order of the checks sets their priority.
 */
package ru.yandex.searchplugin.morda.standalone.welcome;

import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.FragmentActivity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import okhttp3.Handshake$Companion;

import org.chromium.base.CommandLine;

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public final class WelcomeScreenAppearanceController {
    public final FragmentActivity activity;
    public final AppPreferencesManagerImpl appPreferencesManager;
    public final Optional defaultBrowserDivFragmentDeps;
    public final Optional syncOnboardingFragmentDeps;
    /**
     * Defaults to false. While it is false, shouldShow returns false unless always_show_tutorial
     * forces the screen on or the screen is already showing.
     */
    public boolean isCleanLaunch;

    public WelcomeScreenAppearanceController(YandexBrowserMainActivity activity,
            AppPreferencesManagerImpl appPreferencesManager, Optional syncOnboardingFragmentDeps,
            Optional defaultBrowserDivFragmentDeps) {
        this.activity = activity;
        this.appPreferencesManager = appPreferencesManager;
        this.syncOnboardingFragmentDeps = syncOnboardingFragmentDeps;
        this.defaultBrowserDivFragmentDeps = defaultBrowserDivFragmentDeps;
    }

    public final boolean shouldShow() {
        // The disabling switch and the brand feature override everything else, including the
        // always_show_tutorial preference checked next.
        if (CommandLine.sInstance.hasSwitch("disable-tutorial") ||
                Features.INTERTECHSERVICES_BRAND.isEnabled()) {
            return false;
        }
        if (CommonPreferences.getBoolean("always_show_tutorial", false)) {
            return true;
        }
        // Either of the two stored preferences, or the SKIP_WELCOME feature, suppresses the screen
        // even on a clean launch.
        if (appPreferencesManager.mSharedPreferences.mSharedPreferences.getBoolean("forbid_welcome_screen_show", false)
                || appPreferencesManager.mSharedPreferences.mSharedPreferences.getBoolean("skip_welcome_screen_and_permissions", false)
                || Features.SKIP_WELCOME.isEnabled()) {
            return false;
        }
        if (WelcomeScreenViewControllerImpl.isWelcomeScreenShowing(activity)) {
            // The welcome screen is already showing: inflate its stub if it is still there.
            View stub = activity.findViewById(R.id.welcome_screen_stub);
            if (stub != null) {
                ((ViewStub) stub).inflate();
                return true;
            }
            return true;
        }
        if (!isCleanLaunch) {
            return false;
        }
        if (WelcomeScreenViewControllerImpl.isWelcomeScreenShowing(activity)) {
            return true;
        }
        // At this point the launch is clean and the welcome screen is not yet showing, so the
        // decision passes to the shouldShowWelcomeFragment check.
        if (!Handshake$Companion.shouldShowWelcomeFragment(activity)) {
            return false;
        }
        // This branch applies only when DISABLE_STORIES_ON_FOLDABLE_DEVICES is on, the device is
        // foldable and WELCOME_SCREEN_SPLASH is off. For example, sync deps present with
        // skip_sync_fragment false gives true. Sync deps absent, or that parameter true, gives
        // whatever defaultBrowserDivFragmentDeps.isPresent() returns.
        if (Features.DISABLE_STORIES_ON_FOLDABLE_DEVICES.isEnabled()
                && Config.sConfigCore.isDeviceFoldable()
                && !Features.WELCOME_SCREEN_SPLASH.isEnabled()) {
            if (syncOnboardingFragmentDeps.isPresent()) {
                if (!ConfigCore.getParam_gJ3kvFI(Features.NO_INTERACTION_VIDEO_TUTORIAL, "skip_sync_fragment", false)) {
                    return true;
                }
            }
            return defaultBrowserDivFragmentDeps.isPresent();
        }
        // The screen is shown whenever any part of the foldable condition is false.
        return true;
    }
}
