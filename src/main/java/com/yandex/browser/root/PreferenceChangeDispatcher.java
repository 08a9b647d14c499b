/*
 * One listener class serves several preference owners: classId decides how owner is cast and which
 * of its update methods onChanged calls. The new value is passed on only where the target needs
 * it.
 */
package com.yandex.browser.root;

import com.yandex.browser.cleardata.service.ClearDataService;
import com.yandex.browser.menu.DarkModeTabMenuResetStateHelper;
import com.yandex.browser.notifications.search.SearchNotificationLauncher;
import com.yandex.browser.preferences.PreferenceHolder$ChangeListener;
import com.yandex.browser.preferences.VoiceAbilitiesDispatcher;
import com.yandex.browser.preferences.VoiceAbilitiesDispatcher$Listener;
import com.yandex.browser.theme.dark.DarkThemeWebContents;
import com.yandex.div.DivAction;

import java.util.Iterator;

import org.chromium.base.ObserverList;

import ru.rustore.sdk.pushclient.app.f;

final public class PreferenceChangeDispatcher implements PreferenceHolder$ChangeListener {
    final public Object owner;
    /**
     * Must match the owner's type for the chosen case, or the cast in onChanged throws
     * ClassCastException.
     */
    final public int classId;

    public PreferenceChangeDispatcher(Object owner, int classId) {
        this.owner = owner;
        this.classId = classId;
    }

    @Override
    public final void onChanged(Object value) {
        switch (classId) {
            case 0:
                ((DivAction) owner).installAppLogsProviderController((Boolean) value);
                break;
            case 1:
                ((ClearDataService) owner).handleGetPreferencesValuesRequest();
                break;
            case 2:
                ((DarkModeTabMenuResetStateHelper) owner).notifyObservers();
                break;
            case 3:
                ((SearchNotificationLauncher) owner).updateNotification();
                break;
            case 4:
                VoiceAbilitiesDispatcher dispatcher = (VoiceAbilitiesDispatcher) owner;
                // Unboxing means a null value throws NullPointerException here; otherwise each
                // registered listener receives the int.
                int intValue = (Integer) value;
                Iterator iterator = dispatcher.mObserverList.iterator();
                while (iterator.hasNext()) {
                    ((VoiceAbilitiesDispatcher$Listener) iterator.next()).onChanged(intValue);
                }
                break;
            case 5:
                ((DarkThemeWebContents) owner).mWebContents.notifyRendererPreferenceUpdate();
                break;
            // Any classId outside 0 to 5 lands here: owner is cast to f, and every Runnable in its
            // field b is run.
            default:
                for (Runnable observer: (ObserverList<Runnable>) ((f) owner).b) {
                    observer.run();
                }
        }
    }
}
