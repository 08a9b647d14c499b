/*
 * UI state for an error screen. start hides the camera controls, chooses the message and
 * background from the error kind, and shows a retry button only when a retry listener came in
 * through the arguments. The error kind and the listener are read once from UiStateArgs in the
 * constructor and never change. Back press returns to a start state built with (1, true) for every
 * kind except 3. stop hides only the error view; it does not show again the camera controls that
 * start hid.
 */
package com.yandex.imagesearch.uistates;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.core.content.ContextCompat;


import coil.util._Collections;

import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.browser.tabs.books.infobar.BookReaderInfobarController$$ExternalSyntheticLambda0;
import com.yandex.bubbles.PopupBubbleClickListener;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;
import com.yandex.imagesearch.ImageSearchController;
import com.yandex.imagesearch.UiStateFactory;
import com.yandex.yazeka.R;


/**
 * Controls error view.
 */
public final class ErrorState extends UiState {

    public final ErrorViews mErrorViewController;

    @NonNull
    public final ViewGroup mCameraControls;

    @NonNull
    public final Yatagan$FeedSdkComponent$ProviderImpl mUiStateFactory;

    @NonNull
    public final Yatagan$FeedSdkComponent$ProviderImpl mImageSearchController;

    @Nullable
    public final BookReaderInfobarController$$ExternalSyntheticLambda0 mOnRetryListener;

    public final int mError;

    public ErrorState(ErrorViews errorViewController,
                      @NonNull ViewGroup cameraControls,
                      @NonNull Yatagan$FeedSdkComponent$ProviderImpl uiStateFactory,
                      @NonNull Yatagan$FeedSdkComponent$ProviderImpl imageSearchController,
                      UiStateArgs errorArgs) {
        mErrorViewController = errorViewController;
        mCameraControls = cameraControls;
        mUiStateFactory = uiStateFactory;
        mImageSearchController = imageSearchController;
        // Null when the arguments carry no retry action, which later hides the retry button.
        mOnRetryListener = (BookReaderInfobarController$$ExternalSyntheticLambda0) errorArgs.mnc;
        mError = errorArgs.cellId;
    }

    @Override
    public boolean onBackPressed() {
        // For error kind 3 nothing changes and false is returned; every other kind switches to a
        // start state and returns true.
        if (mError == 3) {
            return false;
        } else {
            ((ImageSearchController) mImageSearchController.get())
                    .setUiState(((UiStateFactory) mUiStateFactory.get()).createStartState(1, true));
            return true;
        }
    }

    @Override
    public void start() {
        mCameraControls.setVisibility(View.GONE);
        // The button does not get the retry listener itself but a PopupBubbleClickListener bound
        // to this state, and only when a retry listener exists.
        PopupBubbleClickListener onRetryListener = mOnRetryListener == null ? null : new PopupBubbleClickListener(this, 22);
        Button retryButton = (Button) mErrorViewController.qrData;
        TextView errorText = (TextView) mErrorViewController.insetsWrapper;
        ViewGroup errorView = (ViewGroup) mErrorViewController.qrActivity;
        // The case comes from the ordinal helper applied to mError. Case 1 uses a flat fade color,
        // cases 2 to 5 use a gradient background, and any other value leaves the text and
        // background as they were.
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(mError)) {
            case 1:
                errorText.setText(R.string.error_view_upload_error);
                errorView.setBackgroundColor(ContextCompat.getColor(errorView.getContext(), R.color.fade_background_color));
                break;
            case 2:
                errorText.setText(R.string.error_view_camera_error);
                errorView.setBackground(_Collections.createGradientBackground(errorView.getContext()));
                break;
            case 3:
                errorText.setText(R.string.error_view_gallery_error);
                errorView.setBackground(_Collections.createGradientBackground(errorView.getContext()));
                break;
            case 4:
                errorText.setText(R.string.error_view_image_error);
                errorView.setBackground(_Collections.createGradientBackground(errorView.getContext()));
                break;
            case 5:
                errorText.setText(R.string.error_view_video_error);
                errorView.setBackground(_Collections.createGradientBackground(errorView.getContext()));
                break;
            default:
                break;
        }
        retryButton.setOnClickListener(AsmOnClick.wrapClickListener(onRetryListener));
        // Visibility follows the same null check as the listener, so the button is shown only when
        // it has an action.
        retryButton.setVisibility(onRetryListener != null ? View.VISIBLE : View.GONE);
        // The view is made visible last, after its text, background and button are set.
        errorView.setVisibility(View.VISIBLE);

    }

    @Override
    public void stop() {
        ((ViewGroup) mErrorViewController.qrActivity).setVisibility(View.GONE);
    }
}
