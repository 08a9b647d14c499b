/*
 * Owns the current image-search UiState and switches between states. setUiState runs preStopStrict
 * and stop on the outgoing state before it starts the incoming one. showError builds an ErrorState
 * from error views cached on the fragment component, the camera controls and two providers, then
 * switches to it through setUiState. The gallery permission name is picked once by SDK level.
 */
package com.yandex.imagesearch;

import static android.os.Build.VERSION.SDK_INT;
import static android.os.Build.VERSION_CODES.TIRAMISU;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.yandex.imagesearch.uistates.UiState;

import com.yandex.browser.tabs.books.infobar.BookReaderInfobarController$$ExternalSyntheticLambda0;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;
import com.yandex.imagesearch.preview.PreviewStreamController;
import com.yandex.imagesearch.reporting.ImageSearchInternalLogger;
import com.yandex.imagesearch.uistates.ErrorState;
import com.yandex.imagesearch.uistates.ErrorViews;
import com.yandex.imagesearch.uistates.UiStateArgs;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.dialog.AliceLibConfiguration;
import ru.yandex.searchplugin.dialog.AliceLibConfigurationProviderImpl;

public final class ImageSearchController {

    /**
     * READ_MEDIA_IMAGES is used from API 33 (TIRAMISU) on, READ_EXTERNAL_STORAGE below it; the
     * value is fixed when the class loads.
     */
    public static final String GALLERY_PERMISSION =
            SDK_INT >= TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES
                    : Manifest.permission.READ_EXTERNAL_STORAGE;

    public final UiStateFactory mUiStateFactory;

    public final PreviewStreamController mPreviewStreamController;

    public final ImageSearchInternalLogger mLogger;

    public final Activity mActivity;

    public boolean mIsUiResumed = false;

    public UiState mUiState;

    public ImageSearchController(Activity activity,
                          UiStateFactory uiStateFactory,
                          ImageSearchInternalLogger logger,
                          PreviewStreamController previewStreamController) {
        mActivity = activity;
        mUiStateFactory = uiStateFactory;
        mPreviewStreamController = previewStreamController;
        mLogger = logger;
        // The start state is only created here; start() runs only for states passed to setUiState,
        // never for this initial one.
        mUiState = uiStateFactory.createStartState(2, true);
    }

    public final void setUiState(UiState uiState) {
        // The outgoing state is fully stopped, preStopStrict then stop, before the field is
        // reassigned and the new state started.
        mUiState.preStopStrict();
        mUiState.stop();
        mUiState = uiState;
        mUiState.start();
    }

    public final void showError(int errorTextResId,
                                BookReaderInfobarController$$ExternalSyntheticLambda0 retryAction) {
        Yatagan$ImageSearchFragmentComponent$UiStateComponentImpl$ComponentFactoryImpl factory =
                (Yatagan$ImageSearchFragmentComponent$UiStateComponentImpl$ComponentFactoryImpl)
                        mUiStateFactory.mPreviewBuilder.get();
        // errorTextResId becomes the shown message and retryAction the retry action of the error
        // state's arguments.
        UiStateArgs errorCell = new UiStateArgs(null, retryAction, errorTextResId, 0, 12);
        AliceLibConfiguration fragmentComponent = factory.fImageSearchFragmentComponent;
        ErrorViews errorViews = (ErrorViews) fragmentComponent.mRequestParamsProvider;
        // The cache lives in the component's mRequestParamsProvider field, so every showError call
        // after the first reuses the same ErrorViews.
        if (errorViews == null) {
            // Error views are looked up once and cached in the component
            View contentView = fragmentComponent.cacheJavaxInjectNamedValueContentViewViewGroup();
            errorViews = new ErrorViews();
            ViewGroup errorRoot = (ViewGroup) contentView.findViewById(R.id.error_root_view);
            errorViews.qrActivity = errorRoot;
            // The text view and the retry button are both searched under error_root_view, not the
            // whole content view.
            errorViews.insetsWrapper = (TextView) errorRoot.findViewById(R.id.error_view_text);
            errorViews.qrData = (Button) errorRoot.findViewById(R.id.error_view_retry_button);
            fragmentComponent.mRequestParamsProvider = errorViews;
        }
        ViewGroup cameraControls = fragmentComponent.cacheJavaxInjectNamedValueCameraControlsViewGroup();
        Yatagan$FeedSdkComponent$ProviderImpl provider4 =
                new AliceLibConfigurationProviderImpl(fragmentComponent, 4, 5);
        Yatagan$FeedSdkComponent$ProviderImpl provider0 =
                new AliceLibConfigurationProviderImpl(fragmentComponent, 0, 5);
        // Going through setUiState means whatever state was active, possibly an earlier
        // ErrorState, is stopped before this one starts.
        setUiState(new ErrorState(errorViews, cameraControls, provider4, provider0, errorCell));
    }
}
