/*
 * Builds and binds one rounded tab card in the tab list. The constructor sizes and styles the
 * card's title, status, description and thumbnail views from the guidelines' resources once,
 * choosing tab-groups dimensions when that UI is on. It also wires tap, long-press and close to
 * whatever TabHelper is bound at the time. onBind fills the views from a TabHelper, chooses
 * between title, host and url, sets the active-tab border and accessibility text, and only then
 * stores the item in mBoundItem, which the listeners and the next bind read. onRecycled clears
 * that item and stops any pending thumbnail load, so a reused card starts empty.
 */
package com.yandex.browser.tablist.view;

import static androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK;
import static androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_LONG_CLICK;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.tablist.model.TabThumbnailProvider;
import com.yandex.browser.tablist.view.common.SwipeableTabViewHolder;
import com.yandex.browser.tabs.tablist.TabHelper;
import com.yandex.browser.utils.TabMovingDelegate;
import com.yandex.yazeka.R;


import java.util.Locale;

public abstract class BaseTabViewHolder extends SwipeableTabViewHolder {
    public final TabListRoundedTabGuidelines mTabGuidelines;
    /**
     * Item shown by this card; null before the first bind and after onRecycled, which is why every
     * listener checks it before acting.
     */
    public TabHelper mBoundItem;

