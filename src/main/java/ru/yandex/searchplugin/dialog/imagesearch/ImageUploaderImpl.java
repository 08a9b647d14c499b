/*
 * Uploads images for image search. Camera crops and gallery Uris are each wrapped in a Callable
 * and run through runSearchTask as a NamedAsyncTask on the executor from mExecutorServiceProvider.
 * Only one request is tracked in mLastRequest: each new upload cancels the previous one, and stop
 * cancels the current one. searchImageSync builds an ImageSearchRequest from the request parameter
 * builders, executes it on the worker thread and posts the result to the main-thread handler.
 * Failures are routed through onError, which posts to the same handler, so results and errors are
 * delivered on the main thread.
 */
package ru.yandex.searchplugin.dialog.imagesearch;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.util.Pair;

import com.yandex.android.utils.NamedAsyncTask;
import com.yandex.android.websearch.net.DefaultNetworkStateProvider;
import com.yandex.android.websearch.net.RequestExecutorServiceImpl;
import com.yandex.android.websearch.net.RequestExecutorServiceImpl$2;
import com.yandex.android.websearch.net.WifiAndCellParamBrick;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.report.realtime.RedirLogReporter;
import com.yandex.browser.report.realtime.RedirLogReporterWrapper;
import com.yandex.images.ImageSaver;
import com.yandex.imagesearch.ImageSearchAppearance;
import com.yandex.imagesearch.reporting.ImageSearchLogger;
import com.yandex.imagesearch.upload.ImageUploader;
import com.yandex.io.JniAliceCapability$$ExternalSyntheticLambda0;
import com.yandex.imagesearch.uistates.UploadState$FailureListener;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import ru.yandex.json.BlockParser;
import ru.yandex.searchplugin.GdprHandlerRunnable;
import ru.yandex.searchplugin.RequestParamBuildersImpl;
import ru.yandex.searchplugin.push.PushNotificationFactoryBaseConsumer;

import yads.mx$$ExternalSyntheticLambda0;

public final class ImageUploaderImpl implements ImageUploader {
    /**
     * Bound to the main looper, so every result and error Runnable posted here runs on the UI
     * thread, whatever thread posts it.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final DefaultNetworkStateProvider mNetworkStateProvider;
    public final Lazy mRequestExecutorServiceProvider;
    public final Context mContext;
    public final ImageSaver mImageSaver;
    public final Lazy mExecutorServiceProvider;
    public final Lazy mStartupManagerProvider;
    public final Lazy mRequestParamBuildersProvider;
    public final ImageSearchLogger mImageSearchLogger;
    public final Lazy mRedirLogReporter;

    /**
     * Receives failure callbacks; it can be replaced at any time through setListener.
     */
    public UploadState$FailureListener mListener;

    public String mLastRequestFileName;
    public Bitmap mLastRequestBitmap;
    /**
     * The task in flight; each runSearchTask replaces it, while stop cancels it but does not clear
     * it.
     */
    public NamedAsyncTask mLastRequest = null;

    public ImageUploaderImpl(Context context, DefaultNetworkStateProvider networkStateProvider,
                      Lazy requestExecutorServiceProvider,
                      Lazy executorServiceProvider,
                      Lazy startupManagerProvider,
                      Lazy requestParamBuildersProvider,
                      ImageSearchLogger imageSearchLogger,
                      ImageSaver imageSaver,
                      Lazy redirLogReporterProvider) {
        mNetworkStateProvider = networkStateProvider;
        mRequestExecutorServiceProvider = requestExecutorServiceProvider;
        mContext = context;
        mExecutorServiceProvider = executorServiceProvider;
        mStartupManagerProvider = startupManagerProvider;
        mRequestParamBuildersProvider = requestParamBuildersProvider;
        mImageSearchLogger = imageSearchLogger;
        mImageSaver = imageSaver;
        mRedirLogReporter = redirLogReporterProvider;
    }

    public final void onError(final Exception exception, final boolean isImageGained,
                         final String eventName) {
        // Posting instead of calling directly lets background code report errors while the
        // listener still runs on the main thread.
        mHandler.post(new ImageUploaderImpl$ErrorRunnable(this, eventName, exception, isImageGained));
    }

    public final void logEvent(final String eventName) {
        // The capacity of 1 fits the single parameter: every event logged here is tagged with the
        // EXTERNAL appearance.
        final ArrayMap eventParams = new ArrayMap<>(1);
        eventParams.put("appearance", ImageSearchAppearance.EXTERNAL);
        mImageSearchLogger.logEvent(eventName, eventParams);
    }

    @Override
    public final void setListener(final UploadState$FailureListener listener) {
        mListener = listener;
    }

    @Override
    public final void uploadImage(final Pair croppedImage) {
        logEvent("IMAGE_SEARCH_UPLOAD_STARTED_CAMERA");

        // Wraps this uploader and the cropped pair for the camera path, which then runs like the
        // gallery path with makeTextRecognition false.
        final JniAliceCapability$$ExternalSyntheticLambda0 callable = new JniAliceCapability$$ExternalSyntheticLambda0(28, this, croppedImage);

        runSearchTask(callable, false);
    }

