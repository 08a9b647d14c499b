/*
 * Supplies the scroll-to-top fab view for tabs: the base provider inflates the layout named by
 * getLayoutResource, doCreate narrows the result to the inner fab container, and the provider
 * exposes that container and its image button.
 */
package com.yandex.browser.tabs.fab.scroll;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;

import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.tabs.fab.BaseFabViewProvider;
import com.yandex.browser.tabs.fab.TouchInterceptorLayout;
import com.yandex.yazeka.R;

public final class FabScrollViewProvider extends BaseFabViewProvider {

    public FabScrollViewProvider(final Activity activity,
                                 final int idToolbar) {
        super(activity, idToolbar);
    }

    @Override
    public final View doCreate() {
        final View view = super.doCreate();
        // Returns the inner container found in the inflated layout, not the layout root; getView
        // casts what the base returns to TouchInterceptorLayout, so the view with this id must be
        // one.
        return ViewUtils.findViewById(R.id.bro_scroll_to_top_tab_fab, view);
    }

    @Override
    public final TouchInterceptorLayout getView() {
        return (TouchInterceptorLayout) super.getView();
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.bro_tab_fab_scroll_to_top;
    }

    public final ImageButton getButtonView() {
        // Looked up from the current view on each call; no reference to the button is kept.
        return (ImageButton) ViewUtils.findViewById(R.id.bro_scroll_to_top_tab_fab_button, getView());
    }
}
