/*
 * Fans welcome-screen events out to every listener in its public listeners list. It acts both as
 * the first-screen finish listener and as a welcome-screen listener. Events from either source
 * therefore reach the same registered listeners, one after another in list order.
 */
package ru.yandex.searchplugin.morda.standalone.welcome;

import androidx.fragment.app.Fragment;

import com.yandex.alicekit.core.base.ObserverList;
import com.yandex.browser.firstscreen.OnFirstScreenFinishListener;

import java.util.Iterator;

import ru.yandex.searchplugin.morda.MordaConfigModule$$ExternalSyntheticLambda3;
import ru.yandex.searchplugin.welcome.OnWelcomeScreenListener;

public final class WelcomeScreenEventsObserver implements OnFirstScreenFinishListener, OnWelcomeScreenListener {
    /**
     * Callers register listeners directly in this list. It starts empty, and while it is empty
     * each event reaches no one.
     */
    public final ObserverList<OnWelcomeScreenListener> listeners = new ObserverList<>();

    @Override
    public final void onScreenFinished(Fragment fragment, int animatorDelay) {
        // Adapts the first-screen callback by creating a fade-out flags object from the value 6,
        // then forwards the fragment and delay unchanged.
        onWelcomeScreenFinished(fragment, new MordaConfigModule$$ExternalSyntheticLambda3(6), animatorDelay);
    }

    @Override // ru.yandex.searchplugin.welcome.OnWelcomeScreenListener
    public final void onWelcomeScreenFinished(Fragment fragment, MordaConfigModule$$ExternalSyntheticLambda3 fadeOutFlags, int animatorDelay) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((OnWelcomeScreenListener) it.next()).onWelcomeScreenFinished(fragment, fadeOutFlags, animatorDelay);
        }
    }

    @Override // ru.yandex.searchplugin.welcome.OnWelcomeScreenListener
    public final void onWelcomeScreenStarted() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((OnWelcomeScreenListener) it.next()).onWelcomeScreenStarted();
        }
    }

    @Override
    public final void onReadyToPrepareNext() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((OnWelcomeScreenListener) it.next()).onReadyToPrepareNext();
        }
    }
}
