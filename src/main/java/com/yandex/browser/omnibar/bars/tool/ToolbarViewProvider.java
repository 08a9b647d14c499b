/*
 * Builds the toolbar view on demand by inflating a view stub in the main activity and sizing it to
 * the height from the layout helper. doCreate needs the activity's content to contain the stub
 * with id bro_toolbar_stub already.
 */
package com.yandex.browser.omnibar.bars.tool;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;

import androidx.tracing.TraceApp;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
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
        // getClass throws a NullPointerException if the layout helper is null, before the stub is
        // changed.
        mToolbarLayout.getClass();
        stub.setLayoutResource(TraceApp.getPortraitLayoutId());
        // A ViewStub can be inflated only once, because inflating removes it from its parent. A
        // second doCreate would not find the stub again.
        View view = stub.inflate();
        // Replaces the height from the inflated layout with the feature-dependent height.
        view.getLayoutParams().height = mToolbarLayout.getToolbarHeight();
        return view;
    }
}
