/*
 * Splits an activity's lifecycle between two paths. Events that need no native library go straight
 * to mDispatcher: configuration, window focus, multi-window, picture-in-picture, assist data, user
 * hint and interaction, and the plain half of saving state. Create, start, resume, pause, stop,
 * destroy, activity results and permission results go to mBrowserLoader, which holds this object
 * as its callbacks. The handle... methods then forward each callback to the matching dispatch...
 * method of mDispatcher, including the ...WithNative ones. For those events the dispatcher only
 * hears what comes back through these callbacks.
 */
package com.yandex.browser.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.yandex.browser.loader.ActivityBrowserLoader;
import com.yandex.browser.loader.ActivityBrowserLoader$Callbacks;
import com.yandex.browser.loader.BrowserLoadingController;

/**
 * The lifecycle dispatcher of a component-based activity that needs the browser's native library:
 * plain events go to the dispatcher at once; the ...WithNative events, activity results and
 * permission results wait in an ActivityBrowserLoader until the browser process has started (as
 * BaseActivityWithLoader does for its activities).
 */
public final class LifecycleDispatcherProxyWithLoader implements LifecycleDispatcher, ActivityBrowserLoader$Callbacks {
    /**
     * Receives every event in the end, either from a dispatch... method here or from a handle...
     * callback.
     */
    public final StrictLifecycleDispatcherWithNative mDispatcher;
    public final ActivityBrowserLoader mBrowserLoader;

    /**
     * The loader is created here, before any dispatch call, since most lifecycle methods below use
     * it at once.
     */
    public LifecycleDispatcherProxyWithLoader(BrowserLoadingController loadingController,
            StrictLifecycleDispatcherWithNative dispatcher) {
        mDispatcher = dispatcher;
        mBrowserLoader = new ActivityBrowserLoader(loadingController, this);
    }

    @Override
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are not sent to the dispatcher here; it gets them through handleActivityResult.
        mBrowserLoader.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void dispatchBeforeConfigurationChanged(Configuration newConfig) {
        mDispatcher.dispatchBeforeConfigurationChanged(newConfig);
    }

    @Override
    public void dispatchConfigurationChanged(Configuration newConfig) {
        mDispatcher.dispatchConfigurationChanged(newConfig);
    }

    /** Loading starts once the loader listens, as in BaseActivityWithLoader.onCreate. */
    @Override
    public void dispatchCreate(Bundle savedInstanceState) {
        mBrowserLoader.onCreate(savedInstanceState);
        mBrowserLoader.mLoadingController.startAsyncImpl(4, false);
    }

    /** The dispatcher hears of the destroy only once the browser process had started. */
    @Override
    public void dispatchDestroy() {
        mBrowserLoader.onDestroy();
    }

    @Override
    public void dispatchMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        mDispatcher.dispatchMultiWindowModeChanged(isInMultiWindowMode, newConfig);
    }

    @Override
    public void dispatchPause() {
        // mDispatcher only hears of the pause through handlePause and handlePauseWithNative.
        mBrowserLoader.onPause();
    }

    @Override
    public void dispatchPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        mDispatcher.dispatchPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
    }

    @Override
    public void dispatchProvideAssistData(Bundle data) {
        mDispatcher.dispatchProvideAssistData(data);
    }

    @Override
    public void dispatchRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Like activity results, permission results come back through
        // handleRequestPermissionsResult.
        mBrowserLoader.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void dispatchResume() {
        // Resume reaches the dispatcher through handleResume and handleResumeWithNative.
        mBrowserLoader.onResume();
    }

    @Override
    public void dispatchSaveInstanceState(Bundle outState) {
        // The plain save always runs, and runs first, so its listeners write into outState before
        // the native ones. The native half is added only when the loader's isInState() is true;
        // otherwise the bundle holds only the plain state.
        mDispatcher.dispatchSaveInstanceState(outState);
        if (mBrowserLoader.isInState()) {
            mDispatcher.dispatchSaveInstanceStateWithNative(outState);
        }
    }

    @Override
    public void dispatchStart() {
        // Start and stop reach the dispatcher through handleStart and handleStartWithNative, and
        // through handleStop and handleStopWithNative.
        mBrowserLoader.onStart();
    }

    @Override
    public void dispatchStop() {
        mBrowserLoader.onStop();
    }

    @Override
    public void dispatchUserInteraction() {
        mDispatcher.dispatchUserInteraction();
    }

    @Override
    public void dispatchUserLeaveHint() {
        mDispatcher.dispatchUserLeaveHint();
    }

    @Override
    public void dispatchWindowFocusChanged(boolean hasFocus) {
        mDispatcher.dispatchWindowFocusChanged(hasFocus);
    }

    @Override
    public void handleActivityConstructed(Bundle bundle) {
        // The dispatcher's create delegates run from this callback, not from dispatchCreate, which
        // only hands the bundle to the loader.
        mDispatcher.dispatchCreate(bundle);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        mDispatcher.dispatchActivityResult(requestCode, resultCode, data);
    }

    /**
     * Nothing reaches the dispatcher on a failed start, so no ...WithNative event follows from
     * here.
     */
    @Override
    public void handleBrowserProcessFailed() {
    }

    @Override
    public void handleBrowserProcessStarted(Bundle bundle) {
        // Runs the create-with-native delegates with the bundle the loader hands back.
        mDispatcher.dispatchCreateWithNative(bundle);
    }

    @Override
    public void handleDestroy() {
        mDispatcher.dispatchDestroy();
    }

    @Override
    public void handleNativeLoaded() {
    }

    @Override
    public void handleNewIntent(Intent intent) {
    }

    @Override
    public void handlePause() {
        mDispatcher.dispatchPause();
    }

    @Override
    public void handlePauseWithNative() {
        mDispatcher.dispatchPauseWithNative();
    }

    @Override
    public void handleProvideAssistData(Bundle bundle) {
        // The dispatcher's dispatchProvideAssistData has an empty body, so this call reaches no
        // listener.
        mDispatcher.dispatchProvideAssistData(bundle);
    }

    @Override
    public void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        mDispatcher.dispatchRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void handleResume() {
        mDispatcher.dispatchResume();
    }

    @Override
    public void handleResumeWithNative() {
        mDispatcher.dispatchResumeWithNative();
    }

    @Override
    public void handleSaveInstanceState(Bundle bundle) {
        mDispatcher.dispatchSaveInstanceState(bundle);
    }

    @Override
    public void handleSaveInstanceStateWithNative(Bundle bundle) {
        mDispatcher.dispatchSaveInstanceStateWithNative(bundle);
    }

    @Override
    public void handleStart() {
        mDispatcher.dispatchStart();
    }

    @Override
    public void handleStartWithNative() {
        mDispatcher.dispatchStartWithNative();
    }

    @Override
    public void handleStop() {
        mDispatcher.dispatchStop();
    }

    @Override
    public void handleStopWithNative() {
        mDispatcher.dispatchStopWithNative();
    }
}
