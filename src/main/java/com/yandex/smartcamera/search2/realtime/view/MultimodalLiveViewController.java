/*
 * Holds the dependencies of the live view: the parent view, the theme provider used for theming, a
 * provider of the image manager, and a viewfinder controller. It only stores these values and has
 * no behavior of its own.
 */
package com.yandex.smartcamera.search2.realtime.view;

import android.view.View;

import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController;

import javax.inject.Provider;

public final class MultimodalLiveViewController {

    /**
     * Read by LiveViewComposable each time its image-manager branch composes.
     */
    public final Provider imageManagerProvider;
    public final SmartCameraViewfinderController hintController;
    public final View parentView;
    public final ThemeProvider themeProvider;

    public MultimodalLiveViewController(View view, ThemeProvider themeProvider, Provider provider, SmartCameraViewfinderController smartCameraViewfinderController) {
        this.parentView = view;
        this.themeProvider = themeProvider;
        this.imageManagerProvider = provider;
        this.hintController = smartCameraViewfinderController;
    }
}
