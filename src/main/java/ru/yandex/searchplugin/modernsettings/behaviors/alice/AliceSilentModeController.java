/*
 * Bridges one boolean setting per instance to its backing store, with variant deciding what
 * alicePreferences is cast to: 0 a DefaultAlicePreferences, 1 an AliceSettingsBridgeImpl, 2 a
 * UserPreferencesManagerImpl, 3 a SearchHistorySettingsBridgeImpl, and any other value a
 * SearchAppSettingsBridgeImpl. getPreferenceValue and updatePreferenceValue share this mapping, so
 * the object given to the constructor must match the variant or the casts throw
 * ClassCastException. Some writes do more than store the value: variants 0 and 1 log an on/off
 * event to the "main" reporter, variant 3 refreshes a history cookie, and the default case calls
 * ResultKt.setEnabled after storing.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.alice;

import androidx.core.util.Consumer;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;
import com.yandex.alice.impl.DefaultAlicePreferences;
import com.yandex.app.lib.preferences.behavior.TypedPreferenceController;
import com.yandex.report.ReportManager;

import kotlin.ResultKt;

import ru.yandex.searchplugin.cookie.ExtendedCookieManagerWrapper;
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;
import ru.yandex.searchplugin.settings.bridge.AliceSettingsBridgeImpl;
import ru.yandex.searchplugin.settings.bridge.SearchAppSettingsBridgeImpl;
import ru.yandex.searchplugin.settings.bridge.SearchHistorySettingsBridgeImpl;

public final class AliceSilentModeController implements TypedPreferenceController {

    // Selects which preference this controller handles; alicePreferences holds the matching backing object.
    public final int variant;
    public final Object alicePreferences;

    /**
     * Nothing checks that alicePreferences fits the variant; a mismatch only shows up at the first
     * read or update, as a ClassCastException.
     */
    public AliceSilentModeController(Object alicePreferences, int variant) {
        this.variant = variant;
        this.alicePreferences = alicePreferences;
    }

    @Override
    public Object getPreferenceValue() {
        // Returns a boxed Boolean. The default branch covers every variant other than 0 to 3, so
        // for example variant 7 reads the sites intercept flag.
        switch(this.variant) {
            case 0: {
                return ((DefaultAlicePreferences)this.alicePreferences).isSilentMode();
            }
            case 1: {
                // Reads the raw SharedPreferences directly with a default of true, so an
                // "alice_handsfree_enabled" key that was never written reads as enabled.
                return ((AliceSettingsBridgeImpl)this.alicePreferences).userPreferencesManager.mSharedPreferences.mSharedPreferences
                        .getBoolean("alice_handsfree_enabled", true);
            }
            case 2: {
                return ((UserPreferencesManagerImpl)this.alicePreferences).isExternalBrowserEnabled();
            }
            case 3: {
                return ((SearchHistorySettingsBridgeImpl)this.alicePreferences).userPreferencesManager.isHistorySyncEnabled();
            }
            default: {
                return ((SearchAppSettingsBridgeImpl)this.alicePreferences).userPreferencesManager.isSitesInterceptEnabled();
            }
        }
    }

    @Override
    public void onPreferenceValueChanged(Consumer observer) {
        switch(this.variant) {
        }
    }

    @Override
    public void updatePreferenceValue(Object value) {
        // value must be a non-null Boolean: null fails when unboxed with NullPointerException, and
        // any other type throws ClassCastException.
        switch(this.variant) {
            case 0: {
                boolean v = (boolean)(((Boolean)value));
                ((DefaultAlicePreferences)this.alicePreferences).setIsSilentMode(v);
                // The store is written first, then the event is logged, e.g. true leads to
                // setIsSilentMode(true) and then an event with value "on".
                ReportManager.getReporter("main").logEvent("alice silent mode settings", "value", v ? "on" : "off");
                return;
            }
            case 1: {
                // Writes through edit().apply(), which updates the in-memory map at once and
                // persists later, so the next getPreferenceValue call with the same key already
                // sees the new value.
                Boolean v2 = (Boolean)value;
                ((AliceSettingsBridgeImpl)this.alicePreferences).userPreferencesManager.mSharedPreferences.edit()
                        .putBoolean("alice_handsfree_enabled", ((boolean)v2)).apply();
                ReportManager.getReporter("main").logEvent("alice headset settings", "value", ((boolean)v2) ? "on" : "off");
                return;
            }
            case 2: {
                Boolean v4 = (Boolean)value;
                // This variant logs no analytics event, unlike variants 0 and 1.
                ToNumberPolicy$EnumUnboxingLocalUtility.putBooleanAndApply(((UserPreferencesManagerImpl)this.alicePreferences).mSharedPreferences,
                        "external_browser_enabled", ((boolean)v4));
                return;
            }
            case 3: {
                boolean v5 = (boolean)(((Boolean)value));
                SearchHistorySettingsBridgeImpl historyBridge = (SearchHistorySettingsBridgeImpl)this.alicePreferences;
                ToNumberPolicy$EnumUnboxingLocalUtility.putBooleanAndApply(historyBridge.userPreferencesManager.mSharedPreferences,
                        "history_sync_enabled", v5);
                // Runs after the flag has been handed to putBooleanAndApply. The object from
                // cookieManagerWrapper.get() is cast to ExtendedCookieManagerWrapper, so a
                // provider of any other type fails here.
                historyBridge.historyCookieUpdater.updateHistoryCookie(
                        (ExtendedCookieManagerWrapper)historyBridge.cookieManagerWrapper.get());
                return;
            }
            default: {
                boolean v6 = (boolean)(((Boolean)value));
                SearchAppSettingsBridgeImpl appBridge = (SearchAppSettingsBridgeImpl)this.alicePreferences;
                UserPreferencesManagerImpl userPreferencesManager = appBridge.userPreferencesManager;
                ToNumberPolicy$EnumUnboxingLocalUtility.putBooleanAndApply(userPreferencesManager.mSharedPreferences,
                        "sites_intercept_on", v6);
                // Called after the store write with the bridge's context, managers and runtime
                // info; v6 itself is not passed, only the objects that hold the stored flag.
                ResultKt.setEnabled(appBridge.context, appBridge.appPreferencesManager,
                        userPreferencesManager, appBridge.appRuntimeInfo);
            }
        }
    }
}
