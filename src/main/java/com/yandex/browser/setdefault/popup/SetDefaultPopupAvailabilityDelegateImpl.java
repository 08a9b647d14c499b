/*
 * Decides whether the set-default popup may show and records its shows and dismissals in
 * preferences. shouldShow checks a command-line switch, whether the browser is enabled, the
 * default state, launch counters against feature parameters, and a show-count schedule with a cap,
 * then falls back to a new-wave rule. When the new-wave rule permits a show, it sets
 * mAboutToShowAsNewWave. onPopupShown then stores the show count and time and, if that flag is
 * set, the current wave number, so the same wave is not offered again.
 */
package com.yandex.browser.setdefault.popup;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.base.utils.preferences.PersistentPreferences$Holder;
import com.yandex.browser.config.BroMapiFeature;
import com.yandex.browser.config.ColdStartCountDefaultAvailabilityFeature$CounterType;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.NightMode;
import com.yandex.browser.experiments.AppDataProvider;
import com.yandex.browser.lib.setdefault.api.state.DefaultStateChecker;
import com.yandex.browser.lib.setdefault.api.state.model.DefaultStateResult;
import com.yandex.browser.root.CommonInitPreferences;
import com.yandex.browser.utils.DaggerKt;

import java.util.concurrent.TimeUnit;

import org.chromium.base.CommandLine;

import ru.yandex.common.util.TransactionableSharedPreferences;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.weatherlib.graphql.model.location.Location;

public final class SetDefaultPopupAvailabilityDelegateImpl implements SetDefaultPopupAvailabilityDelegate {
    public final Activity mActivity;
    /**
     * Set only by shouldShow's new-wave path and read by onPopupShown; this class never resets it
     * to false.
     */
    public boolean mAboutToShowAsNewWave;
    public final Location mShowConditions;
    public final DefaultStateChecker mDefaultStateChecker;

    public SetDefaultPopupAvailabilityDelegateImpl(YandexBrowserMainActivity yandexBrowserMainActivity, CommonInitPreferences commonInitPreferences, Location location, DefaultStateChecker defaultStateChecker) {
        this.mActivity = yandexBrowserMainActivity;
        this.mShowConditions = location;
        this.mDefaultStateChecker = defaultStateChecker;
    }

    @Override
    public final void onPopupDismissed() {
        // The incremented close count is what the popup reports after this call; the last-close
        // time is stored but not read by shouldShow.
        CommonPreferences.setInt(CommonPreferences.getInt("setdefault_popup_close_count", 0) + 1, "setdefault_popup_close_count");
        CommonPreferences.setLong(System.currentTimeMillis(), "setdefault_popup_last_close");
    }

    @Override
    public final void onPopupShown() {
        AppPreferencesManagerImpl appPreferencesManagerImpl = (AppPreferencesManagerImpl) this.mShowConditions.geoHierarchy;
        int i = appPreferencesManagerImpl.mSharedPreferences.mSharedPreferences.getInt("default_browser_popup_show_count", 0);
        long currentTimeMillis = System.currentTimeMillis();
        TransactionableSharedPreferences sharedPreferences = appPreferencesManagerImpl.mSharedPreferences;
        // The time and the count are written as two separate edits; shouldShow later reads both to
        // space out shows.
        sharedPreferences.edit().putLong("default_browser_popup_last_shown", currentTimeMillis).apply();
        sharedPreferences.edit().putInt("default_browser_popup_show_count", i + 1).apply();
        if (this.mAboutToShowAsNewWave) {
            NightMode nightMode = Features.NEW_DEFAULT_POPUP;
            nightMode.getClass();
            // Stores the wave parameter now in effect, so shouldShow's new-wave check fails until
            // that parameter is raised above it.
            CommonPreferences.setInt(ConfigCore.getParam_kN8jCws(nightMode, "wave", 0), "setdefault_new_wave");
        }
    }

