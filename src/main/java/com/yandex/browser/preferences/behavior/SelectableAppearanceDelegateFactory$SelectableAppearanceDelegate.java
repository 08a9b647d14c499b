/*
 * Observable for selection state tied to a fragment class, with Runnable observers kept in an
 * ObserverList. Fragment lifecycle callbacks (mListener) are registered on the owner's
 * FragmentManager only while at least one observer exists. The first addObserver registers them,
 * and the removeObserver that empties the list unregisters them. mSelected starts false.
 */
package com.yandex.browser.preferences.behavior;

import androidx.fragment.app.FragmentManager;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.firstscreen.FirstScreenCallbacks;
import com.yandex.browser.push.fcm.PushTokenHistograms;

import org.chromium.base.ObserverList;

public final class SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate implements Observable {
    public final ObserverList mObserverList;
    public final FirstScreenCallbacks mListener;
    public final Class mFragmentForSelection;
    public final PushTokenHistograms this$0;
    public boolean mSelected;

    public SelectableAppearanceDelegateFactory$SelectableAppearanceDelegate(PushTokenHistograms owner,
            Class fragmentForSelection) {
        this$0 = owner;
        mObserverList = new ObserverList();
        // Created once, so the same instance that was registered can later be unregistered.
        mListener = new FirstScreenCallbacks(this, 7);
        mSelected = false;
        mFragmentForSelection = fragmentForSelection;
    }

    @Override
    public final void addObserver(Object o) {
        // Casts to Runnable, so a non-Runnable observer throws ClassCastException.
        addObserver((Runnable) o);
    }

    public final void addObserver(Runnable listener) {
        ObserverList observerList = mObserverList;
        // Checked before adding, so registration happens only on the change from zero observers to
        // one; the false flag limits the callbacks to fragments managed directly by this
        // FragmentManager.
        if (observerList.isEmpty()) {
            ((FragmentManager) this$0.histograms).registerFragmentLifecycleCallbacks(mListener, false);
        }
        observerList.addObserver(listener);
    }

    @Override
    public final void removeObserver(Object o) {
        removeObserver((Runnable) o);
    }

    public final void removeObserver(Runnable listener) {
        ObserverList observerList = mObserverList;
        // The observer is removed before the emptiness check, so removing the last observer
        // unregisters the callbacks.
        observerList.removeObserver(listener);
        if (observerList.isEmpty()) {
            ((FragmentManager) this$0.histograms).unregisterFragmentLifecycleCallbacks(mListener);
        }
    }
}
