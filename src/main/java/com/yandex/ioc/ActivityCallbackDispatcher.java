/*
 * Fans activity lifecycle events out to registered listeners and tracks where the activity is in
 * its lifecycle. addListener sorts each listener into one list per callback interface it
 * implements, and removeListener undoes that with the same checks. Each on... method updates
 * mActivityState, then walks the matching list through an iterator or wrapper that the constructor
 * builds once and that is rewound before every pass. Start and resume walk their lists with
 * rewindable iterators, while stop, pause and destroy use the ListenerList$1 wrappers over the
 * same lists. Pause and resume also pass the new resumed flag to a separate list of Function1
 * listeners, and isResumed reads the stored state.
 */
package com.yandex.ioc;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.android.websearch.util.ListenerList$1;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import yads.mx$$ExternalSyntheticLambda0;

/**
 * Implements the create callbacks itself so that it can record creation, and the
 * LifecycleCallbackDispatcher side so that it can accept listeners.
 */
public final class ActivityCallbackDispatcher implements ActivityCreate, ActivityCreateWithNative, LifecycleCallbackDispatcher {
    /**
     * Created in its field initializer, before the constructor body runs. It must stay declared
     * above the next field, whose initializer reads it; swapping the two would hand the wrapper a
     * null list.
     */
    public final ObserverList mActivityDestroyListeners = new ObserverList();
    public final ListenerList$1 mActivityDestroyListenersBackward = new ListenerList$1(mActivityDestroyListeners);
    public final ObserverList$ObserverListIterator mActivityMultiWindowModeChangedIterator;
    public final ObserverList mActivityMultiWindowModeChangedListeners;
    public final ObserverList$ObserverListIterator mActivityPictureInPictureModeChangedIterator;
    public final ObserverList$ObserverListIterator mActivityProvideAssistDataForward;
    public final ObserverList$ObserverListIterator mActivityWindowFocusChangedIterator;
    public final ObserverList mActivityWindowFocusChangedListeners;
    /**
     * Runs 0 before create, 1 after create or stop, 2 after start or pause, 3 after resume, and -1
     * after destroy. For example, create, start, resume, pause leaves 2.
     */
    public int mActivityState;
    /**
     * Only the create and destroy paths touch it: onActivityCreateWithNative moves it from 0 to 1,
     * and onActivityDestroy sets -1 only once it has left 0.
     */
    public int mActivityStateWithNative;
    public final ObserverList mBeforeConfigurationChangesListeners;
    public final ObserverList$ObserverListIterator mBeforeConfigurationChangeForward;
    public final ObserverList mConfigurationChangesListeners;
    public final ObserverList$ObserverListIterator mConfigurationChangeForward;
    public final ListenerList$1 mContextDestroyListenersBackward;
    /**
     * Pause is walked through this wrapper, while resume uses the cursor below; both read
     * mPauseResumeListeners.
     */
    public final ListenerList$1 mPauseResumeBackward;
    public final ObserverList$ObserverListIterator mPauseResumeForward;
    public final ObserverList mPauseResumeListeners;
    /** Told true on resume and false on pause. */
    public final ObserverList<Function1<Boolean, Unit>> mResumedStateListeners = new ObserverList<>();
    public final ListenerList$1 mPauseResumeWithNativeBackward;
    public final ObserverList$ObserverListIterator mPauseResumeWithNativeForward;
    public final ObserverList mPauseResumeWithNativeListeners;
    public final ObserverList mSaveInstanceStateListeners;
    public final ObserverList$ObserverListIterator mSaveInstanceStateForward;
    public final ObserverList mSaveInstanceStateWithNativeListeners;
    public final ObserverList$ObserverListIterator mSaveInstanceStateWithNativeForward;
    /**
     * Stop is walked through this wrapper, while start uses the cursor below; both read
     * mStartStopListeners.
     */
    public final ListenerList$1 mStartStopBackward;
    public final ObserverList$ObserverListIterator mStartStopForward;
    public final ObserverList mStartStopListeners;
    public final ListenerList$1 mStartStopWithNativeBackward;
    public final ObserverList$ObserverListIterator mStartStopWithNativeForward;
    public final ObserverList mStartStopWithNativeListeners;
    public final ObserverList$ObserverListIterator mUserInteractionIterator;
    public final ObserverList$ObserverListIterator mUserLeaveHintIterator;
    public final ObserverList mUserLeaveHintListeners;

