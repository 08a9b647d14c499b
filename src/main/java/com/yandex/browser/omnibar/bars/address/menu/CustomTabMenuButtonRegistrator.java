/*
 * Buffers menu-button registration listeners until the activity's native-backed creation step
 * runs, then fires them all at once. After that point, listeners added later are called
 * immediately. The flag and the list together make sure each listener fires exactly once.
 */
package com.yandex.browser.omnibar.bars.address.menu;

import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;

import java.util.Iterator;

import org.chromium.base.ObserverList;

public final class CustomTabMenuButtonRegistrator
    implements MenuButtonRegistrator, ActivityCreateWithNative
{

    /**
     * Starts false and becomes true in onActivityCreateWithNative; nothing in this class sets it
     * back.
     */
    public boolean mIsRegistrationEventReceived;
    public final ObserverList mRegistrationListeners = new ObserverList();

    public CustomTabMenuButtonRegistrator()
    {
    }

    public final void addRegistrationListener(MenuButtonRegistrationListener menuButtonRegistrationListener)
    {
        if (mIsRegistrationEventReceived)
        {
            menuButtonRegistrationListener.onRegistrationEvent();
            return;
        } else
        {
            mRegistrationListeners.addObserver(menuButtonRegistrationListener);
            return;
        }
    }

    public final void onActivityCreateWithNative(Bundle bundle)
    {
        // The flag is set before the loop, so a listener added during notification is called
        // directly instead of being queued and then cleared without ever firing.
        mIsRegistrationEventReceived = true;
        for (Iterator iterator = mRegistrationListeners.iterator(); iterator.hasNext(); ((MenuButtonRegistrationListener)iterator.next()).onRegistrationEvent());
        // Clearing the list means a second onActivityCreateWithNative finds nothing to fire, so no
        // listener is notified twice.
        mRegistrationListeners.clear();
    }
}
