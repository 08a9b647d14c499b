/*
 * Hosts a horizontal carousel of turbo-app suggests, inflating a top or bottom container layout
 * according to the omnibox position. init finds the carousel, shadow and divider views and
 * configures the carousel; after that, setImageLoader and bindSuggests forward work to it, and
 * both need init to have run first. Binding sets the carousel padding from whether a user query is
 * present, then hands the suggest list to the carousel. applyCollapsedState toggles the shadow and
 * divider.
 */
package com.yandex.suggest.richview.adapters.holders;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.suggest.adapter.BaseHorizontalViewHolder;
import com.yandex.suggest.adapter.SuggestViewActionListener;
import com.yandex.suggest.adapter.SuggestsAttrsProvider;
import com.yandex.suggest.image.SuggestImageLoader;
import com.yandex.suggest.model.TurboAppSuggest;
import com.yandex.suggest.mvp.SuggestPosition;
import com.yandex.suggest.richview.horizontal.HorizontalGroupSuggestsView;
import com.yandex.suggest.richview.horizontal.TurboAppTextCropper;
import com.yandex.suggest.richview.view.floating.FloatingViewHolder;
import com.yandex.suggest.utils.StringUtils;
import com.yandex.yazeka.R;

import java.util.List;

/**
 * Вью холдер с группой горизонтальных саджестов с turbo apps
 */
public class SsdkTurboCarouselViewHolder extends BaseHorizontalViewHolder<TurboAppSuggest> implements FloatingViewHolder {

    public HorizontalGroupSuggestsView mCarouselView;
    public View mShadowView;
    public View mDividerView;

    /**
     * Set to 0 whenever the view is recycled.
     */
    public int mState;

    public SsdkTurboCarouselViewHolder() {
    }

    @Override
    public final int provideRootLayoutId() {
        // Reads mSuggestsAttrsProvider, so it has to be set before the layout id is requested;
        // position 2 picks the top container and any other value the bottom one.
        if (mSuggestsAttrsProvider.getOmniboxPosition() == 2) {
            return R.layout.suggest_richview_horizontal_turbo_app_container_top;
        } else {
            return R.layout.suggest_richview_horizontal_turbo_app_container_bottom;
        }
    }

    @Override
    public final void init(LayoutInflater inflater, SuggestsAttrsProvider suggestsAttrsProvider, ViewGroup parentView, SuggestViewActionListener actionListener) {
        super.init(inflater, suggestsAttrsProvider, parentView, actionListener);

        mCarouselView = (HorizontalGroupSuggestsView) mRootView.findViewById(R.id.suggest_richview_horizontal_group_view);
        mShadowView = mRootView.findViewById(R.id.suggest_richview_shadow);
        mDividerView = mRootView.findViewById(R.id.suggest_richview_divider);

        // Item margins come from a fixed dimension and item texts are cut by TurboAppTextCropper;
        // the holder's action listener is passed on so carousel items report to the same listener.
        mCarouselView.setDynamicMeasuringEnabled(false);
        mCarouselView.setMinItemMarginRes(R.dimen.suggest_richview_horizontal_item_turbo_app_margin);
        mCarouselView.setTextCropper(new TurboAppTextCropper());
        mCarouselView.setActionListener(mActionListener);
    }

    @Override
    public final void setImageLoader(SuggestImageLoader suggestImageLoader) {
        // mCarouselView is null before init, so calling this earlier fails.
        mCarouselView.setImageLoader(suggestImageLoader);
    }

    @Override
    public final void bindSuggests(String userQuery, List suggests, SuggestPosition position) {
        if (mRootView == null) {
            throw new IllegalStateException("Not initialized yet!");
        }

        this.mPosition = position;

        final boolean isTitlePresent = !StringUtils.isNullOrEmpty(userQuery);
        final int topPaddingRes;
        final int bottomPaddingRes;
        // A non-empty query selects the regular top and bottom paddings, and a null or empty one
        // the zero variants; the left padding is always the same dimension and the right padding
        // keeps whatever the carousel already has.
        if (isTitlePresent) {
            topPaddingRes = R.dimen.suggest_richview_horizontal_item_turbo_app_container_padding_top;
            bottomPaddingRes = R.dimen.suggest_richview_horizontal_item_turbo_app_container_padding_bottom;
        } else {
            topPaddingRes = R.dimen.suggest_richview_horizontal_item_turbo_app_container_padding_top_zero;
            bottomPaddingRes = R.dimen.suggest_richview_horizontal_item_turbo_app_container_padding_bottom_zero;
        }

        final Resources resources = mCarouselView.getContext().getResources();
        mCarouselView.setPadding(
                resources.getDimensionPixelSize(R.dimen.suggest_richview_horizontal_item_turbo_app_container_padding_left),
                resources.getDimensionPixelSize(topPaddingRes),
                mCarouselView.getPaddingRight(),
                resources.getDimensionPixelSize(bottomPaddingRes));

        final boolean showMask = (mState == 1);
        mRootView.post(new Runnable() {
            @Override
            public void run() {
            }
        });
        // The list goes to the carousel only after the padding is set, together with the same
        // position stored in mPosition.
        mCarouselView.setSuggests(suggests, position);
    }

    /**
     * Collapsed, the carousel floats over the list and shows its shadow; expanded, it sits in the
     * list above its divider. (Which view each state shows is read from the views' names.)
     */
    public final void applyCollapsedState(boolean collapsed) {
        // Exactly one of the two views is visible after each call.
        mShadowView.setVisibility(collapsed ? View.VISIBLE : View.GONE);
        mDividerView.setVisibility(collapsed ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onViewRecycled() {
        mState = 0;
    }
}
