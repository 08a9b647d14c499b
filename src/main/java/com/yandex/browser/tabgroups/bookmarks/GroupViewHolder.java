/*
 * Base for bookmark group rows: it stores the data provider and tags the row view with its holder.
 * setGroupInfo applies accessibility for each group. Depending on the group type, the row either
 * gets the header as its content description plus a delegate that knows the expanded state, or
 * both are reset.
 */
package com.yandex.browser.tabgroups.bookmarks;

import android.view.View;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.favorites.list.adapter.holders.BindableViewHolder;
import com.yandex.favorites.list.adapter.item.GroupInfo;
import com.yandex.feedback.dialog.attachments.holders.ImageViewHolder$setupActionAccessibility$1;

public abstract class GroupViewHolder extends BindableViewHolder {
    public final BookmarksDataProvider mDataProvider;

    public GroupViewHolder(View view, BookmarksDataProvider dataProvider) {
        super(view);
        // Tagging the view with its holder lets code that holds only the view get back to this
        // holder.
        view.setTag(this);
        this.mDataProvider = dataProvider;
    }

    public void setGroupInfo(GroupInfo groupInfo, boolean expanded) {
        View view = this.itemView;
        int groupTypeOrdinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(groupInfo.groupType);
        // Only types whose ordinal is 2 or 4 get the header description and the delegate built
        // with the expanded flag.
        if (groupTypeOrdinal == 2 || groupTypeOrdinal == 4) {
            view.setContentDescription(groupInfo.header);
            AccessibilityDelegateCompat delegate = AccessibilityUtils.accessibilityDelegateButtonClassName;
            ViewCompat.setAccessibilityDelegate(view, new ImageViewHolder$setupActionAccessibility$1(view, expanded));
        } else {
            // Other types are reset explicitly because RecyclerView reuses holders. Without this,
            // a row bound earlier to an ordinal 2 or 4 group would keep its description and
            // delegate.
            view.setContentDescription(null);
            ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat());
        }
    }
}
