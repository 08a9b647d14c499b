/*
 * Runs when the container reports the translator FAB as added. It marks the site's translator
 * delegate as shown, then attaches the current FabViewState with the stored attachMode and the
 * delegate held in the state helper's mCameraParams.
 */
package com.yandex.browser.tabs.fab.translator;

import J.N;

import com.yandex.browser.push.fcm.PushTokenHistograms;
import com.yandex.browser.tabs.fab.container.FabContainerViewController$AddedCallback;
import com.yandex.browser.tabs.moderntranslator.TranslatorUIDelegate;
import com.yandex.camera.CameraApi;

public final class FabTranslatorViewControllerAddedCallback implements FabContainerViewController$AddedCallback {
    public final FabTranslatorViewController controller;
    public final int attachMode;

    public FabTranslatorViewControllerAddedCallback(FabTranslatorViewController fabTranslatorViewController, int i) {
        this.controller = fabTranslatorViewController;
        this.attachMode = i;
    }

    @Override
    public void onFabAdded() {
        // Nothing happens until FabTranslatorController has set mDelegate.
        PushTokenHistograms fabDelegate = this.controller.mDelegate;
        if (fabDelegate != null) {
            TranslatorUIDelegate delegate = ((FabTranslatorController) fabDelegate.histograms).mTranslateTabBinding.mTranslatorDelegate;
            // The flags change only when N.M5MAP_8w returns true. With mWasShown true and
            // mFirstAppearForSite false, the next onDelegateReady computes showMode 0.
            if (delegate != null && N.M5MAP_8w(delegate.mNativeTranslatorUIDelegate, delegate)) {
                delegate.mWasShown = true;
                delegate.mFirstAppearForSite = false;
            }
            CameraApi cameraApi = this.controller.mFabStateHelper;
            PushTokenHistograms params = (PushTokenHistograms) cameraApi.mCameraParams;
            // When mCameraParams is null the attach is skipped and the state stays detached.
            if (params != null) {
                ((FabViewState) cameraApi.mCameraTypeChecker).onAttached(this.attachMode, params);
            }
        }
    }
}
