/*
 * Records whether the browser main activity is at least resumed when this object is created, then
 * registers a listener for every activity, handing it this instance.
 */
package com.yandex.browser.speech.alice;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.popup.div.ActivityStateListenerDispatcher;

import java.util.Iterator;

import org.chromium.base.ApplicationStatus;

public final class AliceParentActivityStateImpl {
    public boolean isResumed;

    public AliceParentActivityStateImpl() {
        Object obj;
        YandexBrowserMainActivity yandexBrowserMainActivity;
        boolean z = false;
        // Takes the first running activity that is a YandexBrowserMainActivity; if none is
        // running, obj ends up null.
        Iterator it = ApplicationStatus.getRunningActivities().iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (((Activity) obj) instanceof YandexBrowserMainActivity) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        Activity activity = (Activity) obj;
        // With no main activity, or with a null lifecycle or state, isResumed stays false.
        if (!(activity == null || (yandexBrowserMainActivity = (YandexBrowserMainActivity) activity) == null)) {
            Lifecycle lifecycle = yandexBrowserMainActivity.getLifecycle();
            if (lifecycle != null) {
                Lifecycle.State currentState = lifecycle.getCurrentState();
                if (currentState != null) {
                    z = currentState.isAtLeast(Lifecycle.State.RESUMED);
                }
            }
        }
        this.isResumed = z;
        // Registration happens after the initial value is set, so the listener starts from the
        // already computed state.
        ApplicationStatus.registerStateListenerForAllActivities(new ActivityStateListenerDispatcher(this, 4));
    }
}