    /**
     * Builds each list together with the cursor or wrapper used to walk it, so a dispatch never
     * allocates an iterator. Several lists are kept only through their cursor or wrapper, not as a
     * field of their own.
     */
    public ActivityCallbackDispatcher() {
        // Held only inside the wrapper field; onActivityDestroy reaches this list through that
        // wrapper.
        ObserverList contextDestroyListeners = new ObserverList();
        this.mContextDestroyListenersBackward = new ListenerList$1(contextDestroyListeners);
        ObserverList startStopListeners = new ObserverList();
        this.mStartStopListeners = startStopListeners;
        this.mStartStopForward = startStopListeners.rewindableIterator();
        this.mStartStopBackward = new ListenerList$1(this.mStartStopListeners);
        ObserverList startStopWithNativeListeners = new ObserverList();
        this.mStartStopWithNativeListeners = startStopWithNativeListeners;
        this.mStartStopWithNativeForward = startStopWithNativeListeners.rewindableIterator();
        this.mStartStopWithNativeBackward = new ListenerList$1(this.mStartStopWithNativeListeners);
        ObserverList pauseResumeListeners = new ObserverList();
        this.mPauseResumeListeners = pauseResumeListeners;
        this.mPauseResumeForward = pauseResumeListeners.rewindableIterator();
        this.mPauseResumeBackward = new ListenerList$1(this.mPauseResumeListeners);
        ObserverList pauseResumeWithNativeListeners = new ObserverList();
        this.mPauseResumeWithNativeListeners = pauseResumeWithNativeListeners;
        this.mPauseResumeWithNativeForward = pauseResumeWithNativeListeners.rewindableIterator();
        this.mPauseResumeWithNativeBackward = new ListenerList$1(this.mPauseResumeWithNativeListeners);
        ObserverList userInteractionListeners = new ObserverList();
        this.mUserInteractionIterator = userInteractionListeners.rewindableIterator();
        ObserverList userLeaveHintListeners = new ObserverList();
        this.mUserLeaveHintListeners = userLeaveHintListeners;
        this.mUserLeaveHintIterator = userLeaveHintListeners.rewindableIterator();
        ObserverList pictureInPictureListeners = new ObserverList();
        this.mActivityPictureInPictureModeChangedIterator = pictureInPictureListeners.rewindableIterator();
        ObserverList multiWindowModeListeners = new ObserverList();
        this.mActivityMultiWindowModeChangedListeners = multiWindowModeListeners;
        this.mActivityMultiWindowModeChangedIterator = multiWindowModeListeners.rewindableIterator();
        this.mActivityWindowFocusChangedListeners = new ObserverList();
        this.mActivityWindowFocusChangedIterator = this.mActivityWindowFocusChangedListeners.rewindableIterator();
        ObserverList configurationChangesListeners = new ObserverList();
        this.mConfigurationChangesListeners = configurationChangesListeners;
        this.mConfigurationChangeForward = configurationChangesListeners.rewindableIterator();
        ObserverList beforeConfigurationChangesListeners = new ObserverList();
        this.mBeforeConfigurationChangesListeners = beforeConfigurationChangesListeners;
        this.mBeforeConfigurationChangeForward = beforeConfigurationChangesListeners.rewindableIterator();
        ObserverList saveInstanceStateWithNativeListeners = new ObserverList();
        this.mSaveInstanceStateWithNativeListeners = saveInstanceStateWithNativeListeners;
        this.mSaveInstanceStateWithNativeForward = saveInstanceStateWithNativeListeners.rewindableIterator();
        ObserverList saveInstanceStateListeners = new ObserverList();
        this.mSaveInstanceStateListeners = saveInstanceStateListeners;
        this.mSaveInstanceStateForward = saveInstanceStateListeners.rewindableIterator();
        ObserverList provideAssistDataListeners = new ObserverList();
        this.mActivityProvideAssistDataForward = provideAssistDataListeners.rewindableIterator();
        // Both states start at 0, the value before any create callback.
        this.mActivityStateWithNative = 0;
        this.mActivityState = 0;
        // Turns off each list's thread-affinity checks, so the lists may be used from threads
        // other than the one that built them. mResumedStateListeners is not switched here.
        this.mConfigurationChangesListeners.mEnableThreadAsserts = false;
        this.mStartStopListeners.mEnableThreadAsserts = false;
        this.mStartStopWithNativeListeners.mEnableThreadAsserts = false;
        this.mPauseResumeListeners.mEnableThreadAsserts = false;
        this.mPauseResumeWithNativeListeners.mEnableThreadAsserts = false;
        this.mSaveInstanceStateWithNativeListeners.mEnableThreadAsserts = false;
        userInteractionListeners.mEnableThreadAsserts = false;
        this.mUserLeaveHintListeners.mEnableThreadAsserts = false;
        pictureInPictureListeners.mEnableThreadAsserts = false;
        this.mActivityMultiWindowModeChangedListeners.mEnableThreadAsserts = false;
        this.mActivityDestroyListeners.mEnableThreadAsserts = false;
        contextDestroyListeners.mEnableThreadAsserts = false;
        this.mBeforeConfigurationChangesListeners.mEnableThreadAsserts = false;
        provideAssistDataListeners.mEnableThreadAsserts = false;
        this.mActivityWindowFocusChangedListeners.mEnableThreadAsserts = false;
    }

