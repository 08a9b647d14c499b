/*
 * Creates the expanded-mode notification panel by inflating it with the context of the expanded
 * bottom bar root view. The bar root, the new view and this provider are then handed to an
 * InflatedViewAction. That action runs through the animator wrapper's runWithoutAnimation. Theming
 * and binding come from ThemedBaseViewProvider.
 */
package com.yandex.browser.lib.slowvideo.omnibarpanel.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.dfm.InflatedViewAction;
import com.yandex.browser.omnibar.ExpandedBottomBarRootViewProvider;
import com.yandex.browser.omnibar.TabUiBarsController;
import com.yandex.browser.root.CommonInitPreferences;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.utils.ExternalOptional;

public final class ExpandedNotificationViewProvider extends ThemedBaseViewProvider {
    public final ExternalOptional bottomBarViewProvider;
    public final CommonInitPreferences baseNotificationViewProvider;
    public final TabUiBarsController tabUiBarsController;
    /**
     * Wrapper whose runWithoutAnimation executes the post-inflation action.
     */
    public final com.yandex.div.core.dagger.ExternalOptional bottomBarAnimatorWrapper;

    public ExpandedNotificationViewProvider(ExternalOptional externalOptional, CommonInitPreferences commonInitPreferences, TabUiBarsController tabUiBarsController, com.yandex.div.core.dagger.ExternalOptional externalOptional2, YandexBrowserMainActivity yandexBrowserMainActivity, DarkTheme darkTheme) {
        super(commonInitPreferences, darkTheme, yandexBrowserMainActivity);
        this.bottomBarViewProvider = externalOptional;
        this.baseNotificationViewProvider = commonInitPreferences;
        this.tabUiBarsController = tabUiBarsController;
        this.bottomBarAnimatorWrapper = externalOptional2;
    }

    @Override // com.yandex.browser.base.utils.viewprovider.BaseViewProvider
    public final View doCreate() {
        // Reads the bottom bar provider straight from the optional with no presence check.
        ExpandedBottomBarRootViewProvider expandedBottomBarRootViewProvider = (ExpandedBottomBarRootViewProvider) this.bottomBarViewProvider.optional.get();
        ViewGroup view = (ViewGroup) expandedBottomBarRootViewProvider.getView();
        Context context = view.getContext();
        // This getClass call only makes a null field throw NullPointerException before the static
        // inflation.
        this.baseNotificationViewProvider.getClass();
        View view2 = CommonInitPreferences.inflateView(context);
        InflatedViewAction lambda = new InflatedViewAction(view, view2, this, 21);
        this.bottomBarAnimatorWrapper.runWithoutAnimation(lambda);
        // The inflated panel, not the bar root, becomes this provider's view.
        return view2;
    }
}
