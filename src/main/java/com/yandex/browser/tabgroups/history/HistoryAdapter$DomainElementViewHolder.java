/*
 * Binds a top-level history group row. It shows either a domain heading with an expand arrow and
 * link counter, or, for a single titled entry or a search, a row that looks like a plain item.
 * updateGroupView fills the views and records whether the group is expanded, then uses the shared
 * UrlViewHolder helpers for the favicon, time and delete action. setContentDescription builds the
 * spoken text from what updateGroupView left in the views, which is why the adapter calls the two
 * in that order. Deleting from this row removes the whole group.
 */
package com.yandex.browser.tabgroups.history;

import static androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK;
import static androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_LONG_CLICK;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

import ru.yandex.chromium.kit.HistoryNode;

// Domain element view holder, creates when user sees the domain tree branch
    public final class HistoryAdapter$DomainElementViewHolder extends HistoryAdapter$UrlViewHolder {

        public final TextView mTitleView;

        public final TextView mUrlView;

        public final ImageView mExpandIconView;

        /**
         * May be null, since it is looked up without ViewUtils; every use checks for null, so
         * layouts without a link counter still bind.
         */
        public final TextView mExpandIconLinkCount;

        /**
         * Also optional; when present it is shown or hidden instead of the arrow alone.
         */
        public final Group mExpandIconGroup;

        public final View mDivider;

        /**
         * Last expanded state passed to updateGroupView. It is only written when the group has
         * children, and setContentDescription reads it to pick the expanded or collapsed wording.
         */
        public Boolean mIsExpanded = false;

        public HistoryAdapter$DomainElementViewHolder(@NonNull HistoryAdapter adapter, @NonNull View itemView,
                @NonNull HistoryDataController presenter) {
            // Type 0 is the domain case in HistoryAdapter.obtainView.
            super(adapter, itemView, 0);

            mTitleView = ViewUtils.findViewById(R.id.bro_history_title, itemView);
            mUrlView = ViewUtils.findViewById(R.id.bro_history_url, itemView);
            mExpandIconView = ViewUtils.findViewById(R.id.expand_icon, itemView);

            final TextView timeView = ViewUtils.findViewById(R.id.bro_history_time, itemView);

            final ImageView siteIconView = ViewUtils.findViewById(R.id.site_icon, itemView);
            final ViewGroup itemLayout = ViewUtils.findViewById(R.id.bro_history_domain_item, itemView);
            mDivider = itemView.findViewById(R.id.bro_history_divider);

            mExpandIconGroup = itemView.findViewById(R.id.bro_history_expand_group);
            mExpandIconLinkCount = itemView.findViewById(R.id.bro_history_expand_link_count);
        }

        @Override
        public void onDeleteIconClick(@NonNull final HistoryDataController$GroupedHistoryNode groupNode,
                @NonNull final HistoryNode child) {
            // The child argument is ignored; the whole group is handed to the delete controller.
            mAdapter.mHistoryDeleteController.deleteDomainNode(groupNode);
        }

        @Override
        public void updateGroupView(@NonNull final View view,
                @NonNull final HistoryDataController$GroupedHistoryNode groupNode,
                @NonNull final HistoryNode historyNode, final boolean expanded) {

            final boolean isSearchUrl = historyNode.mIsSearchUrl;

            final String title = historyNode.mTitle;
            final String host = historyNode.mUrl.getHost();
            // A URL without a host gives an empty domain title rather than a null.
            final String domainUrl = (host != null) ? removeTrailingSlash(host) : "";

            // A group with a titled record and no children, or any search record, is shown as a
            // simple row. A search shows the normalized query as the title, with mSearchOnString,
            // a space and mSearchEngine on the second line.
            if ((!TextUtils.isEmpty(title) && groupNode.mChildren.isEmpty()) || isSearchUrl) {
                // in this case we have only one item and it should look like simple item
                mUrlView.setVisibility(View.VISIBLE);
                if (isSearchUrl) {
                    mTitleView.setText(historyNode.mNormalizedSearchQuery);
                    final String searchOnRegion = mAdapter.mSearchOnString + " " + historyNode.mSearchEngine;
                    mUrlView.setText(searchOnRegion);
                } else {
                    final String filteredTitle = title;
                    mTitleView.setText(filteredTitle);

                    final String normalizedURL = removeTrailingSlash(historyNode.mUrl.toString());
                    mUrlView.setText(normalizedURL);
                }
            } else {
                // only the domain is shown
                mUrlView.setVisibility(View.GONE);
                // Cleared so a recycled row does not keep an old URL in its hidden view.
                mUrlView.setText("");
                mTitleView.setText(domainUrl);
            }

            // the expand icon may be wrapped in a group together with the link counter
            final View expandView = (mExpandIconGroup != null) ? mExpandIconGroup : mExpandIconView;
            // With three children the counter reads "3", and an expanded group turns the arrow by
            // 180 degrees.
            if (groupNode.mChildren.isEmpty()) {
                expandView.setVisibility(View.GONE);
            } else {
                if (mExpandIconLinkCount != null) {
                    mExpandIconLinkCount.setText(String.valueOf(groupNode.mChildren.size()));
                }
                expandView.setVisibility(View.VISIBLE);
                mExpandIconView.setRotation(expanded ? 180.0F : 0.0F);
                mIsExpanded = expanded;
            }

            updateFavicon(historyNode);

            if (mDeleteIconView != null) {
                // The listener is replaced on every bind, so a click deletes the group this row
                // shows now.
                mDeleteIconView.setOnClickListener(v -> onDeleteIconClick(groupNode, historyNode));
                AccessibilityUtils.setAccessibilityDelegateButtonClassName(mDeleteIconView, false);
            }

            // The time may show when history search is off or when the group has no children;
            // updateTime also checks the show_time parameter.
            updateTime(historyNode, Features.HISTORY_SEARCH.isDisabled() || groupNode.mChildren.isEmpty());

            if (Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled()) {
                final Context context = view.getContext();

                // Title text uses the main colour, while the URL, arrow, counter and delete icon
                // all share the URL colour.
                final int textColor = ContextCompat.getColor(context, R.color.text_color);
                mTitleView.setTextColor(textColor);

                final int urlTextColor = ContextCompat.getColor(
                        context,
                        R.color.bro_bookmark_material_url_text_color_redesign);
                mUrlView.setTextColor(urlTextColor);
                mExpandIconView.setColorFilter(urlTextColor);
                if (mExpandIconLinkCount != null) {
                    mExpandIconLinkCount.setTextColor(urlTextColor);
                }

                if (mDeleteIconView != null) {
                    mDeleteIconView.setColorFilter(urlTextColor);
                }
            }
        }

        @Override
        public void setContentDescription(@NonNull View view) {
            // Expandability is read from the arrow's visibility as left by updateGroupView.
            final boolean isExpandable = mExpandIconView.getVisibility() == View.VISIBLE;
            final Context context = mAdapter.mContext;
            final String space = " ";
            // For an expanded group with a domain title, a hidden URL line and counter "3", the
            // result is the expanded description, a space, the title, then the links plural for 3.
            final StringBuilder sb = new StringBuilder(48);

            if (isExpandable) {
                final String expandContentDescription = mIsExpanded ?
                        context.getString(R.string.bro_history_group_expanded_content_description) :
                        context.getString(R.string.bro_history_group_collapsed_content_description);
                sb.append(expandContentDescription).append(space);

            }

            sb.append(mTitleView.getText());

            final String dotSpace = ". ";
            if (mUrlView.getVisibility() == View.VISIBLE) {
                sb.append(dotSpace).append(mUrlView.getText());
            }

            if (isExpandable && mExpandIconLinkCount != null) {
                // The counter text is the child count written by updateGroupView, and it is parsed
                // only for rows whose arrow is visible.
                final int numLinks = Integer.parseInt(mExpandIconLinkCount.getText().toString());
                final String linksContentDescription = context.getResources().getQuantityString(
                        R.plurals.bro_history_group_links_count_content_description,
                        numLinks,
                        numLinks);
                sb.append(linksContentDescription);
            }

            view.setContentDescription(sb);

            // The click hint names the result: an expanded group announces the collapse hint, a
            // collapsed one the expand hint.
            if (isExpandable) {
                int actionResId = mIsExpanded ? R.string.bro_history_group_collapsed_info :
                        R.string.bro_history_group_expanded_info;
                AccessibilityUtils.setNewAccessibilityAction(view, actionResId, ACTION_CLICK);
            } else {
                int actionResId = R.string.bro_history_node_click_info;
                AccessibilityUtils.setNewAccessibilityAction(view, actionResId, ACTION_CLICK);
            }

            int actionResId = R.string.bro_history_item_long_click_info;
            AccessibilityUtils.setNewAccessibilityAction(view, actionResId, ACTION_LONG_CLICK);

            // The delete button gets the group wording whenever the row is expandable.
            setDeleteButtonContentDescription(isExpandable);
            setTimeContentDescription();
        }
    }
