/*
 * Builds the analytics event reported when received push messages are skipped. It carries the
 * current push token and the skipped messages, and turns them into parameters: the token, the list
 * of message ids tied to that token, and a fixed reason.
 */
package ru.rustore.sdk.pushclient.analytics2;

import com.vk.push.common.analytics.BaseAnalyticsEvent;
import com.vk.push.common.messaging.RemoteMessage;
import com.vk.push.core.analytics.ExtensionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.MapBuilder;

public final class SkipPushEvent extends BaseAnalyticsEvent {
    public final String pushToken;
    public final List skippedMessages;

    public SkipPushEvent(String str, List list) {
        super("vkcm_sdk_client_skip_push");
        this.pushToken = str;
        this.skippedMessages = list;
    }

    @Override
    public Map getParams() {
        MapBuilder m = new MapBuilder();
        String str = this.pushToken;
        ExtensionsKt.setPushToken(m, str);

        List list = this.skippedMessages;
        // Kotlin's collectionSizeOrDefault gives the list's own size, so the id list is sized once
        // for the whole list, for example 3 slots for 3 skipped messages.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();

        while (it.hasNext()) {
            // Each element must be a RemoteMessage, or the cast throws; the ids keep the order of
            // the skipped messages.
            arrayList.add(((RemoteMessage) it.next()).getMessageId());
        }

        ExtensionsKt.setPushIds(m, str, arrayList);
        // The reason is always "token_diff", whatever the contents of the list.
        m.put("reason", "token_diff");
        return m.build();
    }
}
