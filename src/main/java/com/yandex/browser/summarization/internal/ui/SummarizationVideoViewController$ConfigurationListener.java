package com.yandex.browser.summarization.internal.ui;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.VizorFeature;
import com.yandex.camera.CameraCaptureFlowDispatcher$context$1;
import com.yandex.ioc.ConfigurationChange;

/**
 * Hands configuration changes to the video summarization view controller (was
 * DisplayInfo$$ExternalSyntheticLambda0's kind 3, body unchanged).
 */
public final class SummarizationVideoViewController$ConfigurationListener implements ConfigurationChange {
    public final SummarizationVideoViewController controller;

    public SummarizationVideoViewController$ConfigurationListener(SummarizationVideoViewController controller) {
        this.controller = controller;
    }

    @Override
    public final void onActivityConfigurationChanged(Configuration newConfig) {
        SummarizationVideoViewController controller = this.controller;
        VizorFeature feature = Features.VIDEO_SUMMARIZATION;
        // This flag sits under the video summarization feature and defaults to false.
        // When it is false, the update runs inside this callback.
        boolean asyncOrientationChange = ConfigCore.getParam_gJ3kvFI(feature, "async_orientation_change", false);
        CameraCaptureFlowDispatcher$context$1 configurationUpdate = new CameraCaptureFlowDispatcher$context$1(0,
                controller, SummarizationVideoViewController.class, "onConfigurationChanged",
                "onConfigurationChanged()V", 0, 10);
        if (asyncOrientationChange) {
            // Posting moves the update to a later main-thread message, after this
            // configuration callback has returned.
            new Handler(Looper.getMainLooper()).post(configurationUpdate::invoke);
        } else {
            configurationUpdate.invoke();
        }
    }
}
