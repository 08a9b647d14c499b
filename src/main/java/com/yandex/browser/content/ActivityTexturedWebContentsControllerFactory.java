/*
 * Keeps the per-activity dependencies used to build textured web contents controllers, and tracks
 * the controllers and pending promises that must end with the activity. The constructor subscribes
 * the instance to a callback dispatcher. On the activity-destroy callback, every tracked promise
 * is cancelled, then every tracked controller is destroyed, and both sets are emptied.
 */
package com.yandex.browser.content;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.async.CancellablePromise;
import com.yandex.browser.lib.tab.TabSyncNewTabInfo;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Optional;

import java.util.HashSet;

import org.chromium.ui.base.IntentRequestTrackerImpl;

public final class ActivityTexturedWebContentsControllerFactory implements ActivityDestroy {
    /**
     * Controllers tracked here are destroyed in onActivityDestroy.
     */
    public final HashSet<TexturedWebContentsController> mWebContentsSet = new HashSet<>();
    public final HashSet<CancellablePromise> mPromises = new HashSet<>();

    public final YandexBrowserMainActivity mContext;
    public final DarkTheme mDarkTheme;
    public final ActivityCallbackDispatcher mActivityCallbackDispatcher;
    public final IntentRequestTrackerImpl mIntentRequestTracker;
    public final Optional mUnmaskCardCoordinatorFactory;
    public final TabSyncNewTabInfo mTexturedWebContentsControllerFactory;
    public final TexturedContentViewFactory mTexturedContentViewFactory;

    /**
     * Set on the first destroy callback so that repeated callbacks return without doing anything.
     */
    public boolean mDestroyed;

    public ActivityTexturedWebContentsControllerFactory(
            final YandexBrowserMainActivity context,
            final DarkTheme darkTheme,
            final ActivityCallbackDispatcher activityCallbackDispatcher,
            final IntentRequestTrackerImpl intentRequestTracker,
            final Optional unmaskCardCoordinatorFactory,
            final ActivityCallbackDispatcher actDispatch,
            final TabSyncNewTabInfo texturedWebContentsControllerFactory,
            final TexturedContentViewFactory texturedContentViewFactory
    ) {
        mContext = context;
        mDarkTheme = darkTheme;
        mActivityCallbackDispatcher = activityCallbackDispatcher;
        mIntentRequestTracker = intentRequestTracker;
        mUnmaskCardCoordinatorFactory = unmaskCardCoordinatorFactory;
        mTexturedWebContentsControllerFactory = texturedWebContentsControllerFactory;
        mTexturedContentViewFactory = texturedContentViewFactory;

        // Registration goes through actDispatch, not the stored mActivityCallbackDispatcher, so
        // teardown runs only when actDispatch delivers the destroy event.
        actDispatch.addListener(this);
    }

    @Override
    public void onActivityDestroy() {
        if (mDestroyed) {
            return;
        }
        mDestroyed = true;

        for (CancellablePromise promise : mPromises) {
            promise.cancel();
        }
        // The set is emptied after the loop rather than inside it, because removing from a HashSet
        // while iterating it throws ConcurrentModificationException.
        mPromises.clear();

        for (TexturedWebContentsController controller : mWebContentsSet) {
            controller.destroy();
        }
        // Emptying the set drops the references to destroyed controllers.
        mWebContentsSet.clear();
    }
}
