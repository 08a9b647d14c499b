/*
 * Builds the analytics event reported when a push notification is clicked, with the event name
 * fixed in the constructor. The message id and owner id are combined into one push id parameter,
 * and the click action is added next to it.
 */
package ru.rustore.sdk.pushclient.analytics2;

import com.vk.push.common.analytics.BaseAnalyticsEvent;
import com.vk.push.core.analytics.ExtensionsKt;
import com.vk.push.core.utils.MessageIdUtilsKt;

import java.util.Map;

import kotlin.collections.builders.MapBuilder;

public final class ClickPushEvent extends BaseAnalyticsEvent {
    public final String messageId;
    public final String ownerId;
    public final String action;

    public ClickPushEvent(String str, String str2, String str3) {
        super("vkcm_sdk_client_click_push");
        this.messageId = str;
        this.ownerId = str2;
        this.action = str3;
    }

    @Override
    public Map getParams() {
        MapBuilder m = new MapBuilder();
        String str = this.messageId;
        // The push id is written only when both ids are non-null, so a click missing either id is
        // reported with the action alone.
        if (str != null) {
            String str2 = this.ownerId;
            if (str2 != null) {
                ExtensionsKt.setPushId(m, MessageIdUtilsKt.formPushId(str, str2));
            }
        }

        // The action is put unconditionally, so a null action still appears as a key in the
        // parameters.
        m.put("action", this.action);
        return m.build();
    }
}
