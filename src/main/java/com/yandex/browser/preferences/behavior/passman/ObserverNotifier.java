/*
 * Forwards a change signal to the Runnable observers of one preference appearance, chosen by
 * classId. Kind 1 treats source as a CreateMasterPasswordPreferenceAppearance and walks its
 * mObservers. Kind 0 and every other value treat source as a DefaultBrowserPreferenceAppearance
 * and walk the ObserverList held in its defaultStateChecker field. MasterPasswordAvailability
 * accepts these notifiers as its observers.
 */
package com.yandex.browser.preferences.behavior.passman;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.preferences.behavior.common.DefaultBrowserPreferenceAppearance;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class ObserverNotifier {
    /**
     * Its class must match classId: a source of the wrong class throws ClassCastException on the
     * first onChange.
     */
    public final PreferenceAppearance source;

    public void onChange() {
        switch(classId) {
            case 0: {
                Iterator it = ((ObserverList) ((DefaultBrowserPreferenceAppearance) this.source).defaultStateChecker).iterator();
                // Runs each Runnable in iteration order and returns once the iterator is
                // exhausted; an empty list runs nothing.
                while (true) {
                    ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
                    if (!observerListIterator.hasNext()) {
                        return;
                    }
                    ((Runnable) observerListIterator.next()).run();
                }
            }
            case 1: {
        Iterator it2 = ((CreateMasterPasswordPreferenceAppearance) this.source).mObservers.iterator();
        while (true) {
            ObserverList$ObserverListIterator observerListIterator2 = (ObserverList$ObserverListIterator) it2;
            if (!observerListIterator2.hasNext()) {
                return;
            }
            ((Runnable) observerListIterator2.next()).run();
        }
            } default: {
            Iterator it3 = ((ObserverList) ((DefaultBrowserPreferenceAppearance) this.source).defaultStateChecker).iterator();
            while (true) {
            ObserverList$ObserverListIterator observerListIterator3 = (ObserverList$ObserverListIterator) it3;
            if (!observerListIterator3.hasNext()) {
            return;
            }
            ((Runnable) observerListIterator3.next()).run();
            }
            }
        }
    }

    // Selects whose observers get notified.
    public final int classId;
    public ObserverNotifier(PreferenceAppearance source, int id) {
        classId = id;
        this.source = source;
    }
}