    public BaseTabViewHolder(LayoutInflater inflater, ViewGroup parent,
            TabListRoundedTabGuidelines guidelines, GestureController scaffoldUpdate) {
        super(inflater, R.layout.tablist_rounded_tab, parent, scaffoldUpdate);
        mTabGuidelines = guidelines;
        TabListTabView tabView = (TabListTabView) mItemView;
        // Read once per holder, so the padding below reflects the orientation at creation time,
        // not later rotations.
        int orientation = parent.getContext().getResources().getConfiguration().orientation;
        final TabStatusView statusTextView = tabView.mTabStatusView;
        final ThumbnailImageView thumbnailView = tabView.mThumbnailView;
        final TextView titleView = tabView.mTitleView;

        View root = ViewUtils.findViewById(R.id.tablist_tab_root, tabView);

        final Resources tabgroupResources = guidelines.resources;

        int rootPadding = tabgroupResources
                .getDimensionPixelSize(R.dimen.tablist_rounded_tab_padding);
        // Padding order is left, top, right, bottom: portrait gets equal padding on three sides,
        // landscape sets the right side to 0, and the bottom is always 0.
        root.setPadding(rootPadding, rootPadding,
                orientation == Configuration.ORIENTATION_PORTRAIT ? rootPadding : 0, 0);

        int titleTopOffset = tabgroupResources
                .getDimensionPixelSize(R.dimen.tablist_rounded_tab_title_top_offset);

        MarginLayoutParams titleLayoutParams = (MarginLayoutParams) titleView.getLayoutParams();
        titleLayoutParams.topMargin = titleTopOffset;
        titleView.setLayoutParams(titleLayoutParams);

        int statusViewTopMargin;
        int statusViewBottomMargin;

        // The top and bottom margins of the status view both switch on the same tab-groups check;
        // the groups variant uses its own host text offsets.
        if (Features.TAB_GROUPS.isTabGroupsUi()) {
            // tablist tgroups layout
            statusViewTopMargin = tabgroupResources
                    .getDimensionPixelSize(R.dimen.tablist_groups_tab_host_text_top_offset);
        } else {
            statusViewTopMargin = tabgroupResources
                    .getDimensionPixelSize(R.dimen.tablist_rounded_tab_host_text_top_offset);
        }
        if (Features.TAB_GROUPS.isTabGroupsUi()) {
            statusViewBottomMargin = tabgroupResources
                    .getDimensionPixelSize(R.dimen.tablist_groups_tab_host_text_bottom_offset);
        } else {
            statusViewBottomMargin = tabgroupResources
                    .getDimensionPixelSize(R.dimen.tablist_rounded_tab_host_text_bottom_offset);
        }

        // offline status
        MarginLayoutParams statusV1LayoutParams =
                (MarginLayoutParams) statusTextView.getLayoutParams();
        statusV1LayoutParams.topMargin = statusViewTopMargin;
        statusV1LayoutParams.bottomMargin = statusViewBottomMargin;
        statusTextView.setLayoutParams(statusV1LayoutParams);

        // XXX: description
        View descriptionView = tabView.mDescriptionView;
        int descriptionTopMargin;

        if (Features.TAB_GROUPS.isTabGroupsUi()) {
            // tablist tgroups layout
            descriptionTopMargin = tabgroupResources
                    .getDimensionPixelSize(R.dimen.tablist_groups_tab_host_text_top_offset);
        } else {
            descriptionTopMargin = tabgroupResources
                    .getDimensionPixelSize(R.dimen.tablist_rounded_tab_host_text_top_offset);
        }

        MarginLayoutParams descriptionLayoutParams =
                (MarginLayoutParams) descriptionView.getLayoutParams();
        descriptionLayoutParams.topMargin = descriptionTopMargin;
        descriptionView.setLayoutParams(descriptionLayoutParams);


        // XXX: thumbnail
        ViewGroup.LayoutParams thumbnailLayoutParams = thumbnailView.getLayoutParams();
        thumbnailLayoutParams.width = tabgroupResources
                .getDimensionPixelSize(R.dimen.tablist_rounded_tab_thumbnail_width);
        thumbnailLayoutParams.height = tabgroupResources
                .getDimensionPixelSize(R.dimen.tablist_rounded_tab_thumbnail_height);
        thumbnailView.setLayoutParams(thumbnailLayoutParams);

        // Same corner radius resource as the card background below, so the thumbnail's corners
        // match the card's.
        int thumbnailCornerRadius = tabgroupResources
                .getDimensionPixelSize(R.dimen.tablist_rounded_tab_corner_radius);
        thumbnailView.setCornerRadius(thumbnailCornerRadius);

        // XXX: styles
        TabMovingDelegate backgroundHelper = tabView.mBackgroundHelper;
        float tabCornerRadius = tabgroupResources
                .getDimensionPixelSize(R.dimen.tablist_rounded_tab_corner_radius);

        // The cast requires the helper's background to be a GradientDrawable; onBind later changes
        // the stroke on this same drawable.
        Object tabBackground = backgroundHelper.mBackground;
        ((GradientDrawable) tabBackground).setCornerRadius(tabCornerRadius);

        if (Features.TAB_GROUPS.isTabGroupsUi()) {
            // tablist tgroups layout
            int maxNameLines =
                    tabgroupResources.getInteger(R.integer.tablist_rounded_title_max_lines);
            titleView.setMaxLines(maxNameLines);
        } else {
            // Without the tab-groups UI the title is capped at three lines, whatever the integer
            // resource holds.
            titleView.setMaxLines(3);
        }

        int fontSize = tabgroupResources
                .getDimensionPixelSize(R.dimen.tablist_rounded_tab_title_font_size);
        // The size is already in pixels, so COMPLEX_UNIT_PX keeps setTextSize from scaling it a
        // second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

        statusTextView.setShowOfflineStatus(true);

        // A tap selects the bound item; taps while nothing is bound do nothing.
        tabView.setOnClickListener(AsmOnClick.wrapClickListener(view -> {
            if (mBoundItem != null) {
                mBoundItem.select();
            }
        }));

        // Returns false, so the long click is reported as not consumed even after the popup menu
        // is shown.
        tabView.setOnLongClickListener(view -> {
            if (mBoundItem != null) {
                mBoundItem.showPopupMenu(view);
            }
            return false;
        });

        tabView.setOnCloseButtonClickListener(view -> {
            if (mBoundItem != null) {
                mBoundItem.close();
            }
        });
    }

