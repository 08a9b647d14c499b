/*
 * Connects a PasswordStorageImpl to its native counterpart and applies form lists pushed from
 * native code. Each onFormsUpdated call sorts the forms, publishes them read-only on the delegate
 * and sends onPasswordListUpdated; the first call also drains the queued after-update tasks and
 * sends onPasswordListReady first.
 */
package com.yandex.browser.passman;

import J.N;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.chrome.browser.profiles.ProfileManager;

public final class PasswordStorageBridge {

    public final long mNativePasswordStorageBridge;
    public final PasswordStorageImpl mDelegate;

    public PasswordStorageBridge(PasswordStorageImpl passwordStorageImpl, int filterType) {
        this.mDelegate = passwordStorageImpl;

        // The native side receives this object, the last used regular profile and the filter type,
        // and returns the handle passed to every later native call.
        this.mNativePasswordStorageBridge = N.M2d$4zWZ(this, ProfileManager.getLastUsedRegularProfile(), filterType);
    }

    public final void onFormsUpdated(PasswordForm[] passwordFormArr) {
        PasswordStorageImpl passwordStorageImpl;
        ArrayList<Runnable> arrayList;
        boolean hasAnyData;
        Iterator<Runnable> iterator;
        // The flag is read before it is set, so hasAnyData is false only on the first update since
        // creation or destroy.
        hasAnyData = this.mDelegate.mAtLeastOneUpdate;
        PasswordStorageImpl delegate = this.mDelegate;
        delegate.mAtLeastOneUpdate = true;
        // Arrays.asList is backed by the passed array, so sorting reorders that array in place;
        // PasswordForm must be Comparable.
        List<PasswordForm> tempList = Arrays.asList(passwordFormArr);
        Collections.sort(tempList);
        passwordStorageImpl = this.mDelegate;
        passwordStorageImpl.mPasswordForms = Collections.unmodifiableList(tempList);
        // On the first update, run the queued tasks and report the list as ready.
        if (!hasAnyData) {
            arrayList = this.mDelegate.mAfterUpdateTasks;
            // Copying, then clearing, runs each queued task once; the list is already published,
            // so tasks see the new forms.
            ArrayList<Runnable> pendingTasks = new ArrayList<>(arrayList);
            arrayList.clear();
            iterator = pendingTasks.iterator();
            while (iterator.hasNext()) {
                Runnable task = iterator.next();
                task.run();
            }
            PasswordStorageImpl observedStorage = this.mDelegate;
            ObserverList$ObserverListIterator observerListIterator =
                (ObserverList$ObserverListIterator) observedStorage.mObservers.iterator();

            while (observerListIterator.hasNext()) {
                ((PasswordStorage$Observer) observerListIterator.next()).onPasswordListReady();
            }
        }
        this.mDelegate.notifyPasswordListUpdated();
    }
}