    @Override
    public final void addListener(LifecycleCallbackDispatcher$Listener listener) {
        // Each check runs on its own, so a listener that implements several interfaces joins every
        // matching list. A null listener fails every instanceof check and joins none.
        if (listener instanceof ConfigurationChange) {
            this.mConfigurationChangesListeners.addObserver(listener);
        }
        if (listener instanceof ActivityStartStop) {
            this.mStartStopListeners.addObserver(listener);
        }
        if (listener instanceof ActivityStartStopWithNative) {
            this.mStartStopWithNativeListeners.addObserver(listener);
        }
        if (listener instanceof ActivityPauseResume) {
            this.mPauseResumeListeners.addObserver(listener);
        }
        if (listener instanceof ActivityPauseResumeWithNative) {
            this.mPauseResumeWithNativeListeners.addObserver(listener);
        }
        if (listener instanceof ActivitySaveInstanceStateWithNative) {
            this.mSaveInstanceStateWithNativeListeners.addObserver(listener);
        }
        if (listener instanceof ActivitySaveInstanceState) {
            this.mSaveInstanceStateListeners.addObserver(listener);
        }
        if (listener instanceof ActivityUserLeaveHint) {
            this.mUserLeaveHintListeners.addObserver(listener);
        }
        // Only MenuRotationListener implements this, so only its instances reach this list.
        if (listener instanceof ActivityMultiWindowModeChanged) {
            this.mActivityMultiWindowModeChangedListeners.addObserver(listener);
        }
        // Destroy listeners go to the list built in the field initializer, which onActivityDestroy
        // reads through mActivityDestroyListenersBackward.
        if (listener instanceof ActivityDestroy) {
            this.mActivityDestroyListeners.addObserver(listener);
        }
        if (listener instanceof BeforeConfigurationChange) {
            this.mBeforeConfigurationChangesListeners.addObserver(listener);
        }
        if (listener instanceof ActivityWindowFocusChanged) {
            this.mActivityWindowFocusChangedListeners.addObserver(listener);
        }
    }

    /**
     * Kept apart from addListener. These plain functions implement none of the callback
     * interfaces, and only onActivityPause and onActivityResume iterate them.
     */
    public final void addResumedStateListener(Function1<Boolean, Unit> listener) {
        mResumedStateListeners.addObserver(listener);
    }

    /**
     * Pass the same function instance that was added, because the list removes by the observer it
     * is given.
     */
    public final void removeResumedStateListener(Function1<Boolean, Unit> listener) {
        mResumedStateListeners.removeObserver(listener);
    }

    @Override
    public final boolean isResumed() {
        // True only for state 3, which onActivityResume sets. After onActivityPause the state is
        // 2, so the result is false even though the activity is still started.
        return this.mActivityState == 3;
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        // The intent and bundle are not read; only the state moves to 1.
        this.mActivityState = 1;
    }

    @Override
    public final void onActivityCreateWithNative(Bundle bundle) {
        this.mActivityStateWithNative = 1;
    }

    /**
     * The state becomes -1 before any listener runs, so a destroy listener that calls isResumed
     * gets false.
     */
    public final void onActivityDestroy() {
        int stateWithNative = this.mActivityStateWithNative;
        this.mActivityState = -1;
        // For example, a destroy after onActivityCreateWithNative moves the native state from 1 to
        // -1, while a destroy without it leaves 0.
        if (stateWithNative != 0) {
            this.mActivityStateWithNative = -1;
        }
        // Destroy listeners are walked through the wrapper, as pause and stop listeners are, not
        // through a forward cursor.
        ListenerList$1 destroyListeners = this.mActivityDestroyListenersBackward;
        destroyListeners.rewind();
        while (destroyListeners.hasNext()) {
            ((ActivityDestroy) destroyListeners.next()).onActivityDestroy();
        }
        ListenerList$1 contextDestroyListeners = this.mContextDestroyListenersBackward;
        contextDestroyListeners.rewind();
        // This is an if, not a loop, so at most the first entry is fetched. getClass() throws
        // NullPointerException if that entry is null, and the static call runs only when the list
        // is non-empty.
        if (contextDestroyListeners.hasNext()) {
            contextDestroyListeners.next().getClass();
            mx$$ExternalSyntheticLambda0.m$1();
        }
    }

