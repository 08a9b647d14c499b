/* Stand-in for the mobile ads SDK: no ad is ever served. */
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Gives no bidder token: the listener hears of a failure on the main thread. */
public final class BidderTokenLoader {
    private BidderTokenLoader() {
    }

    public static void loadBidderToken(Context context, BidderTokenRequestConfiguration configuration, BidderTokenLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onBidderTokenFailedToLoad(AdRequestError.noFill().getDescription()));
    }
}
