/*
 * Ties Alice setup to the activity lifecycle: it registers with the activity dispatcher, does
 * nothing on create, and on destroy releases its share of the shared ActivityScopeKeeper.
 */
package com.yandex.browser.speech.alice;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.speech.alice.wrapper.alicelib.ActivityScopeKeeper;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

public final class AliceInitializer implements ActivityCreate, ActivityDestroy {
    public boolean mDependenciesAreInjected;
    public final AliceDependenciesInjector mDependenciesInjector;

    public AliceInitializer(AliceDependenciesInjector dependenciesInjector, ActivityCallbackDispatcher dispatcher) {
        this.mDependenciesInjector = dependenciesInjector;
        dispatcher.addListener(this);
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroy() {
        ActivityScopeKeeper activityScopeKeeper = this.mDependenciesInjector.mActivityScopeKeeper;
        // The keeper counts initializations, and only the last one clears the unknown-directive
        // handler delegate. For example, a count of 2 becomes 1 with the delegate kept, and 1
        // becomes 0 with it cleared.
        if (activityScopeKeeper.mInitCount == 1) {
            activityScopeKeeper.mUnknownDirectiveHandlerWrapper.delegate = null;
        }
        activityScopeKeeper.mInitCount--;
    }
}
