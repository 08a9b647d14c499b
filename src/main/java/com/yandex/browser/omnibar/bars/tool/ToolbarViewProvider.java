package com.yandex.browser.omnibar.bars.tool;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

public final class ToolbarViewProvider extends BaseViewProvider {
    public final Activity mActivity;
    public final ToolbarLayoutWithBottomBarOmnibar mToolbarLayout;

    public ToolbarViewProvider(YandexBrowserMainActivity mActivity, ToolbarLayoutWithBottomBarOmnibar mToolbarLayout) {
        this.mActivity = mActivity;
        this.mToolbarLayout = mToolbarLayout;
    }

    @Override
    public final View doCreate() {
        ViewStub stub = (ViewStub) mActivity.findViewById(R.id.bro_toolbar_stub);
        ToolbarLayoutWithBottomBarOmnibar mToolbarLayout = this.mToolbarLayout;
        // Fails fast with a NullPointerException if the layout helper is null.
        mToolbarLayout.getClass();
        stub.setLayoutResource(getPortraitLayoutId());
        // A ViewStub can inflate only once. After that it leaves the hierarchy, so a second
        // doCreate gets null from findViewById.
        View view = stub.inflate();
        // The height is set after inflation, so the feature flags decide it rather than the layout
        // file.
        view.getLayoutParams().height = mToolbarLayout.getToolbarHeight();
        return view;
    }

    /**
     * Picks the portrait toolbar layout by checking flags in a fixed order; the first enabled
     * one wins. E.g. with both the large-button feature and the island bar enabled, the large
     * layout is returned.
     */
    public static int getPortraitLayoutId() {
        if (Features.LARGE_FOREIGN_SESSIONS_BOTTOM_BAR_BUTTON.isEnabled()) {
            return R.layout.bro_omnibox_bottom_bar_toolbar_large_tab_group_ref;
        }
        // The design-pack check reads a named parameter of that feature and treats an unset
        // value as false.
        if (ConfigCore.getParam(Features.DESIGN_PACK, "change_tablist_toolbar", false)) {
            return R.layout.bro_omnibox_bottom_bar_toolbar_designpack_ref;
        }
        if (Features.ISLAND_BOTTOM_BAR.isEnabled()) {
            return R.layout.bro_omnibox_bottom_bar_toolbar_island_redesign_v2_ref;
        }
        return R.layout.bro_omnibox_bottom_bar_toolbar_ref;
    }
}
