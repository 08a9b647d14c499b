/*
 * UI state that runs a single image upload. The constructor requires an upload consumer from the
 * arguments and wraps it in a starter. The first start gets an uploader from the provider, sets a
 * failure listener on it, passes it to the consumer, keeps a stopper for it, and shows the
 * progress view and the gallery preview. The starter is cleared after that use, so a later start
 * takes the other branch and does not upload again. preStopStrict stops the running uploader and
 * clears the started flag; stop hides the views and clears the preview image.
 */
package com.yandex.imagesearch.uistates;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;



import com.yandex.alicekit.core.interfaces.Consumer;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;
import com.yandex.imagesearch.ImageSearchFragment;
import com.yandex.imagesearch.preview.CameraSurfaceController$$ExternalSyntheticLambda2;
import com.yandex.imagesearch.reporting.ImageSearchInternalLogger;
import com.yandex.imagesearch.upload.ImageUploader;


import yads.bl0$$ExternalSyntheticLambda0;
import yads.mx$$ExternalSyntheticLambda0;

public final class UploadState extends UiState {


    /**
     * Set in the constructor and cleared by the first start.
     */
    public UploadState$UploadStarter mUploadStarter;

    /**
     * Null until start has run and again after preStopStrict.
     */
    public CameraSurfaceController$$ExternalSyntheticLambda2 mUploadStopper;

    public final ImageSearchFragment mFragment;

    public final  ImageView mCameraControlGalleryPreview;

    public final UploadProgressController mProgress;

    public final Yatagan$FeedSdkComponent$ProviderImpl mImageUploaderProvider;

    public final ImageSearchInternalLogger mLogger;

    public final Yatagan$FeedSdkComponent$ProviderImpl mImageSearchController;

    /**
     * True from start until preStopStrict.
     */
    public boolean mIsStarted;

    public UploadState(@NonNull ImageSearchFragment fragment,
                @NonNull UploadProgressController progress,
                @NonNull ImageView galleryPreview,
                @NonNull ImageSearchInternalLogger logger,
                @NonNull Yatagan$FeedSdkComponent$ProviderImpl imageUploaderProvider,
                @NonNull UiStateArgs args,
                @NonNull Yatagan$FeedSdkComponent$ProviderImpl imageSearchController) {
        mFragment = fragment;
        mProgress = progress;
        mCameraControlGalleryPreview = galleryPreview;
        mImageUploaderProvider = imageUploaderProvider;
        mLogger = logger;
        mImageSearchController = imageSearchController;
        Consumer consumer = (Consumer) args.mcc;
        if (consumer == null)  {
            mx$$ExternalSyntheticLambda0.m$2("Internal error: Image upload consumer is not ready");
            // Throwing null raises a NullPointerException, so a missing consumer makes
            // construction fail instead of start.
            throw null;
        }
        mUploadStarter = new UploadState$UploadStarter(this, consumer);
    }



    @Override
    public void preStopStrict() {
        // The stopper is cleared after use, so a second call does not touch the uploader.
        if (mUploadStopper != null) {
            ((ImageUploader) mUploadStopper.f$0).stop();
            mUploadStopper = null;
        }
        mIsStarted = false;
    }

    @Override
    public void start() {
        mIsStarted = true;
        UploadState$UploadStarter uploadStarter = mUploadStarter;
        if (uploadStarter != null) {
            UploadState$FailureListener failureListener = new UploadState$FailureListener(this);
            ImageUploader imageUploader = (ImageUploader) ((UploadState) uploadStarter.type).mImageUploaderProvider.get();
            // The listener is set before the consumer receives the uploader, so it is in place for
            // whatever the consumer starts.
            imageUploader.setListener(failureListener);
            ((Consumer)uploadStarter.value).accept(imageUploader);
            // Keeps a reference to this uploader so preStopStrict can stop the same instance
            // later.
            mUploadStopper = new CameraSurfaceController$$ExternalSyntheticLambda2(imageUploader,13);
            mUploadStarter = null;
            mProgress.setVisibility(View.VISIBLE);
            mCameraControlGalleryPreview.setVisibility(View.VISIBLE);
        } else {
            bl0$$ExternalSyntheticLambda0.m$4();
        }
    }

    @Override
    public void stop() {
        mCameraControlGalleryPreview.setVisibility(View.GONE);
        // Releases the preview drawable, so the image does not stay in the view after leaving this
        // state.
        mCameraControlGalleryPreview.setImageDrawable(null);
        mProgress.setVisibility(View.GONE);
    }
}
