package com.yandex.browser.tabgroups.history;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.evraro.cookies.PropertyKt;
import com.yandex.browser.base.utils.UrlUtils;

import ru.yandex.chromium.kit.HistoryNode;

/**
 * Holder kept in each row view's tag. mType is the view type from HistoryAdapter.obtainView and
 * decides whether a recycled view can be reused for a row.
 */
public abstract class HistoryAdapter$BaseViewHolder {

        public final int mType;

        public HistoryAdapter$BaseViewHolder(int type) {
            mType = type;
        }

        /**
         * The most of the {@link HistoryAdapter$BaseViewHolder} implementations do not need to do something in
         * {@link #updateChildView} smth should be overridden in case of need
         */
        public void updateChildView(@NonNull View view, @NonNull HistoryDataController$GroupedHistoryNode groupNode,
                                    @NonNull HistoryNode child) {

        }

        /**
         * Does nothing by default; only holders used as group rows override it.
         */
        public void updateGroupView(@NonNull View view, @NonNull HistoryDataController$GroupedHistoryNode groupNode,
                @NonNull HistoryNode historyNode, boolean expanded) {

        }

        /**
         * Does nothing by default, so holders that keep it leave the layout's own accessibility
         * text.
         */
        public void setContentDescription(@NonNull View view) {

        }

        /**
         * Despite the name, this decodes the string, converts its host to Unicode, then strips the
         * scheme, www and trailing slash.
         */
        public static String removeTrailingSlash(final String uriStr) {

            String uri = uriStr;
            // A decoding exception of any kind falls back to the raw string.
            try {
                String utf8string = Uri.decode(uriStr);
                // keep the raw string if decoding produced replacement characters
                if (!utf8string.contains("\ufffd")) {
                    uri = utf8string;
                }
            } catch (Exception e) {
                // Ignore that.
            }
            final String strWithLocalizedHost = PropertyKt.decodeIDN(uri);
            return UrlUtils.removeHttpHttpsWwwTrailingSlash(strWithLocalizedHost);
        }

    }
