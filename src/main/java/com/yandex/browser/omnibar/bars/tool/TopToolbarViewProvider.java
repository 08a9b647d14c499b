/*
 * Creates the top toolbar for the main activity on demand. doCreate inflates the toolbar layout
 * from its stub, and getTopToolbarView builds one TopToolbarView over that layout from the stored
 * dependencies and caches it. The color manager and active tab group are Lazy and are resolved
 * only on that first build.
 */
package com.yandex.browser.omnibar.bars.tool;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tablist.view.TabListBarsColorManager;
import com.yandex.browser.tablist.view.TabListResourceResolver;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.ui.OrientationController;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

public final class TopToolbarViewProvider extends BaseViewProvider {
    public final Activity mActivity;
    /**
     * Resolved only when getTopToolbarView first builds the view, not in this provider's
     * constructor.
     */
    public final Lazy mActiveTabGroupId;
    public final DarkTheme mDarkTheme;
    public final OrientationController mOrientationController;
    public final Optional mTabManagerDisplayPromoController;
    public final Optional mTabManagerSyncPromoController;
    public final Lazy mTabListBarsColorManager;
    public final TabListResourceResolver mResourceResolver;
    public final Optional mTabsCleaner;
    /**
     * Null until the first getTopToolbarView call; afterwards every call returns this same
     * instance.
     */
    public TopToolbarView mTopToolbarView;

    public TopToolbarViewProvider(YandexBrowserMainActivity activity, OrientationController orientationController, Lazy tabListBarsColorManager, Optional tabsCleaner, Lazy activeTabGroupId, DarkTheme darkTheme, TabListResourceResolver tabListResourceResolver, Optional displayPromoController, Optional syncPromoController) {
        this.mActivity = activity;
        this.mOrientationController = orientationController;
        this.mTabListBarsColorManager = tabListBarsColorManager;
        this.mActiveTabGroupId = activeTabGroupId;
        this.mDarkTheme = darkTheme;
        this.mResourceResolver = tabListResourceResolver;
        this.mTabsCleaner = tabsCleaner;
        this.mTabManagerDisplayPromoController = displayPromoController;
        this.mTabManagerSyncPromoController = syncPromoController;
    }

    public final TopToolbarView getTopToolbarView() {
        // Building at most once matters because the TopToolbarView constructor inflates view
        // stubs, and a second pass over the same root would not find them.
        if (this.mTopToolbarView == null) {
            View view = getView();
            TabListBarsColorManager tabListBarsColorManager = (TabListBarsColorManager) this.mTabListBarsColorManager.get();
            ActiveTabGroupId activeTabGroupId = (ActiveTabGroupId) this.mActiveTabGroupId.get();
            Optional displayPromoController = this.mTabManagerDisplayPromoController;
            Optional syncPromoController = this.mTabManagerSyncPromoController;
            OrientationController orientationController = this.mOrientationController;
            Optional tabsCleaner = this.mTabsCleaner;
            DarkTheme darkTheme = this.mDarkTheme;
            TabListResourceResolver tabListResourceResolver = this.mResourceResolver;
            this.mTopToolbarView = new TopToolbarView(view, orientationController, tabListBarsColorManager, tabsCleaner, activeTabGroupId, darkTheme, tabListResourceResolver, displayPromoController, syncPromoController);
        }
        return this.mTopToolbarView;
    }

    @Override
    public final View doCreate() {
        // The stub is replaced by its layout once inflated, so this lookup works only while the
        // stub is still in the activity's hierarchy.
        View view = ((ViewStub) this.mActivity.findViewById(R.id.bro_top_toolbar_stub)).inflate();
        // Applied here for both toolbar variants, because the TopToolbarView constructor sets it
        // only on the path without the incognito toggle.
        AccessibilityUtils.setAccessibilityDelegateButtonClassName(view.findViewById(R.id.bro_delete_button), false);
        return view;
    }
}