    @Override
    public final boolean shouldShow(DefaultStateResult defaultStateResult) {
        AppPreferencesManagerImpl appPreferencesManagerImpl = (AppPreferencesManagerImpl) this.mShowConditions.geoHierarchy;
        // Any one of these ends the decision with false: the disable-popups switch, the browser
        // being disabled in this app, or a state result that needs no change.
        if (CommandLine.sInstance.hasSwitch("disable-popups") || !DaggerKt.isBrowserEnabledInCurrentApp(this.mActivity) || !this.mDefaultStateChecker.needToMakeDefault(defaultStateResult)) {
            return false;
        }
        // When either flag is set, every counter and schedule check is skipped and the method
        // returns true.
        if (!CommonPreferences.getBoolean("setdefault_shifted_popup_pending", false) && !CommonPreferences.getBoolean("setdefault_is_default", false)) {
            BroMapiFeature broMapiFeature = Features.COLD_START_COUNT_DEFAULT_AVAILABILITY;
            broMapiFeature.getClass();
            ColdStartCountDefaultAvailabilityFeature$CounterType[] values = ColdStartCountDefaultAvailabilityFeature$CounterType.values();
            ColdStartCountDefaultAvailabilityFeature$CounterType counterType = ColdStartCountDefaultAvailabilityFeature$CounterType.INSTALLATION_STATE_MONITOR;
            // When counter_type resolves to INSTALLATION_STATE_MONITOR, which is also the default
            // passed in, the installation-state start counter is used; any other type uses
            // setdefault_launch_counter.
            int i = ((ColdStartCountDefaultAvailabilityFeature$CounterType) ConfigCore.getEnumFromStringEnumParam_eHnfSfg(broMapiFeature, "counter_type", counterType, values)) == counterType ? CommonPreferences.getInt("installation_state.start_counter", 0) : CommonPreferences.getInt("setdefault_launch_counter", 0);
            NightMode nightMode = Features.NEW_DEFAULT_POPUP;
            nightMode.getClass();
            // Example: with start_num 3, a counter of 2 refuses the popup, while at 3 the checks
            // continue.
            if (i < ConfigCore.getParam_kN8jCws(nightMode, "start_num", 0)) {
                return false;
            }
            int i2 = appPreferencesManagerImpl.mSharedPreferences.mSharedPreferences.getInt("default_browser_popup_show_count", 0);
            // A show count of 0 skips every timing check, so the first show depends only on the
            // launch counter.
            if (i2 != 0) {
                long currentTimeMillis = System.currentTimeMillis() - appPreferencesManagerImpl.mSharedPreferences.mSharedPreferences.getLong("default_browser_popup_last_shown", 0L);
                int daysAfterInstall = ConfigCore.getParam_kN8jCws(nightMode, "old_user_days_after_install", 0);
                int daysSinceLastShow = ConfigCore.getParam_kN8jCws(nightMode, "old_user_days_since_last_show", 0);
                // A negative value for either parameter turns this path off. Otherwise it needs at
                // least daysSinceLastShow days since the last show and more than daysAfterInstall
                // days since install, for example 10 and 30.
                boolean oldUserDue = daysAfterInstall >= 0 && daysSinceLastShow >= 0 && currentTimeMillis >= TimeUnit.DAYS.toMillis(daysSinceLastShow) && System.currentTimeMillis() - AppDataProvider.sInstance.mLastInstallTime > TimeUnit.DAYS.toMillis(daysAfterInstall);
                // Pauses of 7, 8 and 15 days after the first, second and third show
                boolean intervalPassed = (i2 == 1 && currentTimeMillis > 604800000L) || (i2 == 2 && currentTimeMillis > 691200000L) || (i2 == 3 && currentTimeMillis > 1296000000L);
                // Both timing paths are capped by max_show, and with its default of 0 neither can
                // pass. A count of 4 or more can pass only through oldUserDue. Example: with
                // max_show 3, a count of 3 is refused here.
                if ((oldUserDue || intervalPassed) && appPreferencesManagerImpl.mSharedPreferences.mSharedPreferences.getInt("default_browser_popup_show_count", 0) < ConfigCore.getParam_kN8jCws(nightMode, "max_show", 0)) {
                    return true;
                }
                // A new wave may be shown 60 days after the last install
                long j = PersistentPreferences$Holder.sSharedPreferences.getLong("LAST_INSTALL_PREF", 0L);
                // The new-wave path ignores max_show; beyond the install gap it needs a wave
                // parameter above the stored setdefault_new_wave, for example wave 2 against a
                // stored 1.
                if (System.currentTimeMillis() <= j + 5184000000L || ConfigCore.getParam_kN8jCws(nightMode, "wave", 0) <= CommonPreferences.getInt("setdefault_new_wave", 0)) {
                    return false;
                }
                // Flagged before returning true, so a show that follows records this wave number
                // in onPopupShown.
                this.mAboutToShowAsNewWave = true;
            }
        }
        return true;
    }
}
