/*
 * Top tab-strip header layout: after inflation it finds its child views by id, and its setters
 * then pass state changes on to them. The new-tab button's pinned and activated flags both feed
 * updateNewTabButtonLayoutParams. That method sets the divider's visibility and, only when the
 * tablet tabs redesign config flag is off, the button's start margin. The pinned flag is kept in a
 * field so later activation changes can reuse it, while the activated flag is read back from the
 * button itself. The setters dereference child views without null checks, so they need
 * onFinishInflate to have run first.
 */
package com.yandex.browser.tabs.header.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.NightMode;
import com.yandex.yazeka.R;

/**
 * View for top header toolbar
 */
public class TabHeaderView extends FrameLayout {

    /**
     * Drawable state sets passed to setImageState: the unpinned set is empty, and the pinned set
     * carries state_single so the button image can select a pinned variant.
     */
    public static final int[] NEW_TAB_BTN_IMAGE_STATE_UNPINNED = {};

    public static final int[] NEW_TAB_BTN_IMAGE_STATE_PINNED = {
            android.R.attr.state_single,
    };

    /**
     * Start margins in pixels, resolved from dimension resources when the view is constructed and
     * applied only while the redesign flag is off.
     */
    public final int mUnpinnedNewTabButtonMargin = getResources()
            .getDimensionPixelSize(R.dimen.facelift_header_new_btn_margin_unpinned);
    public final int mPinnedNewTabButtonMargin = getResources()
            .getDimensionPixelSize(R.dimen.facelift_header_new_btn_margin_pinned);

    /**
     * Defaults to false, so onFinishInflate lays the button out as unpinned.
     */
    public boolean mIsNewTabPinned;

    public ImageView mNewTabButton;
    public View mNewTabButtonDivider;
    public View mTabGroupsSeparatorView;
    public TabHeaderScrollContainerView mScrollableContainerView;
    public TabContainerView mTabContainerView;

    public TabHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TabHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabHeaderView(Context context) {
        super(context);
    }

    public TabContainerView getTabViewContainer() {
        return mTabContainerView;
    }

    /**
     * Updates new tab button divider visibility and, unless the tablet tabs redesign is enabled,
     * its start margin.
     *
     * @param newTabButtonPinned New tab button pinned state.
     * @param newTabButtonActive New tab button activated state.
     */
    public final void updateNewTabButtonLayoutParams(boolean newTabButtonActive, boolean newTabButtonPinned) {
        // With the redesign flag on, only the divider follows the pinned flag: the active flag is
        // ignored and the margin stays as inflated.
        NightMode redesignEnabled = Features.OMNIBOX_REDESIGN_2024;
        if (ConfigCore.getParam_gJ3kvFI(redesignEnabled, "tablet_tabs_redesign_enabled", false)) {
            if (newTabButtonPinned) {
                mNewTabButtonDivider.setVisibility(View.VISIBLE);
            } else {
                mNewTabButtonDivider.setVisibility(View.INVISIBLE);
            }
            return;
        }
        // Example with the flag off: pinned and not active gives the pinned margin and a visible
        // divider; pinned and active keeps the pinned margin but hides the divider; unpinned
        // always hides it. INVISIBLE keeps the divider's space.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mNewTabButton.getLayoutParams();
        lp.setMarginStart(newTabButtonPinned ? mPinnedNewTabButtonMargin : mUnpinnedNewTabButtonMargin);
        // Setting the params back is what makes the view lay out again with the changed margin.
        mNewTabButton.setLayoutParams(lp);

        mNewTabButtonDivider.setVisibility(newTabButtonPinned && !newTabButtonActive ? View.VISIBLE : View.INVISIBLE);
    }

    public void setTransitionAnimationsEnabled(boolean enabled) {
        mTabContainerView.setTransitionAnimationsEnabled(enabled);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Children are looked up only here, which is why the other methods depend on inflation
        // having finished.
        mScrollableContainerView = findViewById(R.id.custo_header_scroll);
        mTabContainerView = findViewById(R.id.custo_header_scroll_container);
        mNewTabButton = findViewById(R.id.custo_header_new_btn);
        mTabGroupsSeparatorView = findViewById(R.id.tab_groups_separator_gradient);
        mNewTabButtonDivider = findViewById(R.id.facelift_header_new_btn_divider);
        // Applies the initial margin and divider state from the button's inflated activated state
        // and the stored pinned flag.
        updateNewTabButtonLayoutParams(mNewTabButton.isActivated(), mIsNewTabPinned);
        // Presets the interpolator and duration on the button's cached ViewPropertyAnimator, so
        // later animate() calls on it use them.
        mNewTabButton.animate().setInterpolator(new DecelerateInterpolator()).setDuration(
                getResources().getInteger(R.integer.custo_header_anim_duration));
    }

    public void setNewTabButtonActivated(boolean activated) {
        mNewTabButton.setActivated(activated);
        updateNewTabButtonLayoutParams(activated, mIsNewTabPinned);
        // The content description follows activation: activated uses the cross string, otherwise
        // the plus string.
        mNewTabButton.setContentDescription(getResources().getString(
                activated ? R.string.descr_tab_header_cross : R.string.descr_tab_header_plus));
    }

    public void setNewTabButtonBackgroundResource(int resId) {
        mNewTabButton.setBackgroundResource(resId);
    }

    public void setNewTabButtonClickable(boolean clickable) {
        // Clickability goes through setEnabled, so it also changes the button's enabled drawable
        // state.
        mNewTabButton.setEnabled(clickable);
    }

    public void setNewTabButtonDividerBackground(int resId) {
        mNewTabButtonDivider.setBackgroundResource(resId);
    }

    public void setNewTabButtonDrawableResource(int newTabButtonResource) {
        mNewTabButton.setImageResource(newTabButtonResource);
    }

    public void setNewTabButtonPinnedState(boolean newTabIsPinned) {
        // The flag is stored before the layout update so that later setNewTabButtonActivated calls
        // see it.
        mIsNewTabPinned = newTabIsPinned;

        final int[] drawableState = mIsNewTabPinned ? NEW_TAB_BTN_IMAGE_STATE_PINNED :
                NEW_TAB_BTN_IMAGE_STATE_UNPINNED;
        updateNewTabButtonLayoutParams(mNewTabButton.isActivated(), mIsNewTabPinned);
        // true merges the pinned state into the button's drawable state rather than replacing it.
        mNewTabButton.setImageState(drawableState, true);
    }

    public void setUserScrollEnabled(boolean enabled) {
        mScrollableContainerView.setUserScrollEnabled(enabled);
    }

    public void setTabGroupsSeparatorBackgroundResource(int backgroundResId) {
        mTabGroupsSeparatorView.setBackgroundResource(backgroundResId);
    }
}
