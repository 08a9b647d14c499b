package com.yandex.browser.speech.alice;

import com.yandex.alice.directives.UnknownDirectiveHandlerImpl;
import com.yandex.browser.speech.alice.wrapper.alicelib.ActivityScopeKeeper;

/**
 * What AliceInitializer hands to the Alice activity on its first create: the activity-scope keeper
 * and the directive handler installed in the keeper's wrapper.
 */
public final class AliceDependenciesInjector {
    public final ActivityScopeKeeper mActivityScopeKeeper;
    public final UnknownDirectiveHandlerImpl mUnknownDirectiveHandler;

    public AliceDependenciesInjector(ActivityScopeKeeper activityScopeKeeper, UnknownDirectiveHandlerImpl unknownDirectiveHandler) {
        this.mActivityScopeKeeper = activityScopeKeeper;
        this.mUnknownDirectiveHandler = unknownDirectiveHandler;
    }
}
