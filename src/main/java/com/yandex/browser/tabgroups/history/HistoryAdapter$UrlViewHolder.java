/*
 * Shared base for rows that show a visited URL, used by the domain and item holders. It keeps the
 * adapter for its controllers, formatter, favicon loader and context. Subclasses call its helpers
 * while binding: favicon loading that disposes the previous load, the time line, and accessibility
 * text for the delete button and time. Subclasses supply onDeleteIconClick to decide what a delete
 * removes.
 */
package com.yandex.browser.tabgroups.history;

import static androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.config.Features;
import com.yandex.browser.utils.Disposable;
import com.yandex.yazeka.R;

import java.util.Date;

import org.chromium.ui.UiUtils;

import ru.yandex.chromium.kit.HistoryNode;

public abstract class HistoryAdapter$UrlViewHolder extends HistoryAdapter$BaseViewHolder {

        public final HistoryAdapter mAdapter;

        /**
         * May be null when the layout has no delete icon; each use checks for null.
         */
        public final ImageView mDeleteIconView;

        /**
         * Optional in the same way; updateFavicon does nothing without it.
         */
        public final ImageView mSiteIconView;

        public final TextView mTimeView;

        /**
         * Handle of the favicon load started by the last updateFavicon call; null until the first
         * one.
         */
        public Disposable mFaviconTask;

        public HistoryAdapter$UrlViewHolder(HistoryAdapter adapter, View rootView, int type) {
            super(type);
            mAdapter = adapter;

            mTimeView = ViewUtils.findViewById(R.id.bro_history_time, rootView);

            mSiteIconView = rootView.findViewById(R.id.site_icon);
            mDeleteIconView = rootView.findViewById(R.id.bro_history_delete_icon);

            // Called from the constructor and again after each favicon load.
            updateFoldersAsSitesExperimentViews();
        }

        private void updateFoldersAsSitesExperimentViews() {

            // Only the site icon's background changes, and only under the light theme feature.
            if (Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled()) {
                if (mSiteIconView != null) {
                    final Drawable iconBackground = mSiteIconView.getContext()
                            .getDrawable(R.drawable.bro_history_site_icon_background_thematic);
                    mSiteIconView.setBackground(iconBackground);
                }
            }
        }


        /**
         * The domain holder deletes the whole group; the item holder deletes only the child.
         */
        public abstract void onDeleteIconClick(@NonNull HistoryDataController$GroupedHistoryNode groupNode,
                                               @NonNull HistoryNode child);

        /**
         * Child rows get the URL colour on the time and delete icon; ItemViewHolder overrides this
         * without calling it.
         */
        @Override
        public void updateChildView(@NonNull View view, @NonNull HistoryDataController$GroupedHistoryNode groupNode,
                                    @NonNull HistoryNode child) {

            // Update the service view, to match child item in group
            if (Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled()) {
                final Context context = mTimeView.getContext();

                final int textColor = ContextCompat.getColor(
                        context,
                        R.color.bro_bookmark_material_url_text_color_redesign);
                mTimeView.setTextColor(textColor);

                if (mDeleteIconView != null) {
                    mDeleteIconView.setColorFilter(textColor);
                }
            }
        }

        public final void updateFavicon(@NonNull HistoryNode historyNode) {
            if (mSiteIconView != null) {
                final Uri uri = historyNode.mUrl;

                // Disposes the load left by an earlier bind of this recycled row before starting
                // one for the new URL.
                if (mFaviconTask != null) {
                    mFaviconTask.dispose();
                }

                // Requests an icon 16 dp in size for the row's URL, drawn into the site icon view.
                mFaviconTask = mAdapter.mFaviconImageLoader.load(uri.toString(),
                        UiUtils.dpToPx(mSiteIconView.getContext(), 16),
                        mSiteIconView,
                        false,
                        true);
                updateFoldersAsSitesExperimentViews();
            }
        }

        public final void updateTime(@NonNull HistoryNode historyNode, boolean condition) {

            // With history search off the time is allowed; with it on, the show_time parameter
            // decides. With the feature on and show_time false, the time is hidden whatever
            // condition is.
            final boolean isEnabledForTimeView = Features.HISTORY_SEARCH.isEnabled()
                    ? Features.HISTORY_SEARCH.getBooleanParamUnchecked("show_time") : true;
            if (isEnabledForTimeView && condition) {
                mTimeView.setVisibility(View.VISIBLE);
                final Date itemDate = new Date(historyNode.mCreated);
                // Uses the adapter's time-of-day format, so only the time is shown, not the date.
                mTimeView.setText(mAdapter.mDateFormat.format(itemDate));
            } else {
                mTimeView.setVisibility(View.GONE);
            }
        }

        /**
         * The parameter says whether the row is a group. false picks item wording, which differs
         * while the history of searches screen is open.
         */
        public final void setDeleteButtonContentDescription(boolean groupNode) {
            if (mDeleteIconView == null) {
                return;
            }

            final int contentDescriptionResId;
            if (groupNode) {
                contentDescriptionResId = R.string.bro_history_delete_entry_group_content_description;
            } else {
                if (mAdapter.mHistoryNavigationController.isHistoryOfSearchesOpened()) {
                    contentDescriptionResId = R.string.bro_history_of_searches_delete_entry_item_content_description;
                } else {
                    contentDescriptionResId = R.string.bro_history_delete_entry_item_content_description;
                }
            }

            mDeleteIconView.setContentDescription(mAdapter.mContext.getString(contentDescriptionResId));
            // The same string also labels the delete button's click action.
            AccessibilityUtils.setNewAccessibilityAction(mDeleteIconView, contentDescriptionResId, ACTION_CLICK);
        }

        public final void setTimeContentDescription() {
            // A hidden time gets no description; a visible one is wrapped in the time
            // content-description string.
            if (mTimeView.getVisibility() == View.VISIBLE) {
                ViewCompat.setScreenReaderFocusable(mTimeView, true);
                final String timeContentDescription =
                        mAdapter.mContext.getString(R.string.bro_history_time_content_description,
                                mTimeView.getText());
                mTimeView.setContentDescription(timeContentDescription);
            }
        }
    }
