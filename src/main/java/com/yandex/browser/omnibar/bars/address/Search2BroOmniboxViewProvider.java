/*
 * Supplies the omnibox views placed inside the phone root layout's bro_omnibar view group, which
 * is found once at construction and returned as the root. The layout to inflate is chosen from
 * feature flags each time getLayoutResource is called. The title view and its bro_omnibox wrapper
 * are looked up inside getView() on first request and cached, so these getters rely on getView
 * returning the inflated omnibox.
 */
package com.yandex.browser.omnibar.bars.address;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.omnibar.bars.address.tray.TrayView;
import com.yandex.browser.omnibar.bars.address.view.TitleView;
import com.yandex.browser.ui.SizeChangeListenable;
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayout;
import com.yandex.yazeka.R;

import yads.mx$$ExternalSyntheticLambda0;

public final class Search2BroOmniboxViewProvider extends AddressBarViewProvider {
    public final ViewGroup mParent;
    public TitleView mTitleView;
    public View mTitleViewLayout;

    public Search2BroOmniboxViewProvider(YandexBrowserMainActivity activity, PhoneRootLayout rootLayout) {
        super(activity, 0);
        // Resolved once here; both getRoot overloads return this same group and ignore any
        // activity argument.
        this.mParent = (ViewGroup) rootLayout.getViewGroup().findViewById(R.id.bro_omnibar);
    }

    @Override
    public View findViewById(int id) {
        // Searches only inside the inflated omnibox, not the whole root layout; on a miss it
        // passes a message to m$1 and returns null, so callers must handle null.
        View v = getView().findViewById(id);
        if (v != null) {
            return v;
        }
        mx$$ExternalSyntheticLambda0.m$1("Couldn't find a view");
        return null;
    }

    // Inflated without a stub (class id 0), so no stub id is read.
    @Override
    public int getViewStubResource() {
        return 0;
    }

    @Override
    public int getLayoutResource() {
        // SEARCHAPP_CONTROLS takes precedence over TWEAK_SEARCHAPP_CONTROLS: with both enabled and
        // OMNIBOX_SWIPE on, the swipes layout is used, and with neither enabled the redesign
        // layout is used.
        if (Features.SEARCHAPP_CONTROLS.isEnabled()) {
            if (Features.OMNIBOX_SWIPE.isEnabled()) {
                return R.layout.search2bro_omnibox_bottom_searchapp_swipes;
            }
            return R.layout.search2bro_omnibox_bottom_searchapp;
        }
        if (Features.TWEAK_SEARCHAPP_CONTROLS.isEnabled()) {
            if (Features.TWEAK_SEARCHAPP_CONTROLS.isBigOmnibox()) {
                return R.layout.search2bro_omnibox_bottom_big;
            }
            return R.layout.search2bro_omnibox_bottom;
        }
        Config.isBrowser();
        return R.layout.search2bro_omnibox_redesign_n21;
    }

    @Override
    public ViewGroup getRoot() {
        return this.mParent;
    }

    @Override
    public View getTitleBar() {
        return getView();
    }

    @Override
    public TitleView getTitleView() {
        // Cached after the first lookup; a null result is not cached, so a missing view is
        // searched for again on every call.
        if (this.mTitleView == null) {
            this.mTitleView = (TitleView) getView().findViewById(R.id.search2bro_address_title_view);
        }
        return this.mTitleView;
    }

    @Override
    public View getTitleViewLayout() {
        if (this.mTitleViewLayout == null) {
            this.mTitleViewLayout = getView().findViewById(R.id.bro_omnibox);
        }
        return this.mTitleViewLayout;
    }

    @Override
    public SizeChangeListenable getTitleViewLayoutSizeChangeListenable() {
        // The cast assumes the bro_omnibox view implements SizeChangeListenable; a view of another
        // type throws ClassCastException.
        return (SizeChangeListenable) getTitleViewLayout();
    }

    @Override
    public TrayView getTrayView() {
        // Not cached, unlike the title views; each call repeats the lookup.
        return (TrayView) ViewUtils.findViewById(R.id.search2bro_address_tray, getView());
    }

    @Override
    public ViewGroup getRoot(Activity activity) {
        return this.mParent;
    }

    @Override
    public View getViewForOmniboxBackground() {
        // Only the search-app swipes layout puts the background on the inner bro_omnibox view;
        // every other layout uses the whole omnibox view.
        if (Features.SEARCHAPP_CONTROLS.isEnabled() && Features.OMNIBOX_SWIPE.isEnabled()) {
            return getTitleViewLayout();
        }
        return getView();
    }
}
