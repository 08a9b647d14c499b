/*
 * Declares the single filter operation and its result. Code 0, used by SHOW, lets the push
 * through. Code 1, made by silence, suppresses it and carries a short category and a detailed
 * message.
 */
package ru.yandex.searchplugin.push.filter;

import ru.yandex.searchplugin.push.PushData;

public interface PushFilter {
       PushFilter.FilterResult filter(PushData pushData);

    final class FilterResult {

        /**
         * Shared instance with no category or details; filters return it instead of creating new
         * results.
         */
        public static final FilterResult SHOW = new FilterResult(0, null, null);

        public final int mFilterResultCode;

        public final String mCategory;

        public final String mDetails;

        public FilterResult(int filterResultCode, String category, String details) {
            mFilterResultCode = filterResultCode;
            mCategory = category;
            mDetails = details;
        }

        /**
         * Category is a fixed summary string, while details carries the push-specific values.
         */
        public static FilterResult silence(String category, String details) {
            return new FilterResult(1, category, details);
        }
    }
}
