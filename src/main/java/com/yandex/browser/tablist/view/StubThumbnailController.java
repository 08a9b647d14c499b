/*
 * Shows a thumbnail of the current tab in a view inflated from a stub, driven by tab list
 * activation callbacks. The view is visible only when both mShouldShowThumbnail and
 * mCanShowThumbnail are true. updateLoadingState sets mShouldShowThumbnail from the current tab;
 * mCanShowThumbnail is opened when deactivation starts and closed when activation finishes.
 * mCanChangeTabStub is true only between activation finishing and deactivation finishing, and it
 * gates whether updateLoadingState may take a new tab's thumbnail.
 */
package com.yandex.browser.tablist.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.yandex.browser.tablist.model.TabThumbnailProvider;
import com.yandex.browser.tabs.controls.BrowserControl;
import com.yandex.browser.tabs.controls.BrowserControlsHolder;
import com.yandex.browser.tabs.tablist.TabHelper;
import com.yandex.browser.tabs.turboapps.TurboAppTabController;
import com.yandex.yazeka.R;

import ru.yandex.mt.ui.MtUiBottomDialog$$ExternalSyntheticLambda1;

public final class StubThumbnailController implements TabListViewAnimator$Listener {
    public final ThumbnailImageView mThumbnailView;
    public boolean mShouldShowThumbnail;
    public boolean mCanChangeTabStub;
    public boolean mCanShowThumbnail;

    public StubThumbnailController(ViewStub viewStub, int bottomMargin) {
        viewStub.setLayoutResource(R.layout.tablist_thumbnail);
        mThumbnailView = (ThumbnailImageView) viewStub.inflate();
        mThumbnailView.setOnTouchListener(new MtUiBottomDialog$$ExternalSyntheticLambda1(3));

        // Starts hidden with the given bottom margin; later visibility changes come only from the
        // listener callbacks and updateLoadingState.
        mThumbnailView.setVisibility(View.GONE);
        mThumbnailView.setRealThumbScale(1);
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) mThumbnailView.getLayoutParams();
        margins.setMargins(0, 0, 0, bottomMargin);
        mThumbnailView.setLayoutParams(margins);
        mThumbnailView.requestLayout();
    }

    @Override
    public final void onActivationFinished() {
        mCanShowThumbnail = false;
        mThumbnailView.setVisibility(View.GONE);
        mCanChangeTabStub = true;
    }

    @Override
    public final void onActivationStarted() {
    }

    @Override
    public final void onDeactivationFinished() {
        mCanChangeTabStub = false;
    }

    @Override
    public final void onDeactivationStarted() {
        mCanShowThumbnail = true;

        int visibility = mShouldShowThumbnail ? View.VISIBLE : View.GONE;
        mThumbnailView.setVisibility(visibility);
    }

    public final void updateLoadingState(TabHelper currentTab) {
        // Turbo app tabs leave the thumbnail view and the flags unchanged.
        if (currentTab == null || !(currentTab.mBaseTab instanceof TurboAppTabController)) {
            boolean shouldShowThumbnail;

            if (!mCanChangeTabStub || currentTab == null) {
                shouldShowThumbnail = false;
            } else {
                shouldShowThumbnail = true;
                mShouldShowThumbnail = true;
                mThumbnailView.setThumbnailProvider(currentTab.mThumbnailProvider);
            }

            // With no tab, or outside the window where the stub may change, the provider is reset
            // to the null instance and the thumbnail is marked not to show.
            if (!shouldShowThumbnail) {
                mShouldShowThumbnail = false;
                mThumbnailView.setThumbnailProvider(TabThumbnailProvider.NULL_INSTANCE);
            }

            boolean shouldShow = mShouldShowThumbnail && mCanShowThumbnail;

            if (currentTab != null) {
                // Shifts the thumbnail down by the top control's base-part size.
                BrowserControl topControl = ((BrowserControlsHolder) currentTab.mControlsHolder.get()).mTopControl;
                mThumbnailView.setTranslationY(topControl.getSizeByPart(topControl.mBasePart));
            }

            mThumbnailView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }
    }
}
