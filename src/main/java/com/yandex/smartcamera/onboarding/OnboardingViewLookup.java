/*
 * Lazy initializer that finds one view in the controller's onboarding layout, picked by lookupId.
 * The controller makes four of these, with ids 0 to 3, for its view lazies. Each call goes through
 * getOnboardingLayout, so the first lookup also creates the layout.
 */
package com.yandex.smartcamera.onboarding;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.smartcamera.onboarding.R;

import kotlin.jvm.functions.Function0;

public final class OnboardingViewLookup implements Function0 {
    public final DefaultSmartCameraOnboardingController controller;
    public final int lookupId;

    public OnboardingViewLookup(DefaultSmartCameraOnboardingController controller, int lookupId) {
        this.lookupId = lookupId;
        this.controller = controller;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.lookupId;
        DefaultSmartCameraOnboardingController defaultSmartCameraOnboardingController = this.controller;
        // 0 is the features container, 1 the icon, 2 the title, and any other id, 3 included, the
        // buttons container.
        switch (i) {
            case 0:
                return (ViewGroup) defaultSmartCameraOnboardingController.getOnboardingLayout().findViewById(R.id.smartcamera_screen_onboarding_features_container);
            case 1:
                return (ImageView) defaultSmartCameraOnboardingController.getOnboardingLayout().findViewById(R.id.smartcamera_onboarding_icon);
            case 2:
                return (TextView) defaultSmartCameraOnboardingController.getOnboardingLayout().findViewById(R.id.smartcamera_onboarding_title);
            default:
                return (ViewGroup) defaultSmartCameraOnboardingController.getOnboardingLayout().findViewById(R.id.buttons_container);
        }
    }
}
