/*
 * Inflates the tab list layout into the activity's tab list stub and gives the inflated root a
 * bottom margin equal to the omnibar toolbar's height, so the list ends above that toolbar.
 */
package com.yandex.browser.tabs.tablist;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.omnibar.bars.tool.ToolbarLayoutWithBottomBarOmnibar;
import com.yandex.yazeka.R;

public final class TabListRootViewProvider extends BaseViewProvider {
    public final Activity activity;
    public final ToolbarLayoutWithBottomBarOmnibar toolbarLayout;

    public TabListRootViewProvider(YandexBrowserMainActivity activity, ToolbarLayoutWithBottomBarOmnibar toolbarLayout) {
        this.activity = activity;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    public final View doCreate() {
        // ViewStub.inflate replaces the stub in its parent, so after one inflation this lookup no
        // longer finds it; the cast and inflate need the stub still in place.
        ViewStub stub = (ViewStub) activity.findViewById(R.id.bro_tablist_stub);
        stub.setLayoutResource(R.layout.tablist);

        View rootView = stub.inflate();
        ViewGroup.MarginLayoutParams  params = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();

        // The toolbar height is read once, at inflation; the cast above needs the stub's parent to
        // give MarginLayoutParams.
        params.bottomMargin = toolbarLayout.getToolbarHeight();
        rootView.setLayoutParams(params);

        return rootView;
    }
}
