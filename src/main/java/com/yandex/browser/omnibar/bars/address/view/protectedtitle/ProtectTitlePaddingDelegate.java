/*
 * Computes a title view's left padding so that its text and left icon, taken as one block, are
 * centered on the offset passed to setTitleLeftOffset. The constructor reads feature flags once
 * and, when the search-app controls tweak applies, caches two fixed paddings from resources.
 * updateTitleViewPadding falls back to those paddings when the computed padding is zero and there
 * is neither an icon nor tray icons. The offset starts at 0, so setTitleLeftOffset should be
 * called before updateTitleViewPadding.
 */
package com.yandex.browser.omnibar.bars.address.view.protectedtitle;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.omnibar.bars.address.view.PhoneTitleTextView;
import com.yandex.browser.omnibar.bars.address.view.TitleView;
import com.yandex.yazeka.R;

import java.util.Objects;

import org.chromium.base.Log;

public final class ProtectTitlePaddingDelegate implements TitleView.TitlePaddingUpdateDelegate {
    public int mTitleLeftOffset;
    public final boolean mTweakSearchAppControls;
    public final int mTweakSearchAppControlsLeftPadding;
    public final int mTweakSearchAppControlsLeftPaddingSerp;
    public boolean mHasTrayIcons;

    public ProtectTitlePaddingDelegate() {
        boolean tweakBottomControl = false;
        // The tweak is on only when bottom controls are enabled and TWEAK_SEARCHAPP_CONTROLS is
        // disabled; the result of Config.isSearchApp is ignored.
        if (CompositeConditions.searchAppBottomControlsEnabled()) {
            Config.isSearchApp();
            tweakBottomControl = !Features.TWEAK_SEARCHAPP_CONTROLS.isEnabled();
        }
        mTweakSearchAppControls = tweakBottomControl;
        if (tweakBottomControl) {
            // Dimensions are read from the application context held in Log.sApplicationContext,
            // not from the title view's context.
            Resources context = Log.sApplicationContext.getResources();
            mTweakSearchAppControlsLeftPadding = context.getDimensionPixelSize(R.dimen.search2bro_omnibox_left_padding);
            mTweakSearchAppControlsLeftPaddingSerp = context.getDimensionPixelSize(R.dimen.search2bro_omnibox_left_padding_serp);
            return;
        }
        mTweakSearchAppControlsLeftPadding = 0;
        mTweakSearchAppControlsLeftPaddingSerp = 0;
    }

    @Override
    public void setTitleLeftOffset(int titleLeftOffset, boolean hasTrayIcons) {
        mTitleLeftOffset = titleLeftOffset;
        mHasTrayIcons = hasTrayIcons;
    }

    @Override
    public void updateTitleViewPadding(View titleView) {
        if (titleView instanceof TextView) {
            TextView titleTextView = (TextView) titleView;
            Rect textBounds = new Rect();
            String text = titleTextView.getText().toString();
            // An empty title is measured by its hint instead. With no hint the empty string gives
            // a text width of zero.
            if (TextUtils.isEmpty(text)) {
                CharSequence hint = titleTextView.getHint();
                text = (hint == null ? "" : hint).toString();
            }
            titleTextView.getPaint().getTextBounds(text, 0, text.length(), textBounds);
            int iconResPadding = 0;
            Drawable icon = titleTextView.getCompoundDrawables()[0];
            if (icon != null) {
                // A left icon widens the measured block by its intrinsic width plus the compound
                // drawable padding.
                iconResPadding = titleTextView.getCompoundDrawablePadding() + icon.getIntrinsicWidth();
            }
            textBounds.right += iconResPadding;
            // Half the block width is subtracted so the block's center lands on the offset, and
            // the result is clamped at 0. Example: offset 200, text bounds 120 wide, and an icon
            // of 24 with padding 8 give a width of 152 and a padding of 200 - 76 = 124.
            int leftPadding = mTitleLeftOffset - textBounds.width() / 2;
            if (leftPadding < 0) {
                leftPadding = 0;
            }
            int trayIcons = leftPadding;
            // The fixed search-app padding applies only to a PhoneTitleTextView with zero padding,
            // no tray icons and no icon; search titles get the serp value.
            if (!mHasTrayIcons && leftPadding == 0 && iconResPadding == 0 && mTweakSearchAppControls && ((titleView) instanceof PhoneTitleTextView)) {
                trayIcons = ((PhoneTitleTextView) titleView).mIsSearchTitle ? mTweakSearchAppControlsLeftPaddingSerp : mTweakSearchAppControlsLeftPadding;
            }
            titleTextView.setPadding(trayIcons, 0, 0, 0);
            return;
        }
        // Views that are not a TextView keep their padding unchanged.
        Objects.toString(titleView);
    }
}
