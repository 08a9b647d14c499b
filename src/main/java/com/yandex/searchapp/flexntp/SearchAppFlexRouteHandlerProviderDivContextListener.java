/*
 * Sets up theming for each Div2Context created by the feed SDK. On each callback it builds an
 * AssertionDialog and an AliceTabComponent from the new context and its lifecycle, using the dark
 * theme, palette and incognito helpers read from the route handler provider. It passes them, with
 * the feed SDK component, to a BaseFlexThemeController and calls ensureThemeInit at once.
 */
package com.yandex.searchapp.flexntp;

import androidx.lifecycle.Lifecycle;

import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.di.DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0;
import com.yandex.browser.flexntp.BaseFlexThemeController;
import com.yandex.div.core.Div2Context;
import com.yandex.feedsdk.di.FeedSdkDiv2ContextProvider$OnDivContextCreated;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent;

import yads.AliceTabComponent;

public final class SearchAppFlexRouteHandlerProviderDivContextListener implements
        FeedSdkDiv2ContextProvider$OnDivContextCreated {
    public final Yatagan$FeedSdkComponent component;
    public final SearchAppFlexRouteHandlerProvider provider;

    public SearchAppFlexRouteHandlerProviderDivContextListener(
            SearchAppFlexRouteHandlerProvider provider, Yatagan$FeedSdkComponent component) {
        super();
        this.provider = provider;
        this.component = component;
    }

    @Override
    public void onDivContextCreated(Div2Context div2Context, Lifecycle lifecycle) {
        AssertionDialog dialog = new AssertionDialog(lifecycle, div2Context, this.provider.darkThemeStateController);
        AliceTabComponent component = new AliceTabComponent(lifecycle, div2Context,
                this.provider.themeDataProvider, this.provider.usageController);
        // The dialog reaches the controller only through the lambda built with the number 25. The
        // controller is not stored, and ensureThemeInit runs immediately for this context.
        new BaseFlexThemeController(component, new DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0(dialog, 25), lifecycle,
                this.provider.darkThemeStateController, this.provider.incognitoStateHelper, this.component).ensureThemeInit();
    }
}
