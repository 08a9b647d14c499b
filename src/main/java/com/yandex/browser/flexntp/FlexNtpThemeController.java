/*
 * Adds nothing of its own to the flex NTP theme controller. The constructor passes the tab
 * component, the tab contents provider, the lifecycle, the dark-theme and incognito helpers and
 * the feed SDK component unchanged to BaseFlexThemeController.
 */
package com.yandex.browser.flexntp;

import androidx.lifecycle.Lifecycle;

import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.theme.dark.DarkThemeStateControllerImpl;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent;

import javax.inject.Provider;

import yads.AliceTabComponent;

public final class FlexNtpThemeController extends BaseFlexThemeController {

    public FlexNtpThemeController(
            AliceTabComponent aliceTabComponent,
            Provider tabContentsHolder,
            Lifecycle lifecycle,
            DarkThemeStateControllerImpl darkThemeStateController,
            IncognitoStateHelperImpl incognitoStateHelper,
            Yatagan$FeedSdkComponent feedSdkComponent
    ) {
        super(aliceTabComponent, tabContentsHolder, lifecycle, darkThemeStateController, incognitoStateHelper, feedSdkComponent);
    }
}
