/*
 * Binds a row that is either a date header or the empty-history message, chosen by which
 * constructor built it. The adapter builds the first kind with type 1 and the second with type 4,
 * and it reuses a recycled row only when that type matches. For a header, updateGroupView writes
 * the group record's formatted date and marks it as an accessibility heading.
 * setContentDescription then copies that text onto the whole row, so it must run after the update.
 */
package com.yandex.browser.tabgroups.history;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.config.Features;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.yazeka.R;

import ru.yandex.chromium.kit.HistoryNode;

// Date string in historical lists, also used for the empty history message
    public final class HistoryAdapter$DateViewHolder extends HistoryAdapter$BaseViewHolder {

        /**
         * Fixed by the constructor; true only for the empty-history message row.
         */
        public final boolean mIsEmptyMessage;

        public final TextView mTimeView;

        // Empty history message
        public HistoryAdapter$DateViewHolder(@NonNull View itemView) {
            // Type 4 matches the empty-message case in HistoryAdapter.obtainView, so this holder
            // is only reused for rows of that kind.
            super(4);
            mIsEmptyMessage = true;
            mTimeView = ViewUtils.findViewById(R.id.bro_history_empty_history_message_text, itemView);
        }

        public HistoryAdapter$DateViewHolder(@NonNull HistoryAdapter adapter, @NonNull View itemView) {
            super(1);
            mIsEmptyMessage = false;
            mTimeView = ViewUtils.findViewById(R.id.bro_history_time, itemView);
        }

        @Override
        public void updateGroupView(@NonNull final View view,
                                    @NonNull final HistoryDataController$GroupedHistoryNode groupNode,
                                    @NonNull final HistoryNode historyNode, boolean expanded) {
            // The empty message keeps the text from its layout; only its colour may change under
            // the light theme.
            if (mIsEmptyMessage) {
                if (Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled()) {
                    final int textColor = ContextCompat.getColor(view.getContext(), R.color.text_color);
                    mTimeView.setTextColor(textColor);
                }
                return;
            }

            final Context context = view.getContext();
            // The last argument is true only while the history search feature is off.
            final String formattedTitleDate =
                    DaggerKt.getFormattedTitleDate(context, historyNode.mCreated,
                            !Features.HISTORY_SEARCH.isEnabled());
            mTimeView.setText(formattedTitleDate);
            ViewCompat.setAccessibilityHeading(mTimeView, true);

            if (Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled()) {
                final int textColor = ContextCompat.getColor(context, R.color.text_color);
                mTimeView.setTextColor(textColor);
            }
        }

        @Override
        public void setContentDescription(@NonNull View view) {
            if (mIsEmptyMessage) {
                return;
            }
            // Reads the text set by updateGroupView, so the spoken header matches the date shown.
            view.setContentDescription(mTimeView.getText());
            ViewCompat.setAccessibilityHeading(view, true);
        }
    }
