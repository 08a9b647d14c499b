/*
 * Turns an activity's lifecycle calls into calls on its listeners. Configuration, save-state,
 * window-focus and multi-window events walk the matching rewindable iterator held by the
 * ActivityCallbackDispatcher. Start, stop, pause, resume, destroy and the user leave hint are
 * handed to that dispatcher's own methods. Create, activity result and permission result calls
 * instead run through the delegate lists that the Lazy fields yield, with each element cast to the
 * callback type. Listeners are called one after another with nothing caught, so an exception in
 * one stops the rest.
 */
package com.yandex.browser.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.lifecycle.ActivityRequestPermissionResult;
import com.yandex.browser.base.lifecycle.ActivityResult;
import com.yandex.browser.menu.chinese.MenuRotationListener;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivitySaveInstanceState;
import com.yandex.ioc.ActivityWindowFocusChanged;
import com.yandex.ioc.BeforeConfigurationChange;
import com.yandex.ioc.ConfigurationChange;
import com.yandex.yatagan.Lazy;

import org.chromium.base.ObserverList$ObserverListIterator;

import java.util.List;

/**
 * An activity component's lifecycle dispatcher. Listeners that register with the activity's
 * ActivityCallbackDispatcher get its events; the delegates the component lists get create,
 * activity result and permission result calls. The component builds the lists lazily, each one on
 * first use. The first list (empty in every component of the tree) is kept but not dispatched.
 */
public class StrictLifecycleDispatcher implements LifecycleDispatcher {
    /**
     * Supplies the Intent given to the create delegates and the activity given to
     * before-configuration listeners.
     */
    public final Activity mActivity;
    public final ActivityCallbackDispatcher mActivityCallbackDispatcher;
    public final Lazy<?> mFirstDelegates;
    public final Lazy<?> mCreateDelegates;
    public final Lazy<?> mActivityResultDelegates;
    public final Lazy<?> mPermissionResultDelegates;

    public StrictLifecycleDispatcher(Activity activity, ActivityCallbackDispatcher activityCallbackDispatcher,
            Lazy<?> firstDelegates, Lazy<?> createDelegates, Lazy<?> activityResultDelegates,
            Lazy<?> permissionResultDelegates) {
        mActivity = activity;
        mActivityCallbackDispatcher = activityCallbackDispatcher;
        mFirstDelegates = firstDelegates;
        mCreateDelegates = createDelegates;
        mActivityResultDelegates = activityResultDelegates;
        mPermissionResultDelegates = permissionResultDelegates;
    }

    /**
     * Unchecked cast: get() has to yield a List, and a value of another type throws
     * ClassCastException here. Elements are cast only by the caller, so a wrong element fails at
     * its turn, after the earlier ones have already run.
     */
    static List<?> delegates(Lazy<?> provider) {
        return (List<?>) provider.get();
    }

    @Override
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        for (Object delegate : delegates(mActivityResultDelegates)) {
            ((ActivityResult) delegate).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void dispatchBeforeConfigurationChanged(Configuration newConfig) {
        // The iterator is a field of the callback dispatcher that every pass reuses. It is rewound
        // to the first listener before each walk; without the rewind it would start where the last
        // pass stopped.
        ObserverList$ObserverListIterator it = mActivityCallbackDispatcher.mBeforeConfigurationChangeForward;
        it.rewind();
        while (it.hasNext()) {
            ((BeforeConfigurationChange) it.next()).onBeforeActivityConfigurationChanged(mActivity, newConfig);
        }
    }

    @Override
    public void dispatchConfigurationChanged(Configuration newConfig) {
        ObserverList$ObserverListIterator it = mActivityCallbackDispatcher.mConfigurationChangeForward;
        it.rewind();
        while (it.hasNext()) {
            ((ConfigurationChange) it.next()).onActivityConfigurationChanged(newConfig);
        }
    }

    /** The create delegates run in list order; most of them register their listeners here. */
    @Override
    public void dispatchCreate(Bundle savedInstanceState) {
        // Read once, so every delegate sees the same Intent object.
        Intent intent = mActivity.getIntent();
        for (Object delegate : delegates(mCreateDelegates)) {
            ((ActivityCreate) delegate).onActivityCreate(intent, savedInstanceState);
        }
    }

    @Override
    public void dispatchDestroy() {
        // Plain lifecycle transitions are handed whole to the callback dispatcher's own method; no
        // listener is walked here.
        mActivityCallbackDispatcher.onActivityDestroy();
    }

    @Override
    public void dispatchMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        // Both arguments are ignored. Every listener in this list is cast to MenuRotationListener
        // and only told to notify its controller, so any other listener type throws
        // ClassCastException.
        ObserverList$ObserverListIterator it = mActivityCallbackDispatcher.mActivityMultiWindowModeChangedIterator;
        it.rewind();
        while (it.hasNext()) {
            ((MenuRotationListener) it.next()).controller.notifyConfigurationChanged();
        }
    }

    @Override
    public void dispatchPause() {
        mActivityCallbackDispatcher.onActivityPause();
    }

    /** No listener type registers for picture-in-picture changes, user interaction or assist data. */
    @Override
    public void dispatchPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
    }

    @Override
    public void dispatchProvideAssistData(Bundle data) {
    }

    @Override
    public void dispatchRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (Object delegate : delegates(mPermissionResultDelegates)) {
            ((ActivityRequestPermissionResult) delegate)
                    .onActivityRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void dispatchResume() {
        mActivityCallbackDispatcher.onActivityResume();
    }

    @Override
    public void dispatchSaveInstanceState(Bundle outState) {
        // All listeners write into the one outState bundle in registration order; a later listener
        // that writes the same key replaces the earlier value.
        ObserverList$ObserverListIterator it = mActivityCallbackDispatcher.mSaveInstanceStateForward;
        it.rewind();
        while (it.hasNext()) {
            ((ActivitySaveInstanceState) it.next()).onSaveInstanceState(outState);
        }
    }

    @Override
    public void dispatchStart() {
        mActivityCallbackDispatcher.onActivityStart();
    }

    @Override
    public void dispatchStop() {
        mActivityCallbackDispatcher.onActivityStop();
    }

    @Override
    public void dispatchUserInteraction() {
    }

    @Override
    public void dispatchUserLeaveHint() {
        mActivityCallbackDispatcher.onUserLeaveHint();
    }

    @Override
    public void dispatchWindowFocusChanged(boolean hasFocus) {
        ObserverList$ObserverListIterator it = mActivityCallbackDispatcher.mActivityWindowFocusChangedIterator;
        it.rewind();
        while (it.hasNext()) {
            ((ActivityWindowFocusChanged) it.next()).onActivityWindowFocusChanged(hasFocus);
        }
    }
}
