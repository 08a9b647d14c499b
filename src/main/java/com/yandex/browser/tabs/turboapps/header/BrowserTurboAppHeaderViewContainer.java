/*
 * Supplies the container view for the turbo app tab header and fills it only when needed. The
 * container comes from inflating a view stub and starts hidden. The header view is fetched from
 * its provider and added only when a tab first switches to the turbo app type. After that, the
 * observer unregisters itself.
 */
package com.yandex.browser.tabs.turboapps.header;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.controls.TabTypeController;
import com.yandex.browser.tabs.controls.TabTypeController$TabType;
import com.yandex.browser.tabs.controls.TabTypeController$TabTypeObserver;
import com.yandex.yatagan.Lazy;
import com.yandex.yazeka.R;

public final class BrowserTurboAppHeaderViewContainer extends BaseViewProvider {
    public final Activity mActivity;
    public final Lazy mHeaderViewProvider;
    public final TabTypeController mTypeController;

    public BrowserTurboAppHeaderViewContainer(YandexBrowserMainActivity activity, Lazy headerViewProvider, TabTypeController typeController) {
        this.mActivity = activity;
        this.mHeaderViewProvider = headerViewProvider;
        this.mTypeController = typeController;
        final Lazy pilotServiceProvider = headerViewProvider;
        typeController.addObserver(new TabTypeController$TabTypeObserver() {
            @Override
            public final void onTabTypeChanged(BaseTabController baseTabController, TabTypeController$TabType tabType) {
                // Only the TURBOAPP type does anything. Other type changes leave the container
                // empty and keep the observer registered, so the header is attached at the first
                // turbo app tab rather than at construction.
                if (tabType == TabTypeController$TabType.TURBOAPP) {
                    ((FrameLayout) BrowserTurboAppHeaderViewContainer.this.getView()).addView(((BrowserTurboAppHeaderViewProvider) pilotServiceProvider.get()).getView());
                    // Removing the observer keeps the header from being added a second time, since
                    // Android throws when a view that already has a parent is added again.
                    typeController.removeObserver(this);
                }
            }
        });
    }

    @Override
    public final View doCreate() {
        View inflate = ((ViewStub) this.mActivity.findViewById(R.id.bro_turbo_app_tab_header_container_stub)).inflate();
        // The value 4 is View.INVISIBLE, so the container keeps its layout space but shows
        // nothing. The observer casts this provider's view to FrameLayout before adding the
        // header.
        inflate.setVisibility(4);
        return inflate;
    }
}
