/*
 * On each stop event from the application lifecycle, marks every registered listener's owning
 * ShowWelcomeOnReturnToMorda as left. The flag is set, the opened-by-intent state is cleared and
 * the leave time is recorded. Listeners are held in an ObserverList, and add and remove accept
 * only the one listener type the stop handler reads.
 */
package com.yandex.browser.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.navigation.intenthandler.welcome.ShowWelcomeOnReturnToMorda;
import com.yandex.browser.navigation.intenthandler.welcome.ShowWelcomeOnReturnToMorda$onBackgroundListener$1;

import java.util.Iterator;

import org.chromium.base.ObserverList;

public final class ApplicationLifecycleController implements DefaultLifecycleObserver, Observable {
    public final ObserverList observers = new ObserverList();

    @Override
    public final void addObserver(Object obj) {
        // Casting first means any other object type fails here with a ClassCastException rather
        // than later inside onStop.
        ShowWelcomeOnReturnToMorda$onBackgroundListener$1 observer = (ShowWelcomeOnReturnToMorda$onBackgroundListener$1) obj;
        this.observers.addObserver(observer);
    }

    public final void onStart(LifecycleOwner owner) {
        Iterator it = this.observers.iterator();
        while (it.hasNext()) {
            ((ShowWelcomeOnReturnToMorda$onBackgroundListener$1) it.next())
                    .getClass();
        }
    }

    public final void onStop(LifecycleOwner owner) {
        Iterator it = this.observers.iterator();
        while (it.hasNext()) {
            // Each listener is used only to reach its enclosing ShowWelcomeOnReturnToMorda, whose
            // fields are written directly.
            ShowWelcomeOnReturnToMorda showWelcomeOnReturnToMorda =
                    ((ShowWelcomeOnReturnToMorda$onBackgroundListener$1) it.next())
                            .this$0;
            showWelcomeOnReturnToMorda.applicationWasLeft = true;
            showWelcomeOnReturnToMorda.openByIntent = false;
            // Wall-clock milliseconds from System.currentTimeMillis, so the value can jump if the
            // device clock is changed.
            showWelcomeOnReturnToMorda.leftTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void removeObserver(Object obj) {
        // The same cast as in addObserver applies, so removing an object of another type throws
        // instead of being ignored.
        ShowWelcomeOnReturnToMorda$onBackgroundListener$1 observer = (ShowWelcomeOnReturnToMorda$onBackgroundListener$1) obj;
        this.observers.removeObserver(observer);
    }
}
