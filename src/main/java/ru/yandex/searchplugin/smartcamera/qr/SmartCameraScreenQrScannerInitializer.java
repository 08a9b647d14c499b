/*
 * Builds a SmartCameraQrScannerFacade for an activity, lifecycle and container view. Each call
 * reads a new image-search configuration and wraps an AppMetrica session reporter twice in
 * BaseReporterImpl, then in Analytics and a LogsProviderImpl tagged with the source and extra. It
 * then builds a QrScannerFacadeImpl from the configuration's recognizer factory and result
 * adapter, and sets the adapter type from the source. The returned facade runs in the lifecycle's
 * coroutine scope on one lazily created dispatcher, which every facade from this initializer
 * shares.
 */
package ru.yandex.searchplugin.smartcamera.qr;

import com.yandex.alicekit.core.experiments.ExperimentConfig;
import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.FlowExtAppKt;
import androidx.lifecycle.Lifecycle;

import com.yandex.alice.DialogInfoProvider;
import com.yandex.alicekit.core.utils.NullableValue;
import com.yandex.browser.lib.ProductSpecificBindingsModule$$ExternalSyntheticLambda1;
import com.yandex.browser.lib.alice.ExperimentConfigImpl;
import com.yandex.imagesearch.ImageSearchConfigurationProvider;
import com.yandex.imagesearch.QrRecognizerFactory;
import com.yandex.imagesearch.externalmode.QrScannerFacadeImpl;
import com.yandex.imagesearch.qr.QrScannerComponent;
import com.yandex.imagesearch.qr.ui.QrResultAdapter;
import com.yandex.morda.div2.Div2CardSpec;
import com.yandex.smartcam.analytics.AppMetricaSessionAwareReporter;
import com.yandex.smartcam.analytics.BaseReporterImpl;
import com.yandex.smartcam.analytics.LogsProviderImpl;
import com.yandex.smartcam.qr.SmartCameraQrScannerFacade;
import com.yandex.smartcamera.multiplatform.analytics.Analytics;

import io.noties.markwon.MarkwonVisitorImpl;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import ru.yandex.searchplugin.music.MusicDeviceTrackerProvider;
import ru.yandex.searchplugin.portal.api2.DivBenderHeader;
import ru.yandex.searchplugin.smartcamera.QrResultAdapterWrapper;

public final class SmartCameraScreenQrScannerInitializer {
    public final ExperimentConfig experimentConfig;
    public final ProductSpecificBindingsModule$$ExternalSyntheticLambda1 imageManagerProvider;
    /**
     * Holds a kotlin.Lazy, cast back to Lazy where it is read. It uses LazyThreadSafetyMode.NONE,
     * which has no locking, so the first read should happen on a single thread.
     */
    public final Object scannerDispatcher$delegate;

    public SmartCameraScreenQrScannerInitializer(ExperimentConfigImpl experimentConfigImpl, ProductSpecificBindingsModule$$ExternalSyntheticLambda1 imageManagerProvider) {
        this.experimentConfig = experimentConfigImpl;
        this.imageManagerProvider = imageManagerProvider;
        // The dispatcher factory runs only on the first getValue, so no dispatcher exists until a
        // facade is requested.
        this.scannerDispatcher$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MusicDeviceTrackerProvider(25));
    }

    public final SmartCameraQrScannerFacade initializeQrScannerFacade(FragmentActivity fragmentActivity, Lifecycle lifecycle, ViewGroup viewGroup, String source, String extra) {
        DialogInfoProvider configuration = new ImageSearchConfigurationProvider(fragmentActivity).getConfiguration();
        Context applicationContext = fragmentActivity.getApplicationContext();
        AppMetricaSessionAwareReporter appMetricaSessionAwareReporter = new AppMetricaSessionAwareReporter(applicationContext);
        BaseReporterImpl baseReporterImpl = new BaseReporterImpl(appMetricaSessionAwareReporter, 0);
        // Events from this scanner go out under the "EXTERNAL" tag along with the caller's source
        // and extra.
        LogsProviderImpl logsProvider = new LogsProviderImpl("EXTERNAL", new Analytics(new BaseReporterImpl(baseReporterImpl, 1)), source, extra);
        // This visitor gets the configuration, lifecycle, activity, view group and logs provider,
        // and is the only input to the QrScannerComponent that supplies the result controller.
        MarkwonVisitorImpl markwonVisitorImpl = new MarkwonVisitorImpl(configuration, lifecycle, this, fragmentActivity, viewGroup, logsProvider);
        QrRecognizerFactory infoUpdatedCallbacks = (QrRecognizerFactory) configuration.infoUpdatedCallbacks;
        // The recognizer factory from infoUpdatedCallbacks wins. When it is null,
        // infoLoadedCallbacks is used as a Div2CardSpec instead.
        QrRecognizerFactory qrRecognizerFactory = infoUpdatedCallbacks == null ? (Div2CardSpec) configuration.infoLoadedCallbacks : infoUpdatedCallbacks;
        // The adapter may be null, which is why it is wrapped in NullableValue below.
        QrResultAdapter qrResultAdapter = (QrResultAdapter) configuration.dialogInfoJob;
        QrScannerFacadeImpl qrScannerFacadeImpl = new QrScannerFacadeImpl(new QrScannerComponent(markwonVisitorImpl).getQrResultController(), qrRecognizerFactory, new NullableValue(qrResultAdapter), new DivBenderHeader(logsProvider, 4));
        // Smart camera and goods sources use adapter type 2, all others type 1
        int i = !source.equals("smartcamera") && !source.equals("goods") ? 1 : 2;
        // The source must not be null, or the equals calls above throw. For example, "goods" gives
        // type 2 and "gallery" gives type 1. Only a QrResultAdapterWrapper gets the type, because
        // instanceof is false for a null or any other adapter.
        QrResultAdapterWrapper qrResultAdapterWrapper = qrResultAdapter instanceof QrResultAdapterWrapper ? (QrResultAdapterWrapper) qrResultAdapter : null;
        if (qrResultAdapterWrapper != null) {
            qrResultAdapterWrapper.adapterType = i;
        }
        // The scope follows the given lifecycle, so scanner work tied to it ends with that
        // lifecycle.
        return new SmartCameraQrScannerFacade(qrScannerFacadeImpl, FlowExtAppKt.getCoroutineScope(lifecycle), (ExecutorCoroutineDispatcher) ((Lazy) this.scannerDispatcher$delegate).getValue());
    }
}
