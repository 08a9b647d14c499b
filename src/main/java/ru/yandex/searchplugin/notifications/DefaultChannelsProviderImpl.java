/*
 * Supplies the id and localized display name of each push notification channel, reading the
 * strings through a Context. The kind chosen at construction decides where that Context comes from
 * and whether a previously existing channel is reported.
 */
package ru.yandex.searchplugin.notifications;

import android.content.Context;

import com.yandex.yazeka.R;

import ru.rustore.sdk.pushclient.ipc.b;

public final class DefaultChannelsProviderImpl implements DefaultChannelsProvider {

    // 0: mContext is a Context; otherwise mContext holds the Context in its field a
    public final int mKind;
    public final Object mContext;

    public DefaultChannelsProviderImpl(Object context, int i) {
        this.mKind = i;
        this.mContext = context;
    }

    @Override
    public final DefaultChannelsProvider.ChannelInfo getPreviouslyExistingChannel() {
        // Only kind 0 reports an older channel; any other kind returns null.
        switch (this.mKind) {
            case 0:
                // This channel shares the no-sound display name with the low-importance channel
                // but keeps its own id.
                return new DefaultChannelsProvider.ChannelInfo(
                        "PUSH_NOTIFICATION_CHANNEL",
                        ((Context) this.mContext).getString(R.string.push_channel_name_no_sound));
            default:
                return null;
        }
    }

    @Override
    public final DefaultChannelsProvider.ChannelInfo getLowImportanceChannel() {
        switch (this.mKind) {
            case 0:
                return new DefaultChannelsProvider.ChannelInfo(
                        "PUSH_NOTIFICATION_CHANNEL_LOW_IMPORTANCE",
                        ((Context) this.mContext).getString(R.string.push_channel_name_no_sound));
            // Same id and name as kind 0; only the Context is reached through field a of the held
            // object, so the held object must be a b here or the cast throws ClassCastException.
            default:
                return new DefaultChannelsProvider.ChannelInfo(
                        "PUSH_NOTIFICATION_CHANNEL_LOW_IMPORTANCE",
                        ((Context)
                                        ((b) this.mContext)
                                                .a)
                                .getString(R.string.push_channel_name_no_sound));
        }
    }

    @Override
    public final DefaultChannelsProvider.ChannelInfo getDefaultImportanceChannel() {
        switch (this.mKind) {
            case 0:
                return new DefaultChannelsProvider.ChannelInfo(
                        "PUSH_NOTIFICATION_CHANNEL_DEFAULT_IMPORTANCE",
                        ((Context) this.mContext).getString(R.string.push_channel_name_default));
            // Default importance uses the default-named string, unlike the two no-sound channels
            // above.
            default:
                return new DefaultChannelsProvider.ChannelInfo(
                        "PUSH_NOTIFICATION_CHANNEL_DEFAULT_IMPORTANCE",
                        ((Context)
                                        ((b) this.mContext)
                                                .a)
                                .getString(R.string.push_channel_name_default));
        }
    }
}
