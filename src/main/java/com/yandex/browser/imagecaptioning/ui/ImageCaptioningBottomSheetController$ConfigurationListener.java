package com.yandex.browser.imagecaptioning.ui;

import android.content.res.Configuration;

import com.yandex.browser.di.DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0;
import com.yandex.browser.neurotools.bottomsheet.ui.container.NeurotoolsBottomSheetController;
import com.yandex.browser.utils.ImageCaptioningShowConfigurationReference;
import com.yandex.ioc.ConfigurationChange;

/**
 * Refreshes the image-captioning sheet's show configuration and orientation-dependent views on a
 * configuration change (was DisplayInfo$$ExternalSyntheticLambda0's kind 1, body unchanged).
 */
public final class ImageCaptioningBottomSheetController$ConfigurationListener implements ConfigurationChange {
    public final Object f$0;

    public ImageCaptioningBottomSheetController$ConfigurationListener(Object target) {
        f$0 = target;
    }

    @Override
    public final void onActivityConfigurationChanged(Configuration newConfig) {
        Object target = this.f$0;
        ImageCaptioningBottomSheetController controller = (ImageCaptioningBottomSheetController) target;
        NeurotoolsBottomSheetController bottomSheetController = controller.getBottomSheetController$app();
        ImageCaptioningShowConfigurationReference showConfigurationGetter =
                new ImageCaptioningShowConfigurationReference(controller);
        // The show configuration is refreshed before the orientation-dependent views
        // are set up again.
        bottomSheetController.updateShowConfiguration(
                new DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0(showConfigurationGetter, 5),
                1, false);
        controller.setUpViewOrientationRelated$app();
    }
}
