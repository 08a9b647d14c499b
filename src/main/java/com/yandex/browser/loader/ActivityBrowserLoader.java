/*
 * Forwards an activity's lifecycle events to a callbacks object in two steps: a part that always
 * runs and a with-native part that runs only while bit 0x4 of mState is set. Lifecycle methods set
 * mState bits and flags, and isInState tests the bit. Activity results and permission results that
 * arrive while the bit is clear are kept in the public fields instead of being forwarded. onCreate
 * reports construction to the callbacks and registers the loading listener with the controller.
 */
package com.yandex.browser.loader;

import android.content.Intent;
import android.os.Bundle;

public final class ActivityBrowserLoader {
    /**
     * Set along with the three following fields when a result arrives while bit 0x4 is clear; a
     * later early result overwrites them, so only the latest is kept.
     */
    public boolean mActivityResultCalled;
    public int mLastRequestCodeArg;
    public int mLastResultCodeArg;
    public Intent mLastDataArg;

    public boolean mActivityPermissionResultCalled;
    public int mLastPermissionRequestCodeArg;
    public String[] mLastPermissionResultPermissionsArg;
    public int[] mLastPermissionResultGrantResultsArg;

    public boolean mNewIntentCalled;
    public Intent mLastNewIntentArg;

    public boolean mCreateCalled;
    public Bundle mSavedInstanceState;

    public boolean mResumeCalled;
    public boolean mStartCalled;

    /**
     * Bit set: onCreate sets 0x1, onResume sets 0x8 and isInState tests only 0x4, while onDestroy
     * clears every bit. Example: after onCreate and onResume, mState is 0x9 and isInState returns
     * false.
     */
    public int mState = 0;

    public final BrowserLoadingController mLoadingController;
    public final ActivityBrowserLoader$Callbacks mCallbacks;
    /**
     * Built in the field initializer with a reference to this loader; onCreate registers it with
     * mLoadingController.
     */
    public final ActivityBrowserLoader$BrowserLoadingListener mLoadingListener =
            new ActivityBrowserLoader$BrowserLoadingListener(this);

    public ActivityBrowserLoader(final BrowserLoadingController mLoadingController, final ActivityBrowserLoader$Callbacks mCallbacks) {
        this.mLoadingController = mLoadingController;
        this.mCallbacks = mCallbacks;
    }

    public final boolean isInState() {
        return (this.mState & 0x4) == 0x4;
    }

    public final void onActivityResult(final int mLastRequestCodeArg, final int mLastResultCodeArg, final Intent mLastDataArg) {
        if (this.isInState()) {
            this.mCallbacks.handleActivityResult(mLastRequestCodeArg, mLastResultCodeArg, mLastDataArg);
        } else {
            this.mActivityResultCalled = true;
            this.mLastRequestCodeArg = mLastRequestCodeArg;
            this.mLastResultCodeArg = mLastResultCodeArg;
            this.mLastDataArg = mLastDataArg;
        }
    }

    public final void onCreate(final Bundle bundle) {
        this.mState |= 0x1;
        this.mCreateCalled = true;
        this.mSavedInstanceState = bundle;
        this.mCallbacks.handleActivityConstructed(bundle);
        this.mLoadingController.addLoadingListener(this.mLoadingListener);
    }

    public final void onDestroy() {
        // The bit is read before mState is reset to 0; testing it afterwards would always give
        // false, and handleDestroy would never run.
        final boolean inState = this.isInState();
        this.mState = 0;
        this.mCreateCalled = false;
        if (inState) {
            this.mCallbacks.handleDestroy();
        }
    }

    public final void onPause() {
        this.mResumeCalled = false;
        final ActivityBrowserLoader$Callbacks mCallbacks = this.mCallbacks;
        // handlePause runs every time, and handlePauseWithNative only while bit 0x4 is set;
        // onResume, onStart and onStop follow the same two-step pattern.
        mCallbacks.handlePause();
        if (this.isInState()) {
            mCallbacks.handlePauseWithNative();
        }
    }

    public final void onRequestPermissionsResult(final int mLastPermissionRequestCodeArg, final String[] mLastPermissionResultPermissionsArg, final int[] mLastPermissionResultGrantResultsArg) {
        if (this.isInState()) {
            this.mCallbacks.handleRequestPermissionsResult(mLastPermissionRequestCodeArg, mLastPermissionResultPermissionsArg, mLastPermissionResultGrantResultsArg);
        } else {
            this.mActivityPermissionResultCalled = true;
            this.mLastPermissionRequestCodeArg = mLastPermissionRequestCodeArg;
            this.mLastPermissionResultPermissionsArg = mLastPermissionResultPermissionsArg;
            this.mLastPermissionResultGrantResultsArg = mLastPermissionResultGrantResultsArg;
        }
    }

    public final void onResume() {
        this.mResumeCalled = true;
        this.mState |= 0x8;
        final ActivityBrowserLoader$Callbacks mCallbacks = this.mCallbacks;
        mCallbacks.handleResume();
        if (this.isInState()) {
            mCallbacks.handleResumeWithNative();
        }
    }

    public final void onStart() {
        this.mStartCalled = true;
        final ActivityBrowserLoader$Callbacks mCallbacks = this.mCallbacks;
        mCallbacks.handleStart();
        if (this.isInState()) {
            mCallbacks.handleStartWithNative();
        }
    }

    public final void onStop() {
        this.mStartCalled = false;
        final ActivityBrowserLoader$Callbacks mCallbacks = this.mCallbacks;
        mCallbacks.handleStop();
        if (this.isInState()) {
            mCallbacks.handleStopWithNative();
        }
    }
}
