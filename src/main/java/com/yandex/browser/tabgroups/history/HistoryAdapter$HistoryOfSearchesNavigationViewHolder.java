/*
 * Binds the button row that opens the history of searches. Its title and icon come from the
 * layout; updateGroupView only recolours them under the light theme. setContentDescription makes
 * the row a screen-reader-focusable button with a labelled click action. The adapter uses type 5
 * for it.
 */
package com.yandex.browser.tabgroups.history;

import static androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

import ru.yandex.chromium.kit.HistoryNode;

// Button for history of searches
    public final class HistoryAdapter$HistoryOfSearchesNavigationViewHolder extends HistoryAdapter$BaseViewHolder {

        public final TextView mTitle;

        public final ImageView mIcon;

        public HistoryAdapter$HistoryOfSearchesNavigationViewHolder(View itemView) {
            // Type 5 is the history-of-searches case in HistoryAdapter.obtainView.
            super(5);

            mTitle = ViewUtils.findViewById(R.id.bro_history_of_searches_navigation_title, itemView);
            mIcon = ViewUtils.findViewById(R.id.bro_history_of_searches_navigation_icon, itemView);
        }

        @Override
        public void updateGroupView(@NonNull View view, @NonNull HistoryDataController$GroupedHistoryNode groupNode,
                                    @NonNull HistoryNode historyNode, boolean expanded) {
            // Without the light theme the layout's own colours stay as inflated.
            if (Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled()) {
                final Context context = view.getContext();

                final int textColor = ContextCompat.getColor(context, R.color.text_color);
                mTitle.setTextColor(textColor);

                final int iconTintColor = ContextCompat.getColor(context,
                        R.color.bro_bookmark_material_url_text_color_redesign);
                mIcon.setColorFilter(iconTintColor);
            }
        }

        @Override
        public void setContentDescription(@NonNull View view) {
            // No text description is set; the row is announced from its child views and the button
            // class name.
            ViewCompat.setScreenReaderFocusable(view, true);
            AccessibilityUtils.setAccessibilityDelegateButtonClassName(view, false);

            // Labels the click action so screen readers say what activating the row does.
            final int stringRes = R.string.bro_history_of_searches_navigation_accessibility_action;
            AccessibilityUtils.setNewAccessibilityAction(view, stringRes, ACTION_CLICK);
        }
    }
