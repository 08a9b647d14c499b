/*
 * Binds a child row inside an expanded history group: title or host, normalized URL, visit time,
 * favicon, and a delete button that removes just this entry from its group. updateChildView fills
 * the views, and setContentDescription reads the title afterwards, the order
 * HistoryAdapter.getChildView uses. The holder has type 2, the only type the adapter requests for
 * children.
 */
package com.yandex.browser.tabgroups.history;

import static androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK;
import static androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_LONG_CLICK;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

import java.text.DateFormat;
import java.util.Date;

import ru.yandex.chromium.kit.HistoryNode;

public final class HistoryAdapter$ItemViewHolder extends HistoryAdapter$UrlViewHolder {

        public final TextView mTitleView;

        public final TextView mUrlView;

        /**
         * Looked up with the same id and root as the inherited mTimeView, so both names refer to
         * this row's time text.
         */
        public final TextView mTimeView;

        public final Group mExpandIconGroup;

        public final View mDivider;

        /**
         * Time formatter passed in by the adapter, which passes its own mDateFormat, the same one
         * updateTime uses.
         */
        public final DateFormat mDateFormat;

        public HistoryAdapter$ItemViewHolder(@NonNull HistoryAdapter adapter, @NonNull View itemView,
                @NonNull DateFormat timeFormat) {
            // Type 2 is the item case in HistoryAdapter.obtainView.
            super(adapter, itemView, 2);

            mTitleView = ViewUtils.findViewById(R.id.bro_history_title, itemView);
            mUrlView = ViewUtils.findViewById(R.id.bro_history_url, itemView);
            mTimeView = ViewUtils.findViewById(R.id.bro_history_time, itemView);
            mExpandIconGroup = itemView.findViewById(R.id.bro_history_expand_group);
            final ViewGroup itemLayout = itemView.findViewById(R.id.bro_history_item);
            mDivider = itemView.findViewById(R.id.bro_history_divider);
            mDateFormat = timeFormat;
        }

        /**
         * Overrides UrlViewHolder.updateChildView without calling it, so the time and delete
         * colours are set here instead.
         */
        @Override
        public void updateChildView(@NonNull View view, @NonNull HistoryDataController$GroupedHistoryNode groupNode,
                                    @NonNull HistoryNode child) {
            final String title = child.mTitle;

            if (Features.HISTORY_SEARCH.isEnabled()) {
                final Resources resources = view.getResources();
                // With history search on, the left padding becomes the item padding plus the group
                // indent, so children sit under their group; the other paddings are kept.
                final int basePadding =
                        resources.getDimensionPixelSize(R.dimen.bro_history_item_padding_horizontal) +
                                resources.getDimensionPixelSize(R.dimen.bro_history_group_item_additional_padding);
                view.setPadding(basePadding, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
            }

            // Without a title the host becomes the title and the URL line is hidden, though its
            // text is still set below.
            if (!TextUtils.isEmpty(title)) {
                // we have the title and the url
                mUrlView.setVisibility(View.VISIBLE);
                final String filteredTitle = title;
                mTitleView.setText(filteredTitle);
            } else {
                // only url
                mUrlView.setVisibility(View.GONE);
                mTitleView.setText(child.mUrl.getHost());
            }

            final String url = removeTrailingSlash(child.mUrl.toString());
            mUrlView.setText(url);

            // The time is formatted here and again by updateTime, which may then hide the view
            // depending on the history search show_time parameter.
            final Date date = new Date(child.mCreated);
            final String time = mDateFormat.format(date);
            mTimeView.setText(time);

            updateFavicon(child);

            updateTime(child, true);

            // Replaced on each bind, so a click deletes the child now shown.
            if (mDeleteIconView != null) {
                mDeleteIconView.setOnClickListener(v -> onDeleteIconClick(groupNode, child));
                AccessibilityUtils.setAccessibilityDelegateButtonClassName(mDeleteIconView, false);
            }

            // Layouts without this group skip the step, because the lookup may return null.
            if (mExpandIconGroup != null) {
                // items are never expandable, hide the expand group if the layout has one
                mExpandIconGroup.setVisibility(View.GONE);
            }

            if (Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled()) {
                final Context context = view.getContext();

                final int textColor = ContextCompat.getColor(context, R.color.text_color);
                mTitleView.setTextColor(textColor);

                final int urlTextColor = ContextCompat.getColor(
                        context,
                        R.color.bro_bookmark_material_url_text_color_redesign);
                mUrlView.setTextColor(urlTextColor);
                mTimeView.setTextColor(urlTextColor);
                // The delete icon is tinted only when the Config check also passes.
                if (Config.isYazekaApp() && mDeleteIconView != null) {
                    mDeleteIconView.setColorFilter(urlTextColor);
                }
            }
        }

        @Override
        public void onDeleteIconClick(@NonNull HistoryDataController$GroupedHistoryNode groupNode,
                @NonNull HistoryNode child) {
            // Removes only this child from its group, unlike the domain row, which removes the
            // whole group.
            mAdapter.mHistoryDeleteController.deleteNodeInsideGroup(groupNode, child);
        }

        @Override
        public void setContentDescription(@NonNull View view) {
            view.setContentDescription(mTitleView.getText());
            AccessibilityUtils.setNewAccessibilityAction(view, R.string.bro_history_node_click_info, ACTION_CLICK);
            AccessibilityUtils.setNewAccessibilityAction(view,
                    R.string.bro_history_item_long_click_info, ACTION_LONG_CLICK);
            // false selects the single-item wording for the delete button.
            setDeleteButtonContentDescription(false);
            setTimeContentDescription();
        }
    }
