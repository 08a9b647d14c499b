/*
 * Holds six objects for feedback dependencies: the screen's lifecycle, its dependencies, view
 * holder, logger reporter adapter, app info provider and screen params provider. The constructor
 * stores each argument unchanged in a public final field. The class has no behaviour of its own,
 * so whatever reads these fields gets exactly the instances that were passed in.
 */
package com.yandex.smartcam.screen.di;

import androidx.lifecycle.Lifecycle;

import com.yandex.smartcam.ApplicationInfoProviderImpl;
import com.yandex.smartcam.screen.DefaultSmartCameraScreenParamsProvider;
import com.yandex.smartcam.screen.SmartCameraScreenViewHolder;
import com.yandex.smartcam.screen.analytics.ScreenLoggerBaseReporterAdapter;

import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenDependencies;

public final class SmartCameraScreenFeedbackComponentModule$provideFeedbackDependencies$1 {
    /**
     * Every field is public and final, set once in the constructor and never replaced.
     */
    public final Lifecycle $lifecycle;
    public final SmartCameraScreenDependencies $deps;
    public final SmartCameraScreenViewHolder $viewHolder;
    public final ScreenLoggerBaseReporterAdapter $reporter;
    public final ApplicationInfoProviderImpl $appInfoProvider;
    public final DefaultSmartCameraScreenParamsProvider $screenParamsProvider;

    public SmartCameraScreenFeedbackComponentModule$provideFeedbackDependencies$1(Lifecycle lifecycle,
            SmartCameraScreenDependencies deps, SmartCameraScreenViewHolder viewHolder,
            ScreenLoggerBaseReporterAdapter reporter, ApplicationInfoProviderImpl appInfoProvider,
            DefaultSmartCameraScreenParamsProvider screenParamsProvider) {
        this.$lifecycle = lifecycle;
        this.$deps = deps;
        this.$viewHolder = viewHolder;
        this.$reporter = reporter;
        this.$appInfoProvider = appInfoProvider;
        this.$screenParamsProvider = screenParamsProvider;
    }
}
