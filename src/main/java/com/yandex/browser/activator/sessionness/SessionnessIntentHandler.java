/*
 * Stores the sessionness observable and the postponed-sessionness tracker it is built with, and
 * defines no behaviour of its own.
 */
package com.yandex.browser.activator.sessionness;

import com.yandex.browser.sessionness.SessionnessObservable;

public final class SessionnessIntentHandler {

    public final SessionnessObservable mSessionnessObservable;

    public final PostponedSessionnessTracker mPostponedSessionness;

    public SessionnessIntentHandler(
            final SessionnessObservable sessionnessObservable,
            final PostponedSessionnessTracker postponedSessionness) {
        mSessionnessObservable = sessionnessObservable;
        mPostponedSessionness = postponedSessionness;
    }
}
