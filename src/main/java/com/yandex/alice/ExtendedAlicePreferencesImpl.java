/*
 * Alice preferences that add two stores to the default set. The injected SharedPreferences keeps a
 * one-time marker for the reminders-sync default. The lazily obtained AppPreferencesManagerImpl
 * keeps the first-launch flag under "dialog_is_first_launch". The first isRemindersSyncEnabled
 * call seeds the sync setting from ConfigCore and records that it did so. First-launch reads
 * return true until setIsFirstLaunch writes false.
 */
package com.yandex.alice;

import android.content.Context;
import android.content.SharedPreferences;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;
import com.yandex.alice.impl.DefaultAlicePreferences;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.yatagan.Lazy;

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public final class ExtendedAlicePreferencesImpl
    extends DefaultAlicePreferences {

    /**
     * Resolved on each first-launch access and cast to AppPreferencesManagerImpl, so any other
     * type behind it fails with ClassCastException.
     */
    public final Lazy mPreferences;
    /**
     * Holds only the "first_reminders_pref_request" marker.
     */
    public final SharedPreferences mSharedPreferences;

    public ExtendedAlicePreferencesImpl(
            final Context context,
            final SharedPreferences sharedPreferences,
            final Lazy preferences) {
        super(context);
        mSharedPreferences = sharedPreferences;
        mPreferences = preferences;
    }

    @Override
    public boolean isFirstLaunch() {
        return ((AppPreferencesManagerImpl) mPreferences.get()).mSharedPreferences.mSharedPreferences.getBoolean("dialog_is_first_launch", true);
    }

    @Override
    public boolean isRemindersSyncEnabled() {
        final SharedPreferences sharedPreferences = mSharedPreferences;
        // The marker defaults to true, so a fresh store takes this branch. Once apply() writes
        // false, later calls skip the seeding and go straight to the superclass.
        if (sharedPreferences.getBoolean("first_reminders_pref_request", true)) {
            final boolean default_ = ConfigCore.getParam_gJ3kvFI(Features.ALICE_REMINDERS_SYNC, "reminders_pref_default", false);
            mPreferencesProvider.setValue("is_reminders_sync_enabled", default_);
            // Observers hear about the seeded value as they would about any other write.
            notifyChangeObservers("is_reminders_sync_enabled");
            final SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("first_reminders_pref_request", false);
            edit.apply();
        }
        return super.isRemindersSyncEnabled();
    }

    @Override
    public void setIsFirstLaunch() {
        // Runs the superclass logic first. It then passes "dialog_is_first_launch" and false to
        // the helper on the app preferences store, which is the key that isFirstLaunch reads.
        super.setIsFirstLaunch();
        CachePolicy$EnumUnboxingLocalUtility.m(((AppPreferencesManagerImpl) mPreferences.get()).mSharedPreferences,
                "dialog_is_first_launch", false);
    }
}