    /**
     * Null title and host become empty strings; url and description are used as they are.
     */
    public void onBind(TabHelper item) {
        TabListTabView tabView = (TabListTabView) mItemView;

        String title = item.getTitle();
        String host = (String) item.mHost.keyers;
        String description = item.mDescription;
        String url = item.mUrl;

        if (title == null) {
            title = "";
        }

        if (host == null) {
            host = "";
        }

        // A title that only repeats the url is replaced by the host
        if (url.equals(title)
                || UrlUtils.removeTrailingSlash(UrlUtils.removeFromBeginningOfString(
                        UrlUtils.removeFromBeginningOfString(url, "http://"), "https://"))
                        .equals(title)
                || title.isEmpty() && !host.isEmpty()) {
            title = host;
            host = "";
        }
        // The url is the fallback only when both strings are empty, for example when title and
        // host were null, or when the title matched the url and the host was empty.
        tabView.setTitle(!title.isEmpty() || !host.isEmpty() ? title : url);

        TabMovingDelegate backgroundHelper = tabView.mBackgroundHelper;

        tabView.setDescription(description);

        // The host is cleared explicitly when a description exists, because a reused card would
        // otherwise keep the host from its previous item.
        if (description.isEmpty()) {
            tabView.setHost(host);
        } else {
            tabView.setHost("");
        }

        // The stroke is drawn only when the config call, whose default is false, returns true and
        // the item is active; otherwise width 0 removes any stroke left on the shared drawable by
        // an earlier bind.
        if (ConfigCore.getParam_gJ3kvFI(Features.DEFAULT_TABS_ORDER, "active_tab_border_enabled", false)
                && item.mIsActive) {
            Object tabBackground = backgroundHelper.mBackground;
            int strokeWidth = mTabGuidelines.activeTabStrokeWidth;
            int strokeColor = mTabGuidelines.activeTabStrokeColor;
            ((GradientDrawable) tabBackground).setStroke(strokeWidth, strokeColor);

        } else {
            Object tabBackground = backgroundHelper.mBackground;
            ((GradientDrawable) tabBackground).setStroke(0, 0);
        }

        int offlineStatus = item.mOfflineStatus;

        // Animate the status only when the same item is bound again
        if (mBoundItem == item) {
            tabView.setOfflineStatusAnimated(offlineStatus);
        } else {
            tabView.setOfflineStatus(offlineStatus);
        }

        tabView.setThumbnailProvider(item.mThumbnailProvider);
        // The patterns come from the subclass and are formatted with item.getTitle(), not with the
        // text chosen for display above.
        tabView.setCloseButtonContentDescription(
                String.format(Locale.getDefault(), getCloseButtonContentDescription(),
                item.getTitle()));

        tabView.setContentDescription(
                String.format(Locale.getDefault(), getTabContentDescription(),
                item.getTitle()));

        AccessibilityUtils.setNewAccessibilityAction(
                tabView,
                R.string.bro_tab_manager_item_click_info,
                ACTION_CLICK);

        AccessibilityUtils.setNewAccessibilityAction(
                tabView,
                R.string.bro_tab_manager_item_long_click_info,
                ACTION_LONG_CLICK);

        // Assigned only after the views are filled, which lets the offline status check above see
        // the previous item.
        mBoundItem = item;

        final View titleLayout = tabView.mTitleLayout;
        final TabStatusView statusTextView = tabView.mTabStatusView;

        // Without the tab-groups UI, the weights and heights of the title layout and status view
        // are not touched.
        if (!Features.TAB_GROUPS.isTabGroupsUi()) {
            return;
        }

        LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
        LinearLayout.LayoutParams statusViewLayoutParams = (LinearLayout.LayoutParams) statusTextView.getLayoutParams();

        // Reads back the host the status view now holds after setHost above. With no host, the
        // status view takes the leftover height (weight 1, height 0) and the title wraps its
        // content. With a host, the title takes the leftover height instead.
        if (TextUtils.isEmpty(statusTextView.getHost())) {
            titleLayoutParams.weight = 0f;
            titleLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            statusViewLayoutParams.weight = 1f;
            statusViewLayoutParams.height = 0;
        } else {
            titleLayoutParams.weight = 1f;
            titleLayoutParams.height = 0;

            statusViewLayoutParams.weight = 0f;
            statusViewLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        titleLayout.setLayoutParams(titleLayoutParams);
        titleLayout.requestLayout();

        statusTextView.setLayoutParams(statusViewLayoutParams);
        statusTextView.requestLayout();

    }

    public abstract String getCloseButtonContentDescription();

    public abstract String getTabContentDescription();

    /**
     * Clearing mBoundItem stops the listeners from acting on the old item. Cancelling the pending
     * thumbnail task, resetting the provider to NULL_INSTANCE and dropping the image keep a reused
     * card from showing the old tab's thumbnail.
     */
    @Override
    public final void onRecycled() {
        mBoundItem = null;

        ThumbnailImageView thumbnailView = ((TabListTabView) mItemView).mThumbnailView;

        if (thumbnailView.mThumbnailTask != null) {
            thumbnailView.mThumbnailTask.mCancelable.cancel();
            thumbnailView.mThumbnailTask = null;
        }
        thumbnailView.mThumbnailProvider = TabThumbnailProvider.NULL_INSTANCE;
        thumbnailView.setImageDrawable(null);
    }
}
