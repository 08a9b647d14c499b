/*
 * Gives out server config values by name. Observers for the same name share one lazily created
 * registrar, and an observer added after that config has loaded is told its value at once. Before
 * full browser startup, addObserver only queues name and observer pairs in mPending; the
 * constructor adds a startup callback only when startup is not yet complete.
 */
package com.yandex.browser.server_configs;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import org.chromium.base.ObserverList;
import org.chromium.content.browser.BrowserStartupControllerImpl;
import org.json.JSONObject;

public final class ServerConfigsManager {

    public final BrowserStartupControllerImpl mStartupController;
    /**
     * Holds Pair(name, observer) entries added before full startup, in the order they were added.
     */
    public final ArrayList mPending = new ArrayList();
    /**
     * Maps each config name to its single registrar, so repeated names never create a second
     * native registration.
     */
    public final HashMap mRegistrars = new HashMap();

    public ServerConfigsManager() {
        mStartupController = BrowserStartupControllerImpl.getInstance();
        if (mStartupController.isFullBrowserStarted()) {
            return;
        }
        mStartupController.addStartupCompletedObserver(
                new ServerConfigsStartupCallback(this));
    }

    // Observers added before full browser startup are queued until it completes.
    public final void addObserver(
            final String name,
            final ServerConfigsManager$Observer observer
    ) {
        if (!mStartupController.isFullBrowserStarted()) {
            Pair pair = new Pair(name, observer);
            mPending.add(pair);
        } else {
            doAddObserver(name, observer);
        }
    }

    public final void doAddObserver(
            final String name,
            final ServerConfigsManager$Observer observer
    ) {
        final HashMap registrarMap = mRegistrars;
        ServerConfigsManager$ConfigRegistrar registrar =
                (ServerConfigsManager$ConfigRegistrar) registrarMap.get(name);
        // Example: the first observer for "a" creates and stores a registrar, and a second
        // observer for "a" reuses that same one.
        if (registrar == null) {
            registrar = new ServerConfigsManager$ConfigRegistrar(name);
            registrarMap.put(name, registrar);
        }
        ObserverList observers = registrar.mObservers;
        observers.addObserver(observer);
        // A late observer is told the current value right away, so it does not wait for the next
        // config update.
        if (registrar.mLoaded) {
            JSONObject value = registrar.mValue;
            String key = registrar.mName;
            observer.onConfigUpdate(key, value);
        }
    }

}
