/*
 * Supplies AdvertisementBillingActionHandler instances built around one shared billing sender,
 * with the variant chosen by classId.
 */
package com.yandex.feedsdk.di;

import com.yandex.feed.advertisement.AdvertisementBillingActionHandler;
import com.yandex.feed.advertisement.AdvertisementBillingSenderImpl;

import kotlin.jvm.functions.Function0;

public final class FeedSdkActionsModule$$ExternalSyntheticLambda4 implements Function0 {
    public final int classId;
    public final AdvertisementBillingSenderImpl sender;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // classId 0 passes 1 as the handler's second argument, and any other value, not just 1,
        // passes 0; each invoke builds a new handler.
        switch (this.classId) {
            case 0:
                return new AdvertisementBillingActionHandler(this.sender, 1);
            default:
                return new AdvertisementBillingActionHandler(this.sender, 0);
        }
    }

    public /* synthetic */ FeedSdkActionsModule$$ExternalSyntheticLambda4(AdvertisementBillingSenderImpl advertisementBillingSenderImpl, int i) {
        this.classId = i;
        this.sender = advertisementBillingSenderImpl;
    }
}
