/*
 * Builds and starts intents that open a settings screen, choosing the settings activity from the
 * caller's source label and naming the fragment to show by its class name. Every opener funnels
 * into the seven-argument openSettings. That method asks activityClass for the target and has
 * createSettingsIntent write the common extras. It then adjusts flags or extras for the kind of
 * context and merges an optional bundle before startActivity. The specialised openers differ only
 * in fragment, bundle and finish-on-back value.
 */
package com.yandex.browser.preferences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SuperAppFeatureHelperKt;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.preferences.activities.BroSettingsActivity;
import com.yandex.browser.preferences.fragments.AppearanceSettingsFragment;
import com.yandex.browser.preferences.fragments.OtherSettingsFragment;
import com.yandex.browser.preferences.fragments.PersonalDataManagerFragment;
import com.yandex.browser.preferences.fragments.PersonalDataManagerSettingsFragment;
import com.yandex.browser.preferences.fragments.PrivacySettingsFragment;
import com.yandex.browser.preferences.fragments.SyncSettingsFragment;
import com.yandex.browser.profile.login.impl.fragment.searchapp.ProfileLoginSearchappSettingsFragment;

import ru.yandex.searchplugin.modernsettings.SettingsActivity;

public abstract class SettingsOpenHelper {
    public static final String PRIVACY_SETTINGS;
    public static final String OTHER_SETTINGS;

    /**
     * Shorthand with reordered arguments: extra becomes the scroll preference id, the preference
     * is always clicked, and no bundle is added.
     */
    public static void openSettings(final int extra, final int openSettingsOnBack,
                                    @NonNull final Context context, @NonNull final String openMethodSource,
                                    @Nullable final String fragment) {
        openSettings(context, openMethodSource, fragment, extra, openSettingsOnBack, true, null);
    }

    static {
        Config.isBrowser();
        Config.isBrowser();
        // Fully qualified fragment class names, in the same form that the openers put into the
        // fragment extra.
        OTHER_SETTINGS = OtherSettingsFragment.class.getName();
        Config.isBrowser();
        PRIVACY_SETTINGS = PrivacySettingsFragment.class.getName();
    }


    /**
     * BroSettingsActivity is chosen when the browser flag is set or the source is one of the
     * listed labels. Any other source, such as the sync opener's label, gives SettingsActivity
     * when the flag is off. For example, menu always gives BroSettingsActivity.
     */
    public static Class activityClass(@NonNull String openMethodSource) {
        return !(SuperAppFeatureHelperKt.isBrowser || "passman".equals(openMethodSource) ||
                "passwords list".equals(openMethodSource) ||
                "cards list".equals(openMethodSource) ||
                "personal info".equals(openMethodSource) ||
                "power saving mode widget".equals(openMethodSource) ||
                "modern settings".equals(openMethodSource) ||
                "menu".equals(openMethodSource) ||
                "download manager".equals(openMethodSource) ||
                "deeplink".equals(openMethodSource) ||
                "autofill accessory sheet".equals(openMethodSource)) ?
                SettingsActivity.class : BroSettingsActivity.class;
    }

    public static Intent createSettingsIntent(@NonNull Context context, @NonNull Class activityClass,
                                      @NonNull String openMethodSource,
                                      @Nullable String fragment, int preferenceId,
                                      int openSettingsOnBack,
                                      boolean preferencePerformClick) {
        final Intent intent = new Intent(context, activityClass);
        intent.putExtra("open_method_source", openMethodSource);
        if (fragment != null) {
            intent.putExtra("fragment", fragment);
        }
        // Only the exact value 1 adds finish-on-back extras, and 0 or any other number adds none.
        // Outside the browser, the silent flag is true only for the modern settings source.
        if (openSettingsOnBack == 1) {
            intent.putExtra("EXTRA_FINISH_SETTINGS_ON_BACK", true);
            if (!SuperAppFeatureHelperKt.isBrowser) {
                intent.putExtra("EXTRA_FINISH_SILENTLY", "modern settings".equals(openMethodSource));
            }
        }
        // Both extras are written on every call, so the receiving activity always finds them.
        intent.putExtra("scroll_preference_id", preferenceId);
        intent.putExtra("EXTRA_PREFERENCE_PERFORM_CLICK", preferencePerformClick);
        return intent;
    }

    public static void openDarkThemeSettings(@NonNull Context context, @NonNull String openMethodSource) {
        // Returns without starting anything when the dark theme settings condition is off.
        if (!CompositeConditions.isDarkThemeSettingsEnabled()) {
            return;
        }
        final Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_FINISH_SILENTLY", true);
        // Opens with finish-on-back set to 1, and the bundle forces silent finishing over the
        // source-based value.
        openSettings(context, openMethodSource, AppearanceSettingsFragment.class.getName(), 0, 1, true, bundle);
    }

    public static void openPersonalDataManager(@NonNull Context context, int forwardTo, @NonNull String openMethodSource) {
        final Bundle bundle = new Bundle();
        // forwardTo travels in the bundle, and this path always sets the shortcut flag to false.
        bundle.putInt("personal_data_manager.forward_to", forwardTo);
        bundle.putBoolean("EXTRA_FINISH_SILENTLY", true);
        bundle.putBoolean("personal_data_manager_from_shortcut", false);
        openSettings(context, openMethodSource, PersonalDataManagerFragment.class.getName(), 0, 1, true, bundle);
    }

    public static void openPersonalDataManagerSettings(@NonNull Context context, @NonNull String openMethodSource) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_FINISH_SILENTLY", true);
        openSettings(context, openMethodSource, PersonalDataManagerSettingsFragment.class.getName(), 0, 1, true, bundle);
    }

    /**
     * Extras are written in order: createSettingsIntent values, then the context-specific ones, then the
     * bundle. putExtras overwrites equal keys, so the bundle wins.
     */
    public static void openSettings(@NonNull Context context, @NonNull String openMethodSource,
                                    @Nullable String fragment, final int preferenceId,
                                    final int openSettingsOnBack, final boolean preferencePerformClick,
                                    @Nullable Bundle bundle) {
        final Intent intent = createSettingsIntent(context, activityClass(openMethodSource), openMethodSource,
                fragment, preferenceId, openSettingsOnBack, preferencePerformClick);
        if (!(context instanceof Activity)) {
            // Starting from a context that is not an Activity requires NEW_TASK. CLEAR_TOP closes
            // any activities above an existing instance of the target in that task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // From an Activity this overrides the silent-finish value that createSettingsIntent may have
            // set.
            intent.putExtra("EXTRA_FINISH_SILENTLY", true);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void openSynchronizationSettings(@NonNull Context context) {
        Config.isBrowser();
        Config.isSearchApp();
        // The profile-login fragment is used when its feature is on; otherwise the fallback below
        // picks the sync fragment.
        final boolean enabled = Features.SEARCHAPP_PROFILE_LOGIN.isEnabled();
        Class<?> clas = null;
        if (enabled) {
            clas = ProfileLoginSearchappSettingsFragment.class;
        } else {
            Config.isStartApp();
        }
        if (clas == null) {
            clas = SyncSettingsFragment.class;
        }
        // Passes 0 for both the preference id and finish-on-back, so createSettingsIntent adds no
        // finish extras; the sync label then selects the activity class.
        openSettings(0, 0, context, "sync", clas.getName());
    }
}
