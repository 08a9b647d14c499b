/*
 * Builds the sliding omnibar menu: doCreate inflates the menu layout into a placeholder stub. It
 * then wires a grid layout manager and an accessibility delegate onto the recycler view, and
 * stores the shadow, pip and background views found in the inflated tree. The two getters return
 * stored views, calling getView() first while a field is still null, so callers may ask for them
 * before the menu was ever shown.
 */
package com.yandex.browser.omnibar.bars.address.phone;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.commonmenu.MobileMenuLayoutResourceProvider;
import com.yandex.browser.config.BroMapiFeature;
import com.yandex.browser.config.Features;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.ui.views.RestrictedWidthFrameLayout;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.omnibarmenu.ShadowView;
import com.yandex.omnibarmenu.SlidingMenuExpansionConverter;
import com.yandex.omnibarmenu.sliding.adapter.SlidingAdapterController;
import com.yandex.omnibarmenu.views.SlidingGridLayoutManager;
import com.yandex.omnibarmenu.views.SlidingMenuRecyclerView;
import com.yandex.yazeka.R;

import just.adapter.spans.SpanSizeLookup;

public final class SlidingMenuViewProvider extends BaseViewProvider {
    public final Lazy mSlidingAdapterController;
    public final Activity mActivity;
    public final Lazy mExpansionConverter;
    /**
     * True only when the Mapi feature is on and its animate_expansion parameter is set; it is
     * handed to the layout manager in doCreate.
     */
    public final boolean mSpringExpansion;
    /**
     * These view fields stay null until doCreate has run.
     */
    public SlidingMenuRecyclerView mRecyclerView;
    public ShadowView mShadowView;
    public View mPipView;
    public View mBackgroundView;
    public final DoubleCheckProvider mLayoutResourceProvider;
    
    public SlidingMenuViewProvider(final YandexBrowserMainActivity mActivity, final Lazy mSlidingAdapterController, final Lazy mExpansionConverter, final DoubleCheckProvider mLayoutResourceProvider, final BroMapiFeature broMapiFeature) {
        this.mActivity = mActivity;
        this.mSlidingAdapterController = mSlidingAdapterController;
        this.mExpansionConverter = mExpansionConverter;
        this.mLayoutResourceProvider = mLayoutResourceProvider;
        // The && short-circuits, so the animate_expansion parameter is read only when the feature
        // is enabled; the flag is then fixed for this provider's lifetime.
        this.mSpringExpansion = broMapiFeature.isEnabled() && broMapiFeature.getBooleanParam("animate_expansion");
    }
    
    @Override
    public final View doCreate() {
        final Activity mActivity = this.mActivity;
        final ViewStub viewStub = (ViewStub)mActivity.findViewById(R.id.bro_draggable_menu_holder);
        ((MobileMenuLayoutResourceProvider)this.mLayoutResourceProvider.get()).getClass();
        // The layout resource must be set before inflate(); inflating removes the stub from the
        // hierarchy, so a second doCreate would find no stub to inflate.
        viewStub.setLayoutResource(R.layout.bro_common_menu_recycler_layout);
        viewStub.inflate();
        // The recycler comes from the layout just inflated, so this lookup only succeeds after
        // inflate().
        final SlidingMenuRecyclerView mRecyclerView = (SlidingMenuRecyclerView)mActivity.findViewById(R.id.bro_menu_items_container);
        final SlidingGridLayoutManager slidingGridLayoutManager = new SlidingGridLayoutManager(mActivity, (SlidingMenuExpansionConverter)this.mExpansionConverter.get(), this.mSpringExpansion);
        final SlidingAdapterController slidingAdapterController = (SlidingAdapterController)this.mSlidingAdapterController.get();
        // Span sizes are taken from the adapter controller, and the lookup is attached before the
        // manager is set on the recycler.
        slidingGridLayoutManager.mSpanSizeLookup = new SpanSizeLookup(slidingAdapterController, 1);
        mRecyclerView.setLayoutManager(slidingGridLayoutManager);
        (this.mRecyclerView = mRecyclerView).setAccessibilityDelegateCompat(new RecyclerViewAccessibilityDelegate(this.mRecyclerView) {
            @Override
            public final boolean performAccessibilityAction(final View view, final int n, final Bundle bundle) {
                // Scroll-backward is refused while the first item is still pushed down from the top.
                if (n == 8192) {
                    final ViewGroup viewGroup = (ViewGroup)view;
                    // For example, a first child with top 24 returns false and leaves the list
                    // still; with top 0 or no children the default handling scrolls.
                    if (viewGroup.getChildCount() > 0 && viewGroup.getChildAt(0).getTop() > 0) {
                        return false;
                    }
                }
                return super.performAccessibilityAction(view, n, bundle);
            }
        });
        this.mShadowView = (ShadowView)mActivity.findViewById(R.id.bro_omnibar_menu_shadow);
        this.mPipView = mActivity.findViewById(R.id.bro_omnibar_menu_pip);
        this.mBackgroundView = mActivity.findViewById(R.id.bro_omnibar_menu_sliding_background);
        if (Features.LAYOUT_SUPPORT_ON_FOLDABLE_DEVICES.isEnabled()) {
            // The container may be absent from the layout, so the width cap is applied only when
            // it is found; the cap is a dimension resource in pixels.
            final RestrictedWidthFrameLayout restrictedWidthFrameLayout = (RestrictedWidthFrameLayout)mActivity.findViewById(R.id.bro_menu_recycler_container);
            if (restrictedWidthFrameLayout != null) {
                restrictedWidthFrameLayout.setMaxWidth(mActivity.getResources().getDimensionPixelSize(R.dimen.bro_common_menu_max_width));
            }
        }
        // The returned root is the outer container, not the recycler; the other views are reached
        // through the fields.
        return mActivity.findViewById(R.id.bro_sliding_menu_container);
    }
    
    public final View getPipView() {
        if (this.mPipView == null) {
            this.getView();
        }
        return this.mPipView;
    }
    
    public final SlidingMenuRecyclerView getSlidingRecyclerView() {
        if (this.mRecyclerView == null) {
            this.getView();
        }
        return this.mRecyclerView;
    }
}
