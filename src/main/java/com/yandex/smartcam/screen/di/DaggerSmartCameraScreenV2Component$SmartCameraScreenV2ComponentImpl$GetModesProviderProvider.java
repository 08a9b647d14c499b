/*
 * Hands out objects from one SmartCameraScreenDependencies instance through a single Provider
 * class, where an integer fixed at construction picks the accessor get() reads. The component
 * makes one instance per id: 0 modes provider, 1 external browser launcher, 2 histogram recorder,
 * 3 lifecycle, 4 log params, 5 screen params, 6 theme, 7 toolbar controller. It never wraps these
 * in DoubleCheck, so every get() reaches the dependencies again.
 */
package com.yandex.smartcam.screen.di;

import com.yandex.chatlist.UtilsKt;
import com.yandex.smartcam.screen.DefaultSmartCameraLogParamsProvider;
import com.yandex.smartcam.screen.DefaultSmartCameraScreenParamsProvider;
import com.yandex.smartcam.screen.LifecycleOverride;

import dagger.internal.Provider;

import ru.yandex.searchplugin.smartcamera.HistogramRecorderImpl;
import ru.yandex.searchplugin.smartcamera.SearchAppBrowserLauncher;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModesProviderImpl;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenDependencies;

public final class DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl$GetModesProviderProvider
        implements Provider {
    /**
     * Fixed for the instance's life; any value outside 0 to 6, including 7 and negative numbers,
     * falls through to the default branch.
     */
    public final int classId;
    public final SmartCameraScreenDependencies smartCameraScreenDependencies;

    public DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl$GetModesProviderProvider(SmartCameraScreenDependencies dependencies,
            int classId) {
        this.classId = classId;
        smartCameraScreenDependencies = dependencies;
    }

    /**
     * Cases 0, 2, 4 and 5 pass their value through UtilsKt.checkNotNullFromComponent before
     * returning it, while cases 3, 6 and the default return what the dependencies give without
     * that call.
     */
    @Override
    public final Object get() {
        // classId selects which screen dependency this provider exposes
        switch (classId) {
            case 0:
                {
                    SmartCameraScreenModesProviderImpl value = this.smartCameraScreenDependencies.getModesProvider();
                    UtilsKt.checkNotNullFromComponent(value);
                    return value;
                }
            case 1:
                {
                    SmartCameraScreenDependencies smartCameraScreenDependencies;
                    // Builds a new SearchAppBrowserLauncher on every call from the activity and
                    // the factory's link opener; the local is assigned inside the argument so the
                    // field is read once for both accessors.
                    return new SearchAppBrowserLauncher((smartCameraScreenDependencies = this.smartCameraScreenDependencies).getActivity(),
                            smartCameraScreenDependencies.getFactory().getLinkOpener());
                }
            case 2:
                {
                    HistogramRecorderImpl histogramRecorder = this.smartCameraScreenDependencies.getFactory().getHistogramRecorder();
                    UtilsKt.checkNotNullFromComponent(histogramRecorder);
                    return histogramRecorder;
                }
            case 3:
                // Each call wraps the current lifecycle in a new LifecycleOverride, so callers
                // needing one shared object must cache it themselves.
                return new LifecycleOverride(this.smartCameraScreenDependencies.getLifecycle());
            case 4:
                {
                    DefaultSmartCameraLogParamsProvider logParamsProvider = this.smartCameraScreenDependencies.getLogParamsProvider();
                    UtilsKt.checkNotNullFromComponent(logParamsProvider);
                    return logParamsProvider;
                }
            case 5:
                {
                    DefaultSmartCameraScreenParamsProvider provider = this.smartCameraScreenDependencies.getScreenParamsProvider();
                    UtilsKt.checkNotNullFromComponent(provider);
                    return provider;
                }
            case 6:
                return this.smartCameraScreenDependencies.getThemeProvider();
            default:
                return this.smartCameraScreenDependencies.getToolbarController();
        }
    }
}
