/*
 * A single tab in the header strip: after inflation it binds its title, icon, close button and
 * divider, and its setters update them. The title and icon setters skip work when the value is
 * unchanged, and they keep the accessibility description and the icon placeholder in step. The
 * HIDE_PROGRESS property lets a property animator drive setHideProgress, which fades the tab and
 * narrows its right edge together. The view holds one favicon load handle at a time and disposes
 * of the previous one when a new one is set.
 */
package com.yandex.browser.tabs.header.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.Property;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.ui.FastFadeTextView;
import com.yandex.browser.utils.Disposable;
import com.yandex.chatlist.UtilsKt;
import com.yandex.yazeka.R;

import java.util.UUID;

/**
 * One tab view
 *
 */
public class TabView extends FrameLayout {
    /**
     * Exposes hideProgress to property animators such as ObjectAnimator, boxing the float through
     * get and set.
     */
    public static final Property<TabView, Float> HIDE_PROGRESS = new Property<TabView, Float>(Float.class, "hideProgress") {
        @Override
        public Float get(TabView view) {
            return view.getHideProgress();
        }

        @Override
        public void set(TabView view, Float progress) {
            view.setHideProgress(progress);
        }
    };

    /**
     * setHideProgress treats 0 as fully shown and 1 as fully hidden; values are not clamped.
     */
    public float mHideProgress;

    /**
     * The icon last passed to setIcon. When it is null, getIcon falls back to whatever drawable
     * the image view currently holds.
     */
    @Nullable
    public Drawable mIcon;
    @NonNull
    public ImageView mIconImageView;
    public FastFadeTextView mTitleView;
    public ImageView mCloseButton;
    /**
     * Starts empty and is never set to null, so setTitleText can compare against it directly.
     */
    @NonNull
    public String mTitle = "";
    public View mDivider;
    /**
     * Handle for the pending favicon load; it is disposed of when replaced.
     */
    public Disposable mFaviconLoadTicket;
    /**
     * Null until setTabId is called, and getTabId asserts that it has been set.
     */
    @Nullable
    public UUID mTabId;

    // --------------------------------------------------------------------------------------------
    // Construction
    // --------------------------------------------------------------------------------------------
    public TabView(@NonNull Context context) {
        this(context, null);
    }

    public TabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public float getHideProgress() {
        return mHideProgress;
    }

    public Drawable getIcon() {
        return mIcon != null ? mIcon : mIconImageView.getDrawable();
    }

    @NonNull
    public ImageView getIconImageView() {
        return mIconImageView;
    }

    @NonNull
    public UUID getTabId() {
        UtilsKt.assertNotNull(mTabId, "Tab id not set");
        //noinspection ConstantConditions
        return mTabId;
    }

    @NonNull
    public String getTitleText() {
        return mTitle;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // The size is a pixel dimension chosen by whether the tab groups UI is on. Applying it as
        // COMPLEX_UNIT_PX keeps it from being scaled a second time.
        float titleTextSize = Features.TAB_GROUPS.isTabGroupsUi()
                ? getResources().getDimensionPixelSize(R.dimen.custo_header_tab_title_size_with_tab_groups)
                : getResources().getDimensionPixelSize(R.dimen.custo_header_tab_title_size);
        //noinspection ConstantConditions
        mTitleView = findViewById(R.id.custo_header_tab_title);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        mIconImageView = findViewById(R.id.custo_header_tab_icon);
        mCloseButton = findViewById(R.id.custo_header_tab_close_btn);
        mDivider = findViewById(R.id.facelift_header_tab_divider);
        // Shows the divider only on inactive tabs. Unlike setActivated, this initial rule applies
        // whatever the redesign flag says.
        setDividerVisibility(!isActivated());

        @SuppressWarnings("unused") LayerDrawable fg = (LayerDrawable) getResources()
                .getDrawable(R.drawable.custo_header_tab_fg);
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        // With the redesign flag on, activation leaves the divider's visibility as it was last
        // set.
        if (!ConfigCore.getParam_gJ3kvFI(Features.OMNIBOX_REDESIGN_2024, "tablet_tabs_redesign_enabled", false)) {
            setDividerVisibility(!activated);
        }
    }

    public void setCloseButtonResource(@DrawableRes int resId) {
        // The null checks in these setters make calls before inflation do nothing instead of
        // failing.
        if (mCloseButton != null) {
            mCloseButton.setImageResource(resId);
        }
    }

    public void setDividerResource(@DrawableRes int resId) {
        if (mDivider != null) {
            mDivider.setBackgroundResource(resId);
        }
    }

    public void setDividerVisibility(boolean visible) {
        if (mDivider != null) {
            mDivider.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setHideProgress(float progress) {
        mHideProgress = progress;
        // Example: with a current width of 200 and progress 0.25, alpha becomes 0.75 and the right
        // bound becomes left plus 150.
        setAlpha(1f - mHideProgress);

        // Only the right bound shrinks as the tab hides.
        int r = (int) (getLeft() + getWidth() * (1f - mHideProgress));
        layout(getLeft(), getTop(), r, getBottom());
    }

    public void setIcon(Drawable icon) {
        // Compares by identity, so passing the same drawable instance again does nothing.
        if (mIcon == icon) return;

        mIcon = icon;
        mIconImageView.setImageDrawable(mIcon);
        // A real icon clears the background, while null shows a dark color stub in its place.
        if (mIcon != null) {
            mIconImageView.setBackground(null);
        } else {
            mIconImageView.setBackgroundResource(R.color.custo_header_tab_icon_stub_dark);
        }
    }

    public void setLoadTicket(@Nullable Disposable ticket) {
        // Disposes of the previous ticket before storing the new one, so only the newest favicon
        // load stays live; passing null just cancels the current one.
        if (mFaviconLoadTicket != null) mFaviconLoadTicket.dispose();
        mFaviconLoadTicket = ticket;
    }

    public void setOnCloseButtonClickListener(@Nullable OnCloseButtonClickListener listener) {
        // Only whether the listener is null matters here: null clears the click handler, and
        // otherwise a TabViewCloseClickListener built with selector 0 is installed.
        View.OnClickListener closeButtonListener = (listener == null)
                ? null
                : new TabViewCloseClickListener(0);
        // The button is made clickable and not long-clickable on every call, even when the handler
        // is cleared.
        mCloseButton.setClickable(true);
        mCloseButton.setLongClickable(false);
        mCloseButton.setOnClickListener(closeButtonListener);
    }

    public void setTabId(@NonNull UUID tabId) {
        mTabId = tabId;
    }

    public void setTextColorResource(@ColorRes int resId) {
        if (mTitleView != null) {
            // A ColorStateList lets the title color follow view states such as activated.
            ColorStateList colorStateList = ContextCompat.getColorStateList(getContext(), resId);
            mTitleView.setTextColor(colorStateList);
        }
    }

    public void setTitleText(@Nullable String title) {
        // Null becomes the empty string, and an unchanged title returns early with no text or
        // description update.
        if (title == null) title = "";
        if (title.equals(mTitle)) return;

        mTitle = title;
        // The content description embeds the title through a format string resource.
        setContentDescription(getResources().getString(R.string.descr_custo_header_tab_title, mTitle));
        mTitleView.setText(mTitle);
    }
}
