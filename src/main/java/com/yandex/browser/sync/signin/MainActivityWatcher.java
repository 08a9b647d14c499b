/*
 * Holds the observer list that MainActivityWatcherEventsSource checks on pause and resume.
 */
package com.yandex.browser.sync.signin;

import org.chromium.base.ObserverList;

public final class MainActivityWatcher {

    public final ObserverList mObservers = new ObserverList();
}
