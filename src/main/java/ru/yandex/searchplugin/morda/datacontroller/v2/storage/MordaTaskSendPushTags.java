/*
 * Keeps the application context and the provider passed to its constructor in final fields; no
 * behaviour is defined here.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.storage;

import android.content.Context;

import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;

import ru.yandex.searchplugin.morda.MordaConfigModule$$ExternalSyntheticLambda3;

public final class MordaTaskSendPushTags {
    public final Context mAppContext;
    public final Yatagan$FeedSdkComponent$ProviderImpl mMordaRequestParams;

    public MordaTaskSendPushTags(Context context, Yatagan$FeedSdkComponent$ProviderImpl provider, MordaConfigModule$$ExternalSyntheticLambda3 mordaConfigModule$$ExternalSyntheticLambda3) {
        this.mAppContext = context;
        this.mMordaRequestParams = provider;
    }
}
