/*
 * Keeps one provider reference, given to the constructor and exposed as a public final field. The
 * class has no other logic.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.time;

import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;

public final class MordaTaskGetTtlUpTo {

    public final Yatagan$FeedSdkComponent$ProviderImpl mMordaBrokenCardsInventory;

    public MordaTaskGetTtlUpTo(Yatagan$FeedSdkComponent$ProviderImpl mMordaBrokenCardsInventory) {
        this.mMordaBrokenCardsInventory = mMordaBrokenCardsInventory;
    }
}
