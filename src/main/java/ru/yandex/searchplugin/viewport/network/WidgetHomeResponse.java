/*
 * Wraps parsed widget data and counts as valid only when it holds at least one card.
 */
package ru.yandex.searchplugin.viewport.network;

import com.yandex.android.websearch.net.Result;

public final class WidgetHomeResponse implements Result {

    public final WidgetHomeResponseData mResponseData;

    public WidgetHomeResponse(WidgetHomeResponseData responseData) {
        // The argument must be non-null because its cards are read at once; null or empty cards
        // leave mResponseData null.
        mResponseData = responseData.mCards == null || responseData.mCards.isEmpty() ? null : responseData;
    }

    @Override
    public final boolean isValid() {
        return mResponseData != null;
    }
}
