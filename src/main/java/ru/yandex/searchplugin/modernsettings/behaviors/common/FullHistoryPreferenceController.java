/*
 * Links three on/off settings to where they are stored, and a final int variant picks the
 * behavior: 0 for showing full history, 1 for saving history, 2 for the system autofill service.
 * The two Object fields change type with the variant, and each method casts them using the same
 * switch. For variants 0 and 1, a write goes to shared preferences first, then to the history
 * cookie, then to a PreferenceHolder. Variant 2 reads the live autofill state and only starts or
 * removes the system service itself.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.common;

import android.app.Activity;
import android.view.autofill.AutofillManager;

import androidx.core.util.Consumer;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;
import com.yandex.app.lib.preferences.behavior.TypedPreferenceController;
import com.yandex.browser.autofill.service.logging.AutofillActivityReporter;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.yatagan.Optional;

import com.yandex.browser.autofill.service.AutofillServiceStateHelper;

import java.util.Collections;

import ru.yandex.searchplugin.cookie.ExtendedCookieManagerWrapper;
import ru.yandex.searchplugin.settings.bridge.SearchHistorySettingsBridgeImpl;

public final class FullHistoryPreferenceController implements TypedPreferenceController {
    // 0: show full history, 1: save history, 2: autofill logins and passwords
    public final int variant;
    /**
     * Holds a PreferenceHolder for variants 0 and 1 and an AutofillActivityReporter for variant 2;
     * the casts in updatePreferenceValue depend on this pairing.
     */
    public final Object preferencesManagerHolder;
    /**
     * Holds the SearchHistorySettingsBridgeImpl for variants 0 and 1 and the Activity for variant
     * 2.
     */
    public final Object settingsBrigde;

    /**
     * Builds the autofill variant; the reporter is taken out of the Optional here, when the
     * controller is created, not later when it is used.
     */
    public FullHistoryPreferenceController(Activity activity, Optional<AutofillActivityReporter> optional) {
        this.variant = 2;
        this.settingsBrigde = activity;
        this.preferencesManagerHolder = optional.get();
    }

    private final void onPreferenceValueChangedAutofill(Consumer consumer) {
    }

    /**
     * Only i equal to 1 picks the saveHistory holder; 0 and every other value take the
     * showFullHistory holder, while variant keeps i exactly as passed.
     */
    public FullHistoryPreferenceController(SearchHistorySettingsBridgeImpl searchHistorySettingsBridgeImpl, PreferencesManager preferencesManager, int i) {
        this.variant = i;
        switch (i) {
            case 1:
                this.settingsBrigde = searchHistorySettingsBridgeImpl;
                this.preferencesManagerHolder = preferencesManager.saveHistory;
                break;
            default:
                this.settingsBrigde = searchHistorySettingsBridgeImpl;
                this.preferencesManagerHolder = preferencesManager.showFullHistory;
                break;
        }
    }

    private final void onPreferenceValueChangedSaveHistory(Consumer consumer) {
    }

    @Override
    public final Object getPreferenceValue() {
        switch (this.variant) {
            case 0:
                // A missing key reads as true, so full history shows until the user turns it off.
                return Boolean.valueOf(((SearchHistorySettingsBridgeImpl) this.settingsBrigde).userPreferencesManager.mSharedPreferences.mSharedPreferences.getBoolean("show_history_enabled", true));
            case 1:
                // Reads through isHistoryEnabled, not the raw history_enabled key that case 1 of
                // updatePreferenceValue writes.
                return Boolean.valueOf(((SearchHistorySettingsBridgeImpl) this.settingsBrigde).userPreferencesManager.isHistoryEnabled());
            default:
                // Asks the system each time it is called, so the value follows changes made
                // outside the app.
                return Boolean.valueOf(AutofillServiceStateHelper.isServiceEnabled((Activity) this.settingsBrigde));
        }
    }

    @Override
    public final void onPreferenceValueChanged(Consumer consumer) {
        switch (this.variant) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }

    @Override
    public final void updatePreferenceValue(Object value) {
        switch (this.variant) {
            case 0: {
                Boolean enabled = (Boolean) value;
                SearchHistorySettingsBridgeImpl bridge = (SearchHistorySettingsBridgeImpl) this.settingsBrigde;
                // The value is unboxed here, so a null value throws before anything is saved; the
                // preference is written before the cookie update and the holder store.
                ToNumberPolicy$EnumUnboxingLocalUtility.putBooleanAndApply(bridge.userPreferencesManager.mSharedPreferences, "show_history_enabled", enabled.booleanValue());
                bridge.historyCookieUpdater.updateHistoryCookie((ExtendedCookieManagerWrapper) bridge.cookieManagerWrapper.get());
                ((PreferenceHolder) this.preferencesManagerHolder).store(enabled);
                return;
            }
            case 1: {
                Boolean enabled = (Boolean) value;
                SearchHistorySettingsBridgeImpl bridge = (SearchHistorySettingsBridgeImpl) this.settingsBrigde;
                // Same order as case 0, but it uses the history_enabled key and the saveHistory
                // holder.
                ToNumberPolicy$EnumUnboxingLocalUtility.putBooleanAndApply(bridge.userPreferencesManager.mSharedPreferences, "history_enabled", enabled.booleanValue());
                bridge.historyCookieUpdater.updateHistoryCookie((ExtendedCookieManagerWrapper) bridge.cookieManagerWrapper.get());
                ((PreferenceHolder) this.preferencesManagerHolder).store(enabled);
                return;
            }
            default: {
                Boolean enabled = (Boolean) value;
                AutofillActivityReporter reporter = (AutofillActivityReporter) this.preferencesManagerHolder;
                // The click is reported before any action, with "change to" set from the new
                // value; for example, true gives "enable".
                reporter.mEventReporter.reportEvent("autofill service passwords settings click",
                        Collections.singletonMap("change to", enabled.booleanValue() ? "enable" : "disable"));
                Activity activity = (Activity) this.settingsBrigde;
                // Turning on only starts the intent from getAutoFillIntent with request code 13;
                // the result comes back to the Activity's onActivityResult, and nothing is stored
                // here.
                if (enabled.booleanValue()) {
                    activity.startActivityForResult(AutofillServiceStateHelper.getAutoFillIntent(activity), 13);
                } else {
                    // Turning off is tried only when the service is supported and an
                    // AutofillManager can be obtained.
                    if (AutofillServiceStateHelper.isServiceSupported()) {
                        AutofillManager autofillManager = activity.getSystemService(AutofillManager.class);
                        if (autofillManager != null) {
                            boolean hasEnabledServices = false;
                            try {
                                hasEnabledServices = autofillManager.hasEnabledAutofillServices();
                            } catch (RuntimeException e) {
                                // A failing query is treated as no enabled service.
                            }
                            // disableAutofillServices runs only if the query above reported an
                            // enabled service.
                            if (hasEnabledServices) {
                                autofillManager.disableAutofillServices();
                            }
                        }
                    }
                    // "disable success" is reported on every turn-off path, even when nothing was
                    // disabled.
                    reporter.mEventReporter.reportEvent("autofill service passwords settings click",
                            Collections.singletonMap("result", "disable success"));
                }
                return;
            }
        }
    }

    private final void onPreferenceValueChangedHistory(Consumer consumer) {
    }
}
