/*
 * Serves twenty-six bindings from one Factory class. The classId fixed at construction picks a
 * branch in get, and every branch reads the single upstream provider and casts its value to the
 * type that branch expects. The upstream value must match the type for its classId, or the cast
 * throws ClassCastException. Most branches build a new object on each call. Branches 9, 12, 13 and
 * 14 return the upstream value or one of its fields, branches 1 and 2 look up a child view, and
 * branch 16 hands over the provider itself.
 */
package com.yandex.smartcamera.search2.freeze;

import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import com.yandex.chatlist.UtilsKt;
import com.yandex.smartcam.ShareController;
import com.yandex.smartcam.SmartCameraConfiguration;
import com.yandex.smartcam.analytics.HistogramRecorder;
import com.yandex.smartcam.analytics.LogsProviderImpl;
import com.yandex.smartcamera.compliments.ComplimentsAnalytics;
import com.yandex.smartcamera.compliments.arch.ResultsScreenFeature;
import com.yandex.smartcamera.multiplatform.arch.Store;
import com.yandex.smartcamera.search2.SearchV2ModeConfig;
import com.yandex.smartcamera.search2.analytics.SearchV2Analytics;
import com.yandex.smartcamera.search2.arch.SearchV2Mode;
import com.yandex.smartcamera.search2.compliments.arch.ComplimentsResultsFeature;
import com.yandex.smartcamera.search2.data.AliceDeeplinkHelper;
import com.yandex.smartcamera.search2.di.CameraModule$provideCameraFeatureActionHandler$1;
import com.yandex.smartcamera.search2.di.CameraModule$provideCameraFrameHandler$1;
import com.yandex.smartcamera.search2.di.DaggerSearchV2ModeComponent$TrackerComponentImpl;
import com.yandex.smartcamera.search2.di.TrackerModule$provideTrackerFeatureActionHandler$1;
import com.yandex.smartcamera.search2.freeze.search.ImageSearchMultimodalJsApiImpl;
import com.yandex.smartcamera.search2.freeze.search.MultimodalFreezeAnalyticsFeature;
import com.yandex.smartcamera.search2.freeze.search.SearchJsApi;
import com.yandex.smartcamera.search2.freeze.text.TextActionHandlerImpl;
import com.yandex.smartcamera.search2.freeze.text.TextEntityHandlerImpl;
import com.yandex.smartcamera.search2.realtime.arch.MultimodalLiveAnalyticsFeature;
import com.yandex.smartcamera.search2.realtime.view.VoiceFeatureActionHandler;
import com.yandex.smartcamera.search2.takepicture.TakePictureFeature;
import com.yandex.smartcamera.search2.utils.HapticFeedbackPerformer;
import com.yandex.smartcamera.search2.view.FreezePreviewViewHolder;
import com.yandex.smartcamera.search2.view.FreezeResultsViewHolder;
import com.yandex.yazeka.R;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.yandex.mt.image_tracker.TrackerResultView;
import ru.yandex.mt.ocr_dialog_ui_impl.analytics.OcrBottomDialogAnalyticsImpl;
import ru.yandex.mt.ocr_dialog_ui_impl.delegate.RelatedWordsStateDelegateImpl;
import ru.yandex.mt.ocr_dialog_ui_impl.mapper.ExamplesUiMapperImpl;
import ru.yandex.mt.ocr_dialog_ui_impl.mapper.RelatedWordsMapperImpl;
import ru.yandex.mt.translate.ocr.OcrDialogAnalyticsTrackerImpl;
import ru.yandex.mt.translate_examples.mappers.ExamplesIconMapperImpl;

public final class BitmapCropper_Factory implements Factory {
    public final int classId;
    /**
     * Despite its name, this provider feeds every branch and not only branch 0; the type of its
     * value depends on classId.
     */
    public final Provider defaultDispatcherProvider;

    public BitmapCropper_Factory(Provider provider, int classId) {
        this.classId = classId;
        this.defaultDispatcherProvider = provider;
    }