    public final void onActivityPause() {
        // State 2 is set before any listener runs, so pause listeners that call isResumed already
        // see false.
        this.mActivityState = 2;
        ListenerList$1 backward = this.mPauseResumeBackward;
        backward.rewind();
        while (backward.hasNext()) {
            ((ActivityPauseResume) backward.next()).onActivityPause();
        }
        // The function listeners run after every ActivityPauseResume listener, and each one is
        // given false.
        for (Function1<Boolean, Unit> listener : mResumedStateListeners) {
            listener.invoke(false);
        }
    }

    public final void onActivityResume() {
        // Set before the loop, so resume listeners that call isResumed see true.
        this.mActivityState = 3;
        ObserverList$ObserverListIterator observerListIterator = this.mPauseResumeForward;
        // The cursor is shared across calls, so it must be rewound each time. Without the rewind,
        // a second resume would start where the first left off at the end and notify no one.
        observerListIterator.rewind();
        while (observerListIterator.hasNext()) {
            ((ActivityPauseResume) observerListIterator.next()).onActivityResume();
        }
        for (Function1<Boolean, Unit> listener : mResumedStateListeners) {
            listener.invoke(true);
        }
    }

    public final void onActivityStart() {
        // Started and paused share state 2, so the value alone cannot tell them apart.
        this.mActivityState = 2;
        ObserverList$ObserverListIterator observerListIterator = this.mStartStopForward;
        observerListIterator.rewind();
        while (observerListIterator.hasNext()) {
            ((ActivityStartStop) observerListIterator.next()).onActivityStart();
        }
    }

    public final void onActivityStop() {
        // Stopping returns the state to 1, the same value it holds just after create.
        this.mActivityState = 1;
        ListenerList$1 backward = this.mStartStopBackward;
        backward.rewind();
        while (backward.hasNext()) {
            ((ActivityStartStop) backward.next()).onActivityStop();
        }
    }

    public final void onUserLeaveHint() {
        // Leave-hint dispatch changes neither state field; it only walks the listeners forward.
        ObserverList$ObserverListIterator observerListIterator = this.mUserLeaveHintIterator;
        observerListIterator.rewind();
        while (observerListIterator.hasNext()) {
            // The body moved, unchanged, to OverlayWindowDispatcher.onUserLeaveHint().
            ((ActivityUserLeaveHint) observerListIterator.next()).onUserLeaveHint();
        }
    }

    /**
     * Runs the same interface checks as addListener, so a listener leaves every list it joined. A
     * check added to one method but not the other would leave listeners behind, or make removal
     * miss them. Function listeners are not removed here; they use removeResumedStateListener.
     */
    public final void removeListener(LifecycleCallbackDispatcher$Listener listener) {
        if (listener instanceof ConfigurationChange) {
            this.mConfigurationChangesListeners.removeObserver(listener);
        }
        if (listener instanceof ActivityStartStop) {
            this.mStartStopListeners.removeObserver(listener);
        }
        if (listener instanceof ActivityStartStopWithNative) {
            this.mStartStopWithNativeListeners.removeObserver(listener);
        }
        if (listener instanceof ActivityPauseResume) {
            this.mPauseResumeListeners.removeObserver(listener);
        }
        if (listener instanceof ActivityPauseResumeWithNative) {
            this.mPauseResumeWithNativeListeners.removeObserver(listener);
        }
        if (listener instanceof ActivitySaveInstanceStateWithNative) {
            this.mSaveInstanceStateWithNativeListeners.removeObserver(listener);
        }
        if (listener instanceof ActivitySaveInstanceState) {
            this.mSaveInstanceStateListeners.removeObserver(listener);
        }
        if (listener instanceof ActivityUserLeaveHint) {
            this.mUserLeaveHintListeners.removeObserver(listener);
        }
        if (listener instanceof ActivityMultiWindowModeChanged) {
            this.mActivityMultiWindowModeChangedListeners.removeObserver(listener);
        }
        if (listener instanceof ActivityDestroy) {
            this.mActivityDestroyListeners.removeObserver(listener);
        }
        if (listener instanceof BeforeConfigurationChange) {
            this.mBeforeConfigurationChangesListeners.removeObserver(listener);
        }
        // This is the last check; removal has no other effect on either state field.
        if (listener instanceof ActivityWindowFocusChanged) {
            this.mActivityWindowFocusChangedListeners.removeObserver(listener);
        }
    }
}
