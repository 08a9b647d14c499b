package com.yandex.browser.loader;

/**
 * ActivityBrowserLoader's loading listener, moved out of the shared LocationProvider$1 (its kind 23), bodies unchanged.
 */
public final class ActivityBrowserLoader$BrowserLoadingListener extends BrowserLoadingListener$Stub {
    public final ActivityBrowserLoader mOwner;

    public ActivityBrowserLoader$BrowserLoadingListener(ActivityBrowserLoader owner) {
        mOwner = owner;
    }

    @Override // com.yandex.browser.loader.BrowserLoadingListener.Stub
    public final void onBrowserProcessStarted() {
        ActivityBrowserLoader activityLoader = (ActivityBrowserLoader) mOwner;
        ActivityBrowserLoader$Callbacks loaderCallbacks = activityLoader.mCallbacks;
        // Lifecycle calls that arrived before startup are replayed only if onCreate was
        // seen. The order is: process started, start, new intent, activity result,
        // permission result, resume.
        if (activityLoader.mCreateCalled) {
            // Bit 4 marks the browser process as started. onPreBrowserProcessStart sets
            // bit 2, and onLoadingFailed resets the whole state to 0.
            activityLoader.mState |= 4;
            loaderCallbacks.handleBrowserProcessStarted(activityLoader.mSavedInstanceState);
            if (activityLoader.mStartCalled) {
                loaderCallbacks.handleStartWithNative();
            }
            if (activityLoader.mNewIntentCalled) {
                loaderCallbacks.handleNewIntent(activityLoader.mLastNewIntentArg);
                // The flag and argument are cleared after replay, so a later call will not
                // deliver the same intent twice.
                activityLoader.mNewIntentCalled = false;
                activityLoader.mLastNewIntentArg = null;
            }
            if (activityLoader.mActivityResultCalled) {
                loaderCallbacks.handleActivityResult(activityLoader.mLastRequestCodeArg,
                        activityLoader.mLastResultCodeArg, activityLoader.mLastDataArg);
                activityLoader.mActivityResultCalled = false;
                activityLoader.mLastDataArg = null;
            }
            if (activityLoader.mActivityPermissionResultCalled) {
                loaderCallbacks.handleRequestPermissionsResult(activityLoader.mLastPermissionRequestCodeArg,
                        activityLoader.mLastPermissionResultPermissionsArg,
                        activityLoader.mLastPermissionResultGrantResultsArg);
                // Dropping the stored arrays also releases them for garbage collection
                // once they have been delivered.
                activityLoader.mLastPermissionResultPermissionsArg = null;
                activityLoader.mLastPermissionResultGrantResultsArg = null;
                activityLoader.mActivityPermissionResultCalled = false;
            }
            if (activityLoader.mResumeCalled) {
                loaderCallbacks.handleResumeWithNative();
            }
        }
        return;
    }

    @Override
    public void onLoadingFailed(LoadException e) {
        ActivityBrowserLoader activityLoader = (ActivityBrowserLoader) mOwner;
        if (activityLoader.mCreateCalled) {
            // Resetting to 0 clears both bit 2 and bit 4 before the failure callback runs.
            activityLoader.mState = 0;
            activityLoader.mCallbacks.handleBrowserProcessFailed();
        }
        return;
    }

    @Override
    public void onPreBrowserProcessStart() {
        ActivityBrowserLoader activityLoader = (ActivityBrowserLoader) mOwner;
        if (activityLoader.mCreateCalled) {
            // Bit 2 marks native code as loaded. Bit 4 is added later, on process start.
            activityLoader.mState |= 2;
            activityLoader.mCallbacks.handleNativeLoaded();
        }
        return;
    }
}
