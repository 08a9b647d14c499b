/*
 * Ties a PasswordSyncStatePreferenceAppearance to a Lifecycle. On each resume it runs every
 * Runnable in the appearance's mObservers so the preference is re-evaluated, and on destroy it
 * removes the appearance's key-conflicts observer from the KeyConflictsController list it was
 * added to in the appearance's constructor.
 */
package com.yandex.browser.preferences.behavior.passman;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Iterator;

import org.chromium.base.ObserverList$ObserverListIterator;

public final class PasswordSyncStatePreferenceAppearance$LifecycleListener implements DefaultLifecycleObserver {
    public final PasswordSyncStatePreferenceAppearance outer;

    public PasswordSyncStatePreferenceAppearance$LifecycleListener(@NonNull PasswordSyncStatePreferenceAppearance outer) {
        this.outer = outer;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onResume(@NonNull LifecycleOwner owner) {
        Iterator it = this.outer.mObservers.iterator();
        while (true) {
            ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
            if (!observerListIterator.hasNext()) {
                return;
            }
            ((Runnable) observerListIterator.next()).run();
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onDestroy(@NonNull LifecycleOwner owner) {
        PasswordSyncStatePreferenceAppearance preferenceAppearance = this.outer;
        // Undoes the registration made in the appearance constructor, using the same list and the
        // same observer instance.
        preferenceAppearance.mKeyConflicts.mObservers.removeObserver(preferenceAppearance.mKeyConflictsObserver);
    }
}
