package com.yandex.browser.preferences.behavior.passman;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.core.content.ContextCompat;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.lib.passman.KeyConflictsObserver;
import com.yandex.browser.passman.KeyConflictsController;
import com.yandex.browser.sync.SyncManager;
import com.yandex.browser.sync.SyncManagerImpl;
import com.yandex.yazeka.R;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.components.signin.ChromeSigninController;

/**
 * A red warning entry, visible only when a user is signed in, password sync is enabled and key
 * conflicts exist.
 */
public final class PasswordSyncStatePreferenceAppearance implements PreferenceAppearance {
    public final Activity mActivity;
    public final KeyConflictsController mKeyConflicts;
    public final SyncManager mSyncManager;
    public final ObserverList mObservers = new ObserverList();
    /**
     * Any key conflict change re-runs every registered observer so that visibility is
     * re-evaluated. The hasConflict argument is not used.
     */
    public final KeyConflictsObserver mKeyConflictsObserver = hasConflict -> {
        Iterator it = PasswordSyncStatePreferenceAppearance.this.mObservers.iterator();
        while (true) {
            ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
            if (!observerListIterator.hasNext()) {
                return;
            }
            ((Runnable) observerListIterator.next()).run();
        }
    };

    @Override
    public int getTitleColor() {
        return ContextCompat.getColor(this.mActivity, R.color.bro_settings_item_title_color_red);
    }

    @Override
    public boolean isVisible() {
        // The result of get() is discarded. The signed-in check uses the static getSignedInUser().
        ChromeSigninController.get();
        // The checks short-circuit from left to right. The cast requires mSyncManager to be a
        // SyncManagerImpl, and the conflict state is read through KeyConflictsController.get().
        return (ChromeSigninController.getSignedInUser() == null || !((SyncManagerImpl) this.mSyncManager).isPasswordSyncEnabled$1() || !KeyConflictsController.get().hasKeyConflicts()) ? false : true;
    }

    @Override
    public int getKeyRes() {
        return R.string.app_preference_key_passman_password_sync_state;
    }

    @Override
    public String getTitle() {
        return this.mActivity.getString(R.string.bro_settings_encryption_passwords_sync_disabled);
    }

    @Override
    public void addObserver(@NonNull Runnable observer) {
        this.mObservers.addObserver(observer);
    }

    @Override
    public void removeObserver(@NonNull Runnable observer) {
        this.mObservers.removeObserver(observer);
    }

    // The Object forms of addObserver/removeObserver were the compiler's bridge methods for
    // Observable<Runnable>; javac writes them itself.

    public PasswordSyncStatePreferenceAppearance(@NonNull Activity activity,
            @NonNull Lifecycle lifecycle, @NonNull KeyConflictsController keyConflicts,
            @NonNull SyncManagerImpl syncManager) {
        this.mActivity = activity;
        this.mKeyConflicts = keyConflicts;
        this.mSyncManager = syncManager;
        // Registers directly on the controller's list. The lifecycle listener removes it on
        // destroy.
        this.mKeyConflicts.mObservers.addObserver(this.mKeyConflictsObserver);
        lifecycle.addObserver(new PasswordSyncStatePreferenceAppearance$LifecycleListener(this));
    }
}
