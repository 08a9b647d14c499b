/*
 * Dagger factory whose get() builds one of four objects selected by classId, creating a new
 * instance on each call. Its three provider slots are named for the crop screen case, but other
 * ids read different types from them through casts in get(). The three- and four-argument
 * constructors differ only in which id they fix and in their argument order.
 */
package com.yandex.attachments.common.ui;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.yandex.attachments.base.logging.Metrica;
import com.yandex.images.ImageManagerImpl;
import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcam.screen.history.di.ScreenHistoryModule$Companion$provideHistoryFeatureDependencies$1;
import com.yandex.smartcamera.docscanner.result.DocScannerResultAppendCallback;
import com.yandex.smartcamera.docscanner.result.DocScannerResultCloser;
import com.yandex.smartcamera.docscanner.result.DocScannerResultControllerImpl;
import com.yandex.smartcamera.multiplatform.history.HistoryFeatureController;
import com.yandex.smartcamera.multiplatform.history.arch.HistoryEnvironment;
import com.yandex.smartcamera.search2.freeze.view.ComplimentsPromoViewController;
import com.yandex.smartcamera.search2.view.FreezeResultsViewHolder;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import ru.yandex.searchplugin.smartcamera.docscanner.SmartCameraDocScannerModeControllerFactory$create$3;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModeFactory$buildFromIntent$1;

public final class CropScreenBrick_Factory implements Factory {
    /**
     * Slot names fit only id 0; the other ids reuse these slots for unrelated types.
     */
    public final InstanceFactory activityProvider;
    public final InstanceFactory imageManagerProvider;
    public final Provider metricaProvider;
    public final int classId;

    /**
     * Takes the id explicitly; ids 1 and 3 and above can be set only through this constructor.
     */
    public CropScreenBrick_Factory(InstanceFactory imageManagerProvider, Provider metricaProvider, InstanceFactory activityProvider, int classId) {
        this.classId = classId;
        this.imageManagerProvider = imageManagerProvider;
        this.metricaProvider = metricaProvider;
        this.activityProvider = activityProvider;
    }

    /**
     * Fixes id 0, the crop screen brick.
     */
    public CropScreenBrick_Factory(Provider metricaProvider, InstanceFactory imageManagerProvider, InstanceFactory activityProvider) {
        this.classId = 0;
        this.metricaProvider = metricaProvider;
        this.imageManagerProvider = imageManagerProvider;
        this.activityProvider = activityProvider;
    }

    /**
     * Fixes id 2; note the argument order differs from the other constructors.
     */
    public CropScreenBrick_Factory(InstanceFactory imageManagerProvider, InstanceFactory activityProvider, Provider metricaProvider) {
        this.classId = 2;
        this.imageManagerProvider = imageManagerProvider;
        this.activityProvider = activityProvider;
        this.metricaProvider = metricaProvider;
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                // Builds a new brick on each call, with no caching.
                return new CropScreenBrick((Metrica) this.metricaProvider.get(), (ImageManagerImpl) this.imageManagerProvider.get(), (Activity) this.activityProvider.get());
            case 1:
                // Id 1 reads a closer from the image manager slot, a mode-controller callback from
                // the metrica slot and an append callback from the activity slot.
                DocScannerResultCloser docScannerResultCloser = (DocScannerResultCloser) this.imageManagerProvider.get();
                return new DocScannerResultControllerImpl(docScannerResultCloser, (SmartCameraDocScannerModeControllerFactory$create$3) this.metricaProvider.get(), (DocScannerResultAppendCallback) this.activityProvider.get());
            case 2:
                // Id 2 takes the screen dependencies from the image manager slot, then the image
                // manager and theme provider from them. Lifecycle and environment come from the
                // activity and metrica slots.
                SmartCameraScreenModeFactory$buildFromIntent$1 screenDependencies = ((ScreenHistoryModule$Companion$provideHistoryFeatureDependencies$1) this.imageManagerProvider.get()).$screenDependencies;
                return new HistoryFeatureController(screenDependencies.this$0.imageManager, (Lifecycle) this.activityProvider.get(), (HistoryEnvironment) this.metricaProvider.get(), screenDependencies.$themeProvider);
            default:
                // Any other id builds the promo controller from the context, theme provider and
                // results view holder in those slots.
                return new ComplimentsPromoViewController((Context) this.imageManagerProvider.get(), (ThemeProvider) this.metricaProvider.get(), (FreezeResultsViewHolder) this.activityProvider.get());
        }
    }
}
