/*
 * Keeps the feed SDK's theme id in step with the dark-theme and incognito state, on top of
 * DivThemeController. The constructor registers an observer on each state source and adds a
 * lifecycle observer. The incognito observer and ensureThemeInit both end in updateThemeInFlex,
 * which writes one of three ids to the feed's cache theme controller.
 */
package com.yandex.browser.flexntp;

import androidx.lifecycle.Lifecycle;

import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.lib.morda_div_theme.DivThemeController;
import com.yandex.browser.menu.theme.ThemeChangeListener;
import com.yandex.browser.profiles.ProfileInfoLifecycleObserver;
import com.yandex.browser.theme.dark.DarkThemeStateControllerImpl;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent;

import javax.inject.Provider;

import yads.af3;

public class BaseFlexThemeController extends DivThemeController {
    public final DarkThemeStateControllerImpl darkThemeStateController;
    public final Yatagan$FeedSdkComponent feedSdkComponent;
    public final ThemeChangeListener darkThemeObserver;
    public final IncognitoStateHelperImpl incognitoStateHelper;
    public final BaseFlexThemeController$$ExternalSyntheticLambda1 incognitoObserver;

    public BaseFlexThemeController(af3 themeComponent, Provider provider, Lifecycle lifecycle, DarkThemeStateControllerImpl darkThemeStateController, IncognitoStateHelperImpl incognitoStateHelper, Yatagan$FeedSdkComponent feedSdkComponent) {
        super(themeComponent, provider);
        this.darkThemeStateController = darkThemeStateController;
        this.incognitoStateHelper = incognitoStateHelper;
        this.feedSdkComponent = feedSdkComponent;

        darkThemeObserver = new ThemeChangeListener(this, 4);
        // Class id 0 routes incognito changes to updateThemeInFlex on this instance.
        incognitoObserver = new BaseFlexThemeController$$ExternalSyntheticLambda1(this, 0);

        darkThemeStateController.addObserver(darkThemeObserver);
        incognitoStateHelper.addObserver(incognitoObserver);

        lifecycle.addObserver(new ProfileInfoLifecycleObserver(this, 3));
    }

    @Override
    public final void ensureThemeInit() {
        super.ensureThemeInit();
        // The theme id is pushed right after base initialization, so the feed starts with the
        // current mode instead of waiting for the first state change.
        updateThemeInFlex();
    }

    public final void updateThemeInFlex() {
        String themeId;
        // Incognito wins over dark mode: incognito with dark enabled gives "incognito". Otherwise
        // _enabled true gives "dark" and false gives "light".
        if (incognitoStateHelper.isIncognito()) {
            themeId = "incognito";
        } else {
            themeId = darkThemeStateController._enabled ? "dark" : "light";
        }
        feedSdkComponent.cacheThemeController().setThemeId(themeId);
    }
}
