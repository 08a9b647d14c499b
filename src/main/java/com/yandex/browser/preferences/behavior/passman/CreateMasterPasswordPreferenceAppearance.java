package com.yandex.browser.preferences.behavior.passman;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.yazeka.R;

import org.chromium.base.ObserverList;

/**
 * Shown only while no master password exists. It asks its observers to refresh whenever
 * MasterPasswordAvailability reports a change.
 */
public final class CreateMasterPasswordPreferenceAppearance implements PreferenceAppearance {
    public final Resources mResources;
    public final MasterPasswordAvailability mMasterPasswordAvailability;
    public final ObserverList mObservers = new ObserverList();
    /**
     * Kind 1 makes ObserverNotifier run this appearance's own mObservers when the availability
     * changes.
     */
    public final ObserverNotifier mMasterPasswordObserver = new ObserverNotifier(this, 1);

    /**
     * Removes the appearance's registration from the availability on destroy, so the availability
     * stops holding and notifying this appearance.
     */
    public static class LifecycleListener implements DefaultLifecycleObserver {
        private final CreateMasterPasswordPreferenceAppearance mOuter;

        LifecycleListener(@NonNull CreateMasterPasswordPreferenceAppearance outer) {
            mOuter = outer;
        }

        @Override // androidx.lifecycle.DefaultLifecycleObserver
        public void onDestroy(@NonNull LifecycleOwner owner) {
            mOuter.mMasterPasswordAvailability.removeObserver(mOuter.mMasterPasswordObserver);
        }
    }

    @Override
    public boolean isVisible() {
        // mIsExist starts false, so the entry is visible until something sets the flag.
        return !this.mMasterPasswordAvailability.mIsExist;
    }

    @Override
    public int getKeyRes() {
        return R.string.app_preference_key_passman_create_master_password;
    }

    @Override
    public String getTitle() {
        return this.mResources.getString(R.string.bro_passman_create_master_password);
    }

    @Override
    public String getSummary() {
        return this.mResources.getString(R.string.bro_passman_create_master_password_pref_descr);
    }

    @Override
    public void addObserver(@NonNull Runnable observer) {
        this.mObservers.addObserver(observer);
    }

    @Override
    public void removeObserver(@NonNull Runnable observer) {
        this.mObservers.removeObserver(observer);
    }

    /**
     * These untyped overloads cast their argument, so a non-Runnable throws ClassCastException.
     */
    // The Object forms of addObserver/removeObserver were the compiler's bridge methods for
    // Observable<Runnable>; javac writes them itself.

    public CreateMasterPasswordPreferenceAppearance(@NonNull Resources resources,
            @NonNull Lifecycle lifecycle, @NonNull MasterPasswordAvailability masterPasswordAvailability) {
        this.mResources = resources;
        this.mMasterPasswordAvailability = masterPasswordAvailability;
        // This registration is undone only by LifecycleListener.onDestroy.
        this.mMasterPasswordAvailability.addObserver(this.mMasterPasswordObserver);
        lifecycle.addObserver(new LifecycleListener(this));
    }
}
