package com.yandex.smartcam.screen.di;

import com.yandex.chatlist.UtilsKt;
import com.yandex.smartcam.screen.DefaultSmartCameraLogParamsProvider;
import com.yandex.smartcam.screen.DefaultSmartCameraScreenParamsProvider;
import com.yandex.smartcam.screen.LifecycleOverride;

import dagger.internal.Provider;

import kotlin.Lazy;

import ru.yandex.searchplugin.smartcamera.HistogramRecorderImpl;
import ru.yandex.searchplugin.smartcamera.SearchAppBrowserLauncher;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModeFactory;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModeFactory$buildFromIntent$1;

/**
 * Serves several bindings with one class: the integer passed at construction picks which value of
 * the shared screen dependencies object get() hands out.
 */
public final class DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl$GetModesProviderProvider
        implements Provider {
    public final int classId;
    public final SmartCameraScreenModeFactory$buildFromIntent$1 smartCameraScreenDependencies;

    /**
     * classId values 0 to 6 each have their own case; any other value, including the 7 the
     * component passes, falls through to the toolbar controller.
     */
    public DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl$GetModesProviderProvider(SmartCameraScreenModeFactory$buildFromIntent$1 dependencies,
            int classId) {
        this.classId = classId;
        smartCameraScreenDependencies = dependencies;
    }

    @Override
    public final Object get() {
        // classId selects which screen dependency this provider exposes
        switch (classId) {
            case 0:
                {
                    // The cast assumes the Lazy holds a SmartCameraScreenModesProviderImpl; any
                    // other type fails here with ClassCastException on the first get().
                    SmartCameraScreenModeFactory.SmartCameraScreenModesProviderImpl value = (SmartCameraScreenModeFactory.SmartCameraScreenModesProviderImpl) ((Lazy) this.smartCameraScreenDependencies.modesProvider$delegate)
                            .getValue();
                    // Cases 0, 2, 4 and 5 route their value through checkNotNullFromComponent;
                    // cases 6 and default return the field as it is.
                    UtilsKt.checkNotNullFromComponent(value);
                    return value;
                }
            case 1:
                {
                    SmartCameraScreenModeFactory$buildFromIntent$1 smartCameraScreenDependencies;
                    // Builds a new launcher on every get(); this provider caches nothing, so
                    // sharing depends on the consumer.
                    return new SearchAppBrowserLauncher((smartCameraScreenDependencies = this.smartCameraScreenDependencies).$activity,
                            smartCameraScreenDependencies.this$0.linkOpener);
                }
            case 2:
                {
                    HistogramRecorderImpl histogramRecorder = this.smartCameraScreenDependencies.this$0.histogramRecorder;
                    UtilsKt.checkNotNullFromComponent(histogramRecorder);
                    return histogramRecorder;
                }
            case 3:
                // Also a new LifecycleOverride per get(); the component reads it only through the
                // DoubleCheck-wrapped provideLifecycleProvider, which keeps one per component.
                return new LifecycleOverride(this.smartCameraScreenDependencies.$lifecycle);
            case 4:
                {
                    DefaultSmartCameraLogParamsProvider logParamsProvider = this.smartCameraScreenDependencies.logParamsProvider;
                    UtilsKt.checkNotNullFromComponent(logParamsProvider);
                    return logParamsProvider;
                }
            case 5:
                {
                    DefaultSmartCameraScreenParamsProvider provider = this.smartCameraScreenDependencies.getScreenParamsProvider$1();
                    UtilsKt.checkNotNullFromComponent(provider);
                    return provider;
                }
            case 6:
                return this.smartCameraScreenDependencies.$themeProvider;
            // Reached for classId 7 and for any id without its own case.
            default:
                return this.smartCameraScreenDependencies.$toolbarController;
        }
    }
}
