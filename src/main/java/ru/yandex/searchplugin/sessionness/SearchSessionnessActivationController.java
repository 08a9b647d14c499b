/*
 * Registers an activity callback listener when it is built and holds a session restarter that the
 * listener can reach. Its tab-dependencies hook does nothing.
 */
package ru.yandex.searchplugin.sessionness;

import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.motion.gestures.MotionGestureDetectorController;
import com.yandex.browser.navigation.intenthandler.sessionness.SessionRestarter;
import com.yandex.ioc.ActivityCallbackDispatcher;

public final class SearchSessionnessActivationController implements TabDependenciesCreate {
    public final SessionRestarter mSessionRestarter;

    public SearchSessionnessActivationController(ActivityCallbackDispatcher dispatcher,
                                                 SessionRestarter sessionRestarter) {
        mSessionRestarter = sessionRestarter;
        // The listener wraps this instance. mSessionRestarter is assigned first, so it is already
        // set when the listener is added.
        dispatcher.addListener(new MotionGestureDetectorController(this, 3));
    }

    /**
     * Required by TabDependenciesCreate; it has no body.
     */
    @Override
    public void onTabDependenciesCreate() {
    }
}
