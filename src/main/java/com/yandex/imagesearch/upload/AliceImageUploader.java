/*
 * Scales camera or gallery images off the UI thread, then JPEG-encodes a bitmap and POSTs it with
 * OkHttp. Both uploadImage variants record a pending start event and run a scale task on
 * AsyncTask's shared pool. uploadBitmap queues uploadBitmapImpl on the same pool. That method
 * shows the bitmap as a preview on the UI thread, logs the pending event once with the size in KB,
 * builds the URL and enqueues the request. setListener must be called before uploadBitmapImpl's
 * UI-thread step runs.
 */
package com.yandex.imagesearch.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Pair;

import com.yandex.alicekit.core.utils.UiThreadHandler;
import com.yandex.div.DivTabsBlock;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;
import com.yandex.images.ImageSaver;
import com.yandex.imagesearch.ImageSearchIntentParameters;
import com.yandex.imagesearch.ImageSearchResult;
import com.yandex.imagesearch.reporting.ImageSearchInternalLogger;
import com.yandex.imagesearch.uistates.UploadState;
import com.yandex.imagesearch.uistates.UploadState$FailureListener;
import com.yandex.morda.div2.Div2CardSpec;
import com.yandex.onboarding.PopupReset;

import java.io.ByteArrayOutputStream;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import com.yandex.imagesearch.CameraModeProvider;
import yads.mx$$ExternalSyntheticLambda0;

public final class AliceImageUploader implements ImageUploader {

    public final CameraModeProvider mCameraModeProvider;
    public final PopupReset mNetClient;
    public final Yatagan$FeedSdkComponent$ProviderImpl mLogger;
    public final ImageSearchResult mImageSearchResult;
    public final ImageSearchIntentParameters mIntentParameters;
    public final ImageSaver mImageSaver;

    /**
     * Pending start event for the next upload, consumed and cleared once it is logged; volatile
     * because it is written on the caller's thread and read on a pool thread.
     */
    public volatile String mLogUploadStartedMessage;

    /**
     * Read on the UI thread in uploadBitmapImpl; if it is null there, a message goes to m$2
     * instead of the preview update.
     */
    public UploadState$FailureListener mListener;

    /**
     * When true, uploadBitmap keeps the earlier start event instead of the crop event, then resets
     * the flag so only one call is affected.
     */
    public boolean mIsRetry;

    public AliceImageUploader(CameraModeProvider cameraModeProvider, PopupReset netClient,
                              Yatagan$FeedSdkComponent$ProviderImpl logger, ImageSearchResult result,
                              ImageSearchIntentParameters parameters, ImageSaver imageSaver) {
        mCameraModeProvider = cameraModeProvider;
        mNetClient = netClient;
        mLogger = logger;
        mImageSearchResult = result;
        mIntentParameters = parameters;
        mImageSaver = imageSaver;
    }

    @Override
    public void setListener(UploadState$FailureListener listener) {
        mListener = listener;
    }

    @Override
    public void uploadImage(Pair rawImage) {
        mLogUploadStartedMessage = "IMAGE_SEARCH_UPLOAD_STARTED_CAMERA";
        // The maximum side comes from the current camera mode; the listener gets the scale-error
        // event name and true for camera input (false for gallery below).
        ScaleTask scaleTask = new ImageScaleTask(rawImage, new AliceImageScaleListener(this,
                "IMAGE_SEARCH_ERROR_SCALE_CAMERA", true),
                mCameraModeProvider.currentMode.maxImageSide);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(scaleTask);
    }

    @Override
    public void uploadImage(Context context, Uri uri) {
        mLogUploadStartedMessage = "IMAGE_SEARCH_UPLOAD_STARTED_GALLERY";
        ScaleTask scaleTask = new UriScaleTask(context, uri, new AliceImageScaleListener(this,
                "IMAGE_SEARCH_ERROR_SCALE_GALLERY", false), mCameraModeProvider.currentMode.maxImageSide);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(scaleTask);
    }

    @Override
    public void uploadBitmap(Bitmap bitmap) {
        if(!mIsRetry) {
            mLogUploadStartedMessage = "IMAGE_SEARCH_UPLOAD_STARTED_CROP";
        } else {
            mIsRetry = false;
        }
        // Compression and request setup run off the calling thread.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> uploadBitmapImpl(bitmap));
    }

    public void uploadBitmapImpl(Bitmap bitmap) {
        UiThreadHandler.INSTANCE$1.post(() -> {
            if (mListener != null) {
                UploadState uploadState = (UploadState) mListener.unitParser;
                // The preview is only updated while the upload state is started.
                if (uploadState.mIsStarted) {
                    uploadState.mCameraControlGalleryPreview.setImageBitmap(bitmap);
                }
            } else {
                mx$$ExternalSyntheticLambda0.m$2("Listener is not set when is expected to be");
            }
        });
        PopupReset client = mNetClient;

        // Callback object built from this, 7, the bitmap and false; it is wrapped in Div2CardSpec
        // when the call is enqueued.
        DivTabsBlock.Item.Title listener = new DivTabsBlock.Item.Title(
                this, 7, bitmap, false);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        byte[] byteArray = stream.toByteArray();
        // Integer division truncates: 2560 bytes gives 2, and anything under 1024 bytes gives 0.
        int sizeKb = byteArray.length / 1024;

        String logEvent = mLogUploadStartedMessage;
        // Null when the event was already logged, so a later upload without a new entry point logs
        // nothing.
        if (logEvent != null) {
            ((ImageSearchInternalLogger) mLogger.get()).logEvent(logEvent, String.valueOf(sizeKb));
            mLogUploadStartedMessage = null;
        }

        StringBuilder uploadUrl = new StringBuilder("https://images.example/images-apphost/image-download");

        String rid = ((ImageSearchIntentParameters) client.resets).mRequestId;

        // TextUtils.isEmpty is true for null as well as "", so a missing request id leaves the
        // query string off.
        if(!TextUtils.isEmpty(rid)) {
            uploadUrl.append("?request_id=");
            uploadUrl.append(rid);
        }
        String string = uploadUrl.toString();

        Request.Builder builder = new Request.Builder();
        builder.url(string);
        MediaType parse;
        try {
            // MediaType.get throws on a malformed type; the null fallback sends the body with no
            // content type.
            parse = MediaType.get("image/jpeg");
        } catch (IllegalArgumentException unused) {
            parse = null;
        }
        int length = byteArray.length;

        // With offset 0 and the full array length, this bounds check cannot fail.
        Util.checkOffsetAndCount(byteArray.length, 0, length);
        builder.method("POST", RequestBody.create(byteArray, parse, 0, length));
        Request request = builder.build();
        Call newCall = ((OkHttpClient) client.popupsShownState).newCall(request);

        // The request is sent asynchronously, and OkHttp runs the callback on its own dispatcher
        // thread.
        newCall.enqueue(new Div2CardSpec(listener, 25));
    }

    /**
     * Does nothing: scale tasks and enqueued calls that are already running are not cancelled.
     */
    @Override
    public void stop() {
    }

}
