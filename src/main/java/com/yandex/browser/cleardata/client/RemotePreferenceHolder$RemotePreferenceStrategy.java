/*
 * Setting strategy that keeps a preference value only in memory and forwards each change to the
 * service through the owning controller. store updates mValue, notifies every listener, then sends
 * message code 5 with that single key. retrieve returns the cached value, exists always returns
 * false, and remove and storeDefault do nothing.
 */
package com.yandex.browser.cleardata.client;

import android.os.Bundle;
import android.os.Message;

import com.yandex.browser.preferences.PreferenceHolder$ChangeListener;
import com.yandex.browser.preferences.PreferenceHolder$SettingStrategy;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class RemotePreferenceHolder$RemotePreferenceStrategy implements PreferenceHolder$SettingStrategy {
    public final ObserverList mListenersList = new ObserverList();
    /**
     * Held weakly; if the controller is gone, a change still updates listeners but no message is
     * sent.
     */
    public final WeakReference mOwner;
    /**
     * Starts at FALSE, so a holder reads false until something is stored.
     */
    public Boolean mValue = Boolean.FALSE;

    public RemotePreferenceHolder$RemotePreferenceStrategy(ClearDataController clearDataController) {
        this.mOwner = new WeakReference(clearDataController);
    }

    /**
     * The key is ignored, since one strategy serves one key and all its listeners share the same
     * list.
     */
    public final void addChangeListener(String str, PreferenceHolder$ChangeListener changeListener) {
        this.mListenersList.addObserver(changeListener);
    }

    public final boolean exists(String str) {
        return false;
    }

    public final void remove(String str) {
    }

    public final void removeChangeListener(PreferenceHolder$ChangeListener changeListener) {
        this.mListenersList.removeObserver(changeListener);
    }

    public final Object retrieve(String str) {
        return this.mValue;
    }

    public final void storeDefault(Object obj, String str) {
    }

    public final void store(Object obj, String str) {
        Boolean bool = (Boolean) obj;
        // An equal value returns at once, with no listener calls and no message, so storing the
        // same value twice sends only once.
        if (!this.mValue.equals(bool)) {
            this.mValue = bool;
            Iterator it = this.mListenersList.iterator();
            while (true) {
                ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
                // Every listener is notified before the else branch sends the value, and sending
                // ends the loop.
                if (observerListIterator.hasNext()) {
                    ((PreferenceHolder$ChangeListener) observerListIterator.next()).onChanged(this.mValue);
                } else {
                    // Forward the new value to the service
                    ClearDataController clearDataController = (ClearDataController) this.mOwner.get();
                    if (clearDataController != null) {
                        Message obtain = Message.obtain(null, 5);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(str, bool.booleanValue());
                        obtain.setData(bundle);
                        clearDataController.send(obtain);
                        return;
                    }
                    return;
                }
            }
        }
    }
}
