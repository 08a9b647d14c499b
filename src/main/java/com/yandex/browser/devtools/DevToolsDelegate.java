/*
 * Automates interaction with the main browser activity for dev tooling: views are looked up by
 * resource-name strings, text goes into an EditText either at once or one character per 100 ms
 * before a delayed click on a second view, and conditions are polled once per second until they
 * hold. All delayed work is posted to the Handler taken from the activity handler in the
 * constructor, so these steps run in posting order on that handler's thread. When the activity is
 * created, the instance is published in the static YandexDevtoolsDelegate.sObserver.
 */
package com.yandex.browser.devtools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.perf.InteractionTracker;
import com.yandex.browser.base.utils.HttpFormData;
import com.yandex.browser.base.utils.Supplier;
import com.yandex.browser.utils.ActivityHandlerImpl;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yatagan.Lazy;

import org.chromium.chrome.browser.yandex.YandexDevtoolsDelegate;

import ru.yandex.mt.file_repository.FileRepositoryImpl$$ExternalSyntheticLambda0;

/**
 * Drives the browser UI for dev tooling: types into fields, clicks views and polls conditions on
 * the activity's handler. On create it publishes itself to YandexDevtoolsDelegate, and the
 * destroy listener registered below sets it back to null.
 */
public final class DevToolsDelegate implements ActivityCreate {
    public final Activator mActivator;
    public final Activity mActivity;
    public final DevToolsCriticalDataLoadingErrorsIndicator mCriticalDataLoadingErrorsIndicator;
    public final Handler mHandler;
    public final InteractionTracker mInteractionTracker;
    public final Lazy mKeyboardController;
    public final MordaCardsShownDetector mMordaCardsShownDetector;
    public final HttpFormData mStartupMetricsStatus;
    public final Lazy mActiveWebContents;
    public AndroidSwipe mSwipe;

    /**
     * Registers an activation listener on the activator and a destroy listener on the dispatcher;
     * nothing is published to YandexDevtoolsDelegate until onActivityCreate runs.
     */
    public DevToolsDelegate(YandexBrowserMainActivity activity, ActivityCallbackDispatcher dispatcher, ActivityHandlerImpl activityHandler, Activator activator, Lazy keyboardController, Lazy activeWebContents, MordaCardsShownDetector mordaCardsShownDetector, InteractionTracker interactionTracker, DevToolsCriticalDataLoadingErrorsIndicator criticalDataLoadingErrorsIndicator, HttpFormData startupMetricsStatus) {
        mActivity = activity;
        mActivator = activator;
        mHandler = activityHandler.mHandler;
        mKeyboardController = keyboardController;
        mActiveWebContents = activeWebContents;
        mMordaCardsShownDetector = mordaCardsShownDetector;
        mInteractionTracker = interactionTracker;
        mCriticalDataLoadingErrorsIndicator = criticalDataLoadingErrorsIndicator;
        mStartupMetricsStatus = startupMetricsStatus;
        activator.addActivationListener(new DevToolsDelegate$ActivatorLogger());
        dispatcher.addListener(new DevToolsDestroyListener(0));
    }

    /**
     * Recursive: with typeByChar, each call appends the first character and reposts itself with
     * the rest after 100 ms, and only the call that sees the empty string falls through to the
     * click. For "abc", characters land at 0, 100 and 200 ms, the empty call runs at 300 ms and
     * the view is clicked at 1300 ms. Without typeByChar the field's text is replaced, not
     * appended, and the click follows 1000 ms later.
     */
    public final void executeInputField(String string, boolean typeByChar, EditText edittext, View view) {
        if (typeByChar) {
            if (!string.isEmpty()) {
                edittext.append(string.subSequence(0, 1));
                mHandler.postDelayed(() -> executeInputField(string.substring(1), true, edittext, view), 100L);
                return;
            }
        } else {
            edittext.setText(string);
        }
        mHandler.postDelayed(view::performClick, 1000L);
    }

    /**
     * Resolves the name as an id resource in the activity's own package, then searches the
     * activity's view hierarchy; unlike getViewNonNull it does not skip the lookup when the name
     * resolves to id 0.
     */
    public final View findViewById(String string) {
        return mActivity.findViewById(mActivity.getResources().getIdentifier(string, "id", mActivity.getPackageName()));
    }

    /**
     * Fills bounds with screen coordinates left, top, right, bottom, so bounds needs at least four
     * slots; a view at (10, 20) sized 100 by 50 gives [10, 20, 110, 70]. Returns false and leaves
     * bounds untouched when no view is found.
     */
    public final boolean getViewBounds(String string, int bounds[]) {
        View view = findViewById(string);
        if (view == null) {
            return false;
        }
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        bounds[0] = location[0];
        bounds[1] = location[1];
        bounds[2] = view.getWidth() + location[0];
        bounds[3] = view.getHeight() + location[1];
        view.getId();
        int i = bounds[0];
        int j = bounds[1];
        int k = bounds[2];
        int l = bounds[3];
        return true;
    }

    public final View getViewNonNull(String string) {
        View view = null;
        Activity activity = mActivity;
        int i = activity.getResources().getIdentifier(string, "id", activity.getPackageName());
        // getIdentifier returns 0 for an unknown name, so the view search is skipped and the
        // not-found path is taken.
        if (i != 0) {
            view = activity.findViewById(i);
        }
        if (view != null) {
            return view;
        }
        // A missing view is reported by passing "'name' view not found!" to m$1, and null is
        // returned, so callers must still check the result.
        StringBuilder stringbuilder = (new StringBuilder()).append("'").append(string).append("' view not found!");
        FileRepositoryImpl$$ExternalSyntheticLambda0.m$1(stringbuilder.toString());
        return null;
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        // This static field holds the instance, and through it the activity, until the destroy
        // listener clears it.
        YandexDevtoolsDelegate.sObserver = this;
    }

    /**
     * Checks supplier at once and, while it yields false, re-checks once per second on the handler
     * with no limit on attempts; runnable runs once, on the first true result. The supplier must
     * return a non-null Boolean, since the result is unboxed.
     */
    public final void waitForEvent(Supplier supplier, Runnable runnable) {
        if (((Boolean) supplier.get()).booleanValue()) {
            runnable.run();
            return;
        } else {
            mHandler.postDelayed(() -> waitForEvent(supplier, runnable), 1000L);
            return;
        }
    }
}
