package ru.yandex.searchplugin.event;

import com.yandex.browser.base.observer.Event;
import com.yandex.browser.base.observer.Observer;
import com.yandex.browser.base.observer.ThreadMode;
import com.yandex.browser.base.observer.ThreadMode$Traits;

import java.util.ArrayList;

import org.chromium.base.ThreadUtils;
import org.chromium.base.task.PostTask;

/**
 * Delivers events to its observers, each on its own thread mode. The last sticky event is kept and
 * handed to sticky observers added later. Adding, removing and notifying hold the list's lock, so
 * any thread may use it.
 */
public class EventObservable {

    public final ArrayList<Observer> mObservers = new ArrayList<>();
    public Event mStickyEvent;

    public void addObserver(Observer observer) {
        synchronized (mObservers) {
            mObservers.add(observer);
            if (observer.isSticky() && mStickyEvent != null) {
                notifyObserver(observer, mStickyEvent);
            }
        }
    }

    public void removeObserver(Observer observer) {
        synchronized (mObservers) {
            mObservers.remove(observer);
        }
    }

    public void notifyObservers(Event event) {
        synchronized (mObservers) {
            // A copy, so an observer may remove itself while it is notified.
            for (Observer observer : new ArrayList<>(mObservers)) {
                notifyObserver(observer, event);
            }
            if (event.isSticky()) {
                mStickyEvent = event;
            }
        }
    }

    /**
     * The default mode runs the observer on the caller's thread. Traits below 6 are posted as task
     * traits; higher ones run on the UI thread.
     */
    public static void notifyObserver(Observer observer, Event event) {
        ThreadMode threadMode = observer.threadMode();
        if (threadMode instanceof ThreadMode$Traits) {
            int traits = ((ThreadMode$Traits) threadMode).traits;
            Runnable task = () -> observer.onEvent(event);
            if (traits < 6) {
                PostTask.runOrPostTask(task, traits);
            } else {
                ThreadUtils.runOnUiThread(task);
            }
        } else {
            observer.onEvent(event);
        }
    }
}
