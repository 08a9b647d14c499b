/*
 * Launches an external capture activity for a photo or video and keeps enough state to handle its
 * result after the activity is recreated. showCamera picks a CaptureConfig through
 * ensureCaptureConfig, creates the target file, records its path on mCameraDelegate and starts the
 * intent with request code 2562. The constructor restores that path and config from a saved
 * Bundle. When a config was saved, it also re-registers a result callback for 2562 on the
 * ActivityDelegate. The path stored on the delegate is the shared state that links these steps.
 */
package com.yandex.attachments.chooser.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.camera.view.ForwardingLiveData$$ExternalSyntheticLambda0;

import com.facebook.internal.UtilityApp;
import com.yandex.attachments.base.FileInfoUtils;
import com.yandex.attachments.chooser.ActivityDelegate;
import com.yandex.attachments.chooser.AttachGalleryController$$ExternalSyntheticLambda0;
import com.yandex.attachments.chooser.OnAttachListener;
import com.yandex.attachments.chooser.camera.delegate.CameraDelegateFactory;
import com.yandex.attachments.chooser.permissions.ChooserPermissionManagerImpl;
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory;
import com.yandex.yazeka.R;

import java.io.File;
import java.io.IOException;

import kotlin.text.StringsKt;

public final class AttachCameraController {
    public final Activity mContext;
    public final ActivityDelegate mActivityDelegate;
    public final UpdatedTabFactory mCameraDelegate;
    public final ChooserPermissionManagerImpl mPermissionManager;
    public CaptureConfig mCaptureConfig;
    public ForwardingLiveData$$ExternalSyntheticLambda0 mPermissionsObserver;

    public AttachCameraController(Activity activity, OnAttachListener listener,
                                  ChooserPermissionManagerImpl chooserPermissionManagerImpl, ActivityDelegate activityDelegate, CameraDelegateFactory cameraDelegateFactory, Bundle savedInstanceState) {
        mContext = activity;
        mPermissionManager = chooserPermissionManagerImpl;
        mActivityDelegate = activityDelegate;
        cameraDelegateFactory.getClass();
        mCameraDelegate = new UpdatedTabFactory(activity, listener);
        // With no saved state, mCaptureConfig stays null until ensureCaptureConfig runs from
        // showCamera.
        if (savedInstanceState != null) {
            UpdatedTabFactory cameraDelegate = mCameraDelegate;
            cameraDelegate.tabStatesFactory = savedInstanceState.getString("attach_path", null);
            CaptureConfig captureConfig = savedInstanceState.getParcelable("capture_config");
            if (captureConfig != null) {
                mCaptureConfig = captureConfig;
                ensureCaptureConfig();
                AttachGalleryController$$ExternalSyntheticLambda0 callback = new AttachGalleryController$$ExternalSyntheticLambda0(this, 1);
                // Key 2562 matches the request code that showCamera passes to
                // startActivityForResult, so results for that code have a callback again after
                // restore; nothing is registered when the Bundle held no config.
                activityDelegate.mStartActivityForResultCallbacks.put(2562, callback);
            }
        }
    }

    /**
     * Chooses a config only when none is set, from the suffix of the recorded path, matched
     * case-sensitively: "/a/v.mp4" gives CaptureConfig.from(2), while "/a/V.MP4", "/a/p.jpg", any
     * other suffix or a null path give CaptureConfig.from(1).
     */
    public final void ensureCaptureConfig() {
        if (mCaptureConfig != null) {
            return;
        }
        UpdatedTabFactory cameraDelegate = mCameraDelegate;
        CaptureConfig config;
        String path = (String) cameraDelegate.tabStatesFactory;
        if (path != null) {
            if (StringsKt.endsWith(path, ".jpg", false)) {
                config = CaptureConfig.from(1);
            } else if (StringsKt.endsWith(path, ".mp4", false)) {
                config = CaptureConfig.from(2);
            } else {
                config = CaptureConfig.from(1);
            }
        } else {
            config = CaptureConfig.from(1);
        }
        mCaptureConfig = config;
    }

    public final void showCamera() {
        ensureCaptureConfig();
        CaptureConfig captureConfig = mCaptureConfig;
        UpdatedTabFactory cameraDelegate = mCameraDelegate;
        Activity activity = (Activity) cameraDelegate.tabFactory;
        try {
            // createTempFile puts a unique part between the generated prefix and mExtension; an
            // IOException here skips both the path update and the launch.
            File file = File.createTempFile(FileInfoUtils.generateTempFileNamePrefix(captureConfig.mFileNamePrefix), captureConfig.mExtension, UtilityApp.getExternalFolder(activity, captureConfig.mDir));
            // The path is recorded before the launch, so it is set even when no activity resolves
            // the intent below.
            cameraDelegate.tabStatesFactory = file.getAbsolutePath();

            Uri uri = FileInfoUtils.getFileUri(activity, captureConfig.mCapturePath, file.getPath());
            Intent intent = new Intent(captureConfig.mIntentAction);
            // startActivityForResult runs only if some installed activity handles mIntentAction;
            // the "output" extra tells the capture app where to write.
            if (intent.resolveActivity((activity).getPackageManager()) != null) {
                intent.putExtra("output", uri);
                ((Activity)(activity)).startActivityForResult(intent, 2562);
            }
        } catch (IOException ignore) {
        }
        // Runs on every call, whether or not a capture activity was started.
        mContext.overridePendingTransition(R.anim.chooser_fade_in, R.anim.chooser_no_anim);
    }
}
