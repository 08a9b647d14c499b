/*
 * Binds a row that offers a search in another system. The link text comes from the layout.
 * updateGroupView fills the second line by formatting R.string.bro_history_search_link_in with a
 * system name and applies light-theme colours and background. setContentDescription joins the two
 * texts for screen readers and labels the click action, so it relies on updateGroupView having run
 * first.
 */
package com.yandex.browser.tabgroups.history;

import static androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

import ru.yandex.chromium.kit.HistoryNode;

public final class HistoryAdapter$SearchLinkViewHolder extends HistoryAdapter$BaseViewHolder {

        public final TextView mLinkTextView;

        public final TextView mSystemTextView;

        public final View mBackground;

        public HistoryAdapter$SearchLinkViewHolder(@NonNull View itemView) {
            // Type 3 is the search-link case in HistoryAdapter.obtainView.
            super(3);

            mLinkTextView = ViewUtils.findViewById(R.id.bro_history_search_link, itemView);
            mSystemTextView = ViewUtils.findViewById(R.id.bro_history_search_system, itemView);
            mBackground = ViewUtils.findViewById(R.id.bro_history_search_link_background, itemView);
        }

        @Override
        public void updateGroupView(@NonNull View view, @NonNull HistoryDataController$GroupedHistoryNode groupNode,
                                    @NonNull HistoryNode historyNode, boolean expanded) {

            final Context context = view.getContext();
            final String systemName;
            // Under the Config check the name comes from a string resource; otherwise the group
            // record's title is used.
            if (Config.isYazekaApp()) {
                systemName = ContextCompat.getString(view.getContext(), R.string.yazeka_history_search_system_name);
            } else {
                systemName = historyNode.mTitle;
            }
            final String formattedSystem =
                    String.format(context.getString(R.string.bro_history_search_link_in), systemName);
            mSystemTextView.setText(formattedSystem);

            if (Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled()) {
                final int textColor = ContextCompat.getColor(context, R.color.text_color);
                mLinkTextView.setTextColor(textColor);
                mSystemTextView.setTextColor(textColor);

                // The background drawable is loaded again on every bind.
                final Drawable background = context.getDrawable(R.drawable.tablist_button_background);
                mBackground.setBackground(background);
            }
        }

        @Override
        public void setContentDescription(@NonNull View view) {
            ViewCompat.setScreenReaderFocusable(view, true);

            final String card = mLinkTextView.getText().toString();
            final String system = mSystemTextView.getText().toString();

            // The two texts are joined with no separator, so any spacing must come from the
            // strings themselves.
            final String contentDescription = card + system;
            view.setContentDescription(contentDescription);

            // Announced as a button, with the click hint from the string on the next call.
            AccessibilityUtils.setAccessibilityDelegateButtonClassName(view, false);

            AccessibilityUtils.setNewAccessibilityAction(
                    view,
                    R.string.bro_history_search_link_accessibility_action,
                    ACTION_CLICK);
        }
    }