    @Override
    public final Object get() {
        // Example: classId 3 wraps the provider's ComponentActivity in a ShareController, while
        // any classId above 24 takes the default branch and builds a
        // RelatedWordsStateDelegateImpl.
        switch (this.classId) {
            case 0:
                // Expects the upstream provider to supply a CoroutineDispatcher, which the
                // BitmapCropper receives.
                return new BitmapCropper((CoroutineDispatcher) this.defaultDispatcherProvider.get());
            case 1:
                // The upstream value must be a View; findViewById returns null when the id is
                // absent, and casting null succeeds, so the caller would then get null.
                return (FrameLayout) ((View) this.defaultDispatcherProvider.get()).findViewById(R.id.realtime_layers_container);
            case 2:
                // Same lookup pattern as branch 1, here for the tracking results view.
                return (TrackerResultView) ((View) this.defaultDispatcherProvider.get()).findViewById(R.id.tracking_results_view);
            case 3:
                return new ShareController((ComponentActivity) this.defaultDispatcherProvider.get());
            case 4:
                return new CameraModule$provideCameraFeatureActionHandler$1((SearchV2Mode) this.defaultDispatcherProvider.get());
            case 5:
                // Here the upstream value must be a
                // DaggerSearchV2ModeComponent$TrackerComponentImpl.
                return new CameraModule$provideCameraFrameHandler$1((DaggerSearchV2ModeComponent$TrackerComponentImpl) this.defaultDispatcherProvider.get());
            case 6:
                return new ComplimentsAnalytics((LogsProviderImpl) this.defaultDispatcherProvider.get());
            case 7: {
                // The second element of homeworkRedirectToAliceConfig must be a non-null String,
                // because its length is read directly.
                String url = (String) ((SearchV2ModeConfig) this.defaultDispatcherProvider.get()).homeworkRedirectToAliceConfig.second;
                // A zero-length string becomes null here, so the next step falls back to the
                // default; a string of length 1 or more is used unchanged.
                if (url.length() <= 0) {
                    url = null;
                }
                // Fall back to the default Alice address when no URL is configured
                String deeplinkUrl = url == null ? "https://alice.yandex.ru" : url;
                return new AliceDeeplinkHelper(deeplinkUrl);
            }
            case 8:
                return new ComplimentsResultsFeature((ResultsScreenFeature) this.defaultDispatcherProvider.get());
            case 9: {
                // Returns the store field of the provided SearchV2Mode rather than a new store,
                // after passing it to UtilsKt.checkNotNullFromProvides.
                Store store = ((SearchV2Mode) this.defaultDispatcherProvider.get()).store;
                UtilsKt.checkNotNullFromProvides(store);
                return store;
            }
            case 10:
                return new MultimodalFreezeAnalyticsFeature((SearchV2Analytics) this.defaultDispatcherProvider.get());
            case 11:
                return new MultimodalLiveAnalyticsFeature((SearchV2Analytics) this.defaultDispatcherProvider.get());
            case 12:
                // Branches 12 and 13 only narrow the type of the upstream value and return that
                // same object.
                return (TextActionHandlerImpl) this.defaultDispatcherProvider.get();
            case 13:
                return (TextEntityHandlerImpl) this.defaultDispatcherProvider.get();
            case 14:
                // Returns the trackerConfiguration field of the provided configuration, so a null
                // field is returned as null.
                return ((SmartCameraConfiguration) this.defaultDispatcherProvider.get()).trackerConfiguration;
            case 15:
                // The handler built here sends each tracker action into the store of the
                // SearchV2Mode it is given.
                return new TrackerModule$provideTrackerFeatureActionHandler$1((SearchV2Mode) this.defaultDispatcherProvider.get());
            case 16:
                // Passes the provider object itself rather than its value; get is not called here,
                // and resolving it is left to NetworkImageLoader.
                return new NetworkImageLoader(this.defaultDispatcherProvider);
            case 17:
                return new SearchJsApi((ImageSearchMultimodalJsApiImpl) this.defaultDispatcherProvider.get());
            case 18:
                return new VoiceFeatureActionHandler((ComponentActivity) this.defaultDispatcherProvider.get());
            case 19:
                return new TakePictureFeature((HistogramRecorder) this.defaultDispatcherProvider.get());
            case 20:
                return new HapticFeedbackPerformer((View) this.defaultDispatcherProvider.get());
            case 21:
                return new FreezePreviewViewHolder((View) this.defaultDispatcherProvider.get());
            case 22:
                return new FreezeResultsViewHolder((View) this.defaultDispatcherProvider.get());
            case 23:
                return new ExamplesUiMapperImpl((ExamplesIconMapperImpl) this.defaultDispatcherProvider.get());
            case 24: {
                OcrDialogAnalyticsTrackerImpl tracker = (OcrDialogAnalyticsTrackerImpl) this.defaultDispatcherProvider.get();
                return new OcrBottomDialogAnalyticsImpl();
            }
            default:
                // Reached for classId 25 and any other value outside 0 to 24, including negatives.
                return new RelatedWordsStateDelegateImpl((RelatedWordsMapperImpl) this.defaultDispatcherProvider.get());
        }
    }
}
