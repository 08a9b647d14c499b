/*
 * A rounded tab card that inflates one of two content layouts, depending on whether the tab groups
 * UI is on, and exposes setters for title, description, host, offline status, thumbnail and color.
 * Its margins are set to the negative of the background padding, so the padded background reaches
 * past the item's slot. Touch gating and the content and full sizes reported through
 * OverlappingView come from a PopupLocation built from the view's attributes.
 */
package com.yandex.browser.tablist.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.tracing.TraceApp;

import com.galraro.cookies.CommonKt;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib_tablist.R$styleable;
import com.yandex.browser.tablist.model.TabThumbnailProvider;
import com.yandex.browser.tabs.ChromiumTabClickListener;
import com.yandex.yazeka.R;

import yads.PopupLocation;

/**
 * Rounded tab of the tab list
 */
public class TabListTabView extends FrameLayout implements OverlappingView {

    /**
     * Supplies the background padding and the shape recolored by setColor.
     */
    public final TabListBackgroundHelper mBackgroundHelper;
    /**
     * Built from the same attributes as the view; it decides which touches are dispatched and
     * supplies the content and full sizes.
     */
    public final PopupLocation mContentAreaHelper;

    public final TextView mTitleView;
    public final TextView mDescriptionView;
    public final TabStatusView mTabStatusView;
    public final ThumbnailImageView mThumbnailView;
    public final ImageButton mCloseButton;
    public final ViewGroup mTitleLayout;

    /**
     * Close icons picked in setColor: the dark-named one goes with light text, and the light-named
     * one with dark text.
     */
    public final Drawable mCloseButtonDarkDrawable;
    public final Drawable mCloseButtonLightDrawable;

    public TabListTabView(Context context) {
        this(context, null);
    }

    public TabListTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabListTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout is chosen at construction, so a change to the feature only affects views
        // created afterwards.
        int contentLayout = Features.TAB_GROUPS.isTabGroupsUi() ? R.layout.tablist_rounded_tab_in_groups_content
                : R.layout.tablist_rounded_tab_content;
        inflate(context, contentLayout, this);
        mBackgroundHelper = new TabListBackgroundHelper(this);
        mContentAreaHelper = new PopupLocation(context, attrs);
        mCloseButtonDarkDrawable = TraceApp.getDrawable(context, R.drawable.tablist_rounded_tab_close_icon_dark);
        mCloseButtonLightDrawable = TraceApp.getDrawable(context, R.drawable.tablist_rounded_tab_close_icon_light);
        mTitleView = ViewUtils.findViewById(R.id.tablist_tab_title, this);
        mDescriptionView = ViewUtils.findViewById(R.id.tablist_tab_description, this);
        mTabStatusView = ViewUtils.findViewById(R.id.tablist_tab_host, this);
        mThumbnailView = ViewUtils.findViewById(R.id.tablist_tab_thumbnail, this);
        mCloseButton = ViewUtils.findViewById(R.id.tablist_tab_close, this);
        mTitleLayout = ViewUtils.findViewById(R.id.tablist_tab_title_layout, this);
        mCloseButton.setLongClickable(false);

        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs,
                R$styleable.OverlappingView, 0, 0);
        // Index 0 of the OverlappingView styleable defaults to false, so clipping to the outline
        // stays off unless the attribute enables it.
        boolean useDefaultClipToOutline = attributes.getBoolean(0, false);
        attributes.recycle();
        setClipToOutline(useDefaultClipToOutline);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The params must be MarginLayoutParams or the cast throws, and they are changed in place.
        // With 8 px of padding on each side, every margin becomes -8.
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
        Rect padding = mBackgroundHelper.mPadding;
        // Negative margins compensate the background padding
        margins.setMargins(
                -padding.left,
                -padding.top,
                -padding.right,
                -padding.bottom
        );
        super.setLayoutParams(margins);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Events that the helper rejects are never dispatched to the children and return false, so
        // the parent may offer them to other views.
        return mContentAreaHelper.canHandleTouch(ev) && super.dispatchTouchEvent(ev);
    }

    @Override
    public int getContentHeight() {
        return mContentAreaHelper.contentHeight;
    }

    @Override
    public int getContentWidth() {
        return mContentAreaHelper.contentWidth;
    }

    @Override
    public int getFullHeight() {
        return mContentAreaHelper.fullHeight;
    }

    @Override
    public int getFullWidth() {
        return mContentAreaHelper.fullWidth;
    }

    public void setCloseButtonContentDescription(String description) {
        mCloseButton.setContentDescription(description);
    }

    public void setColor(int color) {
        mBackgroundHelper.mShape.setColor(color);

        Context context = getContext();
        // The foreground shade follows the background: a color for which shouldTextBeLight is true
        // gets the light foreground.
        int colorResources = CommonKt.shouldTextBeLight(color) ?
                R.color.tablist_tab_foreground_light :
                R.color.tablist_tab_foreground_dark;
        int foregroundColor = context.getResources().getColor(colorResources);

        mTitleView.setTextColor(foregroundColor);

        // Status text uses the same foreground at alpha 128, about half opacity; for example,
        // 0xFFFFFFFF becomes 0x80FFFFFF.
        int typedColor = Color.argb(128, Color.red(foregroundColor),
                Color.green(foregroundColor), Color.blue(foregroundColor));
        mTabStatusView.setTextColor(typedColor);
        // The thumbnail backing takes the tab color, so any area the image leaves uncovered
        // matches the card.
        mThumbnailView.setBackgroundColor(color);
        Drawable closeButtonDrawable = CommonKt.shouldTextBeLight(color) ?
                mCloseButtonDarkDrawable :
                mCloseButtonLightDrawable;
        mCloseButton.setImageDrawable(closeButtonDrawable);
    }

    public void setDescription(String description) {
        // An empty description hides the view instead of leaving a blank line; the argument must
        // not be null.
        int visibility = description.isEmpty() ? View.GONE : View.VISIBLE;
        mDescriptionView.setVisibility(visibility);
        mDescriptionView.setText(description);
    }

    public void setHost(String host) {
        mTabStatusView.setHost(host);
    }

    public void setOfflineStatus(int mode) {
        mTabStatusView.setOfflineStatus(mode);
    }

    public void setOfflineStatusAnimated(int mode) {
        mTabStatusView.setOfflineStatusAnimated(mode);
    }

    public void setOnCloseButtonClickListener(TabListTabView$OnCloseButtonClickListener listener) {
        // Clickability is set explicitly both ways, because clearing the listener alone would
        // leave the button clickable.
        if (listener != null) {
            mCloseButton.setClickable(true);
            // The listener is wrapped in ChromiumTabClickListener with the value 10, and then
            // passed through AsmOnClick.wrapClickListener.
            mCloseButton.setOnClickListener(AsmOnClick.wrapClickListener(
                    new ChromiumTabClickListener(listener, 10)));
        } else {
            mCloseButton.setClickable(false);
            mCloseButton.setOnClickListener(null);
        }
    }

    public void setThumbnailProvider(TabThumbnailProvider provider) {
        mThumbnailView.setThumbnailProvider(provider);
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }
}
