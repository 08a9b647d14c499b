/*
 * Gathers every option a caller can pass to the image search screen through intent extras into one
 * immutable value object. fromIntent is the entry point: it reads each extra under its fixed key
 * and falls back to a default when the extra is absent. A null intent yields the same defaults,
 * except that the request id is the empty string rather than null.
 */
package com.yandex.imagesearch;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

public final class ImageSearchIntentParameters {

    public final ImageSearchMode mMode;
    public final ImageSearchAppearance mAppearance;
    public final String mRequestId;
    public final String mCameraMode;
    public final String mScanArea;
    /**
     * Boxed so that null can mean no limit was passed, which is distinct from an explicit 0.
     */
    public final Integer mMaxImageSide;
    public final boolean mIsQrEnabled;
    public final boolean mIsFrontCameraEnabled;
    public final boolean mIsLockscreen;
    public final boolean mIsSwitchModesEnabled;
    public final String mCaptureDescription;
    public final boolean mShouldReturnQrValue;
    public final Uri mImageUri;
    public final boolean mShowHelpBubble;
    public final String mHelpButtonUri;
    public final String mCameraModesConfig;

    /**
     * Stores each argument as given, with no validation; the NonNull mode and appearance are not
     * checked at runtime.
     */
    public ImageSearchIntentParameters(@NonNull final ImageSearchMode mode, @NonNull final ImageSearchAppearance appearance,
                                        @Nullable final String requestId, @Nullable final String cameraMode,
                                        @Nullable final String scanArea, @Nullable final Integer maxImageSide,
                                        final boolean isQrEnabled, final boolean isFrontCameraEnabled,
                                        final boolean isLockscreen, final boolean isSwitchModesEnabled,
                                        @Nullable final String captureDescription, final boolean shouldReturnQrValue,
                                        @Nullable final Uri imageUri, final boolean showHelpBubble, @Nullable final String helpButtonUri, @Nullable String cameraModesConfig) {
        mMode = mode;
        mAppearance = appearance;
        mCameraMode = cameraMode;
        mRequestId = requestId;
        mScanArea = scanArea;
        mMaxImageSide = maxImageSide;
        mIsQrEnabled = isQrEnabled;
        mIsFrontCameraEnabled = isFrontCameraEnabled;
        mIsLockscreen = isLockscreen;
        mIsSwitchModesEnabled = isSwitchModesEnabled;
        mCaptureDescription = captureDescription;
        mShouldReturnQrValue = shouldReturnQrValue;
        mImageUri = imageUri;
        mShowHelpBubble = showHelpBubble;
        mHelpButtonUri = helpButtonUri;
        mCameraModesConfig = cameraModesConfig;
    }

    /**
     * With a null intent, QR, front camera, mode switching and the help bubble default to true,
     * while lockscreen and returning the QR value default to false.
     */
    public static ImageSearchIntentParameters fromIntent(final Intent intent) {
        if (intent == null) {
            return new ImageSearchIntentParameters(ImageSearchMode.CAMERA, ImageSearchAppearance.ALICE,
                    "", null, null, null, true, true,
                    false, true, null, false, null, true,
                    null, null);
        }

        // Both values are cast to their enum types below, so an extra of another Serializable type
        // throws ClassCastException instead of falling back to the default.
        Serializable mode = intent.getSerializableExtra("external.params.mode");
        Serializable appearance = intent.getSerializableExtra("external.params.appearance");

        return new ImageSearchIntentParameters(

                (ImageSearchMode) (mode != null ? mode : ImageSearchMode.CAMERA),
                (ImageSearchAppearance) (appearance != null ? appearance : ImageSearchAppearance.ALICE),
                intent.getStringExtra("external.params.request_id"),
                intent.getStringExtra("external.params.camera_mode"),
                intent.getStringExtra("external.params.scan_area"),
                intent.hasExtra("external.params.max_image_side") ? Integer.valueOf(intent.getIntExtra("external.params.max_image_side", 0)) : null,
                intent.getBooleanExtra("external.params.is_qr_enabled", true),
                intent.getBooleanExtra("external.params.is_front_camera_enabled", true),
                intent.getBooleanExtra("external.params.is_lockscreen", false),
                intent.getBooleanExtra("external.params.switch_modes_enabled", true),
                intent.getStringExtra("external.params.capture_description"),
                intent.getBooleanExtra("external.params.should_return_qr_value", false),
                (Uri) intent.getParcelableExtra("external.params.image_uri"),
                intent.getBooleanExtra("external.params.show_help_bubble", true),
                intent.getStringExtra("external.params.image_help_uri"),
                intent.getStringExtra("external.params.camera_modes_config")
        );

    }

}