    @Override
    public final void uploadImage(Context context, final Uri imageUri) {
        logEvent("IMAGE_SEARCH_UPLOAD_STARTED_GALLERY");

        final ImageUploaderCallable callable = new ImageUploaderCallable(0, this, imageUri);

        runSearchTask(callable, false);
    }

    @Override
    public final void uploadBitmap(Bitmap image) {
    }

    public final void runSearchTask(final Callable callable, final boolean makeTextRecognition) {
        if (mLastRequest != null) {
            // Cancelling with true may interrupt the previous task's thread; that task's result is
            // not used once a new task is stored.
            mLastRequest.cancel(true);
        }
        // Both uploadImage overloads pass false, so each upload started in this class clears
        // mLastRequestBitmap.
        if (!makeTextRecognition) {
            mLastRequestBitmap = null;
        }
        mLastRequest = new NamedAsyncTask("ImageSearch") {
            @Override
            public final Object namedDoInBackground(Object[] params) {
                try {
                    // A Callable that reported its own failure returns null, and that null passes
                    // through as the task result.
                    return (ImageSearchResult) callable.call();
                } catch (InterruptedException cause) {
                    onError(cause, true, "IMAGE_SEARCH_ERROR_UPLOAD_UNKNOWN");
                    // Restores the interrupt flag that catching InterruptedException cleared, so
                    // the executor thread still sees the interruption.
                    Thread.currentThread().interrupt();
                } catch (Exception cause) {
                    onError(cause, false, "IMAGE_SEARCH_ERROR_UPLOAD_UNKNOWN");
                }
                return null;
            }
        };
        // The empty Void array means the task takes no parameters; the Callable captured above
        // carries all its input.
        mLastRequest.executeOnExecutor((Executor) mExecutorServiceProvider.get(), new Void[0]);
    }

    public final ImageSearchResult searchImageSync(final String fileName, final Bitmap bitmap) {
        try {
            // The provider is read several times: one value supplies the wifi/cell brick, one
            // wraps BlockParser (type 22) and the others supply the identity and API key bricks.
            RequestParamBuildersImpl requestParamBuildersImpl = (RequestParamBuildersImpl) mRequestParamBuildersProvider.get();
            RequestParamBuildersImpl requestParamBuildersImpl2 = (RequestParamBuildersImpl) mRequestParamBuildersProvider.get();
            BlockParser requestParamBuilder = new BlockParser(requestParamBuildersImpl2, 22);
            RequestParamBuildersImpl requestParamBuildersImpl3 = (RequestParamBuildersImpl) mRequestParamBuildersProvider.get();
            RequestParamBuildersImpl requestParamBuildersImpl5 = (RequestParamBuildersImpl) mRequestParamBuildersProvider.get();
            WifiAndCellParamBrick wifiAndCellParamBrick = requestParamBuildersImpl.wifiAndCellParamBrick;

            ImageSearchRequest request = ImageSearchRequest.create(bitmap, fileName, mStartupManagerProvider, wifiAndCellParamBrick, requestParamBuilder, requestParamBuildersImpl3.identityBrick, requestParamBuildersImpl5.apiKeyBrick);

            RequestExecutorServiceImpl requestExecutorServiceImpl = (RequestExecutorServiceImpl) mRequestExecutorServiceProvider.get();
            // Calling getClass makes a null executor service fail here with NullPointerException.
            requestExecutorServiceImpl.getClass();

            RequestExecutorServiceImpl$2 requestExecutor = new RequestExecutorServiceImpl$2(requestExecutorServiceImpl);

            // execute blocks the worker thread until the response is parsed or an IOException is
            // thrown.
            ImageSearchResult result = (ImageSearchResult) requestExecutor.execute(request);
            mHandler.post(new GdprHandlerRunnable(11, this, result));
            return result;
        } catch (InterruptedIOException e) {
            mx$$ExternalSyntheticLambda0.m();
        } catch (IOException iOException) {
            RedirLogReporterWrapper redirLogReporterWrapper = (RedirLogReporterWrapper) mRedirLogReporter.get();

            PushNotificationFactoryBaseConsumer callable = new PushNotificationFactoryBaseConsumer(1, this, iOException);

            redirLogReporterWrapper.getClass();
            // Other network failures are first logged as a service error with a consumer built
            // from this uploader and the exception.
            RedirLogReporter.logServiceError("image_search", "image_upload_loading_error", "Network exception occurred", null, callable);

            // Without network the error is reported as UNKNOWN_HOST, otherwise as UNKNOWN; both
            // pass isImageGained true because the bitmap existed before upload.
            if (!mNetworkStateProvider.isNetworkAvailable()) {
                onError(iOException, true, "IMAGE_SEARCH_ERROR_UPLOAD_UNKNOWN_HOST");
            } else {
                onError(iOException, true, "IMAGE_SEARCH_ERROR_UPLOAD_UNKNOWN");
            }
        }
        // Reached only after a caught exception, so callers get null instead of a result.
        return null;
    }

    @Override
    public final void stop() {
        if (mLastRequest != null) {
            mLastRequest.cancel(true);
        }
    }

}
