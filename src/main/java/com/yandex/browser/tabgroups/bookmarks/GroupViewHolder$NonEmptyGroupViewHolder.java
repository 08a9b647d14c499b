/*
 * Binds a group row with a title, an icon and a triangle arrow, all looked up once in the
 * constructor. setGroupInfo fills them from the GroupInfo, then calls the base class for
 * accessibility, then applies theme colours. bind runs setGroupInfo and sets a
 * GroupViewHolder$ClickListener on the row. Subclasses may replace bind but keep this
 * setGroupInfo, which is final.
 */
package com.yandex.browser.tabgroups.bookmarks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yandex.browser.tabgroups.TabListTheme;
import com.yandex.browser.config.Features;
import com.yandex.browser.linklibrary.LinkLibraryLayoutBookmarkComeback;
import com.yandex.favorites.list.adapter.item.GroupInfo;
import com.yandex.yazeka.R;

public class GroupViewHolder$NonEmptyGroupViewHolder extends GroupViewHolder {
    public final ImageView mIcon;
    public final ImageView mTriangle;
    public final TextView mTitle;
    public final LinkLibraryLayoutBookmarkComeback mLinkLibraryLayout;

    public GroupViewHolder$NonEmptyGroupViewHolder(View view, BookmarksDataProvider dataProvider,
            LinkLibraryLayoutBookmarkComeback linkLibraryLayout) {
        super(view, dataProvider);
        // These views are looked up once per holder rather than on each bind.
        TextView title = view.findViewById(R.id.bro_tabgroup_item_devices_title);
        ImageView icon = view.findViewById(R.id.bro_tabgroup_item_devices_icon);
        ImageView triangle = view.findViewById(R.id.bro_tabgroup_item_devices_triangle);
        this.mTitle = title;
        this.mIcon = icon;
        this.mTriangle = triangle;
        this.mLinkLibraryLayout = linkLibraryLayout;
    }

    @Override
    public void bind(Object o) {
        GroupInfo bindable = (GroupInfo) o;
        setGroupInfo(bindable, bindable.isExpanded());
        GroupViewHolder$ClickListener listener = new GroupViewHolder$ClickListener(this);
        this.itemView.setOnClickListener(listener);
    }

    @Override
    public final void setGroupInfo(GroupInfo groupInfo, boolean expanded) {
        TextView title = this.mTitle;
        String header = groupInfo.header;
        title.setText(header);
        // The title carries a string tag naming the expanded or collapsed state. The triangle
        // image set below is bro_arrow_right in both states.
        this.mTitle.setTag(expanded ? "bookmarks_triangle_icon_expanded" : "bookmarks_triangle_icon_collapsed");
        this.mIcon.setImageResource(groupInfo.iconId);
        if (expanded) {
            this.mLinkLibraryLayout.getClass();
        } else {
            this.mLinkLibraryLayout.getClass();
        }
        this.mTriangle.setImageResource(R.drawable.bro_arrow_right);
        // The base step sets or clears the row's accessibility description and delegate.
        super.setGroupInfo(groupInfo, expanded);
        // With the feature on, the triangle tint and the title colour both take
        // R.color.text_color. With it off, this step does not change them.
        if (Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled()) {
            int color = ContextCompat.getColor(this.itemView.getContext(), R.color.text_color);
            this.mTriangle.setColorFilter(color);
            this.mTitle.setTextColor(color);
        }
        // The icon's theme colour is applied on every call, whatever the feature state.
        TabListTheme.setTabListThemeColor(this.mIcon);
    }
}
